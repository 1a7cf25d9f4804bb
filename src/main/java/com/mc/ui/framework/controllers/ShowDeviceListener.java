/*
 * Callback to show a device tab, given tab and subsystem indexes.
 */
package com.mc.ui.framework.controllers;

public interface ShowDeviceListener
{    
    public void showDeviceTab(int tabIndex, int subsystemIndex);
}
