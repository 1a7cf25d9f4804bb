package com.mc.ui.framework.controllers;

/**
 * This interface is used for indicating the start/end of an automated test run.
 */

public interface QTPRunListener {

    /**
     * Called when a test run has been started.
     */
    void runStarted();

    /**
     * Called when a test run has been stopped.
     */
    void runStopped();
 }
