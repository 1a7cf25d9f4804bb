/*
 * Text field that copies a fresh JLabel's border, font and foreground and reports itself
 * non-editable and non-opaque, so its text can be selected and copied but not changed.
 */
package com.mc.ui.framework.components.labels;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CopyableLabel extends JTextField {

	private static final long serialVersionUID = 1L;

	public CopyableLabel(String text) {
		super(text);

		JLabel dummyLabel = new JLabel();
		setBorder(dummyLabel.getBorder());
		setFont(dummyLabel.getFont());
		setForeground(dummyLabel.getForeground());
	}

	public CopyableLabel() {
		this(null);
	}

	
	/*
	 * Overrides
	 * ---------
	 */
	@Override
	public boolean isEditable() {
		return false;
	}
	
	@Override
	public boolean isOpaque() {
		return false;
	}
}
