/*
 * Drives two legacy Swing dialogs on the event thread, both owned by m_frame, which is disposed
 * after each test. ModalProgressDialog runs its added tasks in the order they were added. Without
 * a completion message, run() returns once the dialog has closed itself. With one, the dialog
 * stays open with a full bar and a Close button. SingleInputDialog's getTextInput does not return
 * until the dialog is submitted or cancelled, so the clicks are queued with invokeLater before it
 * is called and run while it waits.
 */
package com.mc.ui.framework.deprecated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.mc.common.resource.Messages;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import org.junit.After;
import org.junit.Test;

public class DeprecatedDialogsTest
{
    private final JFrame m_frame = new JFrame();

    @After
    public void tearDown()
    {
        m_frame.dispose();
    }

    @Test(timeout = 30000)
    public void j60_legacyDialogsRunTasksAndAskForOneLine() throws Exception
    {
        ModalProgressDialog progress = new ModalProgressDialog(m_frame, "Working", "Please wait", "");
        List<String> ran = new CopyOnWriteArrayList<String>();
        progress.addTask(new NamedTask("first", ran));
        progress.addTask(new NamedTask("second", ran));
        // run() returns once the tasks have run and the dialog has closed itself
        SwingUtilities.invokeAndWait(progress::run);
        assertEquals(List.of("first", "second"), ran);
        assertFalse(progress.isDisplayable());

        String[] answers = new String[2];
        // Arrays carry results out of the lambda that runs on the event thread.
        boolean[] submitEnabled = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            SingleInputDialog ask = new SingleInputDialog(m_frame, "Name", null, "Name the report", "Name:", "Save", "Cancel");
            // Queued before getTextInput is called, so it runs while that call waits. The submit
            // button's state is read before any text is typed, which is why it is expected to be
            // disabled.
            SwingUtilities.invokeLater(() -> {
                submitEnabled[0] = ask.m_buttonSubmit.isEnabled();
                ask.m_textField.setText("report");
                ask.m_buttonSubmit.doClick();
            });
            answers[0] = ask.getTextInput();

            SingleInputDialog cancelled = new SingleInputDialog(m_frame, "Name", null, "Name the report", "Name:", "Save", "Cancel");
            SwingUtilities.invokeLater(() -> {
                cancelled.m_textField.setText("report");
                cancelled.m_buttonCancel.doClick();
            });
            // Cancel yields null even though text was typed.
            answers[1] = cancelled.getTextInput();
        });
        assertFalse(submitEnabled[0]);
        assertEquals("report", answers[0]);
        assertNull(answers[1]);
    }

    @Test(timeout = 30000)
    public void j60_aDialogFinishedWithAMessageShowsAFullBar() throws Exception
    {
        ModalProgressDialog progress = new ModalProgressDialog(m_frame, "Working", "Please wait", "");
        List<String> ran = new CopyOnWriteArrayList<String>();
        progress.addTask(new NamedTask("first", ran));
        progress.addTask(new NamedTask("second", ran));
        progress.setCompletionMessage("Done");
        // invokeLater rather than invokeAndWait: with a completion message, run() stays blocked
        // until Close is clicked, so this thread polls for the button instead.
        SwingUtilities.invokeLater(progress::run);
        // the Close button comes last, once the dialog has finished
        while (progress.m_panelButton.getComponentCount() == 0
                || !Messages.MSG_COMPONENT_CLOSE.equals(((JButton) progress.m_panelButton.getComponent(0)).getText()))
        {
            Thread.sleep(20);
        }

        assertEquals(progress.m_progressBar.getMaximum(), progress.m_progressBar.getValue());
        // Clicking Close lets run() return. Without it, the event thread stays blocked until the
        // 30 second timeout.
        SwingUtilities.invokeAndWait(((JButton) progress.m_panelButton.getComponent(0))::doClick);
    }

    private static class NamedTask implements ModalProgressDialog.Task
    {
        private final String m_name;
        private final List<String> m_ran;

        NamedTask(String name, List<String> ran)
        {
            m_name = name;
            m_ran = ran;
        }

        @Override
        public void run()
        {
            m_ran.add(m_name);
        }

        @Override
        public String getMessage()
        {
            return m_name;
        }

        @Override
        public int getPercentComplete()
        {
            // Every task reports 100 percent, and addChangeListener keeps no listener, so progress
            // never comes through change events.
            return 100;
        }

        @Override
        public void addChangeListener(ChangeListener l)
        {
        }
    }
}
