package com.mc.ui.framework.ui_messages;

import com.mc.ui.framework.Context;

import java.util.Date;

/**
 * Base abstract class for UI messages. A message carries content that is intended
 * to be presented by some UI element (e.g. a panel). It is used in the "two step
 * approach" as follows:
 * 
 * First, the caller needs to instantiate a message. This does nothing except the instance.
 * 
 * Second, the message instance is passed as parameter to the {@link MessagingService},
 * to get the message rendered (shown) to the user. The service may be responsible for
 * showing the message, or delegate to another service (e.g. to the EDT queue) that does
 * the actual rendering on the UI thread.
 *
 * 
 */
public abstract class UIMessage {

	protected final String m_message;
	protected final Context m_context;
	protected final Date m_timestamp;
	/**
	 * Defaults to false as a field default.
	 */
	protected boolean m_showTimestamp;

	protected UIMessage(String message, Context context) {
		m_message = message;
		m_context = context;
		// Set at construction, not when the message is shown.
		m_timestamp = new Date();
	}

	public String getMessage() {
		return m_message;
	}

	public Date getTimestamp() {
		// Returns a copy, because Date is mutable and the stored value is final.
		return new Date(m_timestamp.getTime());
	}

	/**
	 * Get the context that the message refers to (either because it is closely related to the
	 * text of the message, of because clicking on the message should take the user back to the
	 * context elements).
	 * 
	 * @return the context information, never null
	 */
	public Context getContext() {
		// A null context is accepted by the constructor and only fails here, on read.
		if(m_context == null) {
			throw new IllegalStateException("No context specified");
		}
		return m_context;
	}

	/**
	 * Check if this message should display its timestamp to the user.
	 * The default is <tt>false</tt>.
	 * 
	 * @return true if the timestamp should be shown
	 */
	public boolean isShowTimestamp() {
		return m_showTimestamp;
	}

	/**
	 * Set whether the message display should include a timestamp.
	 * 
	 * @param showTimestamp true or false
	 */
	public void setShowTimestamp(boolean showTimestamp) {
		this.m_showTimestamp = showTimestamp;
	}

	@Override
	public String toString() {
		// Also used in MessagePanelCreator's error for unsupported types.
		return "[Message: " + m_message + "]";
	}
}
