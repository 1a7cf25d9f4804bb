/*
 * Builds and shows a demo window for the UI framework. main installs the look and feel, then
 * schedules showMainFrame on the Swing event thread. showMainFrame creates the frame and an
 * ExampleContext for it, puts a titled form and a message list with a button into two tabs, and
 * shows the frame. The button's handler runs through the context's background task manager, asks
 * in a dialog, and posts a warning message back to the event thread when the wait returns true.
 */
package com.mc.ui.framework.example;

import com.mc.ui.framework.Context;
import com.mc.ui.framework.components.dialogs.AskConfirmationDialog;
import com.mc.ui.framework.components.panels.TitledEditor;
import com.mc.ui.framework.components.tabs.ComponentTabbedPane;
import com.mc.ui.framework.components.tabs.TabComponent;
import com.mc.ui.framework.components.text_inputs.LimitedDigitsField;
import com.mc.ui.framework.components.text_inputs.LimitedTextField;
import com.mc.ui.framework.ui_messages.RegularMessagesHome;
import com.mc.ui.framework.ui_messages.impl.RegularMessage;
import com.mc.ui.framework.utils.laf.MultiPlatformLAFManager;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

/**
 * The library's one example: how a program joins its parts. It creates the main window and the
 * application's Context, installs the look and feel, and shows a few components in tabs.
 */
public class FrameworkExample
{
    /**
     * The program's own Context, set as the default context.
     */
    private static class ExampleContext extends Context
    {
        /**
         * Because the constructor registers itself as the default context, creating an instance is
         * enough to make it the default.
         */
        ExampleContext(JFrame mainFrame)
        {
            super(mainFrame);
            setDefaultContext(this);
        }
    }

    public static void main(String[] args)
    {
        // The look and feel is set before any Swing component exists, so every component built
        // later uses it.
        MultiPlatformLAFManager.initializeLAF();
        // All Swing objects are then created on the event dispatch thread rather than the main
        // thread.
        SwingUtilities.invokeLater(FrameworkExample::showMainFrame);
    }

    private static void showMainFrame()
    {
        final JFrame frame = new JFrame("com.mc.ui.framework example");
        final Context context = new ExampleContext(frame);

        // An editor with a title bar over a form of text inputs
        TitledEditor editor = new TitledEditor();
        editor.setTitle("Device");
        editor.setSubTitle("The name and port of a device");
        // This gives two columns: labels at their natural width, and fields growing to fill the
        // rest. The "wrap" on the name field starts the port row.
        JPanel form = new JPanel(new MigLayout("", "[][grow,fill]"));
        form.add(new JLabel("Name:"));
        form.add(new LimitedTextField(20), "wrap");
        form.add(new JLabel("Port:"));
        form.add(new LimitedDigitsField(5));
        editor.setContentPanel(form);

        // Messages, and a button that asks before adding one
        final RegularMessagesHome messages = new RegularMessagesHome(3);
        messages.addMessage(new RegularMessage("The example has started", RegularMessage.Type.SUCCESS, context));
        JButton askButton = new JButton("Add a message...");
        // The task blocks while it waits for the dialog, and the message list is changed only
        // inside invokeLater, on the event dispatch thread.
        askButton.addActionListener(e -> context.getBackgroundTaskManager().executeTask("ask", () -> {
            AskConfirmationDialog dialog = AskConfirmationDialog.createMessageDialog("Add a message", frame);
            dialog.setQuestion("Add a warning message?");
            dialog.setOKCaption("Add");
            dialog.showDialog();
            try
            {
                if (dialog.waitUntilDisposeRequested())
                    SwingUtilities.invokeLater(() -> messages.addMessage(
                        new RegularMessage("A warning you asked for", RegularMessage.Type.WARNING, context)));
            }
            catch (InterruptedException ex)
            {
                // Restores the interrupt flag so the code running the task can still see the
                // interruption; no message is added.
                Thread.currentThread().interrupt();
            }
        }));
        JPanel messagesPanel = new JPanel(new BorderLayout());
        messagesPanel.add(messages, BorderLayout.NORTH);
        messagesPanel.add(askButton, BorderLayout.SOUTH);

        ComponentTabbedPane tabs = new ComponentTabbedPane();
        tabs.addTab(createHeader("Editor"), editor);
        tabs.addTab(createHeader("Messages"), messagesPanel, false);

        frame.add(tabs);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(new Dimension(600, 400));
        // Centres the frame on the screen; this comes after setSize so that the final size is
        // used.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Builds a tab header with the given caption that the user cannot close.
     */
    private static TabComponent createHeader(String caption)
    {
        TabComponent header = new TabComponent();
        header.setCaption(caption);
        header.setClosable(false);
        return header;
    }
}
