package com.mc.ui.framework.controllers;

/**
 * This interface is a listener for component load and unload events.
 */
public interface ControllerLoadStateListener {

    /**
     * Controller is loaded to UI.
     * 
     * @param controller the controller which is loaded;
     */
    void controllerLoaded(Controller controller);

    /**
     * Controller is unloaded from UI.
     * 
     * @param controller the controller which is unloaded;
     */
    void controllerUnLoaded(Controller controller);

}
