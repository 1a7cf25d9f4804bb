package com.mc.ui.framework.components.labels;

import javax.swing.JLabel;

/**
 * Provides a label that displays text rotated by 90 degrees.
 *
 */
public class VerticalLabel extends JLabel {
	/**
	 * @see JLabel#JLabel(String)
	 */
	public VerticalLabel(String text) {
		super(text);
		// The rotated painting comes entirely from VerticalLabelUI, which replaces the default
		// label UI.
		setUI(new VerticalLabelUI());
	}
	
	/**
	 * @see JLabel#JLabel()
	 */
	public VerticalLabel() {
		this(null);
	}
}
