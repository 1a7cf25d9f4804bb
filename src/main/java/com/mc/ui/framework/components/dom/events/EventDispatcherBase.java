/*
 * Keeps a listener list and delivers each fired event to every listener on the Swing event
 * dispatch thread, leaving the actual listener call to subclasses.
 */
package com.mc.ui.framework.components.dom.events;

import java.awt.EventQueue;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class EventDispatcherBase<L extends EventListener> implements EventDispatcher<L> {

    /**
     * A copy-on-write list lets listeners be added or removed, even from within a listener, while
     * a dispatch loop keeps iterating its own snapshot.
     */
    protected List<L> m_listeners = new CopyOnWriteArrayList<L>();

    public void addListener(L listener) {
        // The contains check keeps a listener from being added twice, so each one receives an
        // event at most once per fire.
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void removeListener(L listener) {
        m_listeners.remove(listener);
    }
    
    public void  removeAllListeners() {
        m_listeners.clear();
    }
    
    public void fireEvent(final EventObject event) {
        // On the event thread delivery is immediate; from any other thread fireEvent queues it and
        // returns before any listener runs.
        if (EventQueue.isDispatchThread()) {
            dispatchEvent(event);
        } else {
            EventQueue.invokeLater(new Runnable() {

                public void run() {
                    dispatchEvent(event);
                }
            });
        }
    }

    private void dispatchEvent(EventObject event) {
        for( L listener : m_listeners ) {
            // The per-listener try means one failing listener only prints its stack trace and the
            // remaining listeners still get the event.
            try {
                dispatchEvent(listener, event);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    protected abstract void dispatchEvent(L listener, EventObject event);
}
