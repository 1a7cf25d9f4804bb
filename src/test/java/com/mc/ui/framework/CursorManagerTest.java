/*
 * Tests CursorManager against real Swing windows: a cursor set over a whole window, the components
 * its walk skips, and delayed cursors that a reset can cancel. Each step is followed by drainEDT,
 * or by polling, before a cursor is read, so the reads see changes made on the event dispatch
 * thread. Frames are created, shown and disposed on that thread.
 */
package com.mc.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class CursorManagerTest
{
    private static final Cursor WAIT = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    private JFrame m_frame;

    @After
    public void tearDown() throws Exception
    {
        if (m_frame != null)
        {
            SwingUtilities.invokeAndWait(m_frame::dispose);
        }
    }

    @Test(timeout = 10000)
    public void j47_aWaitCursorCoversTheWindowUntilReset() throws Exception
    {
        JButton button = new JButton("Save");
        show(button);
        // The manager covers the whole frame, so the button inside the content pane takes the wait
        // cursor too.
        CursorManager cursors = new CursorManager(m_frame);

        cursors.setCursor(WAIT);
        drainEDT();
        assertEquals(Cursor.WAIT_CURSOR, m_frame.getCursor().getType());
        assertEquals(Cursor.WAIT_CURSOR, button.getCursor().getType());

        // resetCusor returns both the frame and the button to the default cursor.
        cursors.resetCusor();
        drainEDT();
        assertEquals(Cursor.DEFAULT_CURSOR, m_frame.getCursor().getType());
        assertEquals(Cursor.DEFAULT_CURSOR, button.getCursor().getType());
    }

    @Test(timeout = 10000)
    public void j47_theWalkSkipsSplitPanesAndMenusAndHiddenChildren() throws Exception
    {
        JButton left = new JButton("left");
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, new JPanel());
        JButton hiddenButton = new JButton("hidden");
        JPanel hidden = new JPanel();
        hidden.add(hiddenButton);
        hidden.setVisible(false);
        JPanel content = new JPanel();
        content.add(split);
        content.add(hidden);
        JMenu menu = new JMenu("File");
        // The frame is built here first with a menu bar, so show below adds the content to this
        // same frame instead of creating a new one.
        SwingUtilities.invokeAndWait(() -> {
            m_frame = new JFrame();
            JMenuBar bar = new JMenuBar();
            bar.add(menu);
            m_frame.setJMenuBar(bar);
        });
        show(content);

        new CursorManager(m_frame).setCursor(WAIT);
        drainEDT();

        // The split pane itself is left unset while the button inside it gets its own wait cursor,
        // so the walk passes through split panes without setting them.
        assertFalse(split.isCursorSet());
        assertEquals(Cursor.WAIT_CURSOR, left.getCursor().getType());
        assertTrue(left.isCursorSet());
        assertFalse(menu.isCursorSet());
        // The hidden panel still reports the wait cursor, whether set on it or taken from its
        // parent, but nothing is set on the button inside it.
        assertEquals(Cursor.WAIT_CURSOR, hidden.getCursor().getType());
        assertFalse(hiddenButton.isCursorSet());
    }

    @Test(timeout = 10000)
    public void j47_aDelayedCursorAppearsOnlyAfterItsDelayAndOnlyIfStillWanted() throws Exception
    {
        JPanel window = new JPanel();
        CursorManager cursors = new CursorManager(window);
        // A negative delay and a null cursor are both rejected.
        assertThrows(IllegalArgumentException.class, () -> cursors.setCursorDelayed(WAIT, -1));
        assertThrows(IllegalArgumentException.class, () -> cursors.setCursorDelayed(null, 10));

        cursors.setCursorDelayed(WAIT, 300);
        drainEDT();
        // Right after the call the cursor is not yet set; waitForCursor then gives it up to 2 s to
        // appear.
        assertFalse(window.isCursorSet());
        assertTrue(waitForCursor(window, Cursor.WAIT_CURSOR));

        cursors.resetCusor();
        // A reset before the 100 ms delay runs out must cancel the pending cursor, so 300 ms later
        // the window still shows the default.
        cursors.setCursorDelayed(WAIT, 100);
        cursors.resetCusor();
        Thread.sleep(300);
        drainEDT();
        assertEquals(Cursor.DEFAULT_CURSOR, window.getCursor().getType());

        // A zero delay is expected to show the wait cursor within waitForCursor's 2 s.
        cursors.setCursorDelayed(WAIT, 0);
        assertTrue("a zero delay never shows the cursor", waitForCursor(window, Cursor.WAIT_CURSOR));
    }

    /**
     * Reuses m_frame if the test already made one. It polls for up to 5 s because a frame made
     * visible is not showing at once.
     */
    private void show(Component content) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            if (m_frame == null)
            {
                m_frame = new JFrame();
            }
            m_frame.getContentPane().add(content);
            m_frame.setSize(400, 300);
            m_frame.setVisible(true);
        });
        long deadline = System.currentTimeMillis() + 5000;
        while (!content.isShowing() && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(10);
        }
        assertTrue(content.isShowing());
    }

    /**
     * Reads the cursor on the event dispatch thread every 20 ms for up to 2 s, and returns false
     * if the type never matched.
     */
    private static boolean waitForCursor(Component component, int type) throws Exception
    {
        AtomicInteger seen = new AtomicInteger(-1);
        long deadline = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < deadline)
        {
            SwingUtilities.invokeAndWait(() -> seen.set(component.getCursor().getType()));
            if (seen.get() == type)
            {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * invokeAndWait returns only after the empty task has run, and so after every event queued
     * before it.
     */
    private static void drainEDT() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> { });
    }
}
