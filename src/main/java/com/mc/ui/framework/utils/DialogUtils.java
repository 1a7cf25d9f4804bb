package com.mc.ui.framework.utils;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.components.dialogs.AskConfirmationDialog;
import com.mc.ui.framework.components.dialogs.ViewMessageDialog;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class DialogUtils {

	/**
	 * The maximal width of the label that contains error message (see {@link #showError(String, Component)} and its
	 * family
	 */
	public static final int	MAXIMUM_ERROR_WIDTH	= 350;

	/**
	 * Prompts the user for text
	 *
	 * @param caption
	 *            the caption to display for the dialog
	 * @param question
	 *            the question to ask the user
	 * @param defaultText
	 *            the default text to display in the dialog
	 * @param parentComponent
	 *            parent component for the dialog
	 * @return users input
	 */
	public static String promptUser(String caption, String question, String defaultText, Component parentComponent) {
		// The value comes from a free-text field prefilled with defaultText. It returns null when
		// the user cancels or closes the dialog.
		return (String) JOptionPane.showInputDialog(parentComponent, question, caption, JOptionPane.PLAIN_MESSAGE,
				null, null, defaultText);
	}

	/**
	 * Asks the user to confirm some action
	 *
	 * @param caption
	 *            the caption of the dialog
	 * @param question
	 *            the question to display
	 * @param parentComponent
	 *            parent component for the dialog
	 * @return boolean true if the user has confirmed, false otherwise
	 */
	public static boolean confirmWithUser(String caption, String question, Component parentComponent) {
		// The dialog is owned by the parent's top-level frame or dialog. With a null parent, or a
		// root of another type, the dialog has no owner.
		Component root = SwingUtilities.getRoot(parentComponent);

		AskConfirmationDialog dialog;
		if (root instanceof JFrame) {
			dialog = new AskConfirmationDialog(caption, ((JFrame) root));
		} else if (root instanceof JDialog) {
			dialog = new AskConfirmationDialog(caption, (JDialog) root);
		} else {
			dialog = new AskConfirmationDialog(caption, (JFrame) null);
		}

		dialog.setQuestion(question);
		dialog.setResizable(false);
		dialog.showDialog();

		try {
			// This blocks the calling thread until the dialog is disposed and returns the user's
			// answer.
			return dialog.waitUntilDisposeRequested();
		} catch (InterruptedException e) {
			// the calling thread was interrupted, assuming that the user canceled the operation
			return false;
		}
	}

	/**
	 * Shows the provided error message
	 *
	 * @param errorMessage
	 *            the error message to show
	 * @param parentComponent
	 *            the component that will serve as parent for the dialog window
	 */
	public static void showError(final String errorMessage, final Component parentComponent) {
		DialogUtils.showError(errorMessage, parentComponent, false);
	}

	/**
	 * Shows the provided error message
	 *
	 * @param errorMessage
	 *            the error message to show
	 * @param parentComponent
	 *            the component that will serve as parent for the dialog window
	 * @param sameThread
	 *            if <code>true</code> then the message dialog will be shown in the same thread, otherwise it will be
	 *            shown in UI thread
	 */
	public static void showError(final String errorMessage, final Component parentComponent, boolean sameThread) {
		final Runnable task = new Runnable() {

			@Override
			public void run() {
				JLabel errorLabel = new JLabel();
				// A null message falls back to a generic text. The text is wrapped to at most 350
				// pixels so long messages don't widen the dialog.
				String text = errorMessage != null ? errorMessage : Messages.MSG_COMPONENT_UNKNOWN_EXCEPTION;
				errorLabel.setText(TextUtils.wrapLabelText(errorLabel, text, MAXIMUM_ERROR_WIDTH));
				JOptionPane.showMessageDialog(parentComponent, errorLabel, Messages.MSG_COMPONENT_ERROR_3,
						JOptionPane.ERROR_MESSAGE);
			}
		};
		// When sameThread is true, the caller must already be on the UI thread, since Swing is
		// touched directly.
		if (sameThread) {
			task.run();
		} else {
			UIThreadUtils.runInUIThread(task);
		}
	}

	public static void showError(final String errorTitle, String errorDetails, JFrame parent) {
		// The title is reused as the caption line.
		showError(errorTitle, errorTitle, errorDetails, parent);
	}

	public static void showError(final String title, String errorCaption, String errorDetails, JFrame parent) {
		ViewMessageDialog errorDialog = new ViewMessageDialog(title, parent);
		errorDialog.setCaptionIcon(CommonUIDefines.s_errorIcon32);
		errorDialog.setCaptionMessage(errorCaption);
		errorDialog.setMessage(errorDetails);
		errorDialog.showDialog();
	}

	public static void showInfo(final String infoTitle, String infoDetails, JFrame parent) {
		// The title is reused as the caption line.
		showInfo(infoTitle, infoTitle, infoDetails, parent);
	}

	public static void showInfo(final String title, String infoCaption, String infoDetails, JFrame parent) {
		ViewMessageDialog infoDialog = new ViewMessageDialog(title, parent);
		infoDialog.setCaptionIcon(CommonUIDefines.s_infoIcon24);
		infoDialog.setCaptionMessage(infoCaption);
		infoDialog.setMessage(infoDetails);
		infoDialog.showDialog();
	}

	/**
	 * Retrieves the currently active window
	 */
	public static Window retrieveActiveWindow() {
		return retrieveActiveWindow(Frame.getFrames());
	}

	/**
	 * This is a depth-first search through window ownership. An active window's own owned windows
	 * are not searched. A later match in the array replaces an earlier one, and null means no
	 * window is active.
	 */
	private static Window retrieveActiveWindow(Window[] windows) {
		Window result = null;
		for (Window window : windows) {
			if (window.isActive()) {
				result = window;
			} else {
				Window[] ownedWindows = window.getOwnedWindows();
				if (ownedWindows != null) {
					// keep an active window already found in an earlier branch
					Window activeOwned = retrieveActiveWindow(ownedWindows);
					if (activeOwned != null) {
						result = activeOwned;
					}
				}
			}
		}
		return result;
	}
}
