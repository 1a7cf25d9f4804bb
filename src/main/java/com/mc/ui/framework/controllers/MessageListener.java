package com.mc.ui.framework.controllers;

/**
 * This interface is a listener for processing error and warn events, which are reported by 
 * Controllers.
 */
public interface MessageListener {

    /**
     * Handle error which was reported by controller.
     * @param controller controller which reported error;
     * @param title the title for the error message
     * @param error error string;
     */
    void errorReported(Controller controller, String title, String error);
    
    /**
     * Handle warn which was reported by controller.
     * @param controller controller which reported warn message;
     * @param title the title for the error message
     * @param warn warn string;
     */
    void warnReported(Controller controller, String title, String warn);
    
}
