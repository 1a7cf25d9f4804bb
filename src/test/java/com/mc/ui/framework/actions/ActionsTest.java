/*
 * Tests that a background action runs its work off the event thread while a busy-state listener
 * disables its button and shows a busy label, then restores both, and that actions without a
 * context or URL refuse to run. clickSave wires a SaveAction to a fresh button and busy label,
 * registers the busy listener and then the recorder, clicks on the event thread, and waits on a
 * one-shot latch that either completion or failure releases. After that it records the final UI
 * state. The event list is written from the action's worker thread, the event thread and the test
 * thread, which is why it is thread-safe and the failure field is volatile.
 */
package com.mc.ui.framework.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.Context;
import com.mc.ui.framework.ContextForTesting;
import com.mc.ui.framework.components.labels.BusyLabel;
import com.mc.ui.framework.utils.BusyActionStateListener;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ActionsTest
{
    private final JFrame m_frame = new JFrame();
    private ContextForTesting m_context;
    /**
     * Entries come from the worker thread (listener callbacks), the event thread (state snapshots)
     * and are compared on the test thread, so a concurrent list keeps appends and the final read
     * consistent.
     */
    private final List<String> m_events = new CopyOnWriteArrayList<>();
    /**
     * A count of one suffices because JUnit makes a new instance for each test and each test
     * clicks once; whichever terminal callback runs releases the waiting test.
     */
    private final CountDownLatch m_finished = new CountDownLatch(1);
    /**
     * Set on the worker thread in executionFailed and read by the test thread after the latch
     * opens.
     */
    private volatile Throwable m_failure;

    @Before
    public void setUp()
    {
        m_context = new ContextForTesting(m_frame);
    }

    @After
    public void tearDown()
    {
        m_context.destroy();
        m_frame.dispose();
    }

    /**
     * Records what the button and busy label look like while its work is in progress, then either
     * returns normally or throws the exception it was given.
     */
    private class SaveAction extends BackgroundActionBase
    {
        private static final long serialVersionUID = 1L;
        /**
         * Null means execute succeeds; otherwise this exception is thrown from execute and should
         * reach executionFailed unchanged.
         */
        private final Exception m_toThrow;
        private JButton m_button;
        private BusyLabel m_busy;

        SaveAction(Context context, Exception toThrow)
        {
            super("Save", context);
            m_toThrow = toThrow;
        }

        @Override
        protected void execute(ActionEvent e) throws Exception
        {
            // execute runs on the background thread, so the Swing state is read on the event
            // thread; invokeAndWait also makes this entry land before the completion or failure
            // entry.
            SwingUtilities.invokeAndWait(() -> m_events.add("running, button enabled=" + m_button.isEnabled()
                    + ", busy=" + m_busy.isBusy() + ", busy shown=" + m_busy.isVisible()));
            if (m_toThrow != null)
            {
                throw m_toThrow;
            }
        }
    }

    /**
     * Each entry carries the current thread's name, so the tests can check that the callbacks ran
     * on the action's background thread rather than the event thread.
     */
    private final ActionExecutionListener m_recorder = new ActionExecutionListener()
    {
        @Override
        public void executionStarted()
        {
            m_events.add("started on " + Thread.currentThread().getName());
        }

        @Override
        public void executionCompleted()
        {
            m_events.add("completed on " + Thread.currentThread().getName());
            m_finished.countDown();
        }

        @Override
        public void executionFailed(Throwable th)
        {
            m_failure = th;
            m_events.add("failed on " + Thread.currentThread().getName());
            m_finished.countDown();
        }
    };

    private JButton clickSave(SaveAction action) throws Exception
    {
        JButton button = new JButton(action);
        BusyLabel busy = new BusyLabel();
        busy.setVisible(false);
        action.m_button = button;
        action.m_busy = busy;
        // The busy listener receives the button and label it must switch; the recorder is
        // registered second, after it.
        action.addActionExecutionListener(new BusyActionStateListener(busy, button, true));
        action.addActionExecutionListener(m_recorder);

        // invokeAndWait returns once the click has been dispatched, not when the background work
        // ends, so the latch below is what waits for the action.
        SwingUtilities.invokeAndWait(button::doClick);
        // If neither callback arrives within five seconds the assertion fails instead of the test
        // hanging until its timeout.
        assertTrue(m_finished.await(5, TimeUnit.SECONDS));
        // The snapshot is taken on the event thread after any UI updates already queued there, so
        // it shows the restored state.
        SwingUtilities.invokeAndWait(() -> m_events.add("after, button enabled=" + button.isEnabled()
                + ", busy=" + busy.isBusy() + ", busy shown=" + busy.isVisible()));
        return button;
    }

    @Test(timeout = 10000)
    public void j46_aClickedActionRunsInTheBackgroundWithItsButtonDisabled() throws Exception
    {
        clickSave(new SaveAction(m_context, null));

        // The worker thread's name is built from the action's name, for example "Save" gives
        // BackgroundTask:Action "Save".
        String thread = "BackgroundTask:Action \"Save\"";
        assertEquals(List.of("started on " + thread,
                             "running, button enabled=false, busy=true, busy shown=true",
                             "completed on " + thread,
                             "after, button enabled=true, busy=false, busy shown=false"),
                     m_events);
    }

    @Test(timeout = 10000)
    public void j46_aFailingActionReportsExecutionFailedAndFreesItsButton() throws Exception
    {
        Exception failure = new java.io.IOException("disk full");

        clickSave(new SaveAction(m_context, failure));

        // The exception thrown from execute must arrive as the very same object, not wrapped.
        assertSame(failure, m_failure);
        String thread = "BackgroundTask:Action \"Save\"";
        assertEquals(List.of("started on " + thread,
                             "running, button enabled=false, busy=true, busy shown=true",
                             "failed on " + thread,
                             "after, button enabled=true, busy=false, busy shown=false"),
                     m_events);
    }

    @Test
    public void j46_actionsWithoutAContextOrAURLRefuseToRun()
    {
        // Without a context the action is disabled, so a direct actionPerformed call is rejected
        // with IllegalStateException before execute runs, and no listener event is recorded.
        SaveAction orphan = new SaveAction(null, null);
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> orphan.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "save")));
        assertTrue(refused.getMessage().contains("\"Save\" is not enabled"));
        assertTrue(m_events.isEmpty());

        // A null URL leaves the OpenURL action disabled, and a button built from it copies that
        // state; with a URL and caption it is enabled.
        assertFalse(new JButton(new OpenURL(null, m_context)).isEnabled());
        assertTrue(new JButton(new OpenURL("http://example.invalid/", "Help", m_context)).isEnabled());
    }
}
