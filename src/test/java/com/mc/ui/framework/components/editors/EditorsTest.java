/*
 * Tests EditorBase listener handling and read-only switching with a small editor that nests its
 * fields, and tests EditContentChangeSupport's rebuild rules with a subclass that logs each panel
 * it builds. LabelEditors turns content into a JLabel and logs the content with a read-only suffix
 * and the building thread's name. BusyPanel logs each setBusy call, which shows when a rebuild
 * went through the busy path. Tests on that path poll until two busy calls arrive, because the
 * work runs off the test thread.
 */
package com.mc.ui.framework.components.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mc.common.util.ComponentSupportsBusy;
import com.mc.ui.framework.BackgroundTaskManager;
import com.mc.ui.framework.CursorManager;
import com.mc.ui.framework.changes.ContentChangeListener;
import com.mc.ui.framework.changes.EditContentChangeSupport;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class EditorsTest
{
    /**
     * One field sits directly in the editor, while the second field and the button sit in an inner
     * panel, so the read-only check reaches nested children.
     */
    private static class NameEditor extends EditorBase<String>
    {
        private static final long serialVersionUID = 1L;

        final JTextField m_name = new JTextField();
        final JTextField m_nested = new JTextField();
        final JButton m_apply = new JButton("Apply");

        NameEditor()
        {
            add(m_name);
            JPanel inner = new JPanel();
            inner.add(m_nested);
            inner.add(m_apply);
            add(inner);
        }
    }

    private static class LabelEditors extends EditContentChangeSupport<String>
    {
        /**
         * Copy-on-write lists because createEditorPanel may run on a background thread while the
         * test thread reads them.
         */
        final List<String> m_built = new CopyOnWriteArrayList<>();
        final List<String> m_threads = new CopyOnWriteArrayList<>();

        LabelEditors(Container mainPanel)
        {
            super(mainPanel, new BackgroundTaskManager(new CursorManager(new JPanel())));
        }

        @Override
        protected Component createEditorPanel(String content, boolean isReadOnly)
        {
            // For example, content "a" built editable is logged as "a:rw".
            m_built.add(content + (isReadOnly ? ":ro" : ":rw"));
            m_threads.add(Thread.currentThread().getName());
            return new JLabel(content);
        }
    }

    private static class BusyPanel extends JPanel implements ComponentSupportsBusy
    {
        private static final long serialVersionUID = 1L;

        /**
         * setBusy arguments in call order; a complete busy cycle reads [true, false].
         */
        final List<Boolean> m_busy = new CopyOnWriteArrayList<>();

        BusyPanel()
        {
            super(new BorderLayout());
        }

        @Override
        public void setBusy(boolean busy)
        {
            m_busy.add(busy);
        }
    }

    /**
     * Exactly one child is required, so a rebuild must replace the old editor, not add beside it.
     */
    private static String labelText(Container panel)
    {
        assertEquals(1, panel.getComponentCount());
        return ((JLabel) panel.getComponent(0)).getText();
    }

    @Test
    public void j35_editorNotifiesChangesGoesReadOnlyAndRebuildsOnlyOnNewContent()
    {
        NameEditor editor = new NameEditor();
        List<String> heard = new ArrayList<>();
        editor.addContentChangeListener(heard::add);
        editor.addContentChangeListener(c -> heard.add("second:" + c));
        // Listeners are called in the order they were added.
        editor.fireContentChanged("x");
        assertEquals(List.of("x", "second:x"), heard);

        // Read-only must stop editing in the fields at every depth and disable the button.
        editor.setReadOnly(true);
        assertTrue(editor.isReadOnly());
        assertFalse(editor.m_name.isEditable());
        assertFalse(editor.m_nested.isEditable());
        assertFalse(editor.m_apply.isEnabled());

        JPanel main = new JPanel(new BorderLayout());
        LabelEditors support = new LabelEditors(main);
        support.setPanelState("a", false, true);
        // An equal but distinct String builds nothing, so content is compared with equals, not
        // identity.
        support.setPanelState(new String("a"), false, true);
        assertEquals(List.of("a:rw"), support.m_built);
        assertEquals("a", labelText(main));
    }

    @Test
    public void editContentChangeRebuildsOnReadOnlyOrContentChangesOnlyWhenUpdatesAreOn()
    {
        JPanel main = new JPanel(new BorderLayout());
        LabelEditors support = new LabelEditors(main);
        support.setPanelState("a", false, true);

        // The one-argument form rebuilds the current content "a", this time read-only.
        support.setPanelState(true);
        assertEquals(List.of("a:rw", "a:ro"), support.m_built);

        // The assertions show that after a call with false as the last argument, repeating the
        // same content with true still builds nothing, and the old label stays.
        support.setPanelState("b", true, false);
        support.setPanelState("b", true, true);
        assertEquals(2, support.m_built.size());
        assertEquals("a", labelText(main));

        // clearContent drops the stored content, so the same "b" then counts as new and is built.
        support.clearContent();
        support.setPanelState("b", true, true);
        assertEquals("b:ro", support.m_built.get(2));
        assertEquals("b", labelText(main));
    }

    @Test(timeout = 10000)
    public void busyMainPanelIsRebuiltInTheBackgroundQueueBetweenBusyOnAndOff() throws Exception
    {
        BusyPanel main = new BusyPanel();
        LabelEditors support = new LabelEditors(main);
        support.setPanelState("a", false, true);
        // The building happens elsewhere, so the test polls for both busy calls. The test timeout
        // bounds this loop.
        while (main.m_busy.size() < 2)
        {
            Thread.sleep(10);
        }
        // Flushes the event thread so any panel change queued there is done before labelText reads
        // it.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(List.of(true, false), main.m_busy);
        // The failure message is the actual thread name.
        assertTrue(support.m_threads.get(0), support.m_threads.get(0).startsWith("BackgroundQueuedTask:"));
        assertEquals("a", labelText(main));
    }

    @Test(timeout = 10000)
    public void j35_busyMainPanelGetsItsNewEditorOnTheEventThread() throws Exception
    {
        BusyPanel main = new BusyPanel();
        List<Boolean> addedOnEdt = new CopyOnWriteArrayList<>();
        main.addContainerListener(new ContainerAdapter()
        {
            @Override
            public void componentAdded(ContainerEvent e)
            {
                // Records, for each child added, whether the add ran on the event dispatch thread.
                addedOnEdt.add(SwingUtilities.isEventDispatchThread());
            }
        });
        new LabelEditors(main).setPanelState("a", false, true);
        while (main.m_busy.size() < 2)
        {
            Thread.sleep(10);
        }
        // Exactly one child is added, and it is added on the event thread.
        assertEquals(List.of(true), addedOnEdt);
    }

    @Test
    public void editorListenersSurviveAFailingOneAndStopAfterRemovalOrCleanup()
    {
        NameEditor editor = new NameEditor();
        List<String> heard = new ArrayList<>();
        // The throwing listener is added first, to show that listeners after it still run.
        ContentChangeListener<String> failing = c -> { throw new IllegalStateException("listener failed"); };
        ContentChangeListener<String> removed = c -> heard.add("removed:" + c);
        editor.addContentChangeListener(failing);
        editor.addContentChangeListener(heard::add);
        editor.addContentChangeListener(removed);
        editor.removeContentChangeListener(removed);
        editor.fireContentChanged("x");
        // Only the remaining working listener hears "x".
        assertEquals(List.of("x"), heard);

        // After cleanup, no listener is called.
        editor.cleanup();
        editor.fireContentChanged("y");
        assertEquals(List.of("x"), heard);
    }
}
