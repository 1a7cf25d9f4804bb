package com.mc.ui.framework.components;

import java.awt.Component;

/**
 * Listener to indicate that a view has gained focus.
 */
public interface ViewFocusListener
{
    /**
     * Notify the listener that the view has been focused.
     */
    public void viewFocused(Component view);
}
