/*
 * Implements every QTPRecordingListener callback as an empty method, so a subclass overrides only
 * the events it cares about.
 */
package com.mc.ui.framework.controllers;

import javax.swing.JPanel;

/**
 * This class when extended requires that only the methods needed be overwritten.
 */

public class QTPRecordingAdapter implements QTPRecordingListener {

    /**
     * The panel argument is ignored here.
     */
    @Override
    public void showQTPEditPanel(JPanel panel) {
    }

    @Override
    public void showSelectorPanel() {
    }

    @Override
    public void hideSelectorPanel() {
    }

    @Override
    public void recordingStarted() {
    }

    @Override
    public void recordingEnded() {
    }

    @Override
    public void changeDevice() {
    }

    @Override
    public void commandSelected(String description) {
    }

    @Override
    public void shutdown() {
    }
}
