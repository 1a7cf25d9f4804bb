package com.mc.ui.framework.controllers;

/**
 * This interface defines method for filter {@link Controller}s with description string.
 */
public interface ControllerFilterWithDescription {

    /**
     * Check if a controller should be included in result.
     * 
     * @param controller the controller to be checked;
     * @return null if the controller should be included, exclude description otherwise;
     */
    String exlude(Controller controller);
}
