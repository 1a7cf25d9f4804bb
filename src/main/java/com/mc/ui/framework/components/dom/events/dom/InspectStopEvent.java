package com.mc.ui.framework.components.dom.events.dom;

import java.util.EventObject;

/** Inspect mode was turned off */
public class InspectStopEvent extends EventObject {

    public InspectStopEvent(Object source) {
        super(source);
    }
}
