package com.mc.ui.framework.ui_messages.impl;

import com.mc.ui.framework.Context;
import com.mc.ui.framework.ui_messages.UIMessage;

import javax.swing.Action;

/**
 * Error message may display an additional message, which called "Details"
 * Details can be displayed in a pop-up dialog, when user clicks on "view details" hyperlink.
 * But if action is defined for this message, then action will be called instead.
 */
public class ErrorMessage extends UIMessage {
	
	/**
	 * Null when there are no details; the error panel then shows no details link unless an action
	 * is set.
	 */
	protected final String m_detailsMessage;
	
	/**
	 * When set, this action is offered instead of the details dialog.
	 */
	protected Action m_action;

	/**
	 * Creates a message with no details.
	 */
	public ErrorMessage(String message, Context context) {
		this(message, null, context);
	}

	public ErrorMessage(String message, String detailsMessage, Context context) {
		super(message, context);
		m_detailsMessage = detailsMessage;
	}

	/**
	 * Null means the panel falls back to the details dialog, if there are details.
	 */
	public Action getAction() {
		return m_action;
	}
	
	public void setAction(Action action) {
		m_action = action;
	}

	public String getDetails() {
		return m_detailsMessage;
	}
}
