/*
 * Base class for the pages of MultiPagePropertiesPanel: subclasses supply the name used for the
 * list text, header and card key, plus the row tooltip, and can build read-only fields.
 */
package com.mc.ui.framework.components.properties;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.components.text_inputs.ReadOnlyTextField;

import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class PropertyPage
	extends JPanel
{
	private static final long serialVersionUID = 848823529515173796L;

	public abstract String getPageName();
	public abstract String getPageTooltip();

	protected JTextField createReadOnlyField(String string)
	{
		// Null, empty, or "null" in any letter case is shown as the Messages.MSG_COMPONENT_NONE_9
		// text instead.
		if((string == null) || (string.length() < 1) || (string.equalsIgnoreCase("null")))
			string = Messages.MSG_COMPONENT_NONE_9;
		
		return(new ReadOnlyTextField(string));
	}
}
