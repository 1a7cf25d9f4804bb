package com.mc.ui.framework.changes;

import com.mc.common.util.ComponentSupportsBusy;
import com.mc.ui.framework.BackgroundTaskManager;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

/**
 * Template class for UI components that support an editing change support pattern, where the UI content must be
 * refreshed when the edit context changes.
 * <p>
 * When the edit context changes, a new editor panel is created via {@link #createEditorPanel(Object, boolean)}
 * and replaces the main panel contents. This can be used to wrap more complex UI interactions like JTables, etc.
 */
public abstract class EditContentChangeSupport <T>
{
    /** The main component to clean up during change it the UI is updated.  */
    protected final Container m_mainPanel;
    /** The background task manager used to run the change in a single thread.  */
    protected final BackgroundTaskManager m_taskManager;

    /** The component lock object, making updates to the component state. */
    protected final Object m_panelStateLock = new Object();
    /** The read only flag as of the last UI update. */
    protected boolean m_isReadOnly = false;
    /** The current content context loaded in the UI. */
    protected T m_currentContent = null;

    /** Constructor. */
    protected EditContentChangeSupport(
        Container mainPanel,
        BackgroundTaskManager taskManager)
    {
        m_mainPanel = mainPanel;
        m_taskManager = taskManager;
    }

    /**
     * Notify the UI that it's read-only state has changed.
     */
    public void setPanelState(boolean isReadOnly)
    {
        // The lock is reentrant, so the nested call can take it again. On the direct, non-busy
        // path the editor is built while this lock is still held.
        synchronized (m_panelStateLock)
        {
            setPanelState(m_currentContent, isReadOnly, true);
        }
    }

    /** Update the UI state, potentially with new content. */
    public void setPanelState(T newContent, boolean isReadOnly, boolean doPanelUpdate)
    {
        boolean panelStateUpdated;
        synchronized (m_panelStateLock)
        {
            if (isContentUpdated(m_currentContent, newContent) || (m_isReadOnly != isReadOnly))
            {
                m_currentContent = newContent;
                m_isReadOnly = isReadOnly; // Update for the next iteration
                // Equal to doPanelUpdate: with false, the new state is still recorded but the
                // panel is not rebuilt.
                panelStateUpdated = true & doPanelUpdate; // Check for disabling all panel updates completely
            }
            else
            {
                panelStateUpdated = false; // No change, no notification
            }
        }
        if (panelStateUpdated)
        {
            // Captures the argument values rather than the fields, so a later setPanelState cannot
            // change what this refresh shows.
            RefreshMainPanelTask refreshTask = new RefreshMainPanelTask(newContent, isReadOnly);
            // Busy-capable panels are marked busy before queuing; showEditor clears the flag once
            // the new editor is in place.
            if (m_mainPanel instanceof ComponentSupportsBusy)
            {
                // Set busy while loading panel, in this case refresh panel in the background task queue
                ((ComponentSupportsBusy) m_mainPanel).setBusy(true);
                m_taskManager.executeQueuedTask("refresh panel", refreshTask);
            }
            else
            {
                // Components that don't explicitly support the busy indicator are likely fast to create,
                // so do this in the calling thread directly.
                refreshTask.run();
            }
        }
    }

    /**
     * Clear the reference to the current content.
     */
    public void clearContent()
    {
        // With no current content, isContentUpdated reports a change, so the next setPanelState
        // always refreshes.
        m_currentContent = null;
    }

    /** Clean up associated resources. */
    public void cleanup()
    {
        m_mainPanel.removeAll(); // clean up internal rending references
    }

    /**
     * Return true when the newly set content is different than the current content.
     * This implementation uses equals operation on the type.
     */
    protected boolean isContentUpdated(T oldContent, T newContent)
    {
        // A null old value always counts as changed, even when the new value is null too.
        if (oldContent != null)
        {
            return !(oldContent.equals(newContent));
        }
        else
        {
            return true;
        }
    }

    /** The subclass implementation to create a panel for new content.  */
    protected abstract Component createEditorPanel(T content, boolean isReadOnly);

    /** Refresh panel UI layout for the new content. */
    private class RefreshMainPanelTask implements Runnable
    {
        private final T m_newContent;
        private final boolean m_newIsReadOnly;

        RefreshMainPanelTask(T newContent, boolean newIsReadOnly)
        {
            m_newContent = newContent;
            m_newIsReadOnly = newIsReadOnly;
        }

        @Override
        public void run()
        {
            // Built on the thread running this task, either the queued background task or the
            // caller.
            final Component newEditor = createEditorPanel(m_newContent, m_newIsReadOnly);
            Runnable showEditor = new Runnable()
            {
                @Override
                public void run()
                {
                    // A null editor leaves the panel empty.
                    m_mainPanel.removeAll();
                    if (newEditor != null)
                    {
                        // Assumes the main panel uses BorderLayout.
                        m_mainPanel.add(newEditor, BorderLayout.CENTER);
                    }
                    if (m_mainPanel instanceof ComponentSupportsBusy)
                    {
                        ((ComponentSupportsBusy) m_mainPanel).setBusy(false); // update panel UI
                    }

                    UIThreadUtils.refreshLater(m_mainPanel);
                }
            };
            if (m_mainPanel instanceof ComponentSupportsBusy)
            {
                // Built in the background task queue, so show it on the event thread
                UIThreadUtils.runInUIThread(showEditor);
            }
            else
            {
                showEditor.run();
            }
        }
    }
}
