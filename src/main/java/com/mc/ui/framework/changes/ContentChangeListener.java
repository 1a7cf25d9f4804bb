package com.mc.ui.framework.changes;

/**
 * Interface for components that receive content change updates.
 */
public interface ContentChangeListener <T>
{
    /** Handle a change in contents in the UI.  */
    public void contentChanged(T newContent);
}
