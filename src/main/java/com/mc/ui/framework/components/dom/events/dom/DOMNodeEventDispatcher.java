package com.mc.ui.framework.components.dom.events.dom;

import com.mc.ui.framework.components.dom.events.EventDispatcherBase;

import java.awt.EventQueue;
import java.util.EventObject;

/**
 * Delivers the DOM inspector events, on the EDT, to the matching method of
 * each {@link DOMNodeEventListener} but the one that fired the event (its
 * source): a view that selects nodes is not told back about its own selection,
 * which would reduce a multiple selection to the last node.
 */
public class DOMNodeEventDispatcher extends EventDispatcherBase<DOMNodeEventListener> {

    /** Tells every listener about a search result through onSearch, not onEvent */
    public void fireSearchEvent(final DOMNodeSelectEvent event) {
        if (EventQueue.isDispatchThread()) {
            dispatchSearchEvent(event);
        } else {
            EventQueue.invokeLater(new Runnable() {

                public void run() {
                    dispatchSearchEvent(event);
                }
            });
        }
    }

    private void dispatchSearchEvent(DOMNodeSelectEvent event) {
        for (DOMNodeEventListener listener : m_listeners) {
            if (listener == event.getSource()) {
                continue;
            }
            try {
                listener.onSearch(event);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    protected void dispatchEvent(DOMNodeEventListener listener, EventObject event) {
        if (listener == event.getSource()) {
            return;
        }
        if (event instanceof DOMNodeSelectEvent) {
            listener.onEvent((DOMNodeSelectEvent) event);
        } else if (event instanceof DOMNodeHoverEvent) {
            listener.onEvent((DOMNodeHoverEvent) event);
        } else if (event instanceof InspectStartEvent) {
            listener.onEvent((InspectStartEvent) event);
        } else if (event instanceof InspectStopEvent) {
            listener.onEvent((InspectStopEvent) event);
        }
    }
}
