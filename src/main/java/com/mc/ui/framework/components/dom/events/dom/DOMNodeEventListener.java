package com.mc.ui.framework.components.dom.events.dom;

import java.util.EventListener;

/**
 * Listener for the DOM inspector events exchanged between the DOM tree and the
 * other views of a page (e.g. a browser preview).
 */
public interface DOMNodeEventListener extends EventListener {

    public void onEvent(DOMNodeHoverEvent event);
    public void onEvent(DOMNodeSelectEvent event);
    public void onEvent(InspectStartEvent event);
    public void onEvent(InspectStopEvent event);

    /** A search selected this node; the view that searched does not hear it as a selection */
    public void onSearch(DOMNodeSelectEvent event);
}
