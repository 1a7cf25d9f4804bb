package com.mc.ui.framework.components.dom.events.dom;

/** Callback that receives a serialized DOM */
public interface IDOMAvailableEvent {

    public void domAvailable(String dom);
}
