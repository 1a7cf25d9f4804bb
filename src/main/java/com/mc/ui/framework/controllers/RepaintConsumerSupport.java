/*
 * Collects repaint requests for a set of Swing components and repaints the ones currently showing
 * on the event dispatch thread, coalescing bursts of requests. refreshConsumers either starts a
 * pass, guarded by m_isRefreshingConsumers, or, while a pass is pending, only sets
 * m_isRefreshScheduled. The posted operation clears the first flag after repainting and starts one
 * more pass if the second flag was set.
 */
package com.mc.ui.framework.controllers;

import com.mc.common.util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class RepaintConsumerSupport
{
    /**
     * Components are held through weak references, so registering one does not keep it alive; a
     * cleared reference yields null and is skipped when collecting.
     */
    protected final Collection<WeakReference<JComponent>> m_consumers = new ArrayList<>(10);

    protected final AtomicBoolean m_isRefreshingConsumers = new AtomicBoolean(false);
    /**
     * Set while a pass is pending so that, for example, three refresh calls arriving during one
     * pass produce a single follow-up pass rather than three.
     */
    protected final AtomicBoolean m_isRefreshScheduled = new AtomicBoolean(false);

    public void addConsumer(JComponent parent)
    {
        if (parent != null)
        {
            CollectionUtils.cleanUpSyncronous(m_consumers);
            CollectionUtils.addIfNotPresent(m_consumers, parent);
        }
    }

    public void refreshConsumers()
    {
        if (!m_consumers.isEmpty())
        {
            if (m_isRefreshingConsumers.compareAndSet(false, true))
                invokeConsumerRefresh();
            else
                m_isRefreshScheduled.set(true);
        }
    }
    
    private void invokeConsumerRefresh()
    {
        final Collection<JComponent> toRefresh = new ArrayList<>(10);
        
        // The list is locked while iterating; only components that are still reachable and
        // currently showing are gathered for repainting.
        synchronized (m_consumers)
        {
            for (WeakReference<JComponent> consumerRef : m_consumers)
            {
                JComponent consumer = consumerRef.get();
                
                if (consumer != null && consumer.isShowing())
                    toRefresh.add(consumer);
            }
        }
        
        if (!toRefresh.isEmpty())
            SwingUtilities.invokeLater(new RefreshPanelConsumersOperation(toRefresh));
        else
            m_isRefreshingConsumers.set(false);
    }

    private class RefreshPanelConsumersOperation implements Runnable
    {
        private final Collection<JComponent> m_toRefresh;
        
        public RefreshPanelConsumersOperation(Collection<JComponent> toRefresh)
        {
            m_toRefresh = toRefresh;
        }

        @Override
        public void run()
        {
            for (JComponent consumer : m_toRefresh)
            {
                if (consumer != null)
                    consumer.repaint();
            }
            
            m_isRefreshingConsumers.set(false);
            
            // The follow-up pass collects consumers again, so components registered or shown in
            // the meantime are included.
            if (m_isRefreshScheduled.compareAndSet(true, false))
                invokeConsumerRefresh();
        }
    }
}
