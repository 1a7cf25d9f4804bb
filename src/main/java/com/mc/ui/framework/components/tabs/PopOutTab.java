package com.mc.ui.framework.components.tabs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * A single view tab, that can be popped out in a separate frame.
 */
public abstract class PopOutTab extends SingleViewTab {

	/**
	 * SingleViewTab and Tab panels are JPanels and therefore Serializable, so each class declares
	 * its own version id.
	 */
	private static final long serialVersionUID = 1L;

	protected final JPanel m_contentPanel;
	protected final ContentDialog m_dialog;
	private final JPanel m_contentPanelWrapper;
	protected boolean m_dialogPacked;
	protected boolean m_isPoppedOut;

	public PopOutTab(Frame parent, Icon icon, String caption, String tooltip, boolean isClosable) {
		super(icon, caption, tooltip, isClosable);
		m_dialogPacked = false;
		m_isPoppedOut = false;
		m_contentPanel = new JPanel();
		m_contentPanelWrapper = new JPanel(new BorderLayout());

		m_dialog = new ContentDialog(parent);
		m_dialog.setLayout(new BorderLayout());
		m_dialog.setTitle(caption);
		// The wrapper stays in the tab while the content is popped out, so losing its root pane
		// means the tab itself was detached from a window.
		m_contentPanelWrapper.addAncestorListener(new AncestorListener() {
			@Override
			public void ancestorRemoved(AncestorEvent event) {
				// if we don't have a root pane anymore, it means that the tab (or any
				// of its parent) was removed -> pop the content back in
				if (m_contentPanelWrapper.getRootPane() == null) {
					popIn();
				}
			}
			@Override
			public void ancestorMoved(AncestorEvent event) {}
			@Override
			public void ancestorAdded(AncestorEvent event) {}
		});
	}

	protected void setIconImage(Image image) {
		m_dialog.setIconImage(image);
	}

	/**
	 * Shows the ContentPanel in a separate window, and hide the tab in the main window.
	 */
	protected void popOut() {
		// Popping out twice is a no-op, so the tab is not hidden again and the content is not
		// moved again.
		if (m_isPoppedOut) {
			return;
		}
		final TabManager tabManager = getTabManager();
		if (tabManager == null) {
			// This check runs before any state changes, so a failed pop-out leaves the content in
			// the tab.
			throw new IllegalStateException("Unable to pop out this tab, as it has not been added to a tab manager");	
		}

		// 1. Hide the tab in the main window
		tabManager.hideTab(this);

		// 2. Show the ContentPanel in a separate window
		m_contentPanelWrapper.remove(m_contentPanel);
		m_dialog.add(m_contentPanel);

		// the dialog is shown before being packed the first time
		m_dialog.setVisible(true);
		// Only the first pop-out packs the frame to its 300x500 preferred size. Later pop-outs
		// reuse whatever size the frame had when it was hidden.
		if (!m_dialogPacked) {
			m_dialog.pack();
			m_dialogPacked = true;	
		}
		// The flag becomes true only after hideTab. Any popIn fired by the ancestor listener while
		// the tab is being hidden still sees false and returns early.
		handlePopedOutStateChanged(true);
		// revalidate the content panel wrapper
		revalidateTabPanel();
	}

	/**
	 * Shows the ContentPanel in the main window, and hide it from the separate window.
	 */
	protected void popIn() {
		if (!m_isPoppedOut) {
			return;
		}
		// 1. Remove the content panel from the separate window
		m_dialog.remove(m_contentPanel);
		// The content is taken out of the frame before it is re-added to the wrapper, because a
		// Swing component has only one parent.
		m_dialog.setVisible(false);
		// 2. Put the content panel back in the tab
		m_contentPanelWrapper.add(m_contentPanel, BorderLayout.CENTER);
		handlePopedOutStateChanged(false);

		// 3. Make sure the tab is focused
		final TabManager tabManager = getTabManager();
		if (tabManager != null) {
			tabManager.focusTab(this);
		}
		// 4. revalidate the tab panel
		revalidateTabPanel();
	}

	/**
	 * Deferred to the event queue so validation runs after the current add/remove has finished.
	 * The root pane is validated when the wrapper is attached to one. The frame is repainted
	 * either way, because content has just left or entered it.
	 */
	private void revalidateTabPanel() {
		// revalidate the tab panel
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// revalidate the whole root pane when available, the wrapper otherwise
				JRootPane root = m_contentPanelWrapper.getRootPane();
				if (root != null) {
					root.validate();
					root.repaint();
				} else {
					m_contentPanelWrapper.validate();
					m_contentPanelWrapper.repaint();
				}
				m_dialog.repaint();
			};
		});
	}

	/**
	 * @param isPoppedOut true if the tab is popped out, false otherwise
	 */
	protected void handlePopedOutStateChanged(boolean isPoppedOut) {
		m_isPoppedOut = isPoppedOut;
	}

	@Override
	protected void handleTabClosed(TabManager tabManager) {
		super.handleTabClosed(tabManager);
		m_dialog.dispose();
	}

	/**
	 * Closing this window does not dispose it: windowClosing pops the content back into the tab,
	 * and popIn hides the frame.
	 */
	protected class ContentDialog extends JFrame {

		private static final long serialVersionUID = 1L;

		private ContentDialog(Frame frame) {
			super("");
			// The frame can shrink to 300x100. The 300x500 preferred size only takes effect on the
			// first pack in popOut.
			setMinimumSize(new Dimension(300, 100));
			setPreferredSize(new Dimension(300, 500));
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent winEvt) {
					PopOutTab.this.popIn();
				};
			});
		}

	}

	@Override
	protected void initTabContent() {
		// Runs once, from Tab's hierarchy listener, so the content always starts inside the
		// wrapper rather than in the frame.
		m_contentPanelWrapper.add(m_contentPanel, BorderLayout.CENTER);
		setLayout(new BorderLayout());
		add(m_contentPanelWrapper, BorderLayout.CENTER);
	}
}
