/*
 * Holds the text, type, optional action and a closed flag for a plain message. The panel that
 * shows it reads the type to pick an icon and the action to show a link. It sets the closed flag
 * when the panel is closed, and clearCloseState resets that flag.
 */
package com.mc.ui.framework.ui_messages.impl;

import com.mc.ui.framework.Context;
import com.mc.ui.framework.ui_messages.UIMessage;

import javax.swing.Action;

public class RegularMessage extends UIMessage {

	public static enum Type {
		REGULAR, SUCCESS, ERROR, WARNING, INFO
	};

	private final Type m_type;

	private boolean m_isMessageClosed = false;

	private Action m_action = null;
	private boolean m_closeOnActionExecuted = false;

	public RegularMessage(String message, Type type) {
		this(message, type, null);
	}

	public RegularMessage(String message, Type type, Context context) {
		super(message, context);

		// Only the type is checked here, because the two-argument constructor passes a null
		// context on purpose.
		if (type == null) {
			throw new IllegalArgumentException("No type specified");
		}

		m_type = type;
	}

	public Type getType() {
		return m_type;
	}

	public void setAction(Action action) {
		m_action = action;
	}

	public Action getAction() {
		return m_action;
	}

	public boolean isCloseOnActionExecuted() {
		return m_closeOnActionExecuted;
	}

	public void setCloseOnActionExecuted(boolean closeOnActionExecuted) {
		m_closeOnActionExecuted = closeOnActionExecuted;
	}

	public void closeMessage() {
		m_isMessageClosed = true;
	}

	public void clearCloseState() {
		m_isMessageClosed = false;
	}

	public boolean isMessageClosed() {
		return m_isMessageClosed;
	}
}
