package com.mc.ui.framework.components.tabs;

import javax.swing.Icon;

/**
 * A Tab which has a single view
 */
public abstract class SingleViewTab extends Tab {

	private static final long serialVersionUID = 1876390399751987498L;

	/**
	 * Adds nothing to Tab. The caption must still be non-null.
	 */
	protected SingleViewTab(Icon icon, String caption, String tooltip, boolean isClosable) {
		super(icon, caption, tooltip, isClosable);
	}
}
