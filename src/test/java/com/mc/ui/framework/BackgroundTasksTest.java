/*
 * Exercises BackgroundTaskManager through a manager built over a bare panel's CursorManager,
 * covering plain tasks, queued tasks, failing tasks and busy tasks. Each task runs on another
 * thread, so it reports back through latches and atomic references, and the test thread waits on
 * those before asserting. The helpers poll the manager's active task names and the panel's cursor
 * against deadlines, because a task is removed and the cursor restored only after the task body
 * returns.
 */
package com.mc.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class BackgroundTasksTest
{
    private final JPanel m_window = new JPanel();
    /**
     * JUnit makes a new instance for each test method, so each test gets its own manager, and a
     * listener set in one test does not carry into another.
     */
    private final BackgroundTaskManager m_manager = new BackgroundTaskManager(new CursorManager(m_window));

    @Test(timeout = 10000)
    public void j45_aTaskRunsOffTheUIThreadUnderItsNameAndReportsBackOnIt() throws Exception
    {
        AtomicReference<String> threadName = new AtomicReference<>();
        AtomicReference<Collection<String>> activeTasks = new AtomicReference<>();
        AtomicReference<Boolean> resultOnUIThread = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);

        m_manager.executeTask("j45-load", () -> {
            // This is read inside the task, so it names the thread running it; the test expects
            // "BackgroundTask:" followed by the task name.
            threadName.set(Thread.currentThread().getName());
            // This is sampled while the body is still running, so the task must already be listed
            // as active.
            activeTasks.set(m_manager.getActiveTasks());
            // The latch is counted down on the event dispatch thread, so the await below also
            // proves that runInUIThread reached it.
            UIThreadUtils.runInUIThread(() -> {
                resultOnUIThread.set(SwingUtilities.isEventDispatchThread());
                done.countDown();
            });
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("BackgroundTask:j45-load", threadName.get());
        assertTrue(activeTasks.get().contains("j45-load"));
        assertTrue(resultOnUIThread.get());
        // The task leaves the active list only after its body returns, which can be after the
        // latch opened, hence the polling.
        waitUntilInactive("j45-load");
    }

    @Test(timeout = 10000)
    public void j45_queuedTasksRunOneAtATimeInSubmissionOrder() throws Exception
    {
        List<String> events = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++)
        {
            String name = "q" + i;
            // All five tasks are submitted before any is awaited. The expected list needs each
            // task's end to come before the next one's start, and each task must run on a thread
            // named "BackgroundQueuedTask:" plus its name.
            m_manager.executeQueuedTask(name, () -> {
                // The list is a plain ArrayList that worker threads write and the test thread
                // reads, so every access holds its lock.
                synchronized (events)
                {
                    events.add("start " + Thread.currentThread().getName());
                }
                // This keeps each task running long enough that two tasks running together would
                // interleave their entries, e.g. "start ...q0" followed by "start ...q1".
                sleep(20);
                synchronized (events)
                {
                    events.add("end " + name);
                }
                done.countDown();
            });
        }

        assertTrue(done.await(5, TimeUnit.SECONDS));
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 5; i++)
        {
            expected.add("start BackgroundQueuedTask:q" + i);
            expected.add("end q" + i);
        }
        synchronized (events)
        {
            assertEquals(expected, events);
        }
    }

    @Test(timeout = 10000)
    public void j45_aThrowingTaskReachesTheHandlerAndTheWorkersCarryOn() throws Exception
    {
        RuntimeException failure = new IllegalStateException("j45 failure");
        AtomicReference<Throwable> caught = new AtomicReference<>();
        AtomicReference<String> caughtOn = new AtomicReference<>();
        CountDownLatch handled = new CountDownLatch(1);
        // The listener gets the throwing thread and the throwable; assertSame below needs the very
        // exception the task threw, not a wrapper.
        m_manager.setUncaughtExceptionListener((thread, e) -> {
            caught.set(e);
            caughtOn.set(thread.getName());
            handled.countDown();
        });

        m_manager.executeTask("j45-failing", () -> {
            throw failure;
        });

        assertTrue(handled.await(5, TimeUnit.SECONDS));
        assertSame(failure, caught.get());
        assertEquals("BackgroundTask:j45-failing", caughtOn.get());
        waitUntilInactive("j45-failing");

        // A task submitted after the failure must still run, so the exception did not stop the
        // manager from taking more work.
        CountDownLatch next = new CountDownLatch(1);
        m_manager.executeTask("j45-next", next::countDown);
        assertTrue(next.await(5, TimeUnit.SECONDS));
    }

    @Test(timeout = 10000)
    public void j45_aBusyTaskShowsTheWaitCursorUntilItEnds() throws Exception
    {
        AtomicReference<Cursor> during = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);

        // The true flag makes this a busy task. While it sleeps and then reads the cursor on the
        // event dispatch thread, the panel is expected to show the wait cursor.
        m_manager.executeTask("j45-busy", true, () -> {
            sleep(400);
            try
            {
                SwingUtilities.invokeAndWait(() -> during.set(m_window.getCursor()));
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
            done.countDown();
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Cursor.WAIT_CURSOR, during.get().getType());
        // The cursor is put back after the task ends, from another thread, so the panel is polled
        // every 10 ms for up to 5 s until it shows the default cursor.
        long deadline = System.currentTimeMillis() + 5000;
        AtomicReference<Cursor> after = new AtomicReference<>();
        do
        {
            sleep(10);
            SwingUtilities.invokeAndWait(() -> after.set(m_window.getCursor()));
        }
        while (after.get().getType() != Cursor.DEFAULT_CURSOR && System.currentTimeMillis() < deadline);
        assertEquals(Cursor.DEFAULT_CURSOR, after.get().getType());
    }

    /**
     * Polls the active task names every 10 ms and fails with the task name if it is still listed
     * after 5 s.
     */
    private void waitUntilInactive(String name)
    {
        long deadline = System.currentTimeMillis() + 5000;
        while (m_manager.getActiveTasks().contains(name))
        {
            assertTrue("still active: " + name, System.currentTimeMillis() < deadline);
            sleep(10);
        }
        assertFalse(m_manager.getActiveTasks().contains(name));
    }

    private static void await(CountDownLatch latch)
    {
        try
        {
            latch.await(5, TimeUnit.SECONDS);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Restores the interrupt flag instead of throwing, so the task lambdas that call it need not
     * handle InterruptedException.
     */
    private static void sleep(long ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
