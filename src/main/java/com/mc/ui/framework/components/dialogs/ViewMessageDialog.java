/*
 * Builds a modal message dialog: a large icon beside a bold HTML caption, a content area under the
 * caption and a Close button at the bottom right. initializeDialog creates all parts once, from
 * the constructors. setCaptionIcon, setCaptionMessage and setMessage then swap their contents, and
 * setMessage re-packs the window. Subclasses fill or relayout m_content and can override
 * handleCloseRequested, which by default disposes the dialog. The static factories choose the
 * owner from a given window or the currently active one.
 */
package com.mc.ui.framework.components.dialogs;

import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.components.labels.ReadOnlyHTMLLabel;
import com.mc.ui.framework.utils.DialogUtils;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class ViewMessageDialog extends DialogBase {
	private static final long serialVersionUID = 1L;

	// Fields
	// ------------------------------------------------------------------------------------------

	protected JLabel m_iconLabel;
	protected ReadOnlyHTMLLabel m_captionLabel;
	protected JButton m_closeButton;
	protected JPanel m_content;
	protected JPanel m_bottomPanel;

	// Constructors
	// -------------------------------------------------------------------------------------------

	public ViewMessageDialog(String dialogTitle, Dialog dialog) {
		// Both constructors pass modal=true and must call initializeDialog, since every setter
		// relies on the fields it creates.
		super(dialog, dialogTitle, true);
		initializeDialog();
	}

	public ViewMessageDialog(String dialogTitle, Frame frame) {
		super(frame, dialogTitle, true);
		initializeDialog();
	}


	// Other Methods
	// ---------------------------------------------------------------------------------------

	// ........................................................................................

	public void setCaptionMessage(String messageCaption) {
		// The message is placed as given inside the bold wrapper, so HTML tags in it are rendered
		// rather than shown.
		m_captionLabel.setText(createCaptionHTML(messageCaption));
	}

	// ........................................................................................

	public void setCaptionIcon(Icon icon) {
		m_iconLabel.setIcon(icon);
	}

	// ........................................................................................

	public void setMessage(String message) {
		// Clear Content
		// ...........................................................................

		m_content.removeAll();

		// Has Message?
		// ...........................................................................

		if (message != null) {
			// Create Message Label
			// .......................................................................

			ReadOnlyHTMLLabel warningBodyLabel = new ReadOnlyHTMLLabel();
			// Reached only for a non-null message; a null one leaves the content panel empty
			// before the repack.
			warningBodyLabel.setText(message);
			warningBodyLabel.setBorder(null);
			// A null background makes the label take its parent's background.
			warningBodyLabel.setBackground(null);

			// Update Content
			// .........................................................................

			m_content.setLayout(new MigLayout("fill", "0[left]0", "0[]0"));
			// Indented 18 pixels, 400 wide by preference and stretched horizontally.
			m_content.add(warningBodyLabel, "gap 18, width 400, growx");
		}

		// Re-pack
		// ................................................................................

		pack();
	}

	// ........................................................................................

	protected void initializeDialog() {
		// Create Icon Label
		// ..................................................................................

		m_iconLabel = new JLabel(CommonUIDefines.s_errorIcon32);

		// Create Caption Label
		// ..............................................................................

		m_captionLabel = new ReadOnlyHTMLLabel();
		m_captionLabel.setBackground(null);

		// Create Close Button
		// ..................................................................................

		m_closeButton = new JButton("Close");
		m_closeButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Routed through an overridable method so subclasses can change what Close does.
				handleCloseRequested();
			}
		});

		// Create Bottom Panel
		// .................................................................................

		m_bottomPanel = new JPanel(new MigLayout("fillx", "push[]11", "0[]11"));
		// push in the column spec shoves the button to the right, with an 11-pixel margin.
		m_bottomPanel.add(m_closeButton, "tag cancel");

		// Create Content Panel
		// ..................................................................................

		m_content = new JPanel(new BorderLayout());

		// Create Main Panel
		// .................................................................................

		JPanel mainPanel = new JPanel(new MigLayout("fill", "11[center]11[left]11", "11[]0[]11"));
		// Two columns: the icon in the first, aligned to the top; the caption fills the second and
		// ends the row, and hidemode 2 gives it zero size while invisible.
		mainPanel.add(m_iconLabel, "shrinkx, aligny top");
		mainPanel.add(m_captionLabel, "growx, width 400, hidemode 2, wrap");
		// skip leaves the icon column empty on the second row, so the content sits directly under
		// the caption.
		mainPanel.add(m_content, "skip, grow");

		// Setup Dialog
		// ......................................................................................

		setLayout(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);
		add(m_bottomPanel, BorderLayout.SOUTH);
		// Keeps the dialog at least 550 wide; the zero height leaves the height to pack.
		setMinimumSize(new Dimension(550, 0));
	}

	// ........................................................................................

	protected void handleCloseRequested() {
		dispose();
	}

	// ........................................................................................

	/*
	 * Return a proper html argument which makes bold JLabel.
	 */
	public String createCaptionHTML(String text) {
		// Get Font Information
		// .....................................................................................

		JLabel dummyLabel = new JLabel();
		// A throwaway label supplies the look and feel's default font family so the caption
		// matches other labels; the size is fixed at 14 points regardless of that default.
		String fontName = dummyLabel.getFont().getFamily();
		int fontSize = 14;

		// Create HTML Text
		// .............................................................................

		StringBuffer bldr = new StringBuffer();
		bldr.append("<html>");
		bldr.append("<div style=\"font-family:" + fontName + ", sans-serif; "
				+ "font-size:" + fontSize + "pt; font-weight: bold;\">");
		bldr.append(text);
		bldr.append("</div>");
		bldr.append("</html>");
		return bldr.toString();
	}

	// ........................................................................................

	public static ViewMessageDialog createMessageDialog(String dialogTitle) {
		// The owner is whatever window DialogUtils reports as active.
		return createMessageDialog(dialogTitle, DialogUtils.retrieveActiveWindow());
	}

	// ........................................................................................

	public static ViewMessageDialog createMessageDialog(String dialogTitle, Window window) {
		// Pick Owner
		// .................................................................................

		if (window instanceof Frame) {
			return new ViewMessageDialog(dialogTitle, (Frame) window);
		} else if (window instanceof JDialog) {
			// Any other window, including a Dialog that is not a JDialog, or null, falls through
			// to an ownerless dialog.
			return new ViewMessageDialog(dialogTitle, (JDialog) window);
		} else {
			// The cast picks the Frame constructor; a bare null would match both constructors and
			// not compile.
			return new ViewMessageDialog(dialogTitle, (Frame) null);
		}
	}

}
