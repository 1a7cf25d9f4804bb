/*
 * Runs a two-step wizard, a progress page followed by a finished page, and checks the answer it
 * gives on finishing and on cancelling. showWizard shows the dialog and waits for it to be closed
 * on another thread through call, then polls until it is showing. The test then presses buttons on
 * the event thread and collects the answer from the task within 5 seconds. setUp builds a
 * ContextForTesting around a new frame, and tearDown destroys it after disposing every window.
 */
package com.mc.ui.framework.components.wizard;

import static com.mc.ui.framework.components.dialogs.DialogsTest.call;
import static com.mc.ui.framework.components.dialogs.DialogsTest.find;
import static com.mc.ui.framework.components.dialogs.DialogsTest.onEdt;
import static com.mc.ui.framework.components.dialogs.DialogsTest.waitUntil;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.ContextForTesting;
import com.mc.ui.framework.components.wizard.pages.FinishedPage;
import com.mc.ui.framework.components.wizard.pages.ProgressPage;

import java.awt.Window;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.pietschy.wizard.models.StaticModel;

public class WizardTest {
    private ContextForTesting m_context;
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh page.
     */
    private final ProgressPage m_progressPage = new ProgressPage();
    private WizardDialog m_dialog;

    @Before
    public void setUp() {
        m_context = new ContextForTesting(new JFrame());
        FinishedPage finishedPage = new FinishedPage();
        finishedPage.setCompletedText("The pages were imported.");
        StaticModel model = new StaticModel();
        model.add(m_progressPage);
        model.add(finishedPage);
        m_dialog = new WizardDialog("Import pages", model);
    }

    @After
    public void tearDown() throws Exception {
        for (Window window : Window.getWindows())
            onEdt(window::dispose);
        m_context.destroy();
    }

    @Test(timeout = 20000)
    public void j25_finishingTheWizardAnswersOk() throws Exception {
        FutureTask<Boolean> answer = showWizard();
        m_progressPage.setText("Importing...");
        m_progressPage.getProgressListener().notifyProgress(50);
        // Progress of 50 must appear on the page's bar; the bar is read on the event thread.
        onEdt(() -> assertEquals(50, find(m_progressPage, JProgressBar.class, null).getValue()));

        onEdt(() -> {
            // The page is marked complete before "Next >" is clicked, and "Finish" is clicked in
            // the same task.
            m_progressPage.setComplete(true);
            find(m_dialog, JButton.class, "Next >").doClick();
            find(m_dialog, JButton.class, "Finish").doClick();
        });
        assertTrue(answer.get(5, SECONDS));
        assertTrue(m_dialog.isOkClicked());
        assertFalse(m_dialog.isShowing());
    }

    @Test(timeout = 20000)
    public void j25_cancelledWizardAnswersFalse() throws Exception {
        FutureTask<Boolean> answer = showWizard();
        onEdt(() -> find(m_dialog, JButton.class, "Cancel").doClick());
        assertFalse(answer.get(5, SECONDS));
        assertFalse(m_dialog.isShowing());
    }

    private FutureTask<Boolean> showWizard() throws Exception {
        // waitUntilDisposeRequested blocks, so it runs apart from the test thread, and the
        // returned task carries the answer.
        FutureTask<Boolean> answer = call(() -> {
            m_dialog.showDialog();
            return m_dialog.waitUntilDisposeRequested();
        });
        waitUntil(m_dialog::isShowing);
        return answer;
    }
}
