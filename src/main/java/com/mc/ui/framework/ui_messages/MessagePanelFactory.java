package com.mc.ui.framework.ui_messages;

import javax.swing.JComponent;

/**
 * Factory for message panels. Clients should use this factory class
 * to create panels for UI messages. The factory must decide on
 * the type of panel that has to be created.
 * 
 * 
 */
public interface MessagePanelFactory {

	/**
	 * Creates and returns a new message panel for the specified message. If the factory cannot
	 * create a panel for the message (e.g. doesn't know how), the implementation should return <tt>null</tt>.
	 * 
	 * @param message message to create a panel for, cannot be null
	 * @return message panel, or <tt>null</tt> if the message is not supported
	 */
	public JComponent createMessagePanel(UIMessage message);

}
