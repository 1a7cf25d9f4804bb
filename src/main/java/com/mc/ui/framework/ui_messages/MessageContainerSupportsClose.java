package com.mc.ui.framework.ui_messages;

/**
 * Message view that is also capable of cleaning all messages (e.g. a single message panel with
 * an option to close messages). This is an extension of the {@link MessageContainer} interface.
 * 
 * 
 */
public interface MessageContainerSupportsClose extends MessageContainer {

	/**
	 * Clear all messages.
	 */
	public void closeAll();

}
