package com.mc.ui.framework.components.menus;

import com.mc.common.resource.Messages;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Wraps all the actions in the edit menu. The actions within an edit menu are always
 * the same, except for additional extra actions. Only the functionality of the
 * actions varies between the different views of an application.
 *
 */
public class EditMenuModel {
	/**
	 * Disabled placeholders keep all seven entries in the menu until a setter assigns a real
	 * action.
	 */
	private Action m_undoItem      = new DummyItem(Messages.MSG_COMPONENT_UNDO);
	private Action m_redoItem      = new DummyItem(Messages.MSG_COMPONENT_REDO);
	private Action m_cutItem       = new DummyItem(Messages.MSG_COMPONENT_CUT);
	private Action m_copyItem      = new DummyItem(Messages.MSG_COMPONENT_COPY);
	private Action m_pasteItem     = new DummyItem(Messages.MSG_COMPONENT_PASTE);
	private Action m_selectAllItem = new DummyItem(Messages.MSG_COMPONENT_SELECT_ALL);
	private Action m_deleteItem    = new DummyItem(Messages.MSG_COMPONENT_DELETE);
	/**
	 * The list passed to setExtraItems is stored as is, so later changes to it show up in the next
	 * buildMenu call.
	 */
	private List<JMenuItem> m_extraItems = Collections.emptyList();

	/**
	 * Assigns the specified action as undo action.
	 * @param undoItem Defines the undo action. The label of the action is ignored and
	 *                 will always be replaced by the "real" undo text.
	 */
	public void setUndoItem(Action undoItem) {
		// A null action fails with a NullPointerException when the wrapper reads its enabled
		// state.
		m_undoItem = new EditItemWrapper(Messages.MSG_COMPONENT_UNDO, undoItem);
	}
	
	/**
	 * Assigns the specified action as redo action.
	 * @param redoItem Defines the redo action. The label of the action is ignored and
	 *                 will always be replaced by the "real" redo text.
	 */
	public void setRedoItem(Action redoItem) {
		m_redoItem = new EditItemWrapper(Messages.MSG_COMPONENT_REDO, redoItem);
	}
	
	/** Assigns the specified action as cut action. See #setUndoItem().  */
	public void setCutItem(Action cutItem) {
		m_cutItem = new EditItemWrapper(Messages.MSG_COMPONENT_CUT, cutItem);
	}
	
	/** Assigns the specified action as copy action. See #setUndoItem().  */
	public void setCopyItem(Action copyItem) {
		m_copyItem = new EditItemWrapper(Messages.MSG_COMPONENT_COPY, copyItem);
	}
	
	/** Assigns the specified action as paste action. See #setUndoItem().  */
	public void setPasteItem(Action pasteItem) {
		m_pasteItem = new EditItemWrapper(Messages.MSG_COMPONENT_PASTE, pasteItem);
	}
	
	/** Assigns the specified action as select all action. See #setUndoItem().  */
	public void setSelectAllItem(Action selectAllItem) {
		m_selectAllItem = new EditItemWrapper(Messages.MSG_COMPONENT_SELECT_ALL, selectAllItem);
	}
	
	/** Assigns the specified action as delete action. See #setUndoItem().  */
	public void setDeleteItem(Action deleteItem) {
		m_deleteItem = new EditItemWrapper(Messages.MSG_COMPONENT_DELETE, deleteItem);
	}
	
	/**
	 * Set additional actions for the edit menu. The actions are always placed below the specified
	 * default edit actions. If this function gets called more than once, the last set
	 * extra actions will be used.
	 * @param extraItems The extra items to place on the Edit menu.
	 */
	public void setExtraItemsAsActions(List<? extends Action> extraItems) {
		if (extraItems == null) { throw new IllegalArgumentException("No extra items specified"); }
		
		final List<JMenuItem> menuItems = new ArrayList<JMenuItem>();
		for (Action action : extraItems) {
			// Each call creates new menu items for the actions.
			menuItems.add(new JMenuItem(action));
		}
		setExtraItems(menuItems);
	}
	
	/**
	 * Set additional items for the edit menu. The items are always placed below the specified
	 * default edit actions. If this function gets called more than once, the last set
	 * extra items will be used.
	 * @param extraItems The extra items to place on the Edit menu.
	 */
	public void setExtraItems(List<JMenuItem> extraItems) {
		if (extraItems == null) { throw new IllegalArgumentException("No extra items specified"); }
		m_extraItems = extraItems;
	}
	
	/** 
	 * Creates the edit menu based on the assigned edit actions (undo/redo, copy/cut, ...)
	 * and the specified extra items.
	 */
	public JMenu buildMenu() { 
		// JMenu.add(Action) creates a fresh item for every call. The extra JMenuItems are the same
		// instances each time, so building a second menu moves them out of the first one, because
		// a Swing component has only one parent.
		JMenu result = new JMenu();
		result.add(m_undoItem);
		result.add(m_redoItem);
		result.addSeparator();
		result.add(m_cutItem);
		result.add(m_copyItem);
		result.add(m_pasteItem);
		result.add(m_selectAllItem);
		result.add(m_deleteItem);
		// The second separator is added only when extra items exist, so the menu never ends with a
		// separator.
		if (!m_extraItems.isEmpty()) {
			result.addSeparator(); 
			for (JMenuItem extraAction : m_extraItems) {
				result.add(extraAction); 
			}
		}
		return result;
	}

	
	/**
	 * Action that wraps the specified action under the given name and takes over
	 * its enabled state. See its usage at #setUndoItem(), #setRedoItem(), ...
	 */
	private static class EditItemWrapper extends AbstractAction {
        private static final long serialVersionUID = 1L;

        private final Action m_originalAction;
        
		private EditItemWrapper(String actionName, Action originalAction) {
			super(actionName);
			m_originalAction = originalAction;
			this.setEnabled(m_originalAction.isEnabled());
			// Only the enabled property is mirrored. The name stays the edit text, and other
			// property changes are not taken over.
			m_originalAction.addPropertyChangeListener(new PropertyChangeListener() {
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					if ("enabled".equals(evt.getPropertyName())) {
						setEnabled(m_originalAction.isEnabled());
					}
				}
			});
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			m_originalAction.actionPerformed(e);
        }
	}
	
	/** Just a placeholder for empty items */
	private static class DummyItem extends AbstractAction {
        private static final long serialVersionUID = 1L;

		private DummyItem(String actionName) {
			super(actionName);
			// Always disabled, so a menu item for it can never be triggered and the empty
			// actionPerformed is never reached.
			this.setEnabled(false);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
}
