/*
 * Draws a left-pointing triangular tail on the left side of the bubble, placed near the top.
 */
package com.mc.ui.framework.components.dialogs.tooltip;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

class RightBottomTooltipBorderBase extends RightTooltipBorderBase {

// Constructors
// ---------------------------------------------------------------------------------------

	RightBottomTooltipBorderBase(int tailSize) {
		super(tailSize);
	}

// Other Methods
// ---------------------------------------------------------------------------------------

	protected void paintArrow(Component c, Graphics g, int x, int y, int width,
			int height) {

		// Create Polygon
		// ................................................................................

		Polygon arrow = new Polygon();
		// With tailSize 10 at x=y=0 the points are (10,30), (0,20) and (10,10): tip on the outer
		// edge, base on the rectangle's left side.
		arrow.addPoint(x + m_tailSize, y + 3 * m_tailSize);
		arrow.addPoint(x, y + 2 * m_tailSize);
		arrow.addPoint(x + m_tailSize, y + m_tailSize);

		// Draw Polygon
		// ................................................................................

		g.fillPolygon(arrow);
	}
}
