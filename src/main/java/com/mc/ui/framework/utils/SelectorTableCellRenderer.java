/*
 * Renders table cells with one reused panel: an icon value shows on the label without text, a
 * component value replaces the label, and any other value shows as label text, after which
 * selection state is applied.
 */
package com.mc.ui.framework.utils;

import com.mc.ui.framework.components.lists.ListItemLabelBase;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer to render components in a drop down selector panel 
 */
public class SelectorTableCellRenderer extends ListItemLabelBase implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
        // Clearing first stops children added for an earlier cell from lingering here.
        removeAll();
        add(m_label);
        if (value instanceof Icon) {
        	m_label.setIcon((Icon)value);
        	m_label.setText("");
        }
        else if (value instanceof Component) {
            // The label is removed again, so only the component value is shown.
            removeAll();
            final Component component = (Component)value;
            add(component);
        }
        else {
        	m_label.setIcon(null);
        	// A null value shows as empty text, not "null".
        	m_label.setText(value == null ? "" : String.valueOf(value));
        }
        setSelected(isSelected, table.isEnabled());
        return this;		
	}
	
}
