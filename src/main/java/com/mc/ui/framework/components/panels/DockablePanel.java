package com.mc.ui.framework.components.panels;

import com.mc.common.resource.Messages;
import com.mc.common.util.CollectionUtils;
import com.mc.common.util.ComponentSupportsCleanup;
import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.components.buttons.FlatButton;
import com.mc.ui.framework.components.buttons.RoundRectButton;
import com.mc.ui.framework.components.buttons.ToolbarButton;
import com.mc.ui.framework.components.dialogs.DialogBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import net.miginfocom.swing.MigLayout;

/**
 * Allows panels to moved from a docked area in a main window to a 
 * detachable dialog.
 */
public class DockablePanel  implements ComponentSupportsCleanup {
	protected final JPanel m_panel;
	protected final ContentDialog m_dialog;
	protected final JButton m_popButton;
	protected final JButton m_panelButton;
	
	protected String m_title;
	protected JPanel m_mainContentPanel;
	protected boolean m_isDocked = true;
	protected boolean m_dialogPacked = false;
	
	protected String m_popOutText = Messages.MSG_COMPONENT_POP_OUT;
	protected String m_popInText = Messages.MSG_COMPONENT_POP_IN;
	protected String m_popOutTooltip = "Show panel in a separate window";
	protected String m_popInTooltip = "Show panel in original location";
	
	protected boolean m_autoDock = true; // Auto dock by default
	
	protected final Collection<DockStateListener> m_listeners = new HashSet<DockStateListener>();
	
