package com.mc.ui.framework.components.tabs;

/**
 * Shows {@link Tab}s in a {@link ComponentTabbedPane}: each tab is the content of
 * a page whose header is the tab's {@link TabComponent}. The pages themselves are
 * kept by the pane; the manager maps a tab onto its page.
 */
public class TabManager {

	protected final ComponentTabbedPane m_tabbedPane;

	/**
	 * @param tabbedPane the pane that shows the tabs (a ComponentTabbedPane or a
	 * VerticalTabbedPane), which the caller places in its window
	 */
	public TabManager(ComponentTabbedPane tabbedPane) {
		m_tabbedPane = tabbedPane;
	}

	/**
	 * Adds the tab as the last page of the pane and focuses it.
	 */
	public void addTab(Tab tab) {
		tab.setTabManager(this);
		m_tabbedPane.addTab(tab.getTabComponent(), tab);
	}

	/**
	 * Shows the tab, even a hidden one.
	 */
	public void focusTab(Tab tab) {
		m_tabbedPane.focusTab(m_tabbedPane.indexOfTab(tab));
	}

	/**
	 * Hides the tab without closing it (as a PopOutTab does when it pops out);
	 * {@link #focusTab(Tab)} shows it again.
	 */
	public void hideTab(Tab tab) {
		m_tabbedPane.hideTab(m_tabbedPane.indexOfTab(tab));
	}

	/**
	 * Told by a tab that it has been closed. A tab is closed through its header
	 * (close button, ctrl-w, the Close menus), and the pane has then already
	 * removed its page; the manager keeps no other record of its tabs, so nothing
	 * is left to do. This never calls the tab back, and may be called twice.
	 */
	public void onTabClosed(Tab tab) {
	}
}
