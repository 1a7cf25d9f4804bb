/*
 * Swing actions, each bound to one tab header and its ComponentTabbedPane, used by the header
 * popup menu and keyboard shortcuts. Closing goes through TabComponent.handleCloseRequested, so
 * tabs that cannot be closed stay open. Focus moves look up the header's index in the pane and
 * shift it by one tab.
 */
package com.mc.ui.framework.components.tabs;

import com.mc.common.resource.Messages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TabActions {

	static class CloseTab extends AbstractAction {

		private static final long serialVersionUID = 1L;
		private final TabComponent tab;
		private final ComponentTabbedPane pane;

		CloseTab(TabComponent tab, ComponentTabbedPane pane) {
			super("Close Tab");
			this.tab = tab;
			this.pane = pane;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Delegating to the header keeps the closability check and runs the close callbacks.
			this.tab.handleCloseRequested();
		}
	}

	static class FocusTabLeft extends AbstractAction {

		private static final long serialVersionUID = 1L;
		private final TabComponent tab;
		private final ComponentTabbedPane pane;

		FocusTabLeft(TabComponent tab, ComponentTabbedPane pane) {
			super(Messages.MSG_COMPONENT_LEFT);
			this.tab = tab;
			this.pane = pane;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			int index = this.pane.indexOfTabHeader(this.tab);
			// At the leftmost tab (index 0) nothing happens; there is no wrap-around.
			if (index > 0) {
				this.pane.focusTab(index - 1);
			}
		}
	}

	static class FocusTabRight extends AbstractAction {

		private static final long serialVersionUID = 1L;
		private final TabComponent tab;
		private final ComponentTabbedPane pane;

		FocusTabRight(TabComponent tab, ComponentTabbedPane pane) {
			super(Messages.MSG_COMPONENT_RIGHT);
			this.tab = tab;
			this.pane = pane;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			int index = this.pane.indexOfTabHeader(this.tab);
			// At the last tab nothing happens; with 5 tabs, index 4 fails the check against 4.
			if (index < this.pane.getTabNumber() - 1) {
				this.pane.focusTab(index + 1);
			}
		}
	}

	static class CloseOthers extends AbstractAction {

		private static final long serialVersionUID = 1L;
		private final TabComponent tab;
		private final ComponentTabbedPane pane;

		CloseOthers(TabComponent tab, ComponentTabbedPane pane) {
			super("Close Other Tabs");
			this.tab = tab;
			this.pane = pane;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			for (TabComponent tab : this.pane.getTabComponents()) {
				// Headers are compared by identity, and each close request still checks whether
				// that tab can be closed.
				if (tab != this.tab) {
					tab.handleCloseRequested();
				}
			}
		}
	}

	static class CloseAll extends AbstractAction {

		private static final long serialVersionUID = 1L;
		private final ComponentTabbedPane pane;

		CloseAll(ComponentTabbedPane pane) {
			super("Close All Tabs");
			this.pane = pane;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// This also closes the header that opened the menu, unless it cannot be closed.
			for (TabComponent tab : this.pane.getTabComponents()) {
				tab.handleCloseRequested();
			}
		}
	}
}
