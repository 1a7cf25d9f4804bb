/*
 * Contract for adding and removing listeners of one type and firing an event to them.
 */
package com.mc.ui.framework.components.dom.events;

import java.util.EventListener;
import java.util.EventObject;

public interface EventDispatcher<L extends EventListener> {

    public void addListener(L listener);
    public void removeListener(L listener);
    public void fireEvent(EventObject event);
}
