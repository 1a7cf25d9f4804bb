/*
 * Rounded-rectangle part of bubbles whose tail sticks out to the left: a strip tailSize wide is
 * left free for the tail.
 */
package com.mc.ui.framework.components.dialogs.tooltip;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

abstract class RightTooltipBorderBase extends TooltipBorderBase {

// Constructors
// ---------------------------------------------------------------------------------------

	RightTooltipBorderBase(int tailSize) {
		super(tailSize);
	}

// Other Methods
// ---------------------------------------------------------------------------------------

	public Insets getBorderInsets(Component c) {
		// With tailSize 10 the left inset is 12 and the other three are 2, so content clears the
		// tail.
		return new Insets(m_archSize / 2, m_tailSize + m_archSize / 2, m_archSize
				/ 2, m_archSize / 2);
	}

	// /////////////////////////////////////////////////////////////////////////

	protected void paintRectangle(Component c, Graphics g, int x, int y,
			int width, int height) {

		g.fillRoundRect(x + m_tailSize, y, width - m_tailSize, height,
				m_archSize, m_archSize);
	}
}
