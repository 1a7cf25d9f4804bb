/*
 * Shows an error caption with the error icon, and below it a read-only, scrollable text pane
 * holding the full details. It reuses the frame built by ViewMessageDialog and fills that class's
 * content panel.
 */
package com.mc.ui.framework.components.dialogs;

import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import net.miginfocom.swing.MigLayout;

public class ViewErrorDialog extends ViewMessageDialog {
	private static final long serialVersionUID = 1L;

	// Constructor
	// ----------------------------------------------------------------------------------------

	public ViewErrorDialog(String errorMessage, String errorDetails, Frame frame) {
		super("Error Details", frame);
		// The parent constructor makes the dialog modal; this turns that off so the error view
		// does not block its owner.
		setModal(false);
		setCaptionIcon(CommonUIDefines.s_errorIcon32);
		setCaptionMessage(errorMessage);

		// Create Error Details Text Pane
		// ...............................................................................

		JTextPane detailsPane = new JTextPane();
		detailsPane.setEditable(false);
		detailsPane.setText(errorDetails);
		JScrollPane detailsPaneWrapper = new JScrollPane(detailsPane);

		// Update Content
		// .......................................................................................

		JLabel detailsTitle = new JLabel("Details:");
		ComponentUtils.makeBold(detailsTitle);

		// Replaces the content panel's BorderLayout with two rows: the bold label, then the
		// details pane, which asks for 550 by 250 pixels and grows with the dialog.
		m_content.setLayout(new MigLayout("fill", "10[left]10", "0[]8[]0"));
		m_content.add(detailsTitle, "wrap");
		m_content.add(detailsPaneWrapper, "gap 10, width 550, height 250, grow, wrap");
	}

}
