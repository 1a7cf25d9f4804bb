package com.mc.ui.framework.components.labels;

import com.mc.ui.framework.components.ComponentOrientation;

import javax.swing.JLabel;

/**
 * A label painted horizontally, or rotated by 90 degrees (as the headers of
 * vertical tabs are).
 */
public class RotatableLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	// null (horizontal) while JLabel's constructor installs the first UI
	private ComponentOrientation m_orientation;

	/**
	 * @param orientation HORIZONTAL for a plain label, VERTICAL_LEFT to rotate it
	 * counter-clockwise, VERTICAL_RIGHT to rotate it clockwise
	 */
	public void setOrientation(ComponentOrientation orientation) {
		m_orientation = orientation;
		updateUI();
	}

	/**
	 * Keeps the rotation when the look and feel changes.
	 */
	@Override
	public void updateUI() {
		if (m_orientation == null || m_orientation == ComponentOrientation.HORIZONTAL) {
			super.updateUI();
		} else {
			setUI(new VerticalLabelUI(m_orientation == ComponentOrientation.VERTICAL_RIGHT));
		}
	}
}
