package com.mc.ui.framework.components.properties;

import com.mc.ui.framework.components.lists.ListItemLabelBase;

import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Keeps one label per page and reuses it across repaints instead of sharing a single renderer
 * label.
 */
class PropertyPageItemRenderer
	implements ListCellRenderer
{
	private static final long serialVersionUID = 1L;

	private final Map<PropertyPage, WeakReference<ListItemLabelBase>> m_labels;

	public PropertyPageItemRenderer()
	{
		// Create a map for tracking the label components; it holds pages and labels weakly
		// (a label's parent leads back to its page), so discarded pages are freed...
		m_labels = new WeakHashMap<PropertyPage, WeakReference<ListItemLabelBase>>();
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index,
		boolean isSelected, boolean cellHasFocus)
	{
		// Safety-check...
		if(!(value instanceof PropertyPage))
			throw(new IllegalArgumentException("Value is not a property page: " + value));

		PropertyPage page = (PropertyPage) value;

		// Gets/creates the label instance for the page...
		WeakReference<ListItemLabelBase> labelRef = m_labels.get(page);
		// The weak value lets a label held only by this map be collected; it is then rebuilt here.
		ListItemLabelBase label = (labelRef != null) ? labelRef.get() : null;
		if(label == null)
		{
			label = new ListItemLabelBase();
			m_labels.put(page, new WeakReference<ListItemLabelBase>(label));
		}

		// Updates the label text and tooltip text with the page...
		label.setText(page.getPageName());
		label.setToolTipText(page.getPageTooltip());

		// Updates the label "selectedness" flag...
		label.setSelected(isSelected, list.isEnabled());

		// Use label component as render component...
		return(label);
	}
}
