/*
 * Tests Context as a store of objects and as a hub for events. The first test checks that only one
 * ContextForTesting can be the default at a time and that destroy frees that slot. tearDown
 * destroys any test context left behind, so the next test can create its own. The second test
 * builds a plain Context, registers one listener of every kind writing to a shared list, fires
 * each event once, and compares the whole list. That single comparison checks both which listeners
 * are called and in what order.
 */
package com.mc.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.controllers.Controller;
import com.mc.ui.framework.controllers.ControllerLoadStateListener;
import com.mc.ui.framework.controllers.MessageListener;
import com.mc.ui.framework.controllers.QTPRecordingAdapter;
import com.mc.ui.framework.controllers.QTPRunListener;
import com.mc.ui.framework.controllers.SelectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class ContextTest
{
    private final JFrame m_frame = new JFrame();
    private ContextForTesting m_context;

    @After
    public void tearDown()
    {
        if (m_context != null)
        {
            m_context.destroy();
        }
        m_frame.dispose();
    }

    @Test
    public void j43_contextStoresObjectsAndIsTheOnlyDefault()
    {
        // Creating the context is enough to make it the default, and it already holds a
        // CursorManager.
        m_context = new ContextForTesting(m_frame);
        assertSame(m_context, Context.getDefaultContext());
        assertNotNull(m_context.getObject(CursorManager.class));
        StringBuilder service = new StringBuilder();
        m_context.putObject(StringBuilder.class, service);
        assertSame(service, m_context.getObject(StringBuilder.class));
        // Asking for a class that was never stored throws instead of returning null.
        assertThrows(IllegalStateException.class, () -> m_context.getObject(Integer.class));
        ClassLoader loader = getClass().getClassLoader();
        // Class loaders are kept per project name, here "p".
        m_context.saveProjectClassloader("p", loader);
        assertSame(loader, m_context.getClassLoader("p"));

        // A second context cannot be created while one is the default, and the message must say it
        // has "already been set".
        RuntimeException e = assertThrows(RuntimeException.class, () -> new ContextForTesting(m_frame));
        assertTrue(e.getMessage().contains("already been set"));
        // After destroy the slot is free again and the new context becomes the default; tearDown
        // destroys this one.
        m_context.destroy();
        m_context = new ContextForTesting(m_frame);
        assertSame(m_context, Context.getDefaultContext());
    }

    @Test
    public void j44_listenersHearTheEventsFiredOnTheContext()
    {
        Context context = new Context(m_frame);
        // Each listener appends one entry naming the event and, where the event has one, the
        // controller name, title or count. The final assertEquals compares this list as a whole.
        List<String> events = new CopyOnWriteArrayList<>();
        Controller controller = new Controller()
        {
            @Override
            public String getName()
            {
                return "c";
            }

            @Override
            public void refreshViews()
            {
            }
        };
        SelectionListener selection = new SelectionListener()
        {
            @Override
            public void controllerSelected(Object source, Controller c)
            {
                events.add("selected " + c.getName());
            }

            @Override
            public void controllersSelected(Object source, List<? extends Controller> c)
            {
                // Only the size is recorded, so selecting a list of two controllers gives
                // "selected 2".
                events.add("selected " + c.size());
            }

            @Override
            public void controllerUnSelected(Object source, Controller c)
            {
                events.add("unselected " + c.getName());
            }
        };
        context.addSelectionListener(selection);
        context.addControllerLoadStateListener(new ControllerLoadStateListener()
        {
            @Override
            public void controllerLoaded(Controller c)
            {
                events.add("loaded " + c.getName());
            }

            @Override
            public void controllerUnLoaded(Controller c)
            {
                events.add("unloaded " + c.getName());
            }
        });
        context.addMessageListener(new MessageListener()
        {
            @Override
            public void errorReported(Controller c, String title, String error)
            {
                // Only the title is recorded; the "help" text passed with each message plays no
                // part in the check.
                events.add("error " + title);
            }

            @Override
            public void warnReported(Controller c, String title, String warn)
            {
                events.add("warn " + title);
            }
        });
        context.addQTPRunEventListener(new QTPRunListener()
        {
            @Override
            public void runStarted()
            {
                events.add("run started");
            }

            @Override
            public void runStopped()
            {
                events.add("run stopped");
            }
        });
        context.addQTPRecordEventListener(new QTPRecordingAdapter()
        {
            @Override
            public void recordingStarted()
            {
                events.add("recording started");
            }

            @Override
            public void recordingEnded()
            {
                events.add("recording ended");
            }

            @Override
            public void shutdown()
            {
                events.add("recording shut down");
            }
        });
        // Records the device and the package instance id, so fireShowDeviceEvent(3, 7) gives
        // "device 3/7".
        context.addShowDeviceEventListener((mcd, packageInstanceID) -> events.add("device " + mcd + "/" + packageInstanceID));
        // BackgroundTaskManager.shutdown() stops executors shared by the whole JVM: record it instead
        context.putObject(BackgroundTaskManager.class, new BackgroundTaskManager(context.getCursorManager())
        {
            @Override
            public void shutdown()
            {
                events.add("tasks shut down");
            }
        });

        context.fireControllerSelected(this, controller);
        context.fireControllersSelected(this, List.of(controller, controller));
        context.fireControllerUnSelected(this, controller);
        context.fireControllerLoaded(controller);
        context.fireControllerUnloaded(controller);
        context.fireErrorMessage(controller, "e", "help");
        context.fireWarnMessage(controller, "w", "help");
        context.fireQTPRunStartedEvent();
        context.fireQTPRunStoppedEvent();
        context.fireQTPRecordingStartedEvent();
        context.fireQTPRecordingStoppedEvent();
        context.fireShowDeviceEvent(3, 7);
        // Once removed, the selection listener must hear nothing more. The next
        // fireControllerSelected adds no entry, so "selected c" appears only once in the expected
        // list.
        context.removeSelectionListener(selection);
        context.fireControllerSelected(this, controller);
        // shutDown must first tell the recording listener to shut down and then shut down the
        // stored task manager; the last two expected entries fix that order.
        context.shutDown();

        assertEquals(List.of("selected c", "selected 2", "unselected c", "loaded c", "unloaded c", "error e", "warn w",
                             "run started", "run stopped", "recording started", "recording ended", "device 3/7",
                             "recording shut down", "tasks shut down"),
                     events);
    }
}
