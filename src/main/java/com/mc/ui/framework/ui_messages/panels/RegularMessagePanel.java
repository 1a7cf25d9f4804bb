/*
 * Shows a regular message with an optional timestamp prefix, an icon chosen by its type, and its
 * action as a link. Closing the panel also marks the message model closed. When the message asks
 * for it, running the action also closes the panel.
 */
package com.mc.ui.framework.ui_messages.panels;

import com.mc.common.util.DateUtils;
import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.ui_messages.impl.RegularMessage;

import javax.swing.Icon;

/*
 * May include "execute action"
 */
public class RegularMessagePanel extends MessagePanelBase {

	private static final long serialVersionUID = 1L;

	private final RegularMessage m_message;
	
	public RegularMessagePanel(RegularMessage message) {
		m_message = message;
		
		// With timestamps on, the text reads "[" + time + "] " followed by the message; otherwise
		// it is the message alone.
		String time = message.isShowTimestamp() ? "[" + DateUtils.getTime(message.getTimestamp()) + "] " : "";
	
		setText(time + m_message.getMessage());
	
		setIcon(getMessageIcon(m_message));
		setAction(m_message.getAction());
	}

	private Icon getMessageIcon(RegularMessage message) {
		RegularMessage.Type messageType = message.getType();

		if (messageType == RegularMessage.Type.ERROR) {
			return CommonUIDefines.s_errorIcon24;
		}

		if (messageType == RegularMessage.Type.SUCCESS) {
			return CommonUIDefines.s_successIcon24;
		}

		if (messageType == RegularMessage.Type.WARNING) {
			return CommonUIDefines.s_warningIcon24;
		}

		if (messageType == RegularMessage.Type.INFO) {
			return CommonUIDefines.s_infoIcon24;
		}

		// REGULAR gets no icon, and a null icon hides the icon label.
		return null;
	}
	
	@Override
	protected void handleExecuteAction() {
		super.handleExecuteAction();
		
		// Checked only after the action has run, so the action always executes before any close.
		if(m_message.isCloseOnActionExecuted() == true) {
			closeMessage();
		}
	}
	
	@Override
	public void closeMessage() {
		// The model is marked closed at once, while the panel is removed later on the UI thread.
		m_message.closeMessage();
		
		super.closeMessage();
	}
}
