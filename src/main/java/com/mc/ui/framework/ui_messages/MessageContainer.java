package com.mc.ui.framework.ui_messages;

/**
 * Container for message presentation. Implementations of this class determine how the messages are
 * shown to the user. For example, in some cases it might be a good idea to allow up to N messages
 * to be displayed at a given time (so that when message number N+1 is added, message# 1 is removed).
 * In other case it might be a good idea to display a single message at a time (so that all previous
 * messages are removed when a new one comes in). The decision will depend on the context.
 * 
 * 
 */
public interface MessageContainer {

	/**
	 * Adds a new message for presentation. Various implementations will behave differently, see above
	 * for details.
	 * 
	 * @param message message to show
	 */
	public void addMessage(UIMessage message);

}
