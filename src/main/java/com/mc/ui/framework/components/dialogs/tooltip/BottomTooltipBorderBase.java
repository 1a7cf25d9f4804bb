/*
 * Rounded-rectangle part of bubbles whose tail rises from the top: the shape is drawn below a
 * strip tailSize tall, and the insets push content below that strip.
 */
package com.mc.ui.framework.components.dialogs.tooltip;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

abstract class BottomTooltipBorderBase extends TooltipBorderBase {

// Constructors
// ---------------------------------------------------------------------------------------

	BottomTooltipBorderBase(int tailSize) {
		super(tailSize);
	}

// Other Methods
// ---------------------------------------------------------------------------------------

	/**
	 * Insets leave room for the tail above the rounded rectangle.
	 */
	public Insets getBorderInsets(Component c) {

		// With tailSize 10, m_archSize is 5, so the insets are 12 on top and 2 on each other side.
		return new Insets(m_archSize / 2 + m_tailSize, m_archSize / 2, m_archSize / 2, m_archSize / 2);
	}

	// /////////////////////////////////////////////////////////////////////////

	protected void paintRectangle(Component c, Graphics g, int x, int y,
			int width, int height) {

		g.fillRoundRect(x, y + m_tailSize, width, height - m_tailSize,
				m_archSize, m_archSize);
	}
}
