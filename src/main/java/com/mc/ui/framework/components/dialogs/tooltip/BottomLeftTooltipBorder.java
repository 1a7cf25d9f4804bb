/*
 * Draws the tail for a bubble whose tail rises from the top. The tail is a filled triangle whose
 * tip touches the top edge and whose base sits on the rounded rectangle's top, near the right end.
 */
package com.mc.ui.framework.components.dialogs.tooltip;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

class BottomLeftTooltipBorder extends BottomTooltipBorderBase {

// Constructors
// ---------------------------------------------------------------------------------------

	BottomLeftTooltipBorder(int tailSize) {
		super(tailSize);
	}

// Other Methods
// ---------------------------------------------------------------------------------------

	protected void paintArrow(Component c, Graphics g, int x, int y, int width,
			int height) {

		// Create Polygon
		// ................................................................................

		Polygon arrow = new Polygon();
		// With tailSize 10 at x=y=0 and width 200 the points are (180,-1), (190,10) and (170,10).
		arrow.addPoint(x + width - 2*m_tailSize, y - 1);
		arrow.addPoint(x + width - m_tailSize, y + m_tailSize);
		arrow.addPoint(x + width - 3*m_tailSize, y + m_tailSize);

		// Draw Polygon
		// ................................................................................

		g.fillPolygon(arrow);
	}
}
