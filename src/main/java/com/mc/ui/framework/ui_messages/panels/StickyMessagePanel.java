/*
 * Shows a sticky message with an error icon when its error flag is set and a warning icon
 * otherwise, and hides the close button.
 */
package com.mc.ui.framework.ui_messages.panels;

import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.ui_messages.impl.StickyMessage;

public class StickyMessagePanel extends MessagePanelBase {

	private static final long serialVersionUID = 1L;

	public StickyMessagePanel(StickyMessage message) {
		super(message.getMessage(), message.isError() ? CommonUIDefines.s_errorIcon24 : CommonUIDefines.s_warningIcon24);
		
		m_closeButton.setVisible(false);
	}
}
