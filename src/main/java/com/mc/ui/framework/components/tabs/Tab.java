package com.mc.ui.framework.components.tabs;

import com.mc.common.Log;
import com.mc.ui.framework.KeyShortcutManager;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * This is an abstract representation of a tab. Each tab provides
 * its own {@link TabComponent} as header in the {@link TabManager} tabbed pane.
 */
public abstract class Tab extends JPanel implements KeyShortcutManager.ComponentSupportsShortcuts {

	private static final long serialVersionUID = 7187981914834032392L;

	protected TabManager m_tabManager = null;
	protected final boolean m_isClosable;
	protected Icon m_icon;
	protected String m_caption;
	protected String m_tooltip;
	protected final TabComponent m_tabComponent;
	/**
	 * compareAndSet guarantees initTabContent runs at most once, however many hierarchy events
	 * (add, remove, re-add) arrive.
	 */
	protected final AtomicBoolean m_contentInitialized = new AtomicBoolean(false);
	private HierarchyListener m_hierarchyListener;

	protected Tab(String caption, boolean isClosable) {
		this(null, caption, null, isClosable);
	}

	protected Tab(Icon icon, String caption, String tooltip, boolean isClosable) {
		// Only the caption is required. The icon and tooltip may be null.
		if (caption == null) {
			throw new IllegalArgumentException("No caption specified");
		}
		m_caption = caption;
		m_isClosable = isClosable;
		m_tooltip = tooltip;
		m_icon = icon;
		// The header's constructor reads m_caption, m_tooltip and m_icon, so those fields must be
		// assigned before this line.
		m_tabComponent = new TabHeaderComponent();
		m_tabComponent.setClosable(isClosable);
		// Initializes the tab content only once, on the first hierarchy change
		// (i.e. when the tab is added to a container). The listener is removed
		// when the tab is closed.
		m_hierarchyListener = new HierarchyListener() {
			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				if (m_contentInitialized.compareAndSet(false, true)) {
					initTabContent();
				}
			}
		};
		addHierarchyListener(m_hierarchyListener);
		setFocusable(true);
	}

	public TabComponent getTabComponent() {
		return m_tabComponent;
	}

	/**
	 * Sets the TabManager associated to this tab.
	 * @param tabManager
	 */
	public void setTabManager(TabManager tabManager) {
		m_tabManager = tabManager;
	}

	/**
	 * @return the TabManager associated to this tab. Null if not set
	 */
	public TabManager getTabManager() {
		return m_tabManager;
	}

	/**
	 * Refreshes all the views in this current Tab (the header and the tab itself).
	 */
	public void refreshViews() {
		m_tabComponent.repaint();
		repaint();
	}

	/**
	 * Focus this tab in the UI
	 */
	public void focusTab() {
		if (m_tabManager != null) {
			m_tabManager.focusTab(this);
		}
	}

	public void onTabClosed(TabManager tabManager) {
		// A failure during close is logged, not rethrown. The hierarchy listener is then left
		// attached.
		try {
			handleTabClosed(tabManager);
			removeHierarchyListener(m_hierarchyListener);
		} catch (Exception e) {
			Log.error("Unable to handle tab close for " + this, e);
		}
	}

	/**
	 * @return true if the tab is current not closed (i.e. has a tab manager).
	 * Note that a subclass can override the behavior, so this has no relation
	 * with the visibility of the underlying component.
	 */
	public boolean isOpen() {
		return m_tabManager != null;
	}

	@Override
	public Action getShortcutAction(String shortcut) {
		// Shortcut strings are matched exactly. Anything else returns null, and every call builds
		// a new action.
		if (shortcut.equals("ctrl w")) {
			return new TabActions.CloseTab(m_tabComponent, m_tabComponent.getParentPane());
		} else if (shortcut.equals("alt+shift right")) {
			return new TabActions.FocusTabRight(m_tabComponent, m_tabComponent.getParentPane());
		} else if (shortcut.equals("alt+shift left")) {
			return new TabActions.FocusTabLeft(m_tabComponent, m_tabComponent.getParentPane());
		}
		return null;
	}

	/**
	 * Init the main tab content
	 */
	protected abstract void initTabContent();

	/**
	 * To be called in order to change the tab icon
	 * @param icon
	 */
	protected void setIcon(Icon icon) {
		m_icon = icon;
		m_tabComponent.setIcon(m_icon);
	}

	/**
	 * Default pop up menu for the tab header. This method can be overriden to provide
	 * more actions.
	 */
	protected JPopupMenu getPopupMenu() {
		return null;
	}

	/**
	 * To be overriden to define the close behavior of a tab. By default, we can
	 * close a tab if it has neen defined as closable.
	 * @return true if the tab supports the closure, false otherwise
	 */
	protected boolean canCloseTab() {
		return m_isClosable;
	}

	/**
	 * To be overriden to define the behavior when the tab is closed, depending on the tab type
	 * We'll just notify the tab manager of the closure
	 */
	protected void handleTabClosed(TabManager tabManager) {
		// A null manager is tolerated. The field is cleared either way, so isOpen returns false
		// afterwards.
		if (tabManager != null) {
			tabManager.onTabClosed(this);
		}
		m_tabManager = null;
	}

	/**
	 * Called on the tab when its tap focused changed
	 * @param isFocused
	 */
	protected void handleTabFocusChanged(boolean isFocused) {
	}

	/**
	 * Forwards header events (close, focus, right click) to the enclosing tab, so subclasses only
	 * override Tab's hooks.
	 */
	protected class TabHeaderComponent extends TabComponent {

		private static final long serialVersionUID = 1L;

		public TabHeaderComponent() {
			super();
			// Sets the header caption, tooltip and icon from the tab
			setCaption(m_caption);
			setTooltip(m_tooltip);
			setFocusable(true);
			setIcon(m_icon);
		}

		@Override
		public void requestFocus() {
			super.requestFocus();
			// Focusing the header also moves focus to the tab panel itself.
			Tab.this.requestFocus();
		}

		@Override
		public boolean canCloseTab() {
			return Tab.this.canCloseTab();
		}

		@Override
		protected void handleRightClick(MouseEvent e) {
			// super focuses the tab and shows the header's close menu. The tab's own menu is shown
			// only when getPopupMenu returns non-null.
			super.handleRightClick(e);
			JPopupMenu popupMenu = Tab.this.getPopupMenu();
			if (popupMenu != null) {
				popupMenu.show(e.getComponent(), e.getX(), e.getY());
			}
		}

		@Override
		protected void handleTabClosed() {
			super.handleTabClosed();
			// Passes the manager before Tab.handleTabClosed clears m_tabManager.
			Tab.this.handleTabClosed(m_tabManager);
		}

		@Override
		protected void handleTabFocusChanged(boolean isFocused) {
			super.handleTabFocusChanged(isFocused);
			Tab.this.handleTabFocusChanged(isFocused);
		}
	}
}
