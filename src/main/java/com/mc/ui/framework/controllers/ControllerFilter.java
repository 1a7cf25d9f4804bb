package com.mc.ui.framework.controllers;

/**
 * This interface defines method for filter {@link Controller}s.
 */
public interface ControllerFilter {

    /**
     * Check if a controller should be included in result.
     * 
     * @param controller the controller to be checked;
     * @return true if the controller should be included;
     */
    boolean include(Controller controller);
}
