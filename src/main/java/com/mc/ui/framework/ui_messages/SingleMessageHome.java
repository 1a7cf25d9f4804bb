package com.mc.ui.framework.ui_messages;

import com.mc.ui.framework.ui_messages.panels.MessagePanelBase;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXPanel;

/**
 * Container that shows one message only. Showing a new message removes the current one.
 * 
 * 
 */
public class SingleMessageHome extends JPanel implements MessageContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The panel shown now, or null when empty.
	 */
	private JComponent m_currentMessage = null;

	public SingleMessageHome() {
		super();
		initDecorations();
		initLayout();
	}

	@Override
	public void addMessage(UIMessage message) {
		// create a new message's panel, decorate it
		JComponent newPanel = MessagePanelCreator.createMessagePanel(message);
		decoratePanel(newPanel);
		// add it. If a panel is already in the container, remove it first
		if(m_currentMessage != null) {
			// The old panel is removed explicitly. Adding another component to CENTER would not
			// drop the old one from the child list.
			remove(m_currentMessage);
		}
		add(newPanel, BorderLayout.CENTER);
		m_currentMessage = newPanel;
		scheduleRefresh();
	}

	/**
	 * Clear all messages currently in display.
	 */
	public void clearMessages() {
		// Works when already empty; a refresh is still scheduled.
		if(m_currentMessage != null) {
			remove(m_currentMessage);
		}
		m_currentMessage = null;
		scheduleRefresh();
	}

	protected void initDecorations() {
		// no decorations yet
	}

	protected void initLayout() {
		setLayout(new BorderLayout());
	}

	protected void decoratePanel(JComponent panel) {
		// strip the message panel's own decorations so it blends into this container
		if(panel instanceof JXPanel) {
			((JXPanel) panel).setBackgroundPainter(null);
		}
		if(panel instanceof MessagePanelBase) {
			MessagePanelBase panelBase = (MessagePanelBase) panel;
			panelBase.clearFonts();
			panelBase.setIcon(null);
			// The close button is hidden; clearMessages or a newer message is the only way to drop
			// the current one.
			panelBase.setCloseVisible(false);
		}
		panel.setOpaque(false);
		panel.setBorder(BorderFactory.createEmptyBorder());
		// Colors are copied once, here. Later color changes on this container do not reach the
		// panel.
		panel.setBackground(getBackground());
		panel.setForeground(getForeground());
	}

	/**
	 * Schedule a revalidate on the UI thread. It is based on the assumptions that most
	 * of the time, the UI methods will be called from the UI thread anyway. But in cases
	 * when they aren't, depending on the thread's scheduling, the UI message may not be
	 * immediately displayed for the user - if this is problematic, just override this
	 * method and change its behavior so that it triggers refresh on the calling thread.
	 */
	protected void scheduleRefresh() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				revalidate();
				repaint();
			}
		});
	}
}
