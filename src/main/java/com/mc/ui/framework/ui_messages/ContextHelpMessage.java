package com.mc.ui.framework.ui_messages;

import com.mc.ui.framework.Context;
import com.mc.ui.framework.actions.OpenURL;

import javax.swing.Action;

/**
 * Convenience class - use this to create messages with help buttons in their panels.
 * 
 * REVISIT: Usage of this class is awkward and limited. E.g. the class should accept parameter
 * objects, not Strings for URLs. Also, the colors and backgrounds need to be configurable
 * in a better way. Furthermore, this class hasn't been made more flexible (the user cannot create
 * a message implementation with arbitrary Action buttons, and so on, as they can with {@link SpecialMessage}.
 * 
 */
public class ContextHelpMessage extends UIMessage {

	private final Action m_helpAction;

	/**
	 * Delegates with no URL, so getHelpAction returns null for messages built this way.
	 */
	public ContextHelpMessage(String message, Context context) {
		this(message, null, null, context);
	}

	public ContextHelpMessage(String message, String helpURLName, String helpURL, Context context) {
		super(message, context);
		// Only the URL decides whether a help action exists; a link name given without a URL is
		// ignored and the action stays null.
		if(helpURL != null) {
			m_helpAction = new OpenURL(helpURL, helpURLName, context);
		} else {
			m_helpAction = null;
		}
	}

	public Action getHelpAction() {
		return m_helpAction;
	}

}
