package com.mc.ui.framework.actions;

import com.mc.common.Log;
import com.mc.common.util.ListenerSupport;
import com.mc.ui.framework.Context;
import com.mc.ui.framework.ui_messages.MessageContainer;
import com.mc.ui.framework.utils.DialogUtils;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An abstract UI action that can be scheduled to execute in a single background thread by the
 * background task manager. This class implements the {@link AbstractAction} interface and can be
 * easily used as standard AWT component action, as well. However, this class will execute the
 * action operation in a background thread via the background task manager.
 */
public abstract class BackgroundActionBase extends AbstractAction
{
    private static final long serialVersionUID = 1L;

    protected final Context m_context;
    protected final String m_name;
    protected final ListenerSupport<ActionExecutionListener> m_listeners;

    protected boolean m_isEnabled;

    /**
     * Runs one action invocation and reports started, then completed or failed, to the action's
     * listeners.
     */
    private static class ActionTask implements Runnable
    {
        private final ActionEvent m_event;
        private final BackgroundActionBase m_action;
        private final ListenerSupport<ActionExecutionListener> m_listeners;

        private ActionTask(ActionEvent event, BackgroundActionBase action, ListenerSupport<ActionExecutionListener> listeners)
        {
            m_event = event;
            m_action = action;
            m_listeners = listeners;
        }

        @Override
        public void run()
        {
            // A Throwable from execute skips executionCompleted; it is logged, reported to the
            // context and then passed to executionFailed.
            try
            {
                fireExecutionStarted();
                m_action.execute(m_event);
                fireExecutionCompleted();
            }
            catch (Throwable th)
            {
                Log.error("Failed to execute action \"" + m_action.m_name + "\"", th);
                m_action.m_context.reportException("Unable to execute action", th);
                fireExecutionFailed(th);
            }
        }

        private void fireExecutionStarted()
        {
            m_listeners.fire(new ListenerSupport.FireOp<ActionExecutionListener>()
            {
                @Override
                public void fire(ActionExecutionListener listener)
                {
                    listener.executionStarted();
                }
            });
        }

        private void fireExecutionCompleted()
        {
            m_listeners.fire(new ListenerSupport.FireOp<ActionExecutionListener>()
            {
                @Override
                public void fire(ActionExecutionListener listener)
                {
                    listener.executionCompleted();
                }
            });
        }

        private void fireExecutionFailed(final Throwable th)
        {
            m_listeners.fire(new ListenerSupport.FireOp<ActionExecutionListener>()
            {
                @Override
                public void fire(ActionExecutionListener listener)
                {
                    listener.executionFailed(th);
                }
            });
        }
    }

    /** Constructor for a background action. */
    protected BackgroundActionBase(String name, Context context)
    {
        this(name, null, context);
    }

    /** Constructor for a background action. */
    protected BackgroundActionBase(String name, Icon icon, Context context)
    {
        super(name, icon);
        m_context = context;
        m_name = name;
        m_listeners = new ListenerSupport<ActionExecutionListener>(m_name + " callbacks");
        // Only actionPerformed checks this flag; both runInBackground overloads run regardless of
        // it.
        m_isEnabled = (m_context != null); // Disabled if no context to receive results
    }

    /** Execute the action logic. A busy indicator may be set while this method executes. */
    protected abstract void execute(ActionEvent e) throws Exception;

    /** Subclasses can indicate whether or not to display a busy indicator while executing. */
    protected boolean isShowBusy()
    {
        return true;
    }

    /** Register a listener to be notified when the action starts, completes or fails. */
    public void addActionExecutionListener(ActionExecutionListener listener)
    {
        m_listeners.addListener(listener);
    }

    /** Invoke the action in the background task manager with a placeholder event. */
    public void runInBackground()
    {
        // The placeholder has this action as source, id 0 and an empty command string.
        ActionEvent dummyEvent = new ActionEvent(this, 0, "");
        runInBackground(dummyEvent);
    }

    /** Invoke the action in the background task manager. */
    public void runInBackground(final ActionEvent e)
    {
        // The task is named after getDebugName, and isShowBusy is read on every call, so
        // subclasses may vary it per run.
        m_context.getBackgroundTaskManager().executeTask("Action \"" + getDebugName() + "\"", isShowBusy(), new ActionTask(e, this, m_listeners));
    }

    /** Execute the action in our background task manager. */
    @Override
    public void actionPerformed(final ActionEvent e)
    {
        // Tested against m_isEnabled, not AbstractAction's enabled property set by setEnabled.
        if (m_isEnabled)
        {
            runInBackground(e);
        }
        else
        {
            throw new IllegalStateException("Programming error: Action \"" + getDebugName() + "\" is not enabled");
        }
    }

    /** Provide a name for debugging of logged messages. */
    protected String getDebugName()
    {
        // Falls back to the class name for a null or empty name, so log messages always identify
        // the action.
        if ((m_name != null) && (m_name.length() > 0))
        {
            return m_name;
        }
        else
        {
            return this.getClass().getName();
        }
    }

    /** Prompt the user for input. */
    protected String promptUser(String caption, String question, String defaultText)
    {
        return DialogUtils.promptUser(caption, question, defaultText, m_context.getMainFrame());
    }

    /** Ask the user a Yes/No question. */
    protected boolean confirmWithUser(String caption, String question)
    {
        return DialogUtils.confirmWithUser(caption, question, m_context.getMainFrame());
    }

    /** Get a presentable name of the action for the undo manager. */
    protected String getUndoPresentationName()
    {
        // Requires a non-null name, unlike getDebugName. For example "Open URL..." becomes "Open
        // URL".
        if (m_name.endsWith("..."))
        {
            return m_name.substring(0, m_name.length() - 3);
        }
        else
        {
            return m_name;
        }
    }

    /** Sub-actions or other components can run in the single background thread. */
    protected void runInBackground(String taskName, Runnable task)
    {
        // No busy flag or listener notification here; the task goes straight to the manager.
        m_context.getBackgroundTaskManager().executeTask(taskName, task);
    }

    /** Helper to find the first enclosing message container from the source tree. */
    protected MessageContainer findParentMessageContainer(final Object source)
    {
        // Checked first so a source that is itself a MessageContainer wins over its ancestors.
        if (source instanceof MessageContainer)
        {
            return ((MessageContainer) source);
        }
        else if (source instanceof Container)
        {
            // The cast selects the Container overload, which walks up through getParent.
            return findParentMessageContainer((Container) source);
        }
        else
        {
            return null;
        }
    }

    /** Helper to find the first enclosing message container from the source tree. */
    protected MessageContainer findParentMessageContainer(Container parent)
    {
        // Returns the nearest MessageContainer from parent upward, or null when the top of the
        // tree has none.
        if ((parent != null) && (parent instanceof MessageContainer))
        {
            return ((MessageContainer) parent);
        }
        else if ((parent != null) && (parent.getParent() != null))
        {
            return findParentMessageContainer(parent.getParent());
        }
        else
        {
            return null;
        }
    }
}
