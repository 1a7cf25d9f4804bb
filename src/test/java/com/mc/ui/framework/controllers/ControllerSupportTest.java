/*
 * Tests the controller helpers with a JPanel view that counts repaints and cleanups.
 * ChildComponentSupport creates children on demand and refreshes them on the event thread; its
 * refresh and unload work is awaited by flushing the event queue with an empty invokeAndWait.
 * RepaintConsumerSupport repaints only consumers that are on screen, which the test shows by
 * placing one view in a visible frame and leaving the other unattached.
 */
package com.mc.ui.framework.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mc.common.util.ComponentSupportsCleanup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ControllerSupportTest
{
    /** A view that counts its repaints and cleanups. */
    private static class View extends JPanel implements ComponentSupportsCleanup
    {
        /** Counted from the JPanel constructor on, so no initializer; reset it before counting. */
        private volatile int m_repaints;
        /**
         * Atomic, so each cleanup counts once whatever thread runs it.
         */
        private final AtomicInteger m_cleanups = new AtomicInteger();

        @Override
        public void repaint()
        {
            // Counted before delegating, on whichever thread calls repaint.
            m_repaints++;
            super.repaint();
        }

        @Override
        public void cleanup()
        {
            m_cleanups.incrementAndGet();
        }
    }

    @Test
    public void j42_childViewsAreRefreshedOnTheEdtAndUnloaded() throws Exception
    {
        List<View> refreshed = new CopyOnWriteArrayList<>();
        ChildComponentSupport<View> children = new ChildComponentSupport<View>()
        {
            @Override
            protected View createNewChild()
            {
                return new View();
            }

            @Override
            protected void refreshChild(View child)
            {
                // Fails the refresh if it runs anywhere but the event thread.
                assertTrue(SwingUtilities.isEventDispatchThread());
                refreshed.add(child);
            }
        };
        // Each call creates a new child, so two calls give two listed children.
        View first = children.retrieveChild();
        View second = children.retrieveChild();
        assertEquals(2, children.listAll().size());

        children.refreshViews();
        // The empty task runs after the queued refreshes, so they have all finished by the time it
        // returns.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(2, refreshed.size());
        assertTrue(refreshed.contains(first) && refreshed.contains(second));

        children.unloadAll();
        SwingUtilities.invokeAndWait(() -> { });
        // Unloading leaves no children and cleans each view exactly once.
        assertFalse(children.hasChildren());
        assertEquals(1, first.m_cleanups.get());
        assertEquals(1, second.m_cleanups.get());
    }

    @Test
    public void j42_repaintReachesOnlyShowingConsumers() throws Exception
    {
        View shown = new View();
        View hidden = new View();
        JFrame frame = new JFrame();
        try
        {
            SwingUtilities.invokeAndWait(() ->
            {
                frame.add(shown);
                frame.pack();
                frame.setVisible(true);
            });
            RepaintConsumerSupport consumers = new RepaintConsumerSupport();
            consumers.addConsumer(shown);
            consumers.addConsumer(hidden);
            SwingUtilities.invokeAndWait(() ->
            {
                // Reset on the event thread after the frame is shown, so repaints caused by
                // showing it are not counted.
                shown.m_repaints = 0;
                hidden.m_repaints = 0;
            });

            consumers.refreshConsumers();
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(shown.m_repaints > 0);
            // The view that was never added to a window receives no repaint.
            assertEquals(0, hidden.m_repaints);
        }
        finally
        {
            // Disposed in finally, so a failed assertion does not leave the frame open.
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }
}
