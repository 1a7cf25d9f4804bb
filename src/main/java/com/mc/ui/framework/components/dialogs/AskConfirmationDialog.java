/*
 * Turns the inherited message dialog into an OK/Cancel question. The close button becomes Cancel,
 * and an OK button is added beside it and made the default button. Both buttons record the answer
 * in m_okClicked and then dispose. dispose releases a one-shot latch, so a thread blocked in
 * waitUntilDisposeRequested wakes up and reads that answer. setAllowClose controls both the
 * window's close control and the Escape key. The static factory chooses a constructor from the
 * type of the parent window.
 */
package com.mc.ui.framework.components.dialogs;

import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.utils.DialogUtils;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class AskConfirmationDialog extends ViewMessageDialog {
    private static final long serialVersionUID = 1L;

    protected JButton m_okButton;

    protected boolean m_okClicked = false;

    /**
     * Count of one, released by dispose. Later disposes leave it released, and any later wait
     * returns at once.
     */
    protected final CountDownLatch m_disposeLatch = new CountDownLatch(1);

    protected boolean m_allowClose = true;

    public AskConfirmationDialog(String dialogTitle, Dialog dialog) {
        super(dialogTitle, dialog);
        initializeConfirmationDialog();
    }

    public AskConfirmationDialog(String dialogTitle, Frame frame) {
        super(dialogTitle, frame);
        initializeConfirmationDialog();
    }

    public void setOKCaption(String okCaption) {
        m_okButton.setText(okCaption);
    }

    public void setOKEnabled(boolean enabled) {
        m_okButton.setEnabled(enabled);
    }

    public void setCancelCaption(String cancelCaption) {
        m_closeButton.setText(cancelCaption);
    }

    public void setCancelEnabled(boolean enabled) {
        m_closeButton.setEnabled(enabled);
    }

    public void setQuestion(String question) {
        setCaptionMessage(question);
    }

    public void setHelp(String helpMessage) {
        setMessage(helpMessage);
    }

    public boolean waitUntilDisposeRequested() throws InterruptedException {
        if (!SwingUtilities.isEventDispatchThread()) {
            // Blocks only off the event dispatch thread, since waiting there would stop the clicks
            // that release the latch. On that thread it returns the current answer at once, which
            // is false unless OK was already pressed.
            m_disposeLatch.await();
        }
        return m_okClicked;
    }

    public boolean isOkClicked() {
        return m_okClicked;
    }

    public void setAllowClose(boolean allowClose) {
        m_allowClose = allowClose;
        // When closing is not allowed, the window's close control does nothing and
        // handleEscapePressed ignores Escape.
        setDefaultCloseOperation(m_allowClose ? DISPOSE_ON_CLOSE : DO_NOTHING_ON_CLOSE);
    }

    @Override
    public void requestFocus() {
        super.requestFocus();
        // Moves keyboard focus to OK, so Enter or Space confirms.
        m_okButton.requestFocusInWindow();
    }

    @Override
    public void dispose() {
        // Released before the superclass dispose, so waiting threads resume even if the later
        // cleanup takes time.
        m_disposeLatch.countDown();
        super.dispose();
    }

    protected void initializeConfirmationDialog() {
        m_closeButton.setText("Cancel");
        m_okButton = new JButton("OK");
        m_okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                handleOKRequested();
            }
        });

        // Re-do bottom panel for cancel and OK buttons
        m_bottomPanel.removeAll();
        // The push keeps the buttons at the right, with 11-pixel right and bottom gaps. split puts
        // both buttons in one cell, and the cancel and ok tags let MigLayout order them by
        // platform convention.
        m_bottomPanel.setLayout(new MigLayout("fillx", "push[]11", "0[]11"));
        m_bottomPanel.add(m_closeButton, "split, tag cancel");
        m_bottomPanel.add(m_okButton, "tag ok");

        setCaptionIcon(CommonUIDefines.s_questionIcon32);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(450, 120));
        // Enter anywhere in the dialog triggers OK.
        getRootPane().setDefaultButton(m_okButton);
    }

    @Override
    protected void handleCloseRequested() {
        // Cancel, the close control and Escape all end here with a negative answer.
        m_okClicked = false;
        dispose();
    }

    protected void handleOKRequested() {
        // The flag is set before dispose releases the latch, so the waiting thread sees true.
        m_okClicked = true;
        dispose();
    }

    @Override
    protected void handleEscapePressed() {
        // Escape is ignored while closing is not allowed.
        if (m_allowClose)
            super.handleEscapePressed();
    }

    // =========================================================================
    // Static Methods
    // =========================================================================
    public static AskConfirmationDialog createMessageDialog(String dialogTitle) {
        return createMessageDialog(dialogTitle, DialogUtils.retrieveActiveWindow());
    }

    /**
     * Creates the appropriate dialog depending on the parent frame
     */
    public static AskConfirmationDialog createMessageDialog(String dialogTitle, Window window) {
        // Only Frame and JDialog parents are kept. Any other window, including null or a plain AWT
        // Dialog, gives a dialog with no parent.
        if (window instanceof Frame)
            return new AskConfirmationDialog(dialogTitle, (Frame) window);
        else if (window instanceof JDialog)
            return new AskConfirmationDialog(dialogTitle, (JDialog) window);
        else
            return new AskConfirmationDialog(dialogTitle, (Frame) null);
    }
}
