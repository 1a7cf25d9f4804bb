package com.mc.ui.framework.controllers;

import javax.swing.JPanel;

/**
 * This interface is used for indicating the start/end of recording events, as well as to handle creation and
 * destruction of the Recording UI elements.
 */

public interface QTPRecordingListener {

    /**
     * Show the QTP editor panel.
     * 
     * @param qtpEditPanelView the QTP edit panel view with which to replace the current display
     */
    void showQTPEditPanel(JPanel qtpEditPanelView);

    /**
     * Show the QTP selector panel.
     */
    void showSelectorPanel();

    /**
     * Hide the QTP selector panel.
     */
    void hideSelectorPanel();

    /**
     * Called when recording is started.
     */
    void recordingStarted();

    /**
     * Called when recording is ended.
     */
    void recordingEnded();

    /**
     * Change the device displayed.
     */
    void changeDevice();

    /**
     * Called when a command is selected.
     * 
     * @param description the command description
     */
    void commandSelected(String description);

    /**
     * Shut down all activities which need to be stopped.
     */
    void shutdown();

}
