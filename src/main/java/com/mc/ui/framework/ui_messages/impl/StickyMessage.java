package com.mc.ui.framework.ui_messages.impl;

import com.mc.ui.framework.Context;
import com.mc.ui.framework.ui_messages.UIMessage;

/**
 * Sticky message cannot be closed. It remains attached to the container until it is explicitly removed
 * by the containter, which which this message was added.
 */
public class StickyMessage extends UIMessage {

	/**
	 * Chooses the panel icon: the error icon when true, the warning icon otherwise.
	 */
	private final boolean m_isError;

	public StickyMessage(String message, boolean isError, Context context) {
		super(message, context);

		m_isError = isError;
	}

	public boolean isError() {
		return m_isError;
	}
}
