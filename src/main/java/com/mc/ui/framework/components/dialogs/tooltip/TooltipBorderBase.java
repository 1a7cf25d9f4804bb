/*
 * Paints a tooltip bubble as a Swing border: a gray rounded shape, then a white copy inset by two
 * pixels on each side, then a gray triangular tail. paintBorder fixes this order and the colours.
 * Subclasses decide where the tail strip lies through getBorderInsets, paintRectangle and
 * paintArrow. Both the corner arc and the insets are derived from the tail size.
 */
package com.mc.ui.framework.components.dialogs.tooltip;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

abstract class TooltipBorderBase implements Border
{
	// Fields
	// ------------------------------------------------------------------------------------------

	private final Color m_color = Color.gray;
	protected final int m_tailSize;
	protected final int m_archSize;
	protected final int m_borderWidth;

	// Constructors
	// ---------------------------------------------------------------------------------------

	TooltipBorderBase(int tailSize)
	{
		m_tailSize = tailSize;
		// Integer halving: tailSize 10 gives an arc of 5, and insets built from m_archSize / 2
		// then come to 2.
		m_archSize = tailSize / 2;
		m_borderWidth = 2;
	}

	// Other Methods
	// ---------------------------------------------------------------------------------------

	abstract public Insets getBorderInsets(Component c);

	// ..........................................................................................

	public boolean isBorderOpaque()
	{
		// Reports that the border does not fill its whole area, since the corners and the tail
		// strip are left unpainted.
		return false;
	}

	// ..........................................................................................

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		// Prepare Graphics
		// ....................................................................................

		Graphics2D g2 = (Graphics2D) g;

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		// Draw Teardrop Outline
		// ....................................................................................

		g.setColor(m_color);
		paintRectangle(c, g, x, y, width, height);

		// Draw Teardrop Interior
		// ....................................................................................

		g.setColor(Color.white);
		// The white fill covers all but a 2-pixel gray rim of the first fill, and that rim reads
		// as an outline.
		paintRectangle(c, g, x + m_borderWidth, y + m_borderWidth, width - (2 * m_borderWidth),
				height - (2 * m_borderWidth));

		// Draw Teardrop Arrow
		// ......................................................................................

		g.setColor(m_color);
		// The tail is drawn last and in gray, so it sits on top of the white interior wherever
		// they overlap.
		paintArrow(c, g, x, y, width, height);
	}

	// ..........................................................................................

	protected abstract void paintRectangle(Component c, Graphics g, int x, int y, int width,
			int height);

	// ..........................................................................................

	protected abstract void paintArrow(Component c, Graphics g, int x, int y, int width, int height);

}
