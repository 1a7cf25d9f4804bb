package com.mc.ui.framework.utils;

import com.mc.common.resource.Messages;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

public class ContextMenuUtils {

	/**
	 * Converts the provided menu to the pop up menu.
	 * 
	 * @param menu
	 *            the menu to convert
	 * @return popup menu
	 */
	public static JPopupMenu toPopupMenu(JMenu menu) {
		if (menu == null) {
			throw new IllegalArgumentException("No menu specified");
		}
		JPopupMenu popupMenu = new JPopupMenu();
		// A component can have only one parent. Adding each item to the popup moves it out of the
		// menu, leaving the menu empty.
		for (Component component : menu.getMenuComponents()) {
			popupMenu.add(component);
		}
		return popupMenu;
	}

	/**
	 * Attaches a popup menu to the given component. It will react on right click and pop up a menu populated by the
	 * specified <code>menuProvider</code>
	 * 
	 * @param component
	 *            the component to catch right clicks on
	 * @param menuProvider
	 *            the object that will populate the given menu
	 */
	public static void attachPopupMenu(final JComponent component, final MenuProvider menuProvider) {
		if (component == null) {
			throw new IllegalArgumentException("No component specified");
		}
		if (menuProvider == null) {
			throw new IllegalArgumentException("No menu provider specified");
		}
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The button-3 check covers platforms where the popup trigger flag is set on press
				// or release rather than on click.
				if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
					// A fresh menu is built on every click so that the provider reflects the
					// current state. If the provider adds no items, nothing is shown.
					JMenu menu = new JMenu();
					menuProvider.populateMenu(menu);
					if (menu.getItemCount() > 0) {
						JPopupMenu popupMenu = toPopupMenu(menu);
						popupMenu.show(component, e.getX(), e.getY());
					}
				}
			}
		});
	}

	/**
	 * Attaches a popup menu to the given component that allows to copy the component value to a clipboard (right click
	 * -> copy to clipboard)
	 * 
	 * @param component
	 *            the component to attach menu to
	 */
	public static void attachCopyValueToClipboard(final JComponent component) {
		if (component == null) {
			throw new IllegalArgumentException("No component specified");
		}
		ContextMenuUtils.attachPopupMenu(component, new MenuProvider() {

			@Override
			public void populateMenu(JMenu menu) {
				menu.add(new CopyValueToClipboard(component));
			}

		});
	}

	/**
	 * A simple action that copies the value of the specified component to a clipboard.
	 */
	public static class CopyValueToClipboard extends AbstractAction {

		private static final long	serialVersionUID	= 1L;

		/**
		 * Client property to store full value in
		 */
		public static final String	VALUE_KEY			= "DA_FULL_VALUE";

		private final JComponent	m_component;

		/**
		 * Constructor
		 * 
		 * @param component
		 *            component to copy the value of to clipboard
		 */
		public CopyValueToClipboard(JComponent component) {
			if (component == null) {
				throw new IllegalArgumentException("No component specified");
			}
			// The action is built around the component whose client property it copies.
			m_component = component;
			putValue(NAME, Messages.MSG_COMPONENT_COPY_TO_CLIPBOARD);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The copied text comes only from the VALUE_KEY client property, not from what the
			// component displays. If the property was never set, text is null.
			String text = (String) m_component.getClientProperty(VALUE_KEY);
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			clipboard.setContents(new StringSelection(text), null);
		}
	}

	/**
	 * An interface that allows to provide a popup menu
	 */
	public interface MenuProvider {

		/**
		 * Populates the provided menu
		 * 
		 * @param menu
		 *            the menu to populate
		 */
		public void populateMenu(JMenu menu);
	}
}
