/*
 * Callback contract for controller selection changes, for one controller or a list, each carrying
 * the event source.
 */
package com.mc.ui.framework.controllers;

import java.util.List;

public interface SelectionListener
{    
    public void controllerSelected(Object source, Controller c);
    public void controllersSelected(Object source, List<? extends Controller> c);

    public void controllerUnSelected(Object source, Controller c);
}
