/*
 * Gives list entries three looks (regular, rollover and selected), each with its own border,
 * background painter, foreground color and font, plus a fixed disabled look. setSelected picks one
 * look and applies its border and painter to the panel and its color and font to each direct child
 * component. The overridden background, foreground and font setters change only the regular-state
 * values (and the rollover font), so they take effect on the next setSelected call.
 */
package com.mc.ui.framework.components.lists;

import com.mc.ui.framework.UIDefines;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;

/**
 * Provides the base functionality of list entries. Selected entries
 * draw their background by using a gradient painting.
 * 
 */
public class ListItemPanelBase extends JXPanel {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Darker shade of the first selection color, used only for the one-pixel top line of the
	 * selected border.
	 */
	protected static final Color s_color0 = UIDefines.COLOR_SELECTION_1.darker(); 
	protected static final Color s_color1 = UIDefines.COLOR_SELECTION_1;
	protected static final Color s_color2 = UIDefines.COLOR_SELECTION_2;
	
	/**
	 * The gradient runs down from s_color1 at y=0 to s_color2 at y=20; GradientPaint is acyclic by
	 * default, so rows below 20 stay s_color2.
	 */
	protected static final Painter<?> s_selectedBackgroundPaint =		 
		new MattePainter(new GradientPaint(
			0f, 0f, s_color1, 
			0f, 20f, s_color2));
	protected static final Painter<?> s_regularBackgroundPaint = new MattePainter(Color.white);
	
	/**
	 * The one-pixel empty top inset matches the one-pixel top line of the selected border, so
	 * content does not shift between regular and selected.
	 */
	protected static final Border s_regularBorder = BorderFactory.createEmptyBorder(1, 0, 0, 0);
	protected static final Border s_rolloverBorder = BorderFactory.createLineBorder(Color.lightGray);
	protected static final Border s_selectedBorder = 
		BorderFactory.createMatteBorder(1, 0, 0, 0, s_color0);

	protected Painter<?> m_selectedBackgroundPainter = s_selectedBackgroundPaint;
	protected Painter<?> m_regularBackgroundPainter = s_regularBackgroundPaint;
	/**
	 * Rollover shares the static white painter; setBackground replaces only the regular painter,
	 * so rollover stays white after a background change.
	 */
	protected Painter<?> m_rolloverBackgroundPainter = s_regularBackgroundPaint;
	
	protected Color m_regularColor = Color.black;
	protected Color m_rolloverColor = Color.black;
	protected Color m_selectedColor = UIDefines.COLOR_ALMOST_WHITE;
	
	protected Border m_selectedBorder = s_selectedBorder;
	protected Border m_regularBorder = s_regularBorder;
	protected Border m_rolloverBorder = s_rolloverBorder;
	
	protected Font m_selectedFont = null;
	protected Font m_regularFont = null;
	protected Font m_rolloverFont = null;
	
	public ListItemPanelBase() {
		setOpaque(true);
		// Runs the override below, which replaces m_regularBackgroundPainter with a new white
		// painter.
		setBackground(Color.white);
		// All three fonts start from the look-and-feel label font.
		m_selectedFont = (Font) UIManager.get("Label.font");
		m_regularFont = m_selectedFont;
		m_rolloverFont = m_selectedFont;
		setMinimumSize(new Dimension(50, 22));
	}
	
	public void setSelected(boolean isSelected, boolean isEnabled) {
		this.setSelected(isSelected, false, isEnabled);
	}

	public void setSelected(boolean isSelected, boolean isRollOver,
			boolean isEnabled) {
		Color foregroundColor;
		Font font;
		
		if (isEnabled) {
			if (isSelected) {
				setBorder(m_selectedBorder);
				setBackgroundPainter(m_selectedBackgroundPainter);
				foregroundColor = m_selectedColor;
				font = m_selectedFont;
			}
			else if (isRollOver) {
				setBorder(m_rolloverBorder);
				setBackgroundPainter(m_rolloverBackgroundPainter);
				foregroundColor = m_rolloverColor;
				font = m_rolloverFont;
			}
			else {
				setBorder(m_regularBorder);
				setBackgroundPainter(m_regularBackgroundPainter);
				foregroundColor = m_regularColor;
				font = m_regularFont;
			}
		}
		else {
			// Disabled entries ignore selection and rollover and use the static regular border,
			// not m_regularBorder, with light gray text.
			setBorder(s_regularBorder);
			setBackgroundPainter(m_regularBackgroundPainter);
			foregroundColor = Color.lightGray;
			font = m_regularFont;
		}
		
		// Only direct children receive the chosen color and font; the panel's own foreground and
		// font are not changed here.
		for (Component component : getComponents()) {
			component.setForeground(foregroundColor);
			component.setFont(font);
		}
	}
	
	/**
	 * Sets the background color for the entry.
	 */
	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		m_regularBackgroundPainter = new MattePainter(color);
	}
	
	/**
	 * Sets the foreground color for the entry.
	 */
	@Override
	public void setForeground(Color fg) {
		super.setForeground(fg);
		m_regularColor = fg;
	}
	
	/**
	 * Sets the font for the entry.
	 */
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		m_regularFont = font;
		m_rolloverFont = font;
	}

	/**
	 * Sets the font for selected entries.
	 */
	public void setSelectedFont(Font font) {
		// Calls super so the regular and rollover fonts are left as they are.
		super.setFont(font);
		m_selectedFont = font;
	}
}
