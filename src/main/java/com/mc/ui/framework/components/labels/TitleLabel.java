/*
 * Draws the title twice for an embossed look: first in white shifted one pixel down, then in the
 * real foreground at its normal place, with the preferred height grown by one for the offset copy.
 * getForeground returns white while m_useForeground is false, which is the case before the first
 * paint and during the first pass.
 */
package com.mc.ui.framework.components.labels;

import com.mc.ui.framework.UIDefines;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JLabel;

public class TitleLabel extends JLabel {
	private static final long serialVersionUID = 1L;
	
	private boolean m_useForeground;
	
	public TitleLabel(String text) {
		super(text);
		setForeground(UIDefines.COLOR_TITLE);
	}
	
	public TitleLabel() {
		this("");
	}
	
	@Override
	public Dimension getPreferredSize() {
		Dimension preferredSize = super.getPreferredSize();
		// The extra pixel makes room for the white copy drawn one pixel lower.
		preferredSize.height++;
		return preferredSize;
	}
	
	@Override
	public Color getForeground() {
		Color result;
		if (m_useForeground) {
			result = super.getForeground();
		}
		else {
			result = Color.white;
		}
		
		return result;
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		// Order matters: the white copy is painted first so the real text ends up on top, and the
		// translate is undone before the second pass.
		m_useForeground = false;
		g.translate(0, 1);
		super.paintComponent(g);

		m_useForeground = true;
		g.translate(0, -1);
		super.paintComponent(g);
	}
	
}
