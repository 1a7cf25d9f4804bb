package com.mc.ui.framework.ui_messages;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;

/**
 * Utility class - given a message object, will return a panel that represents that message (for
 * example, a button panel). The storage for the panel can then be an instance of {@link MessageContainer}.
 * 
 * 
 */
public class MessagePanelCreator {

	/**
	 * Static, so registrations are shared by every container for the life of the class and never
	 * removed. Adding and iterating are not synchronized.
	 */
	private static final Collection<MessagePanelFactory> s_registeredFactories = new ArrayList<MessagePanelFactory>();
	private static final MessagePanelFactory s_defaultFactory = new DefaultMessagePanelFactory();


	/**
	 * Register a new panel factory. The factory will be used to instantiate message panels. Factories are
	 * processed in the order of registration, before the default factory.
	 * 
	 * @param factory factory to register, cannot be null
	 */
	public static void registerFactory(MessagePanelFactory factory) {
		if(factory == null) {
			throw new IllegalArgumentException("No factory specified");
		}
		// Duplicates are kept, so the same factory can be asked more than once.
		s_registeredFactories.add(factory);
	}

	/**
	 * Create a new panel for the specified message. If a {@link #registerFactory(MessagePanelFactory) registered}
	 * factory returns a panel, then that panel is returned. Otherwise the default factory is used, which creates
	 * a panel if the message is of a known base type.
	 * 
	 * @param message message to create panel for, cannot be null
	 * @return panel instance for this message
	 * @throws RuntimeException if no message panel can be created for the specified message type
	 */
	static JComponent createMessagePanel(UIMessage message) {
		if(message == null) {
			throw new IllegalArgumentException("No message specified");
		}
		JComponent result = null;
		// first, process registered factories in registration order
		for(MessagePanelFactory factory : s_registeredFactories) {
			// A factory must return null for messages it does not handle. The first non-null
			// result ends the search, so an earlier factory shadows later ones and the default.
			result = factory.createMessagePanel(message);
			if(result != null) {
				return result;
			}
		}

		// assert: no registered (e.g. custom) factory returned a panel
		// try regular factory
		result = s_defaultFactory.createMessagePanel(message);
		if(result == null) {
			// There is no fallback panel: an unknown message type fails here, when it is shown.
			// The message's toString gives the text.
			throw new RuntimeException("Programming error: UI message not supported: " + message);
		}
		return result;
	}
}
