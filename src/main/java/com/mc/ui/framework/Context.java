/*
 * Acts as a shared hub for a Swing UI built around one main frame. It holds a type-keyed object
 * store, which the constructor fills with a UIStateTracker, a CursorManager and a
 * BackgroundTaskManager built from that cursor manager. It also holds ListenerSupport registries,
 * whose fire methods call one listener method with the captured arguments, and plain maps of
 * project helpers, class loaders and removed-object controllers. A single process-wide default
 * instance can be set once and then read through getDefaultContext. shutDown tells the recording
 * listeners first and then stops the background executors.
 */
package com.mc.ui.framework;

import com.mc.common.Log;
import com.mc.common.util.CollectionUtils;
import com.mc.common.util.ListenerSupport;
import com.mc.obmodel.DataObject;
import com.mc.ui.framework.components.ViewFocusListener;
import com.mc.ui.framework.controllers.Controller;
import com.mc.ui.framework.controllers.ControllerLoadStateListener;
import com.mc.ui.framework.controllers.MessageListener;
import com.mc.ui.framework.controllers.QTPRecordingListener;
import com.mc.ui.framework.controllers.QTPRunListener;
import com.mc.ui.framework.controllers.SelectionListener;
import com.mc.ui.framework.controllers.ShowDeviceListener;
import com.mc.ui.framework.scripting_support.UIScriptRecordingOptions;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Context
{

    /**
     * Ignores its argument here; the method is public and non-final, so a subclass can give it
     * behaviour.
     */
    public void handleQTPIsRunning(boolean qtpIsRunning)
    {
    }

    public void setQTPDebugMode(boolean debugMode)
    {
        isQTPDebugMode = debugMode;
    }

    public boolean isQTPDebugMode()
    {
        return isQTPDebugMode;
    }

    public boolean isNoQTPConnectionForDevOnly()
    {
        return isNoQTPConnectionForDevOnly;
    }

    public void setNoQTPConnectionForDevOnly(boolean noQTPConnectionForDevOnly)
    {
        isNoQTPConnectionForDevOnly = noQTPConnectionForDevOnly;
    }

    /**
     * A null listener is ignored rather than registered. The same check guards the other add and
     * remove methods, except addViewFocusListener.
     */
    public void addMessageListener(MessageListener listener)
    {
        if (listener != null)
        {
            m_messageListeners.addListener(listener);
        }
    }

    public void removeMessageListener(MessageListener listener)
    {
        if (listener != null)
        {
            m_messageListeners.removeListener(listener);
        }
    }

    /**
     * Records the controller for a removed object, keyed by the object's class and ID, so a later
     * instance with the same class and ID finds it. A null on either side is ignored, and a second
     * call for the same key replaces the earlier controller.
     */
    public void addRemovedObject(DataObject dataObject, Controller controller)
    {
        if (dataObject != null && controller != null)
            m_removedObjects.put(getObjectKey(dataObject), controller);
    }

    /**
     * A null argument throws NullPointerException inside getObjectKey, and an object never
     * recorded gives null.
     */
    public Controller getRemovedController(DataObject dataObject)
    {
        return m_removedObjects.get(getObjectKey(dataObject));
    }

    public void addQTPRecordEventListener(QTPRecordingListener listener)
    {
        if (listener != null)
        {
            m_qtpRecordingListeners.addListener(listener);
        }
    }

    /**
     * Both values are captured as finals and passed unchanged to showDeviceTab on each registered
     * show-device listener.
     */
    public void fireShowDeviceEvent(final int mcd, final int packageInstanceID)
    {
        m_showDeviceListeners.fire(new ListenerSupport.FireOp<ShowDeviceListener>()
        {
            @Override
            public void fire(ShowDeviceListener listener)
            {
                listener.showDeviceTab(mcd, packageInstanceID);
            }
        });
    }

    public void addShowDeviceEventListener(ShowDeviceListener listener)
    {
        if (listener != null)
        {
            m_showDeviceListeners.addListener(listener);
        }
    }

    public void removeShowDeviceEventListener(ShowDeviceListener listener)
    {
        if (listener != null)
        {
            m_showDeviceListeners.removeListener(listener);
        }
    }

    public void removeQTPRecordEventListener(QTPRecordingListener listener)
    {
        if (listener != null)
        {
            m_qtpRecordingListeners.removeListener(listener);
        }
    }

    public void addSelectionListener(SelectionListener listener)
    {
        if (listener != null)
        {
            m_selectionListeners.addListener(listener);
        }
    }

    public void removeSelectionListener(SelectionListener listener)
    {
        if (listener != null)
        {
            m_selectionListeners.removeListener(listener);
        }
    }

    public void addControllerLoadStateListener(ControllerLoadStateListener listener)
    {
        if (listener != null)
        {
            m_loadStateListeners.addListener(listener);
        }
    }

    public void removeControllerLoadStateListener(ControllerLoadStateListener listener)
    {
        if (listener != null)
        {
            m_loadStateListeners.removeListener(listener);
        }
    }

    /**
     * Unlike the other add methods, this one passes a null listener straight through to
     * ListenerSupport without checking.
     */
    public void addViewFocusListener(ViewFocusListener listener)
    {
        m_viewFocusListeners.addListener(listener);
    }

    /**
     * The key is the class's name rather than the class object. A second put for the same type
     * replaces the first, and two classes with the same name from different class loaders share
     * one slot.
     */
    public <T> void putObject(Class<T> type, T object)
    {
        if (type == null)
        {
            throw new IllegalArgumentException("No type specified");
        }

        if (object == null)
        {
            throw new IllegalArgumentException("No object specified");
        }

        CollectionUtils.putSyncronous(m_objectStorage, type.getName(), object);
    }

    /**
     * Throws instead of returning null, so a lookup made before the matching putObject shows up as
     * a programming error. The read holds the map's own lock. type.cast throws ClassCastException
     * if the stored object is not an instance of the requested class, which can happen when
     * same-named classes come from different loaders.
     */
    public <T> T getObject(Class<T> type)
    {
        if (type == null)
        {
            throw new IllegalArgumentException("No type specified");
        }

        T result;

        synchronized (m_objectStorage)
        {
            Object object = m_objectStorage.get(type.getName());

            if (object == null)
            {
                throw new IllegalStateException("Programming error: object of type \"" +
                                            type.getName() + "\" was not found " +
                                            "in the object storage. Use \"putObject()\" " +
                                            "to add an object to the storage");
            }

            result = type.cast(object);
        }

        return result;
    }

    /**
     * A null controller is rejected before any listener is called, so listeners never receive null
     * here. The same holds for fireControllerLoaded, fireControllerSelected and
     * fireControllerUnSelected.
     */
    public void fireControllerUnloaded(final Controller controller)
    {
        if (controller == null)
        {
            throw new IllegalArgumentException("No controller specified");
        }

        m_loadStateListeners.fire(new ListenerSupport.FireOp<ControllerLoadStateListener>()
        {
            @Override
            public void fire(ControllerLoadStateListener listener)
            {
                listener.controllerUnLoaded(controller);
            }
        });
    }

    public void fireDeviceChangeButtonPressed()
    {
        m_qtpRecordingListeners.fire(new ListenerSupport.FireOp<QTPRecordingListener>()
        {
            @Override
            public void fire(QTPRecordingListener listener)
            {
                listener.changeDevice();
            }
        });
    }

    public void qtpCommandSelected(final String command)
    {
        m_qtpRecordingListeners.fire(new ListenerSupport.FireOp<QTPRecordingListener>()
        {
            @Override
            public void fire(QTPRecordingListener listener)
            {
                listener.commandSelected(command);
            }
        });
    }

    /**
     * Recording listeners are told to shut down before the executors stop, so tasks they submit
     * synchronously in response can still be accepted.
     */
    public void shutDown()
    {
        m_qtpRecordingListeners.fire(new ListenerSupport.FireOp<QTPRecordingListener>()
        {
            @Override
            public void fire(QTPRecordingListener listener)
            {
                listener.shutdown();
            }
        });

        // The executors are static, so this stops background work for every context, not just this
        // one.
        final BackgroundTaskManager backgroundTaskManager = getBackgroundTaskManager();
        if (backgroundTaskManager != null)
        {
            backgroundTaskManager.shutdown();
        }
    }

    public void showQTPEditPanel(final JPanel panel)
    {
        m_qtpRecordingListeners.fire(new ListenerSupport.FireOp<QTPRecordingListener>()
        {
            @Override
            public void fire(QTPRecordingListener listener)
            {
                listener.showQTPEditPanel(panel);
            }
        });
    }

    public void hideDeviceSelectorPanel()
    {
        m_qtpRecordingListeners.fire(new ListenerSupport.FireOp<QTPRecordingListener>()
        {
            @Override
            public void fire(QTPRecordingListener listener)
            {
                listener.hideSelectorPanel();
            }
        });
    }

    public void showDeviceSelectorPanel()
    {
        m_qtpRecordingListeners.fire(new ListenerSupport.FireOp<QTPRecordingListener>()
        {
            @Override
            public void fire(QTPRecordingListener listener)
            {
                listener.showSelectorPanel();
            }
        });
    }

    public void fireQTPRecordingStartedEvent()
    {
        m_qtpRecordingListeners.fire(new ListenerSupport.FireOp<QTPRecordingListener>()
        {
            @Override
            public void fire(QTPRecordingListener listener)
            {
                listener.recordingStarted();
            }
        });
    }

    public void fireQTPRecordingStoppedEvent()
    {
        m_qtpRecordingListeners.fire(new ListenerSupport.FireOp<QTPRecordingListener>()
        {
            @Override
            public void fire(QTPRecordingListener listener)
            {
                listener.recordingEnded();
            }
        });
    }

    public void addQTPRunEventListener(QTPRunListener listener)
    {
        if (listener != null)
        {
            m_qtpRunListeners.addListener(listener);
        }
    }

    public void removeQTPRunEventListener(QTPRunListener listener)
    {
        if (listener != null)
        {
            m_qtpRunListeners.removeListener(listener);
        }
    }

    public void fireQTPRunStartedEvent()
    {
        m_qtpRunListeners.fire(new ListenerSupport.FireOp<QTPRunListener>()
        {
            @Override
            public void fire(QTPRunListener listener)
            {
                listener.runStarted();
            }
        });
    }

    public void fireQTPRunStoppedEvent()
    {
        m_qtpRunListeners.fire(new ListenerSupport.FireOp<QTPRunListener>()
        {
            @Override
            public void fire(QTPRunListener listener)
            {
                listener.runStopped();
            }
        });
    }


    /**
     * Returns the field itself, so changes made through the result are seen by every later caller.
     */
    public UIScriptRecordingOptions getScriptRecordingOptions()
    {
        return m_scriptRecordingOptions;
    }

    /**
     * Goes through getObject, so it throws IllegalStateException if nothing is stored under this
     * type. The same holds for getCursorManager and getUIStateTracker.
     */
    public BackgroundTaskManager getBackgroundTaskManager()
    {
        return getObject(BackgroundTaskManager.class);
    }

    public CursorManager getCursorManager()
    {
        return getObject(CursorManager.class);
    }

    public void fireControllerLoaded(final Controller controller)
    {
        if (controller == null)
        {
            throw new IllegalArgumentException("No controller specified");
        }

        m_loadStateListeners.fire(new ListenerSupport.FireOp<ControllerLoadStateListener>()
        {
            @Override
            public void fire(ControllerLoadStateListener listener)
            {
                listener.controllerLoaded(controller);
            }
        });
    }

    public void fireControllerSelected(final Object source, final Controller controller)
    {
        if (controller == null)
        {
            throw new IllegalArgumentException("No controller specified");
        }

        m_selectionListeners.fire(new ListenerSupport.FireOp<SelectionListener>()
        {
            @Override
            public void fire(SelectionListener listener)
            {
                listener.controllerSelected(source, controller);
            }
        });
    }

    /**
     * Only the list itself is checked for null. An empty list, or null elements, reach listeners
     * as given, and because the list is not copied, listeners that keep it see later changes to
     * it.
     */
    public void fireControllersSelected(final Object source, final List<? extends Controller> controllers)
    {
        if (controllers == null)
        {
            throw new IllegalArgumentException("No controllers specified");
        }

        m_selectionListeners.fire(new ListenerSupport.FireOp<SelectionListener>()
        {
            @Override
            public void fire(SelectionListener listener)
            {
                listener.controllersSelected(source, controllers);
            }
        });
    }

    public void fireControllerUnSelected(final Object source, final Controller controller)
    {
        if (controller == null)
        {
            throw new IllegalArgumentException("No controllers specified");
        }

        m_selectionListeners.fire(new ListenerSupport.FireOp<SelectionListener>()
        {
            @Override
            public void fire(SelectionListener listener)
            {
                listener.controllerUnSelected(source, controller);
            }
        });
    }

    /**
     * Neither the source nor the messages are checked, so listeners may receive null for any of
     * them; the same holds for fireWarnMessage.
     */
    public void fireErrorMessage(final Controller source, final String errorMessage, final String helpMessage)
    {
        m_messageListeners.fire(new ListenerSupport.FireOp<MessageListener>()
        {
            @Override
            public void fire(MessageListener listener)
            {
                listener.errorReported(source, errorMessage, helpMessage);
            }
        });
    }

    public void fireWarnMessage(final Controller source, final String errorMessage, final String helpMessage)
    {
        m_messageListeners.fire(new ListenerSupport.FireOp<MessageListener>()
        {
            @Override
            public void fire(MessageListener listener)
            {
                listener.warnReported(source, errorMessage, helpMessage);
            }
        });
    }

    public void fireViewFocused(final Component component)
    {
        m_viewFocusListeners.fire(new ListenerSupport.FireOp<ViewFocusListener>()
        {
            @Override
            public void fire(ViewFocusListener listener)
            {
                listener.viewFocused(component);
            }
        });
    }

    /**
     * Only writes to the log and notifies no message listener. A null message is appended as the
     * text "null".
     */
    public void reportException(String message, Throwable th)
    {
        if (th != null)
        {
            Log.error("Exception reported: " + message, th);
        }
        else
        {
            Log.error("Error reported: " + message);
        }
    }

    public JFrame getMainFrame()
    {
        return m_mainFrame;
    }

    public UIStateTracker getUIStateTracker()
    {
        return getObject(UIStateTracker.class);
    }

    /**
     * The recording flag is read and written under this instance's lock. The debug and dev-only
     * flags are plain fields with no locking.
     */
    public synchronized void setQTPRecordingOn(boolean qtpRecordingOn)
    {
        isQTPRecordingOn = qtpRecordingOn;
    }

    public synchronized boolean isQTPRecordingOn()
    {
        return isQTPRecordingOn;
    }

    /**
     * Created and initialized once, when the class loads, and shared by every context.
     */
    private static final KeyShortcutManager s_keyShortcutManager = new KeyShortcutManager();

    static
    {
        s_keyShortcutManager.initialize();
    }

    private final ListenerSupport<ShowDeviceListener> m_showDeviceListeners =
            new ListenerSupport<ShowDeviceListener>("show-device-listener");

    private final ListenerSupport<QTPRecordingListener> m_qtpRecordingListeners =
            new ListenerSupport<QTPRecordingListener>("qtp-record-listeners");

    private final ListenerSupport<QTPRunListener> m_qtpRunListeners =
            new ListenerSupport<QTPRunListener>("qtp-run-listeners");

    private final ListenerSupport<MessageListener> m_messageListeners =
            new ListenerSupport<MessageListener>("message listeners");

    private final ListenerSupport<SelectionListener> m_selectionListeners =
            new ListenerSupport<SelectionListener>("selection listeners");

    private final ListenerSupport<ControllerLoadStateListener> m_loadStateListeners =
            new ListenerSupport<ControllerLoadStateListener>("load states");

    // ClassLoaders per project
    private final HashMap<String, ClassLoader> m_projectClassLoaders =
            new HashMap<String, ClassLoader>();

    private final ListenerSupport<ViewFocusListener> m_viewFocusListeners =
            new ListenerSupport<ViewFocusListener>("view focused listener");

    private final HashMap<String, Object> m_projects =
            new HashMap<String, Object>();
    /**
     * Set through setDefaultContext; it is protected so that subclasses can read it or clear it.
     */
    protected static Context s_defaultContext = null;
    protected final JFrame m_mainFrame;

    /**
     * A concurrent map, so removed-object lookups and updates can come from any thread without
     * extra locking.
     */
    private final Map<String, Controller> m_removedObjects = new ConcurrentHashMap<String, Controller>();

    private final Map<String, Object> m_objectStorage = new HashMap<String, Object>();

    public Context(JFrame mainFrame)
    {
        this(mainFrame, new UIStateTracker());
    }

    /**
     * Order matters here. The cursor manager must be stored before the background task manager is
     * built, because it is fetched back with getObject, which would otherwise throw
     * IllegalStateException. A null tracker is rejected by putObject with
     * IllegalArgumentException. This constructor does not set the default context.
     */
    protected Context(JFrame mainFrame, UIStateTracker uiStateTracker)
    {
        if (mainFrame == null)
        {
            throw new IllegalArgumentException("No main frame specified ");
        }

        m_mainFrame = mainFrame;

        putObject(UIStateTracker.class, uiStateTracker);
        putObject(CursorManager.class, new CursorManager(m_mainFrame));
        putObject(BackgroundTaskManager.class,
                  new BackgroundTaskManager(getObject(CursorManager.class)));
    }

    private boolean isQTPRecordingOn;

    private boolean isQTPDebugMode;

    private boolean isNoQTPConnectionForDevOnly;

    protected boolean showOneDeviceTab = false;

    protected UIScriptRecordingOptions m_scriptRecordingOptions =
            new UIScriptRecordingOptions();

    /**
     * Whether a QTP device tab should be created or not.
     */
    public boolean createQTPDeviceTab()
    {
        // Always false here; the method is public and non-final, so subclasses can decide.
        return false;
    }

    /**
     * Uses Class.toString, which adds the prefix "class ". An object of class
     * com.mc.obmodel.Device with ID 42 therefore gets the key "class com.mc.obmodel.Device:42".
     */
    private String getObjectKey(DataObject dataObject)
    {
        return dataObject.getClass() + ":" + dataObject.getObjectID();
    }

    /**
     * Locks the given set, so the copy is consistent only against writers that lock the same set.
     * The result is a new ArrayList in the set's iteration order, empty for an empty set. A null
     * set throws NullPointerException at the synchronized statement.
     */
    protected <T> List<T> copySynchronized(Set<T> source)
    {
        List<T> copy;

        synchronized (source)
        {
            copy = new ArrayList<T>(source.size());
            copy.addAll(source);
        }

        return copy;
    }

    /**
     * Throws instead of returning null, so once the default context is set, callers can rely on a
     * non-null result.
     */
    public static Context getDefaultContext()
    {
        if (s_defaultContext == null)
        {
            throw new RuntimeException("Programming error: default context was not set");
        }

        return s_defaultContext;
    }

    /**
     * Set-once: a null context or a second call throws, so the field must be cleared directly
     * before it can be set again.
     */
    protected static void setDefaultContext(Context context)
    {
        if (context == null)
        {
            throw new IllegalArgumentException("No context specified");
        }

        if (s_defaultContext != null)
        {
            throw new RuntimeException("Programming error: default context has already been set");
        }

        s_defaultContext = context;
    }

    public boolean showOneDevicePanel()
    {
        return showOneDeviceTab;
    }

    /**
     * A plain HashMap with no locking. A second save for the same identifier replaces the earlier
     * loader, and null is accepted as an identifier.
     */
    public void saveProjectClassloader(String projectIdentifier, ClassLoader classLoader)
    {
        m_projectClassLoaders.put(projectIdentifier, classLoader);
    }

    public void removeProjectClassloader(String projectIdentifier)
    {
        m_projectClassLoaders.remove(projectIdentifier);
    }

    /**
     * Returns null for an identifier that was never saved or has been removed.
     */
    public ClassLoader getClassLoader(String projectIdentifier)
    {
        return m_projectClassLoaders.get(projectIdentifier);
    }

    /**
     * Same rules as the class-loader map: the last save wins, unknown identifiers give null, and
     * there is no locking.
     */
    public void saveProject(String projectIdentifier, Object projectHelper)
    {
        m_projects.put(projectIdentifier, projectHelper);
    }

    public void removeProject(String projectIdentifier)
    {
        m_projects.remove(projectIdentifier);
    }

    public Object getProject(String projectIdentifier)
    {
        return m_projects.get(projectIdentifier);
    }
}
