package com.mc.ui.framework.controllers;

/**
 * This interface is used to provide a method for stopping the current running operation of an
 * automated test execution.
 */

public interface QTPStopRun {

    /**
     * Stop the current running operation.
     */
    void stopCurrentRunItem();

}
