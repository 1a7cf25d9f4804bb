/*
 * Base for a message that builds its own Swing component through createMessageComponent instead of
 * using a standard panel.
 */
package com.mc.ui.framework.ui_messages.impl;

import com.mc.ui.framework.Context;
import com.mc.ui.framework.ui_messages.UIMessage;

import javax.swing.JComponent;

public abstract class SpecialMessage extends UIMessage {
	
	protected SpecialMessage(String message, Context context) {
		super(message, context);
	}

	public abstract JComponent createMessageComponent();
}
