package com.mc.ui.framework.controllers;

/**
 * This class is a {@link DataOperation} that is automatically committed when any {@link Runnable} is added through
 * {@link #addDataUpdate(Runnable)} method.
 */

public class AutoCommitDataOperation extends DataOperation {

    protected AutoCommitDataOperation(String name, DataManager dataManager) {
        super(name, dataManager);
    }

    public void addDataUpdate(Runnable dataUpdate) {
        // Each update goes straight to commitOperation as its own operation, so nothing is held
        // here and isComitted always returns true.
        m_dataManager.commitOperation(m_name, dataUpdate);
    }

    @Override
    public boolean isComitted() {
        return true;
    }
}
