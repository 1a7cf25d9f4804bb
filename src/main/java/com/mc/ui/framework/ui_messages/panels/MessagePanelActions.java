/*
 * Holds two context-menu actions for message panels. One closes a single panel; the other asks the
 * panel's container to close all its messages. Each action takes its target in the constructor and
 * rejects null.
 */
package com.mc.ui.framework.ui_messages.panels;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.ui_messages.MessageContainerSupportsClose;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MessagePanelActions {
	
	public static class CloseMessageAciton extends AbstractAction {

		private static final long serialVersionUID = 1L;

		private final MessagePanelBase m_message;
		
		public CloseMessageAciton(MessagePanelBase message) {
			// Uses the shared close label as the menu item name.
			super(Messages.MSG_COMPONENT_CLOSE);
			
			if(message == null) {
				throw new IllegalArgumentException("No message specified");
			}
			
			m_message = message;
		} 
		
		@Override
		public void actionPerformed(ActionEvent e) {
			// Goes through the panel's closeMessage, so subclass overrides still run, such as the
			// one that marks a regular message's model closed.
			m_message.closeMessage();
		}
	}
	
	public static class CloseAllMessagesAciton extends AbstractAction {

		private static final long serialVersionUID = 1L;

		private final MessageContainerSupportsClose m_parent;
		
		public CloseAllMessagesAciton(MessageContainerSupportsClose parent) {
			super("Close All");
			
			if(parent == null) {
				throw new IllegalArgumentException("No parent specified");
			}
			
			m_parent = parent;
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			m_parent.closeAll();
		}
		
	}
}
