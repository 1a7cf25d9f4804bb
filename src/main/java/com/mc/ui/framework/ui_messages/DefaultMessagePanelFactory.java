/*
 * Maps a message to a new Swing panel by testing its runtime class against the built-in message
 * kinds in a fixed order. The first match wins, so a message whose class is a subtype of two
 * listed kinds gets the earlier kind's panel. Special messages build their own component. Any
 * other type yields null, so callers can try another factory or report the type as unsupported.
 */
package com.mc.ui.framework.ui_messages;

import com.mc.ui.framework.ui_messages.impl.ErrorMessage;
import com.mc.ui.framework.ui_messages.impl.ExceptionMessage;
import com.mc.ui.framework.ui_messages.impl.ProgressMessage;
import com.mc.ui.framework.ui_messages.impl.RegularMessage;
import com.mc.ui.framework.ui_messages.impl.SpecialMessage;
import com.mc.ui.framework.ui_messages.impl.StickyMessage;
import com.mc.ui.framework.ui_messages.panels.ContextHelpMessagePanel;
import com.mc.ui.framework.ui_messages.panels.ErrorMessagePanel;
import com.mc.ui.framework.ui_messages.panels.ExceptionMessagePanel;
import com.mc.ui.framework.ui_messages.panels.ProgressMessagePanel;
import com.mc.ui.framework.ui_messages.panels.RegularMessagePanel;
import com.mc.ui.framework.ui_messages.panels.StickyMessagePanel;

import javax.swing.JComponent;

/**
 * Default factory for message panels. Returns panels for known, builtin message impls, or 
 * <tt>null</tt> for unknown ones.
 * 
 * 
 */
public class DefaultMessagePanelFactory implements MessagePanelFactory {

	@Override
	public JComponent createMessagePanel(UIMessage message) {
		// Null is rejected explicitly because every instanceof test would be false for it, and the
		// method would then return null as if the type were merely unknown.
		if(message == null) {
			throw new IllegalArgumentException("No message specified");
		} else if(message instanceof RegularMessage) {
			return new RegularMessagePanel((RegularMessage) message);
		} else if(message instanceof ExceptionMessage) {
			return new ExceptionMessagePanel((ExceptionMessage) message);
		} else if(message instanceof ProgressMessage) {
			return new ProgressMessagePanel((ProgressMessage) message);
		} else if(message instanceof ErrorMessage) {
			return new ErrorMessagePanel((ErrorMessage) message);
		} else if(message instanceof StickyMessage) {
			return new StickyMessagePanel((StickyMessage) message);
		} else if(message instanceof SpecialMessage) {
			return ((SpecialMessage) message).createMessageComponent();
		} else if(message instanceof ContextHelpMessage) {
			return new ContextHelpMessagePanel((ContextHelpMessage) message);
		}
		else { 
			return null;
		}
	}
}
