package com.mc.ui.framework.ui_messages.impl;

import com.mc.common.util.concurrency.ProgressBroadcaster;
import com.mc.ui.framework.Context;
import com.mc.ui.framework.ui_messages.UIMessage;

import javax.swing.Action;

/**
 * Self-closing message which can be closed whenever background action (invoked by start action)
 * is finished. Background action keeps reference on it's work progress and status.
 * Additionally, Cancel action can be defined for this message.
 * Progress can carry error message in case of error. This message will be added to MessageContainer in case of
 * error.
 *
 */
public class ProgressMessage extends UIMessage {
	
	/**
	 * Created once per message and never replaced; the progress panel subscribes to it in its own
	 * constructor.
	 */
	protected final ProgressBroadcaster m_progressBroadcaster;
	
	/**
	 * False by default: an error then just closes the progress panel without posting an error
	 * message.
	 */
	private boolean m_showErrorPanel = false;
	
	/**
	 * Null means the progress panel keeps its stop button hidden.
	 */
	private Action m_stopAction = null;

	public ProgressMessage(String title, Context context) {
		super(title, context);

		m_progressBroadcaster = new ProgressBroadcaster();
	}

	/**
	 * Returns progress listener which keeps track of the progress.
	 * Implementation should add listener to this object and update
	 * message accordingly
	 */
	public ProgressBroadcaster getProgressListener() {
		return m_progressBroadcaster;
	}
	
	
	
	/**
	 * Set this flag if and only if you want to see error panel appearing in case of error occurrence
	 */
	public void setShowErrorPanel(boolean showErrorPanel) {
		m_showErrorPanel = showErrorPanel;
	}
	
	public boolean isShowErrorPanel() {
		return m_showErrorPanel;
	}

	/**
	 * Read only when the panel is built; set this before the panel is created.
	 */
	public void setStopAction(Action stopAction) {
		m_stopAction = stopAction;
	}
	
	public Action getStopAction() {
		return m_stopAction;
	}
}
