/*
 * Shows a modal dialog with a message, a note and a progress bar while a background thread runs a
 * list of tasks one after another. Tasks are queued with addTask; run() then sizes the bar at 100
 * units per task, starts the worker and shows the dialog. Tasks implementing Task supply note text
 * and a percentage through change events, while plain Runnables advance the bar only when they
 * finish. When all tasks are done, finished() either disposes the dialog or shows the completion
 * message with a Close button.
 */
package com.mc.ui.framework.deprecated;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.dialogs.DialogBase;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.JTextComponent;

public class ModalProgressDialog extends DialogBase
{
    /**
     * Filled by addTask and read by index from the worker thread.
     */
    protected Vector m_tasks = new Vector();

    protected String m_message = null;
    protected String m_note = null;
    protected JPanel m_panelButton = null;
    protected JTextArea m_textAreaNote = null;
    protected JProgressBar m_progressBar = null;
    protected String m_completionMessage = null;

    /**
     * Fixed at construction; when false no cancel button is created and getCancelButton returns
     * null.
     */
    protected boolean m_allowCancel = false;
    protected WorkThread m_workThread = null;

    protected JButton m_cancelButton = null;
    public JButton getCancelButton()
    {
        return m_cancelButton;
    }

    public ModalProgressDialog(Frame parent, String title, String message, String note)
    {
        this(parent, title, message, note, false);
    }
    public ModalProgressDialog(Frame parent, String title, String message, String note,
            boolean allowCancel)
    {
        super(parent, title, true, false);

        m_allowCancel = allowCancel;
        init(message, note);
    }
    private void init(String message, String note)
    {
        // The window's close control is ignored while tasks run; finished() switches to
        // DISPOSE_ON_CLOSE only when a completion message is shown.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        m_message = message;

        m_note = note;
        m_textAreaNote = new JTextArea(note);
        m_textAreaNote.setColumns(40);
        m_textAreaNote.setRows(4);
        // Borrowing the font of a fresh JLabel makes the note match ordinary label text.
        m_textAreaNote.setFont(new JLabel().getFont());
        makeTextAreaLookLikeLabel(m_textAreaNote);
        
        m_progressBar = new JProgressBar();
        m_progressBar.setStringPainted(false);

        // initWindow reads m_message, m_textAreaNote, m_progressBar and m_allowCancel, so all of
        // them must be set before it runs.
        initWindow();
    }
    protected void initWindow()
    {
        JPanel rootPanel = new JPanel(new VerticalLayout(5, 3, 0));
        
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.X_AXIS));

        JPanel leftPanel = new JPanel(new VerticalLayout(5, 3, 1));
        JPanel rightPanel = new JPanel(new VerticalLayout(5, 3, 1));
        JPanel notePanel = new JPanel(new VerticalLayout(5, 3, 1));

        notePanel.add(m_textAreaNote);
        notePanel.add(m_progressBar);
        
        m_panelButton = new JPanel(new FlowLayout(FlowLayout.CENTER));
        if (m_allowCancel)
        {
            m_cancelButton = new JButton(Messages.MSG_COMPONENT_CANCEL_5);
            m_cancelButton.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    // Interrupting only sets the thread's interrupt status; the worker loop itself
                    // does not check it, so cancelling takes effect only through tasks that
                    // respond to interruption.
                    if ((m_workThread!=null) && (m_workThread.isAlive()))
                        m_workThread.interrupt();
                }
            });
            m_panelButton.add(m_cancelButton);
        }

        leftPanel.add(new JLabel(new ImageIcon(UIDefines.IMG_INFO24)));

        JTextArea textArea = new JTextArea(m_message);
        textArea.setFont(new JLabel().getFont().deriveFont(Font.BOLD));
        makeTextAreaLookLikeLabel(textArea);
        rightPanel.add(textArea);
        rightPanel.add(notePanel);
        rightPanel.add(m_panelButton);

        contentPanel.add(Box.createHorizontalStrut(10));
        contentPanel.add(leftPanel);
        contentPanel.add(Box.createHorizontalStrut(20));
        contentPanel.add(rightPanel);
        contentPanel.add(Box.createHorizontalStrut(10));
        
        rootPanel.add(Box.createVerticalStrut(10));
        rootPanel.add(contentPanel);

        setContentPane(rootPanel);

        pack();

        centerInParent();
    }

    public void addTask(Task task)
    {
        m_tasks.add(task);
    }
    public void setCompletionMessage(String msg)
    {
        m_completionMessage = msg;
    }

    public void setIndeterminate(boolean indeter)
    {
        m_progressBar.setIndeterminate(indeter);
    }
    /**
     * Call after every addTask call, since the maximum is fixed from the task count here: three
     * tasks give 300. setVisible(true) on a modal dialog blocks the caller until the dialog is
     * disposed, so the worker has to be started first.
     */
    public void run()
    {
        m_progressBar.setMaximum(m_tasks.size()*100);
        
        m_workThread = new WorkThread();
        m_workThread.start();

        setVisible(true);
    }
    public void finished()
    {
        // Without a completion message the dialog simply closes, with dispose posted to the event
        // dispatch thread.
        if (m_completionMessage == null)
        {
            SwingUtilities.invokeLater(
            new Runnable()
            {
                @Override
                public void run()
                {
                    dispose();
                }
            });
        }
        else
        {
            m_textAreaNote.setText(m_completionMessage);
            // The bar is filled so it reads complete regardless of the last reported percentage.
            m_progressBar.setValue(m_progressBar.getMaximum());
            m_progressBar.setStringPainted(false);
            
            JButton closeButton = new JButton(Messages.MSG_COMPONENT_CLOSE);
            // The cancel button, if any, is replaced by the Close button.
            m_panelButton.removeAll();
            m_panelButton.add(closeButton);
            
            closeButton.addActionListener(
            new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent evt)
                {
                    dispose();
                }
            });

            // From now on the user may close the window either with Close or with the window's own
            // close control.
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            
            invalidate();
            
            // Repacking later lets the dialog fit the replaced button panel and the new note text.
            SwingUtilities.invokeLater(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            pack();
                        }
                    });
        }
    }
    private class WorkThread extends Thread implements ChangeListener
    {
        /**
         * Current task and its index, shared with stateChanged so progress events map onto that
         * task's slice of the bar.
         */
        private Runnable task;
        private int i;
        
        @Override
        public void run()
        {
            // i advances only in the progress update below, after the task finishes or fails.
            for (i=0; i<m_tasks.size(); )
            {
                try
                {
                    task = (Runnable) m_tasks.get(i);

                    if (task instanceof Task)
                    {
                        String msg = ((Task)task).getMessage();
                        m_textAreaNote.setText(msg);
                        ((Task)task).addChangeListener(this);
                    }
                    task.run();
                }
                catch (Throwable t)
                {
                    // A failing task is printed and skipped; the remaining tasks still run and the
                    // bar still advances.
                    t.printStackTrace();
                }

                // Pre-increment gives the end of the finished task's slice: after the second task,
                // i becomes 2 and the value is 200.
                m_progressBar.setValue(++i*100);
            }

            finished();
        }

        @Override
        public void stateChanged(ChangeEvent e)
        {
            try
            {
                // The percentage is folded into 0..99 so a task cannot run past its slice; the
                // second task (i is 1) reporting 45 sets 145, while 100 maps to 0 until the loop
                // sets the slice end.
                int percent = ((Task)task).getPercentComplete()%100;

                m_progressBar.setValue(i*100+percent);
                
                String msg = ((Task)task).getMessage();
                m_textAreaNote.setText(msg);
            }
            catch (Exception ex)
            { }
        }
    }
    
    /**
     * Richer task form: the worker shows getMessage before running it and registers itself as
     * change listener, then on each change reads getPercentComplete and getMessage again.
     */
    public static interface Task extends Runnable
    {
        public String getMessage();
        public int getPercentComplete();
    
        public void addChangeListener(ChangeListener l);
    }

    /**
     * Word wrapping lets the fixed-width area show long text over several lines.
     */
    protected void makeTextAreaLookLikeLabel(JTextArea textArea)
    {
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        makeTextComponentLookLikeLabel(textArea);
    }

    /**
     * No editing, label colours from UIManager and no border, so the component reads as static
     * text.
     */
    protected void makeTextComponentLookLikeLabel(JTextComponent textcomponent)
    {
        textcomponent.setEditable(false);
        textcomponent.setBackground((Color) UIManager.get("Label.background"));
        textcomponent.setForeground((Color) UIManager.get("Label.foreground"));
        textcomponent.setBorder(null);
    }
}
