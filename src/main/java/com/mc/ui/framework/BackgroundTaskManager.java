/*
 * Runs Runnable tasks off the calling thread on two static executors shared by every instance: a
 * fixed pool of ten threads for ordinary tasks, and a single thread that runs queued tasks one at
 * a time in submission order. Each task is wrapped so that, while it runs, its name is in a shared
 * active-task list and in the worker thread's name, and its duration and any Throwable are logged.
 * Tasks marked busy also count toward a shared counter that keeps the wait cursor shown through
 * the CursorManager until the last of them finishes.
 */
package com.mc.ui.framework;

import com.mc.common.Log;
import com.mc.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundTaskManager
{
    /**
     * The executors are static, so a shutdown through any instance stops intake for every
     * instance. Tasks already submitted still run, and later submissions are rejected by the
     * executors with RejectedExecutionException.
     */
    public void shutdown()
    {
        if (s_taskExecutorService != null) {
            s_taskExecutorService.shutdown();
        }

        if (s_queuedTaskExecutorService != null) {
            s_queuedTaskExecutorService.shutdown();
        }
    }

    public BackgroundTaskManager(CursorManager cursorManager)
    {
        if (cursorManager == null) {
            throw new IllegalArgumentException("No cursor manager specfied");
        }
        m_cursorManager = cursorManager;
    }

    public void executeTask(Runnable task)
    {
        executeTask("defaultTask", false, task);
    }

    public void executeTask(String taskName, Runnable task)
    {
        executeTask(taskName, false, task);
    }

    /**
     * Returns at once. When all ten pool threads are busy, the wrapped task waits in the pool's
     * queue, and that wait is what the wrapper later logs as waitTime.
     */
    public void executeTask(String taskName, boolean cursorBusy, Runnable task)
    {
        if (task == null) {
            throw new IllegalArgumentException("No task specified");
        }

        s_taskExecutorService.submit(new TaskWrapper(taskName, task, cursorBusy));
    }

    /**
     * Queued tasks run strictly one after another, but they may overlap tasks from the ten-thread
     * pool.
     */
    public void executeQueuedTask(String taskName, Runnable task)
    {
        if (task == null) {
            throw new IllegalArgumentException("No task specified");
        }

        s_queuedTaskExecutorService.submit(new QueuedTaskWrapper(taskName, task));
    }

    public void setUncaughtExceptionListener(Thread.UncaughtExceptionHandler handler)
    {
        m_exceptionHandler = handler;
    }

    public Collection<String> getActiveTasks()
    {
        return CollectionUtils.copySyncronous(s_activeTasks);
    }

    private class TaskWrapper implements Runnable
    {
        TaskWrapper(String name,
                    Runnable task,
                    boolean showBusyCursor)
        {
            m_name = name;
            m_task = task;
            m_showBusyCursor = showBusyCursor;
        }

        @Override
        public void run()
        {
            // The cursor count and the active-list entry are taken before the task runs and
            // released in finally, so a task that throws still restores the cursor and leaves the
            // list.
            increaseCursorTaskCount();
            updateThreadName(m_name);

            s_activeTasks.add(m_name);

            // startTime is set when the wrapper is built at submission, and integer division
            // truncates, so a task that waited 2,500 ms logs waitTime=2 sec.
            final long runTime = System.currentTimeMillis();
            try
            {
                Log.debug3(getClass(),
                        "Background:",
                        String.format("Executing '%s', waitTime=%d sec",
                                      m_name,
                                      (runTime - startTime)/1000));

                m_task.run();

                Log.debug3(getClass(),
                           "Background:",
                           String.format("Executed '%s', runTime=%d sec",
                                         m_name,
                                        (System.currentTimeMillis() - runTime)/1000));
            }
            catch (Throwable e)
            {
                // Any Throwable, Errors included, is logged and handed to the listener on this
                // worker thread instead of being rethrown. The executor therefore sees a normal
                // completion, and the thread keeps serving tasks.
                Log.error(getClass(),
                        String.format("Failed to execute '%s', runTime=%d sec.",
                                      m_name,
                                      (System.currentTimeMillis() - runTime)/1000), e);

                if (m_exceptionHandler != null)
                {
                    m_exceptionHandler.uncaughtException(Thread.currentThread(), e);
                }
            }
            finally
            {
                updateThreadName(null);

                s_activeTasks.remove(m_name);
                decreaseCursorTaskCount();
            }
        }

        protected void increaseCursorTaskCount()
        {
            if (m_showBusyCursor && s_cursorTasksCount.incrementAndGet() > 0)
            {
                m_cursorManager.setCursorDelayed(UIDefines.s_waitCursor, 90L);
            }
        }

        protected void decreaseCursorTaskCount()
        {
            // Example: two busy tasks start and the counter goes 1, then 2. The first to finish
            // drops it to 1 and keeps the wait cursor; the second drops it to 0 and resets the
            // cursor.
            if (m_showBusyCursor && s_cursorTasksCount.decrementAndGet() <= 0)
            {
                m_cursorManager.resetCusor();
            }
        }

        private void updateThreadName(String name)
        {
            // A null name yields the Idle suffix, which is used after each task and also while a
            // task submitted with a null name runs.
            String newName = getTaskName(name);
            Thread thread = Thread.currentThread();

            try
            {
                thread.setName(newName);
            }
            catch (SecurityException e)
            {
                if (Log.checkDebugLevel() >= 3)
                {
                    Log.error("Unable to update background thread name", e);
                }
            }
        }

        protected String getTaskName(String name)
        {
            return (name != null ? "BackgroundTask:" + name : "BackgroundTask:Idle");
        }

        protected final Runnable m_task;
        protected final String m_name;
        protected final boolean m_showBusyCursor;
        protected final long startTime = System.currentTimeMillis();
    }

    /**
     * Used by executeQueuedTask: cursor counting is turned off, and the thread shows
     * "BackgroundQueuedTask:<name>" while the task runs.
     */
    private class QueuedTaskWrapper extends TaskWrapper
    {
        QueuedTaskWrapper(String name, Runnable task)
        {
            super(name, task, false);
        }

        @Override
        protected void increaseCursorTaskCount() { }

        @Override
        protected void decreaseCursorTaskCount() { }

        @Override
        protected String getTaskName(String name)
        {
            return (name != null ? "BackgroundQueuedTask:" + name : "BackgroundQueuedTask:Idle");
        }
    }

    private static final int THREAD_NUMBER = 10;
    private static final ExecutorService s_taskExecutorService;
    private static final ExecutorService s_queuedTaskExecutorService;

    static
    {
        ThreadFactory threadFactory = new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable r)
            {
                return new Thread(r, "BackgroundTask");
            }
        };

        s_taskExecutorService = Executors.newFixedThreadPool(THREAD_NUMBER, threadFactory);

        threadFactory = new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable r)
            {
                return new Thread(r, "BackgroundQueue");
            }
        };

        s_queuedTaskExecutorService = Executors.newSingleThreadExecutor(threadFactory);
    }

    protected final CursorManager m_cursorManager;
    protected Thread.UncaughtExceptionHandler m_exceptionHandler;

    /**
     * Static, so busy tasks from every instance share one count and one cursor state.
     */
    protected static final AtomicInteger s_cursorTasksCount =  new AtomicInteger(0);
    protected static final Collection<String> s_activeTasks =
                           Collections.synchronizedCollection(new ArrayList<String>());
}
