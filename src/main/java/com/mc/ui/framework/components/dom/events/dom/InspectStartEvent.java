package com.mc.ui.framework.components.dom.events.dom;

import java.util.EventObject;

/** Inspect mode was turned on: the other views start picking nodes */
public class InspectStartEvent extends EventObject {

    public InspectStartEvent(Object source) {
        super(source);
    }
}
