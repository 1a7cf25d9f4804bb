package com.mc.ui.framework.components.menus;

/**
 * Implemented by views or other components that provide an edit menu.
 *
 */
public interface EditMenuProvider {
	/**
	 * Requests the edit menu of this component. An implementation has to call the
	 * appropriate setter methods of the model (e.g. #setUndoItem(), #setSelectAllItem(),
	 * #setExtraItems(), ...).
	 */
	void buildEditMenu(EditMenuModel model);
}
