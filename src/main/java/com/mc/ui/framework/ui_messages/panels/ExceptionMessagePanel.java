/*
 * Reuses the error panel unchanged. Exception details are never null, so a details link appears
 * whenever no action is set.
 */
package com.mc.ui.framework.ui_messages.panels;

import com.mc.ui.framework.ui_messages.impl.ExceptionMessage;

public class ExceptionMessagePanel extends ErrorMessagePanel {

private static final long serialVersionUID = 1L;
	
	public ExceptionMessagePanel(ExceptionMessage exceptionMessage) {
		super(exceptionMessage);
	}
}
