package com.mc.ui.framework.controllers;

/**
 * This interface defines common methods for a controller.
 */
public interface Controller {

    /**
     * An any string which identifies the Controller.
     * 
     * @return the controller string identifier;
     */
    String getName();

    /**
     * Call refresh for all "live" components of a controller;
     */
    void refreshViews();
}
