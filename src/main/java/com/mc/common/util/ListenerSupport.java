package com.mc.common.util;

import com.mc.common.Log;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A thread-safe list of listeners that are notified synchronously, in the order they were
 * added. A RuntimeException from one listener is logged and the others are still notified.
 *
 * @param <T> the listener type
 */
public class ListenerSupport<T>
{
    /**
     * One notification, applied to each listener in turn.
     */
    public interface FireOp<T>
    {
        void fire(T listener);
    }

    private final String m_name;
    private final CopyOnWriteArrayList<T> m_listeners = new CopyOnWriteArrayList<>();

    /**
     * @param name describes the listeners in log messages
     */
    public ListenerSupport(String name)
    {
        m_name = name;
    }

    /**
     * Adds the listener; null and listeners already present are ignored.
     */
    public void addListener(T listener)
    {
        if (listener != null)
        {
            m_listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(T listener)
    {
        m_listeners.remove(listener);
    }

    public void clear()
    {
        m_listeners.clear();
    }

    /**
     * Applies the operation to each listener registered when the call starts, in the calling thread.
     */
    public void fire(FireOp<T> op)
    {
        for (T listener : m_listeners)
        {
            try
            {
                op.fire(listener);
            }
            catch (RuntimeException e)
            {
                Log.error("Listener of " + m_name + " failed: " + listener, e);
            }
        }
    }
}
