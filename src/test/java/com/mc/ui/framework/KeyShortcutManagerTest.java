/*
 * Tests the shortcuts that KeyShortcutManager installs once for the whole class: Ctrl+W closing
 * the focused tab, and shortcut lookup through ComponentSupportsShortcuts ancestors. Key events
 * are built by hand and posted to the system event queue, aimed at whatever component holds focus
 * at that moment. Each post is followed by draining the event dispatch thread, so the next event
 * is posted only after the previous one was handled. Focus is polled rather than assumed, since
 * window focus arrives asynchronously.
 */
package com.mc.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.components.tabs.ComponentTabbedPane;
import com.mc.ui.framework.components.tabs.Tab;
import com.mc.ui.framework.components.tabs.TabManager;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class KeyShortcutManagerTest
{
    private JFrame m_frame;

    @BeforeClass
    public static void installShortcuts()
    {
        // initialize runs once for the class, before any frame exists, so both tests use the same
        // installed shortcuts.
        new KeyShortcutManager().initialize();
    }

    @After
    public void tearDown() throws Exception
    {
        if (m_frame != null)
        {
            SwingUtilities.invokeAndWait(m_frame::dispose);
        }
    }

    /**
     * A tab with no content, made with the true flag passed to Tab's constructor.
     */
    private static class PlainTab extends Tab
    {
        private static final long serialVersionUID = 1L;

        PlainTab(String caption)
        {
            super(caption, true);
        }

        @Override
        protected void initTabContent()
        {
        }
    }

    @Test(timeout = 20000)
    public void j48_ctrlWClosesTheFocusedTabOnce() throws Exception
    {
        ComponentTabbedPane pane = new ComponentTabbedPane();
        TabManager tabs = new TabManager(pane);
        PlainTab first = new PlainTab("first");
        PlainTab second = new PlainTab("second");
        show(pane);
        SwingUtilities.invokeAndWait(() -> {
            tabs.addTab(first);
            tabs.addTab(second);
            // Focus is requested inside the same EDT task that adds the tabs and then waited for,
            // so Ctrl+W goes to the second tab.
            second.requestFocusInWindow();
        });
        waitForFocus(second);

        // Replays the full sequence a keyboard would give: Control down, W down, the typed event,
        // then the two releases.
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_CONTROL);
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
        key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED);
        // Closing the second tab moves focus to the first, so both releases are posted to the
        // first tab. The assertions below show they must not close it too, which leaves one tab.
        waitForFocus(first);
        key(KeyEvent.KEY_RELEASED, KeyEvent.VK_W);
        key(KeyEvent.KEY_RELEASED, KeyEvent.VK_CONTROL);
        drainEDT();

        assertEquals(1, pane.getTabNumber());
        assertEquals(0, pane.indexOfTab(first));
    }

    @Test(timeout = 20000)
    public void j48_shortcutsReachAncestorsInModifierKeyTextAndSkipDisabledActions() throws Exception
    {
        List<String> asked = new CopyOnWriteArrayList<>();
        AtomicInteger saved = new AtomicInteger();
        AtomicInteger disabledRan = new AtomicInteger();
        Action save = new AbstractAction("save")
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e)
            {
                saved.incrementAndGet();
            }
        };
        Action disabled = new AbstractAction("print")
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e)
            {
                disabledRan.incrementAndGet();
            }
        };
        disabled.setEnabled(false);
        // A local class, so its lookup can record every shortcut text it is asked for. It answers
        // Ctrl+S with save and Ctrl+P with the disabled action.
        class Editor extends JPanel implements KeyShortcutManager.ComponentSupportsShortcuts
        {
            private static final long serialVersionUID = 1L;

            @Override
            public Action getShortcutAction(String shortcut)
            {
                asked.add(shortcut);
                return shortcut.equals("ctrl s") ? save : shortcut.equals("ctrl p") ? disabled : null;
            }
        }
        // The field sits in a row inside the editor, so shortcuts typed in the field must climb
        // past the row to reach the editor.
        Editor editor = new Editor();
        JTextField field = new JTextField(10);
        JPanel row = new JPanel();
        row.add(field);
        editor.add(row);
        show(editor);
        SwingUtilities.invokeAndWait(field::requestFocusInWindow);
        waitForFocus(field);

        press(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK);
        press(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK);
        // Alt+Shift+Right checks how modifier names are joined in the text: the lookup must be
        // asked for "alt+shift right", while Ctrl+S gives "ctrl s".
        press(KeyEvent.VK_RIGHT, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        // A key with no modifier must not be looked up at all, so no asked text may end in " a".
        press(KeyEvent.VK_A, 0);
        drainEDT();

        // Pressing and releasing Ctrl+S runs save exactly once; the disabled action is returned
        // but never run.
        assertEquals(1, saved.get());
        assertEquals(0, disabledRan.get());
        assertTrue(asked.toString(), asked.contains("alt+shift right"));
        assertTrue(asked.toString(), asked.stream().noneMatch(s -> s.endsWith(" a")));
    }

    private void show(Component content) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            m_frame = new JFrame();
            m_frame.getContentPane().add(content);
            m_frame.setSize(500, 300);
            m_frame.setVisible(true);
            m_frame.toFront();
        });
    }

    /**
     * Fails unless that exact component becomes the focus owner within 5 s.
     */
    private static void waitForFocus(Component component) throws Exception
    {
        assertSame(component, waitForFocusOwner(owner -> owner == component));
    }

    /** @return the focus owner once it passes the test, or whatever it is after 5 s */
    private static Component waitForFocusOwner(Predicate<Component> test) throws Exception
    {
        KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        long deadline = System.currentTimeMillis() + 5000;
        while (!test.test(focus.getFocusOwner()) && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(20);
        }
        return focus.getFocusOwner();
    }

    /**
     * Posts a press and then a release with the same modifiers, each handled before the next.
     */
    private static void press(int keyCode, int modifiers) throws Exception
    {
        post(KeyEvent.KEY_PRESSED, keyCode, modifiers);
        post(KeyEvent.KEY_RELEASED, keyCode, modifiers);
    }

    /**
     * Every event carries the Ctrl mask except the release of Control itself. For example,
     * key(KEY_RELEASED, VK_W) still posts with CTRL_DOWN_MASK, while key(KEY_RELEASED, VK_CONTROL)
     * posts with no modifiers.
     */
    private static void key(int id, int keyCode) throws Exception
    {
        boolean ctrlDown = !(id == KeyEvent.KEY_RELEASED && keyCode == KeyEvent.VK_CONTROL);
        post(id, keyCode, ctrlDown ? InputEvent.CTRL_DOWN_MASK : 0);
    }

    /**
     * The event goes to the current focus owner, so once focus moves, later events follow it.
     */
    private static void post(int id, int keyCode, int modifiers) throws Exception
    {
        // without a window manager the frame can lose and regain focus once more after it showed
        Component owner = waitForFocusOwner(Objects::nonNull);
        // Only KEY_TYPED events carry a character; pressed and released events here carry
        // CHAR_UNDEFINED.
        char ch = id == KeyEvent.KEY_TYPED ? (char) 0x17 : KeyEvent.CHAR_UNDEFINED;
        Toolkit.getDefaultToolkit().getSystemEventQueue()
               .postEvent(new KeyEvent(owner, id, System.currentTimeMillis(), modifiers, keyCode, ch));
        drainEDT();
    }

    private static void drainEDT() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> { });
    }
}