	/**
	 * Constructor
	 *
	 * @param frame
	 */
	public DockablePanel(Frame frame) {
		if (frame == null) {
			throw new IllegalArgumentException("No parent frame specified");
		}
		
		// Intialize member variables
		m_popButton = createPopButton();
		m_popButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (m_isDocked) {
					switchToDialogView();
				} else {
					switchToDockedView();
				}
			}
		});

		m_panelButton = createPanelButton();
		m_panelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchToDockedView();
			}
		});
		
		m_panel = new JPanel();
		m_panel.setLayout(new BorderLayout());
		m_panel.setMinimumSize(new Dimension(100, 20));
		
		m_dialog = new ContentDialog(frame);
		m_dialog.setLayout(new BorderLayout());

		// Make sure we go back to the docked view when the parent panel is closed!
		m_panel.addAncestorListener(new AncestorListener() {
			public void ancestorMoved(AncestorEvent event) {}
			public void ancestorRemoved(AncestorEvent event) {
				if (m_autoDock) {
					switchToDockedView();
				}
			}
			public void ancestorAdded(AncestorEvent event) {}
		});		
	}
	
	/**
	 * Sets the title
	 */
	public void setTitle(String title) {
		m_title = title;
		m_dialog.setTitle(title);
	}
	
	/**
	 * Sets the content
	 */
	public void setContent(JComponent content) {
		m_mainContentPanel = createContentPanel(content, m_popButton);
	}

	/**
	 * Sets the panel button icon
	 */
	public void setPanelButtonIcon(Icon icon) {
		m_panelButton.setIcon(icon);
	}

	/**
	 * Returns the dockable panel.
	 */
	public JPanel getDockedComponent() {
		return m_panel;
	}

	/**
	 * Sets whether the panel should switch back to the docked view when the 
	 * docked panel is removed from its ancestor.
	 */
	public void setAudioDock(boolean autoDock) {
		m_autoDock = autoDock;
	}
	
	/**
	 * Switchs the current component layout to use the docked view.
	 */
	public void switchToDockedView() {
		// Preconditions: Verify state
		if (m_mainContentPanel == null) {
			return;
		}
		
		m_dialog.remove(m_mainContentPanel);
		m_dialog.setVisible(false);
		
		m_panel.remove(m_panelButton);
		m_panel.add(m_mainContentPanel, BorderLayout.CENTER);
		
		handleDockedStateChanged(true);
		revalidateDockedPanel();
	}

	/**
	 * Switches the current component layout to use the dialog view.
	 */
	public void switchToDialogView() {
		m_panel.remove(m_mainContentPanel);
		m_panel.add(m_panelButton, BorderLayout.CENTER);
		
		m_dialog.add(m_mainContentPanel);
		m_dialog.setVisible(true);

		if (!m_dialogPacked) {
			m_dialog.pack();
			
			m_dialogPacked = true;
		}
		
		handleDockedStateChanged(false);
		revalidateDockedPanel();
	}

	/**
	 * Sets the text to display for the pop button
	 */
	public void setPopText(String popOutText, String popInText) {
		m_popInText = popInText;
		m_popOutText = popOutText;
		updatePopOutButton();
	}
	
	/**
	 * Sets the tooltip to display for the pop button
	 */
	public void setPopTooltips(String popOutTooltip, String popInTooltip) {
		m_popInTooltip = popInTooltip;
		m_popOutTooltip = popOutTooltip;
		updatePopOutButton();
	}
	
	/**
	 * Register a listener for dock state events.
	 */
	public void addDockStateListener(DockStateListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("No listener specified");
		}

		CollectionUtils.addSyncronous(m_listeners, listener);
	}
	
	/**
	 * Removes a dock state listener
	 */
	public void removeDockStateListener(DockStateListener listener) {
		CollectionUtils.removeSyncronous(m_listeners, listener);
	}
	
	/**
	 * @see com.mc.common.util.ComponentSupportsCleanup#cleanup()
	 */
	public void cleanup() {
		m_dialog.dispose();
	}
	
	/**
	 * Listener for changes of the dock state.
	 * 
	 * @see #addDockStateListener(DockStateListener)
	 */
	public interface DockStateListener {
		/**
		 * Notification that the panel is shown docked (isDocked == true) or as a
		 * separate window (isDocked == false).
		 */
		void dockStateChanged(boolean isDocked);
	}

	/**
	 * Handles when the docked state changes - sets the docked flag and updates the button/toolbar
	 */
	protected void handleDockedStateChanged(boolean isDocked) {
		m_isDocked = isDocked;
		updatePopOutButton();
		fireDockStateChanged(m_isDocked);
	}
	
	/**
	 * Fires dock state listener events
	 */
	protected void fireDockStateChanged(boolean isDocked) {
		for (DockStateListener listener : CollectionUtils.copySyncronous(m_listeners)) {
			listener.dockStateChanged(isDocked);
		}
	}
	
	/**
	 * Updates the pop button icon
	 */
	protected void updatePopOutButton() {
		// Set label and button text
		if (m_isDocked) {
			m_popButton.setIcon(CommonUIDefines.s_popOut12);
			m_popButton.setText(m_popOutText);
			m_popButton.setToolTipText(m_popOutTooltip);
		} else {
			m_popButton.setIcon(CommonUIDefines.s_popIn12);
			m_popButton.setText(m_popInText);
			m_popButton.setToolTipText(m_popInTooltip);
		}
		m_panelButton.setToolTipText(m_popInTooltip);
	}

	/**
	 * Revalidates and repaints the docked panel
	 */
	protected void revalidateDockedPanel() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JRootPane root = m_panel.getRootPane();
				if (root != null) {
					root.validate();
					root.repaint();
				} else {
					m_panel.validate();
					m_panel.repaint();
				}
				
				m_dialog.repaint();
			}
		});
	}
	
	protected JButton createPanelButton() {
		JButton button = new FlatButton();
		button.setIcon(CommonUIDefines.s_popIn16);
		button.setText("");
		return button;
	}
	
	/**
	 * The dialog which displays the undocked content.
	 */
	protected class ContentDialog extends DialogBase {
		private static final long serialVersionUID = 1L;

		private ContentDialog(Frame frame) {
			super(frame, "", false);
			setMinimumSize(new Dimension(300, 100));
			setPreferredSize(new Dimension(300, 500));
		}
		
		/**
		 * @see com.mc.ui.framework.components.dialogs.DialogBase#eventEscapeKey()
		 */
		protected void eventEscapeKey() {
			switchToDockedView();
		}
	}

	protected JPanel createContentPanel(JComponent content, JButton popButton) {
		// Toolbar with the pop button on top, content below
		JToolBar toolbar = createToolbar(popButton);
		JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.lightGray));
		contentPanel.add(toolbar, BorderLayout.NORTH);
		contentPanel.add(content, BorderLayout.CENTER);

		return contentPanel;
	}
	
	protected JToolBar createToolbar(JButton popButton) {
		JToolBar toolBar = new ToolbarPanel();
		toolBar.setLayout(new MigLayout("fill", "push[right]0", "0[]0")); // Vertical center
		toolBar.add(popButton);
		return toolBar;
	}
	
	protected JButton createPopButton() {
		JButton popButton = new RoundRectButton();
		popButton.setText(""); // Added later
		return popButton;
	}
	
	protected JButton createToolbarButton(ToolbarButton.ButtonAlign align) {
		return new ToolbarButton(align);
	}
}
