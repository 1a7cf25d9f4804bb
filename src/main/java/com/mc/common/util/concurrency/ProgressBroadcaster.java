/*
 * Fans each progress, error, cancel and completion notification out to every listener added, in
 * the calling thread and in the order they were added. The list is copy-on-write, so each loop
 * runs over the listeners present when it starts. A listener added twice hears each notification
 * twice. An exception from one listener stops the loop and reaches the caller.
 */
package com.mc.common.util.concurrency;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A ProgressListener that forwards every notification to all the listeners added to it.
 * Thread-safe.
 */
public class ProgressBroadcaster implements ProgressListener
{
    private final CopyOnWriteArrayList<ProgressListener> m_listeners = new CopyOnWriteArrayList<>();

    public void addListener(ProgressListener listener)
    {
        m_listeners.add(listener);
    }

    @Override
    public void notifyProgress(int percent)
    {
        for (ProgressListener listener : m_listeners)
        {
            listener.notifyProgress(percent);
        }
    }

    @Override
    public void notifyError(String message)
    {
        for (ProgressListener listener : m_listeners)
        {
            listener.notifyError(message);
        }
    }

    @Override
    public void notifyCanceled()
    {
        for (ProgressListener listener : m_listeners)
        {
            listener.notifyCanceled();
        }
    }

    @Override
    public void notifyCompleted()
    {
        for (ProgressListener listener : m_listeners)
        {
            listener.notifyCompleted();
        }
    }
}
