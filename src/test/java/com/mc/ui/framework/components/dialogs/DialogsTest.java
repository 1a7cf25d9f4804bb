/*
 * Tests the framework's dialogs (confirmation, new-name, edit, progress, tooltip and colour
 * chooser) by opening each from a separate caller thread and driving its buttons from the event
 * thread. call starts a caller that blocks inside a dialog on a daemon thread and returns once
 * that thread is waiting, so the test can click while the caller is still blocked; showAndWait
 * adds a wait for the dialog to appear. find, showing and pressEscape locate and operate
 * components, and waitUntil and waitForFocus poll with five-second limits. Each test gets a fresh
 * frame and context, and tearDown disposes every window before destroying the context.
 */
package com.mc.ui.framework.components.dialogs;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mc.common.util.concurrency.CancellableTask;
import com.mc.ui.framework.ContextForTesting;
import com.mc.ui.framework.components.dialogs.color_chooser.MultiPlatformColorChooserDialog;
import com.mc.ui.framework.components.dialogs.tooltip.TooltipDialog;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DialogsTest {
    private JFrame m_frame;
    private ContextForTesting m_context;

    @Before
    public void setUp() {
        m_frame = new JFrame("Main");
        m_context = new ContextForTesting(m_frame);
    }

    @After
    public void tearDown() throws Exception {
        // Disposes any dialog a failed test left open as well as the frame.
        for (Window window : Window.getWindows())
            onEdt(window::dispose);
        m_context.destroy();
    }

    @Test(timeout = 20000)
    public void j20_confirmationAnswersTrueWhenOkIsClicked() throws Exception {
        AskConfirmationDialog dialog = AskConfirmationDialog.createMessageDialog("Delete");
        dialog.setQuestion("Delete the page?");
        dialog.setHelp("This cannot be undone.");
        dialog.setOKCaption("Delete");
        // The future completes with the dialog's answer once the dialog is closed; until then the
        // caller thread stays blocked.
        FutureTask<Boolean> answer = showAndWait(dialog);

        onEdt(dialog.m_okButton::doClick);
        // The five-second limit turns a dialog that never answers into a timeout failure.
        assertTrue(answer.get(5, SECONDS));
        assertTrue(dialog.isOkClicked());
        assertFalse(dialog.isShowing());
    }

    @Test(timeout = 30000)
    public void j20_cancelledOrEscapedConfirmationAnswersFalse() throws Exception {
        AskConfirmationDialog cancelled = AskConfirmationDialog.createMessageDialog("Delete");
        FutureTask<Boolean> answer = showAndWait(cancelled);
        onEdt(cancelled.m_closeButton::doClick);
        assertFalse(answer.get(5, SECONDS));

        AskConfirmationDialog escaped = AskConfirmationDialog.createMessageDialog("Delete");
        answer = showAndWait(escaped);
        // Escape counts as a cancel and answers false.
        pressEscape(escaped);
        assertFalse(answer.get(5, SECONDS));

        AskConfirmationDialog locked = AskConfirmationDialog.createMessageDialog("Delete");
        // With closing disallowed, Escape is ignored: the dialog stays open and the caller keeps
        // waiting until the close button is clicked.
        locked.setAllowClose(false);
        answer = showAndWait(locked);
        pressEscape(locked);
        assertTrue(locked.isShowing());
        assertFalse(answer.isDone());
        onEdt(locked.m_closeButton::doClick);
        assertFalse(answer.get(5, SECONDS));
    }

    @Test(timeout = 20000)
    public void j20_confirmationClosedBeforeTheCallerWaitsStillAnswers() throws Exception {
        AskConfirmationDialog dialog = AskConfirmationDialog.createMessageDialog("Delete");
        // Opened from the test thread with no caller waiting yet, so OK is clicked before
        // waitUntilDisposeRequested is called; the later wait must still return the remembered
        // answer.
        dialog.showDialog();
        waitUntil(dialog::isShowing);
        onEdt(dialog.m_okButton::doClick);
        assertTrue(call(dialog::waitUntilDisposeRequested).get(5, SECONDS));
    }

    @Test(timeout = 20000)
    public void j21_newNameDialogAcceptsOnlyAValidName() throws Exception {
        NewNamedInstanceDialog dialog = new NewNamedInstanceDialog("Page", m_context);
        FutureTask<Boolean> answer = showAndWait(dialog);

        // A name starting with a digit disables OK, and the button's tooltip gives the reason.
        onEdt(() -> dialog.setNameFieldText("1abc"));
        assertFalse(dialog.m_okButton.isEnabled());
        assertTrue(dialog.m_okButton.getToolTipText().contains("must start with a letter"));

        // Spaces are allowed inside a name.
        onEdt(() -> dialog.setNameFieldText("Home page"));
        onEdt(dialog.m_okButton::doClick);
        assertTrue(answer.get(5, SECONDS));
        assertEquals("Home page", dialog.getSelectedName());
    }

    @Test
    public void j21_newNameDialogRefusesKnownAndRestrictedNames() throws Exception {
        NewNamedInstanceDialog dialog = new NewNamedInstanceDialog("Page", m_context, List.of("Home"));
        dialog.setRestrictedNames(List.of("System"));

        // The check ignores case, so "home" collides with "Home". A taken name is reported in the
        // help label, while a restricted name is reported in OK's tooltip.
        onEdt(() -> dialog.setNameFieldText("home"));
        assertFalse(dialog.m_okButton.isEnabled());
        assertEquals("This name is already taken", dialog.m_helpLabel.getText());

        onEdt(() -> dialog.setNameFieldText("SYSTEM"));
        assertFalse(dialog.m_okButton.isEnabled());
        assertEquals("Specified name is restricted", dialog.m_okButton.getToolTipText());

        onEdt(() -> dialog.setNameFieldText("About"));
        assertTrue(dialog.m_okButton.isEnabled());
        // Replacing the known names revalidates the current text at once, so "About" becomes taken
        // without being typed again.
        onEdt(() -> dialog.setKnownNames(List.of("about")));
        assertFalse(dialog.m_okButton.isEnabled());
        assertThrows(IllegalArgumentException.class, () -> dialog.setKnownNames(null));
    }

    @Test(timeout = 20000)
    public void j21_editDialogStaysOpenWhileItsDataIsInvalid() throws Exception {
        AtomicBoolean valid = new AtomicBoolean(false);
        EditInstanceDialog dialog = new EditInstanceDialog("Address", true, m_frame) {};
        // The listener is consulted when OK is clicked; while it returns false the dialog refuses
        // to close.
        dialog.addListener(valid::get);
        FutureTask<Boolean> answer = showAndWait(dialog);

        // With invalid data, OK leaves the dialog open and the caller still waiting.
        onEdt(dialog.m_okButton::doClick);
        assertTrue(dialog.isShowing());
        assertFalse(answer.isDone());

        valid.set(true);
        onEdt(dialog.m_okButton::doClick);
        assertTrue(answer.get(5, SECONDS));
        assertFalse(dialog.isShowing());
    }

    @Test(timeout = 30000)
    public void j21_cancelledOrEscapedEditDialogAnswersFalse() throws Exception {
        EditInstanceDialog cancelled = new EditInstanceDialog("Address", true, m_frame) {};
        FutureTask<Boolean> answer = showAndWait(cancelled);
        onEdt(cancelled.m_cancelButton::doClick);
        assertFalse(answer.get(5, SECONDS));

        EditInstanceDialog escaped = new EditInstanceDialog("Address", true, m_frame) {};
        answer = showAndWait(escaped);
        pressEscape(escaped);
        assertFalse(answer.get(5, SECONDS));
    }

    /**
     * The dialogs are never shown here; clicking the buttons alone must drive the cancel
     * listeners.
     */
    @Test
    public void j21_editDialogTellsCancelListenersOnceAndOnlyOnCancel() throws Exception {
        AtomicInteger cancels = new AtomicInteger();
        EditInstanceDialog saved = new EditInstanceDialog("Address", true, m_frame) {};
        saved.addCancelListener(e -> cancels.incrementAndGet());
        // Saving must not notify cancel listeners.
        onEdt(saved.m_okButton::doClick);
        assertEquals(0, cancels.get());

        EditInstanceDialog cancelled = new EditInstanceDialog("Address", true, m_frame) {};
        cancelled.addCancelListener(e -> cancels.incrementAndGet());
        onEdt(cancelled.m_cancelButton::doClick);
        assertEquals(1, cancels.get());
    }

    @Test
    public void j21_readOnlyEditDialogCannotSaveAfterBeingBusy() throws Exception {
        EditInstanceDialog dialog = new EditInstanceDialog("Address", true, m_frame) {};
        onEdt(() -> {
            dialog.setReadOnly(true);
            // Leaving the busy state must not re-enable OK on a read-only dialog.
            dialog.setBusy(true);
            dialog.setBusy(false);
        });
        assertFalse(dialog.m_okButton.isEnabled());
    }

    @Test(timeout = 20000)
    public void j22_progressDialogShowsProgressAndCancelsTheTask() throws Exception {
        // This task reports itself cancelled as soon as cancel is called.
        Task task = new Task(true);
        ProgressDialog dialog = new ProgressDialog("Export", "Exporting the pages", true, m_frame);
        dialog.setTask(task);
        dialog.showDialog();
        waitUntil(dialog::isShowing);

        // Progress is reported from the test thread; a value of 40 must turn the bar determinate
        // and set it to 40.
        dialog.getProgressListener().notifyProgress(40);
        JProgressBar bar = find(dialog, JProgressBar.class, null);
        onEdt(() -> {
            assertFalse(bar.isIndeterminate());
            assertEquals(40, bar.getValue());
            // Cancel must call the task's cancel exactly once.
            find(dialog, JButton.class, "Cancel").doClick();
        });
        assertEquals(1, task.m_cancelCalls);

        // Completion closes the dialog, which the poll below waits for.
        dialog.getProgressListener().notifyCompleted();
        waitUntil(() -> !dialog.isShowing());
    }

    @Test(timeout = 20000)
    public void j22_progressDialogClosesOnlyForATaskThatStopped() throws Exception {
        // This task ignores cancel, so it keeps reporting that it is not cancelled.
        Task task = new Task(false);
        ProgressDialog dialog = new ProgressDialog("Export", "Exporting", false, m_frame);
        dialog.setTask(task);
        // A dialog accepts only one task; a second setTask is rejected.
        assertThrows(IllegalStateException.class, () -> dialog.setTask(new Task(true)));
        dialog.showDialog();
        waitUntil(dialog::isShowing);

        // Disposing while the task still runs only asks it to cancel and leaves the dialog
        // showing; once the task reports it stopped, dispose goes through.
        onEdt(dialog::dispose);
        assertEquals(1, task.m_cancelCalls);
        assertTrue(dialog.isShowing());
        task.m_stopped = true;
        onEdt(dialog::dispose);
        assertFalse(dialog.isDisplayable());

        // Completion reported before showDialog means the dialog must never become visible.
        ProgressDialog late = new ProgressDialog("Export", "Exporting", false, m_frame);
        late.getProgressListener().notifyCompleted();
        late.showDialog();
        onEdt(() -> assertFalse(late.isVisible()));
    }

    @Test(timeout = 20000)
    public void j22_progressDialogStaysHiddenForATaskThatEndsAsItOpens() throws Exception {
        ProgressDialog dialog = new ProgressDialog("Export", "Exporting", false, m_frame);
        AtomicBoolean armed = new AtomicBoolean();
        Thread caller = Thread.currentThread();
        // the task ends after showDialog has looked, just before its request to show is queued
        class EndingQueue extends EventQueue {
            @Override
            public void postEvent(AWTEvent event) {
                // Only the first post from the test thread after arming triggers completion;
                // getAndSet clears the flag so later posts pass through unchanged, and posts from
                // other threads are ignored.
                if (Thread.currentThread() == caller && armed.getAndSet(false))
                    dialog.getProgressListener().notifyCompleted();
                super.postEvent(event);
            }

            /**
             * pop is protected in EventQueue, so this exposes it to restore the previous queue.
             */
            void end() {
                pop();
            }
        }
        EndingQueue queue = new EndingQueue();
        // Pushing the subclass routes every later postEvent through it until it is popped.
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        try {
            armed.set(true);
            dialog.showDialog();
            // Running on the event thread after the queued show request means the assertion sees
            // its outcome.
            onEdt(() -> assertFalse(dialog.isVisible()));
        } finally {
            // Popping in finally gives later tests the normal event queue even if the assertion
            // fails.
            queue.end();
        }
    }

    @Test(timeout = 20000)
    public void j23_tooltipClosesWhenFocusMovesToAnotherWindow() throws Exception {
        JButton anchor = showHelpButton();
        TooltipDialog tooltip = new TooltipDialog(m_frame);
        tooltip.setTitle("Hint");
        tooltip.setContent(new JLabel("Press to get help"));
        // In this mode the tooltip closes once another window takes focus.
        tooltip.setTooltipCloseMode(TooltipDialog.DialogCloseMode.AUTOCLOSE_ON_FOCUS_LOST);
        // Shown on the event thread, anchored to the focused Help button.
        onEdt(() -> tooltip.showDialog(anchor));
        waitForFocus(tooltip);

        // A second frame away from the first takes focus, which must close the tooltip.
        JFrame other = new JFrame("Other");
        onEdt(() -> {
            other.setBounds(500, 500, 100, 100);
            other.setVisible(true);
        });
        waitForFocus(other);
        waitUntil(() -> !tooltip.isVisible());
    }

    @Test(timeout = 20000)
    public void j23_tooltipPointsAtItsComponentOnItsFirstShow() throws Exception {
        JButton anchor = showHelpButton();
        TooltipDialog tooltip = new TooltipDialog(m_frame);
        tooltip.setContent(new JLabel("Press to get help"));
        onEdt(() -> tooltip.showDialog(anchor));
        waitUntil(tooltip::isShowing);

        // X may report the first location once more after the move
        Point component = anchor.getLocationOnScreen();
        // The tooltip must sit just above the anchor, shifted left by half the anchor's width: an
        // anchor at (320, 330) and 80 wide with a 50-high tooltip gives (280, 280).
        waitUntil(() -> new Point(component.x - anchor.getWidth() / 2, component.y - tooltip.getHeight()).equals(tooltip.getLocation()));
    }

    @Test(timeout = 20000)
    public void j23_tooltipCanMoveOffTheCapturedScreen() throws Exception {
        TooltipDialog tooltip = new TooltipDialog(m_frame);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        onEdt(() -> {
            // The screen is captured first; the two moves then place the tooltip past the right
            // edge and past the bottom edge, and populateUnderImg must not throw for an area
            // outside the capture.
            tooltip.populateScreenImage();
            tooltip.setBounds(screen.width, 0, 200, 100);
            tooltip.populateUnderImg();
            tooltip.setBounds(0, screen.height, 200, 100);
            tooltip.populateUnderImg();
        });
    }

    @Test(timeout = 20000)
    public void j24_colourChooserReturnsTheChosenColourOrNullOnCancel() throws Exception {
        // getColor blocks in a modal dialog, so it runs on the caller thread while the test finds
        // the dialog by its title.
        FutureTask<Color> chosen = call(() -> MultiPlatformColorChooserDialog.getColor(m_frame, Color.red));
        JDialog dialog = showing("Color Chooser");
        onEdt(() -> {
            find(dialog, JColorChooser.class, null).setColor(Color.blue);
            find(dialog, JButton.class, "OK").doClick();
        });
        assertEquals(Color.blue, chosen.get(5, SECONDS));

        // The overload without a parent; Cancel makes it return null.
        FutureTask<Color> cancelled = call(() -> MultiPlatformColorChooserDialog.getColor(Color.red));
        JDialog second = showing("Color Chooser");
        onEdt(() -> find(second, JButton.class, "Cancel").doClick());
        assertNull(cancelled.get(5, SECONDS));
    }

    /**
     * A task whose cancel either stops it or not, as chosen at construction; tests can also mark
     * it stopped directly. The fields are volatile because the event thread and the test thread
     * both touch them.
     */
    private static class Task implements CancellableTask {
        private final boolean m_stopsWhenCancelled;
        volatile int m_cancelCalls;
        volatile boolean m_stopped;

        Task(boolean stopsWhenCancelled) {
            m_stopsWhenCancelled = stopsWhenCancelled;
        }

        @Override
        public void cancel() {
            m_cancelCalls++;
            // Once stopped, the task stays stopped; a task built with false stays running through
            // any number of cancel calls.
            m_stopped |= m_stopsWhenCancelled;
        }

        @Override
        public boolean isCancelled() {
            return m_stopped;
        }
    }

    /**
     * Two overloads with the same body, one for each dialog type, both returning the caller's
     * answer after the dialog is showing.
     */
    private static FutureTask<Boolean> showAndWait(AskConfirmationDialog dialog) throws Exception {
        FutureTask<Boolean> answer = call(() -> {
            dialog.showDialog();
            return dialog.waitUntilDisposeRequested();
        });
        waitUntil(dialog::isShowing);
        return answer;
    }

    private static FutureTask<Boolean> showAndWait(EditInstanceDialog dialog) throws Exception {
        FutureTask<Boolean> answer = call(() -> {
            dialog.showDialog();
            return dialog.waitUntilDisposeRequested();
        });
        waitUntil(dialog::isShowing);
        return answer;
    }

    /** Runs the caller on its own thread and returns once it blocks, in a wait or a modal dialog. */
    public static <T> FutureTask<T> call(Callable<T> caller) throws Exception {
        FutureTask<T> answer = new FutureTask<>(caller);
        // A daemon thread, so a dialog that never closes does not keep the JVM alive after the
        // tests.
        Thread thread = new Thread(answer, "caller");
        thread.setDaemon(true);
        thread.start();
        // WAITING covers both a plain wait and a modal dialog's event loop; isDone covers a caller
        // that returns or throws without ever blocking.
        waitUntil(() -> thread.getState() == Thread.State.WAITING || answer.isDone());
        return answer;
    }

    public static JDialog showing(String title) throws Exception {
        // A one-element array lets the lambda hand back the match, since it cannot assign a local
        // variable.
        JDialog[] found = new JDialog[1];
        waitUntil(() -> {
            // If several showing dialogs share the title, the last one listed wins.
            for (Window window : Window.getWindows())
                if (window.isShowing() && window instanceof JDialog && title.equals(((Dialog) window).getTitle()))
                    found[0] = (JDialog) window;
            return found[0] != null;
        });
        return found[0];
    }

    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component child : root.getComponents()) {
            // Searches depth first and returns the first match. When text is given, only showing
            // components qualify, and they are cast to AbstractButton to read their text, so text
            // is only meaningful for button types.
            if (type.isInstance(child) && (text == null || child.isShowing() && text.equals(((AbstractButton) child).getText())))
                return type.cast(child);
            T found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    public static void pressEscape(JDialog dialog) throws Exception {
        onEdt(() -> {
            JRootPane root = dialog.getRootPane();
            // Only a key press is sent, with no typed or released event.
            root.dispatchEvent(new KeyEvent(root, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
        });
    }

    private JButton showHelpButton() throws Exception {
        JButton anchor = new JButton("Help");
        onEdt(() -> {
            m_frame.add(anchor);
            m_frame.setBounds(300, 300, 300, 100);
            m_frame.setVisible(true);
        });
        // a tooltip closes when its window loses focus, so the window's own focus settles first
        waitForFocus(m_frame);
        return anchor;
    }

    /** Without a window manager, X now and then drops a window's first request for focus. */
    private static void waitForFocus(Window window) throws Exception {
        // Every 100 ms the window is brought to the front and asked for focus again, until it has
        // focus or five seconds pass, when the assertion names the window.
        for (long end = System.currentTimeMillis() + 5000; !window.isFocused(); Thread.sleep(100)) {
            assertTrue("no focus for " + window, System.currentTimeMillis() < end);
            onEdt(() -> {
                window.toFront();
                window.requestFocus();
            });
        }
    }

    /**
     * invokeAndWait makes the test thread wait until the task has run on the event thread, so
     * later assertions see its effects.
     */
    public static void onEdt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    /**
     * Polls every 20 ms and fails after about five seconds.
     */
    public static void waitUntil(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20))
            if (System.currentTimeMillis() > end)
                fail("timed out waiting");
    }
}
