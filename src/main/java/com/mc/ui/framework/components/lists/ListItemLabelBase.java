package com.mc.ui.framework.components.lists;

import javax.swing.Icon;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

/**
 * Base class for list entries that show a single label with
 * an optional icon.
 */
public class ListItemLabelBase extends ListItemPanelBase {
	private static final long serialVersionUID = 1L;
	
	/**
	 * This label is a direct child, so setSelected in the base class sets its colour and font.
	 */
	protected final JLabel m_label = new JLabel();

	public ListItemLabelBase() {
		// One left-aligned cell with a 5 pixel gap on every side.
		setLayout(new MigLayout("fill", "5[left]5", "5[]5"));
		add(m_label);
	}
	
	public void setText(String text) {
		m_label.setText(text);
	}

	public void setIcon(Icon icon) {
		m_label.setIcon(icon);
	}
	
	public String getText() {
		return m_label.getText();
	}

	public Icon getIcon() {
		return m_label.getIcon();
	}
}
