package com.mc.ui.framework.ui_messages.panels;

import com.mc.common.util.DateUtils;
import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.actions.ViewErrorDetails;
import com.mc.ui.framework.ui_messages.impl.ErrorMessage;

import javax.swing.Action;

/*
 * On error, message panel pops up, and if more details are requested (by pressing on "view details" link), user is presented
 * with popup, where details can be read.
 *
 */
public class ErrorMessagePanel extends MessagePanelBase {

	private static final long serialVersionUID = 1L;

	public ErrorMessagePanel(ErrorMessage errorMessage) {
		super(errorMessage.getMessage(), CommonUIDefines.s_errorIcon24);

		// Produces "[<time>] " when timestamps are shown, otherwise an empty prefix.
		String time = errorMessage.isShowTimestamp() ? "[" + DateUtils.getTime(errorMessage.getTimestamp()) + "] " : "";

		setIcon(CommonUIDefines.s_errorIcon24);
		// Replaces the text set by the super constructor with the form "[<time>] Error:
		// <message>".
		setText(time + "Error" + ": " + errorMessage.getMessage());
		// An explicit action takes precedence over the details dialog; with neither, no link is
		// shown.
		if(errorMessage.getAction() != null) {
			setAction(errorMessage.getAction());
		} else if(errorMessage.getDetails() != null) {
			setAction(createViewDetailsAction(errorMessage));
		}
	}

	/**
	 * To be overridden by subclasses, which want to employ different actions for error viewing (such as exception details)
	 */
	protected Action createViewDetailsAction(ErrorMessage errorMessage) {
		return new ViewErrorDetails(errorMessage, errorMessage.getContext());
	}
}
