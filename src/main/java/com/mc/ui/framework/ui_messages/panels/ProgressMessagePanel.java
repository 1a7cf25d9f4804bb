/*
 * Shows a bold title, a progress bar and an optional stop button for a progress message, and
 * closes itself when the message's broadcaster reports completion, cancellation or an error. The
 * constructor registers its listener on the broadcaster and then builds the layout. An empty
 * initLayout override suppresses the base layout, and initProgressLayout replaces it. On an error,
 * the panel may first add an error message to its parent container.
 */
package com.mc.ui.framework.ui_messages.panels;

import com.mc.common.util.concurrency.ProgressBroadcaster;
import com.mc.common.util.concurrency.ProgressListener;
import com.mc.ui.framework.components.buttons.RoundRectButton;
import com.mc.ui.framework.ui_messages.MessageContainer;
import com.mc.ui.framework.ui_messages.impl.ErrorMessage;
import com.mc.ui.framework.ui_messages.impl.ProgressMessage;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import net.miginfocom.swing.MigLayout;

public class ProgressMessagePanel extends MessagePanelBase {

	private static final long serialVersionUID = 198887644857711468L;
	
	protected final ProgressMessage m_progressMessage;

	protected final JLabel m_progressTitle;
	protected final JProgressBar m_progressBar;
	protected final JButton m_stopButton;

	public ProgressMessagePanel(ProgressMessage progressMessage) {
		// The base constructor puts the text into its message area, but that area is never added
		// to this layout, so only the title label shows the text.
		super(progressMessage.getMessage(), null);
		
		m_progressMessage = progressMessage;

		m_progressTitle = new JLabel(progressMessage.getMessage());
		m_progressTitle.setFont(m_progressTitle.getFont().deriveFont(Font.BOLD));
		m_progressBar = new JProgressBar();
		m_stopButton = new RoundRectButton();
		m_stopButton.setVisible(false);
		
		Action stopAction = progressMessage.getStopAction();

		// The stop button stays hidden unless the message already had a stop action when this
		// panel was built; calling setStopAction later does not change this panel.
		if(stopAction != null) {
			m_stopButton.setVisible(true);
			m_stopButton.setAction(stopAction);
		}

		ProgressBroadcaster broadcaster = m_progressMessage.getProgressListener();

		broadcaster.addListener(new ProgressListener() {

			@Override
			public void notifyProgress(int percent) {
				m_progressBar.setValue(percent);
			}

			@Override
			public void notifyError(String errorMessage) {
				handleError(errorMessage);
			}

			@Override
			public void notifyCompleted() {
				closeMessage();
			}

			@Override
			public void notifyCanceled() {
				closeMessage();
			}
		});

		initProgressLayout();
	}
	
	/**
	 * Override this method to prevent standard text area initialization
	 */
	@Override
	protected void initLayout() {
	}

	/**
	 * Busy panel layout:
	 * 1. No icon.
	 * 2. No close button.
	 */
	protected void initProgressLayout() {
		setLayout(new MigLayout("fillx", "5[left]3[]5", "5[]5[]5"));

		add(m_progressTitle, "hidemode 2, spanx 2, wrap");
		add(m_progressBar, "growx, hidemode 2");
		add(m_stopButton, "shrinkx, hidemode 2");
	}
	
	/**
	 * Handles an error message 
	 */
	protected void handleError(String message) {
		// The error is passed on only when the message asked for an error panel and this panel is
		// still inside a message container. In every case the panel then closes.
		if(m_progressMessage.isShowErrorPanel()) {
			Component parent = getParent();
			
			if (parent instanceof MessageContainer) {
				((MessageContainer) parent).addMessage(
						new ErrorMessage(message, m_progressMessage.getContext()));
			}
		}
		
		closeMessage();
	}
}
