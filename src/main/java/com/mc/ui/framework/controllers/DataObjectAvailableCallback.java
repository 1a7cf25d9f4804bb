package com.mc.ui.framework.controllers;

/**
 * This interface defines a callback, which is called when DataObject for {@link DataObjectController} gets available.
 */

public interface DataObjectAvailableCallback {

  /**
   * Callback method.
   * @param controller controller for which DataObject has been retrieved;
   */
  public void dataObjectAvailable(Controller controller);
}
