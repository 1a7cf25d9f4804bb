/*
 * Shows real frames and dialogs to check DialogUtils. confirmWithUser answers true for OK and
 * false for Cancel, and its dialog is owned by the window of the component it is given.
 * retrieveActiveWindow returns the active window, or null when no window is active.
 */
package com.mc.ui.framework.utils;

import static com.mc.ui.framework.components.dialogs.DialogsTest.call;
import static com.mc.ui.framework.components.dialogs.DialogsTest.find;
import static com.mc.ui.framework.components.dialogs.DialogsTest.onEdt;
import static com.mc.ui.framework.components.dialogs.DialogsTest.showing;
import static com.mc.ui.framework.components.dialogs.DialogsTest.waitUntil;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class DialogUtilsTest {
    private final JFrame m_frame = new JFrame("Main");

    @After
    public void tearDown() throws Exception {
        // Every window of the VM is disposed, including those made by earlier tests, so none of
        // them stays active into the next test.
        for (Window window : Window.getWindows())
            onEdt(window::dispose);
    }

    @Test(timeout = 20000)
    public void j50_confirmWithUserAnswersTheButtonClicked() throws Exception {
        JButton origin = new JButton("Delete");
        m_frame.add(origin);

        // call runs the blocking confirm, which leaves the test thread free to find the dialog and
        // click a button; origin sits in m_frame, which is never shown, yet the dialog's owner is
        // expected to be that frame.
        FutureTask<Boolean> answer = call(() -> DialogUtils.confirmWithUser("Delete", "Delete the page?", origin));
        JDialog dialog = showing("Delete");
        assertSame(m_frame, dialog.getOwner());
        onEdt(() -> find(dialog, JButton.class, "OK").doClick());
        assertTrue(answer.get(5, SECONDS));

        answer = call(() -> DialogUtils.confirmWithUser("Delete", "Delete the page?", origin));
        JDialog second = showing("Delete");
        onEdt(() -> find(second, JButton.class, "Cancel").doClick());
        assertFalse(answer.get(5, SECONDS));
    }

    @Test(timeout = 20000)
    public void j50_retrieveActiveWindowFindsAnActiveOwnedDialogOrNull() throws Exception {
        JDialog owned = new JDialog(m_frame, "Owned");
        JFrame later = new JFrame("Later");
        new JDialog(later, "Inactive");
        // Windows are shown one at a time and each is awaited as active, so the owned dialog,
        // shown last, ends up active; the Inactive dialog is never shown.
        for (Window window : new Window[] { later, m_frame, owned }) {
            onEdt(() -> {
                window.setBounds(window.getOwner() == null ? 0 : 200, 0, 100, 100);
                window.setVisible(true);
            });
            waitUntil(window::isActive);
        }
        assertSame(owned, DialogUtils.retrieveActiveWindow());

        onEdt(() -> {
            owned.setVisible(false);
            m_frame.setVisible(false);
            later.setVisible(false);
        });
        // Waiting until the focus manager reports no active window keeps the null check from
        // racing the hide.
        waitUntil(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow() == null);
        assertNull(DialogUtils.retrieveActiveWindow());
    }
}
