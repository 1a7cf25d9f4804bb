package com.mc.ui.framework.ui_messages.impl;

import com.mc.ui.framework.Context;

/**
 * Exception message is an error message which extracts it's details from exception's stacktrace
 * Exception message may have an action, which will be invoked by user on it's desire.
 * If not action is defined, then pop-up dialog, containing stacktrace information displayed
 *
 */
public class ExceptionMessage extends ErrorMessage {

	/**
	 * Never null once constructed; the constructor rejects a null exception.
	 */
	protected final Throwable m_exception;

	protected final String m_detailsMessage;

	public ExceptionMessage(Throwable exception, Context context) {
		this(exception, null, context);
	}

	public ExceptionMessage(Throwable exception, String detailsMessage, Context context) {
		// The text is passed as null because getMessage is overridden to read it from the
		// exception.
		super(null, context);

		if(exception == null) {
			throw new IllegalArgumentException("No exception specified");
		}

		m_exception = exception;
		m_detailsMessage = detailsMessage;
	}

	public Throwable getException() {
		return m_exception;
	}
	
	/**
	 * Uses the exception's own message, or "Unhandled exception" when it has none.
	 */
	@Override
	public String getMessage() {
		if(m_exception != null && m_exception.getMessage() != null) {
			return m_exception.getMessage();
		}
		
		return "Unhandled exception";
	}

	/**
	 * Generates useful details from the exception boilerplate
	 */
	@Override
	public String getDetails() {
		// Never returns null, so the error panel always offers a details link when no action is
		// set.
		StackTraceElement[] stackTraceElements = m_exception.getStackTrace();
		StringBuffer result = new StringBuffer("Exception stacktrace:\n\n");

		// A null exception message is appended as the text "null", e.g.
		// "java.lang.IllegalStateException: null".
		result.append(m_exception.getClass().getName()).append(": ").append(m_exception.getMessage()).append("\n");

		if (stackTraceElements.length > 0) {
			for (int i = 0; i < stackTraceElements.length; i++) {
				// Each frame becomes a line such as "   at A.run(A.java:12);".
				result.append("   at ");
				result.append(stackTraceElements[i].toString());
				result.append(";\n");
			}
		} else {
			result.append("Stacktrace too short");
		}

		return result.toString();
	}
}
