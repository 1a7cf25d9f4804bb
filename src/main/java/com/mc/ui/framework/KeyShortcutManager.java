/*
 * Installs a key event dispatcher on the current KeyboardFocusManager that turns key presses held
 * with modifiers into lowercase shortcut strings. The string is offered first to the focus owner
 * and then to each parent in turn, and only components implementing ComponentSupportsShortcuts
 * take part. The first one returning an enabled Action runs it, and the event is then reported as
 * consumed. Each call to initialize adds another dispatcher.
 */
package com.mc.ui.framework;

import com.mc.common.Log;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;

public class KeyShortcutManager
{
	//----------------------------------------------------------------------
	// public	interface(s)
	//----------------------------------------------------------------------

	public interface ComponentSupportsShortcuts
	{
		/**
		 * Receives the lowercase shortcut text, such as "ctrl s"; returning null lets the search
		 * go on to the parent component.
		 */
		public Action getShortcutAction(String shortcut);
	}

	//----------------------------------------------------------------------
	// public	method(s)
	//----------------------------------------------------------------------

	public void initialize()
	{
		KeyboardFocusManager focusManager= KeyboardFocusManager.getCurrentKeyboardFocusManager();

		focusManager.addKeyEventDispatcher(new ShortcutEventDispatcher(focusManager));
	}

	//----------------------------------------------------------------------
	// nested 	class(es)
	//----------------------------------------------------------------------

	private class ShortcutEventDispatcher implements KeyEventDispatcher
	{
		private final KeyboardFocusManager 	m_focusManager;

		//---------------------------------------------------------
		// public	method(s)
		//---------------------------------------------------------

		public ShortcutEventDispatcher(KeyboardFocusManager focusManager)
		{
			m_focusManager= focusManager;
		}

		@Override
		public boolean dispatchKeyEvent(KeyEvent e)
		{
			// Only presses with at least one modifier are checked; plain keys, releases and typed
			// events return false and go on through normal dispatch.
			if (e.getID() == KeyEvent.KEY_PRESSED && e.getModifiers() > 0)
			{
				Component focusOwner= m_focusManager.getFocusOwner();
				// Built from AWT's key and modifier names: Ctrl held with S gives "Ctrl S",
				// lowercased to "ctrl s".
				String shortcut= KeyEvent.getKeyModifiersText(e.getModifiers()) + " " + KeyEvent.getKeyText(e.getKeyCode());
				// The focus owner may be null when the application lacks focus; handleShortcut
				// then returns false.
				return handleShortcut(shortcut.toLowerCase(), focusOwner);
			}

			return false;
		}

		//---------------------------------------------------------
		// private	method(s)
		//---------------------------------------------------------

		private boolean handleShortcut(String shortcut, Component component)
		{
			if (component instanceof ComponentSupportsShortcuts)
			{
				ComponentSupportsShortcuts shortcutSupport= (ComponentSupportsShortcuts)component;
				Action action= shortcutSupport.getShortcutAction(shortcut);

				if (action != null && action.isEnabled())
				{
					Log.debug3("KeyShortcutManager", "Action \"" + action.getValue(Action.NAME) + " responded to shortcut \"" + shortcut + "\"");
					// The component that supplied the action is passed as the event source.
					action.actionPerformed(new ActionEvent(component, 0, "run"));
					// Returning true tells the focus manager that the key event was consumed.
					return true;
				}
			}

			// Climbs one parent per call until a handler runs or the top of the hierarchy is
			// passed.
			if (component != null && component.getParent() != null)
				return handleShortcut(shortcut, component.getParent());
			else
				return false;
		}
	}
}
