package com.mc.ui.framework.ui_messages;

import com.mc.ui.framework.components.panels.AnimatedPanelBase;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.animation.transitions.TransitionTarget;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.Painter;

/**
 * Shows UI messages in a vertically stacked fashion, as long as the stack can fit in the container.
 * 
 * When a new message comes in, old messages are scrolled up to make room, with animation. When 
 * user closes a message, the remaining message are scrolled down.
 * 
 * 
 */
public class SliderMessagesHome extends AnimatedPanelBase implements MessageContainerSupportsClose {

	private static final long serialVersionUID = 1L;

	public static final int UNLIMITED = -1;
	static final Painter<JComponent> s_backgroundPainter = new DefaultMessageBackgroundPainter();

	private final LinkedList<JComponent> m_messagesQueue = new LinkedList<JComponent>();
	private int m_messageLimit;

	/**
	 * Handoff fields. addMessage and removeMessagePanel fill them; changePanelState consumes them
	 * when the transition sets up the next screen. Volatile covers only the references, not the
	 * list contents.
	 */
	protected volatile JComponent m_newPanel;
	protected volatile ArrayList<JComponent> m_retiredPanels = new ArrayList<JComponent>();


	public SliderMessagesHome() {
		this(UNLIMITED);
	}

	public SliderMessagesHome(int messagesLimit) {
		super();
		if(messagesLimit < 0 && messagesLimit != UNLIMITED) {
			throw new IllegalArgumentException("Invalid message limit specified: " + messagesLimit);
		}
		m_messageLimit = messagesLimit;
		initDecorations();
		initListeners();
		initLayout();
	}

	@Override
	public void addMessage(UIMessage message) {
		// create a new message's panel
		m_newPanel = MessagePanelCreator.createMessagePanel(message);
		decoratePanel(m_newPanel);
		// The panel is not added here; changePanelState adds it during the transition.
		runTransition(350, getParent());
	}

	/**
	 * Remove the specified panel from the UI.
	 * 
	 * @param messagePanel
	 */
	public void removeMessagePanel(JComponent messagePanel) {
		// The panel is only marked here; changePanelState detaches it.
		m_retiredPanels.add(messagePanel);
		// Dropped from the queue at once so the limit and height checks ignore it.
		m_messagesQueue.remove(messagePanel);
		runTransition(350, getParent());
	}

	/**
	 * Set the limit for messages. Passing {@link #UNLIMITED} allows unlimited number of messages.
	 * 
	 * @param messageLimit message limit per this container
	 */
	public void setMessageLimit(int messageLimit) {
		// Takes effect on the next added message; panels already shown are not trimmed.
		m_messageLimit = messageLimit;
	}

	@Override
	public void closeAll() {
		// removeAll does not call the remove override, so no transition runs. The queue is cleared
		// by hand.
		removeAll();
		m_messagesQueue.clear();
		// refresh the container and its parent
		UIThreadUtils.refreshLater(this);
		UIThreadUtils.refreshLater(getParent());
	}

	@Override
	public void remove(Component comp) {
		// Every removal takes the animated path, so the child is still attached when this returns.
		removeMessagePanel((JComponent) comp);
	}

	protected void initDecorations() {
		// set non-transparent painter to the whole panel
		setBackgroundPainter(s_backgroundPainter);
	}

	protected void initLayout() {
		setLayout(new MigLayout("fill, nogrid, flowY, wrap", "0[]0", "0[]0"));
	}

	protected void initListeners() {
		// no dynamic behavior yet
	}

	protected void decoratePanel(JComponent panel) {
		// standardize the backgrounds
		if(panel instanceof JXPanel) {
			((JXPanel) panel).setBackgroundPainter(s_backgroundPainter);
			panel.setOpaque(true);
		}
		Border panelBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
				Color.lightGray), BorderFactory.createEmptyBorder(5, 5, 5, 5));
		panel.setBorder(panelBorder);
	}

	protected void changePanelState() {
		// Iterates over a copy so entries can be dropped from m_retiredPanels inside the loop.
		ArrayList<JComponent> localRetiredPanelCopy = new ArrayList<JComponent>();
		localRetiredPanelCopy.addAll(m_retiredPanels);
		for(JComponent retiredPanel : localRetiredPanelCopy) {
			// super.remove avoids the override, which would mark the panel again and start another
			// transition.
			super.remove(retiredPanel);
			m_messagesQueue.remove(retiredPanel);
			m_retiredPanels.remove(retiredPanel);
		}

		// add new one
		if(m_newPanel != null) {
			// remove older message, if applicable
			Dimension dimension = m_newPanel.getPreferredSize();
			// Height budget for the new panel: its preferred height plus 50, or 100 without a
			// preferred size. Example: preferred 60 gives 110.
			int containerHeight = 100;
			if(dimension != null) {
				containerHeight = (int) dimension.getHeight() + 50;
			}
			// Evicts the oldest panel when the limit is reached, or when shown heights plus the
			// budget exceed the parent's height. Example: parent 300, shown 120 + 120, budget 110
			// gives 350, so the oldest goes. At most one panel is evicted per add. The size check
			// keeps removeFirst off an empty queue.
			if((m_messageLimit != UNLIMITED && m_messagesQueue.size() >= m_messageLimit)
					|| (m_messagesQueue.size() > 0 && calculateMessagesHeight() + containerHeight > super.getParent().getHeight())) {
				super.remove(m_messagesQueue.removeFirst());
				super.repaint();
			}
			m_messagesQueue.add(m_newPanel);
			super.add(m_newPanel, "growx");
			m_newPanel = null;
		}
	}

	/**
	 * Uses laid-out heights, so a panel that has not been laid out yet counts as 0. A long sum
	 * keeps many tall panels from overflowing.
	 */
	private long calculateMessagesHeight() {
		long totalHeight = 0;
		for(JComponent messagePanel : m_messagesQueue) {
			totalHeight += messagePanel.getHeight();
		}
		return totalHeight;
	}

	@Override
	protected TransitionTarget createTransitionTarget() {
		return new TransitionTarget() {
			@Override
			public void setupNextScreen() {
				// Applying changes here lets the transition animate between the old and new
				// layouts.
				changePanelState();
			}
		};
	}

}
