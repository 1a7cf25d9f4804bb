package com.mc.ui.framework.utils;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import org.jdesktop.swingx.painter.Painter;

/**
 * A gradient background painter.
 *
 */
public class GradientBackgroundPainter implements Painter<JComponent> {

	/**
	 * The color to use for top of the gradient
	 */
	protected final Color	m_topColor;

	/**
	 * The color to use for the bottom of the gradient
	 */
	protected final Color	m_bottomColor;

	/**
	 * Creates a gradient background painter
	 * @param topColor the color to use in top of the gradient
	 * @param bottomColor the color to use in bottom of the gradient
	 */
	public GradientBackgroundPainter( Color topColor, Color bottomColor ) {
		m_topColor = topColor;
		m_bottomColor = bottomColor;
	}

	/**
	 * Implements the painter contract for a JComponent background.
	 */
	@Override
	public void paint( Graphics2D g2, JComponent component, int width, int height ) {
		// The component's own size is used; the width and height arguments are ignored.
		int w = component.getWidth();
		int h = component.getHeight();
		// The gradient runs vertically from y 0 to the full height. The cyclic flag has no visible
		// effect because the fill stops at that height.
		g2.setPaint( new GradientPaint( 0, 0, m_topColor, 0, h, m_bottomColor, true ) );
		g2.fillRect( 0, 0, w, h );
	}

}
