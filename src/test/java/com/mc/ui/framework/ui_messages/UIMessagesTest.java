/*
 * Tests how UIMessage subclasses become Swing panels and how message homes hold them.
 * DefaultMessagePanelFactory, factories registered with MessagePanelCreator, or a SpecialMessage's
 * own component supply each panel. RegularMessagesHome, SingleMessageHome and SliderMessagesHome
 * keep the panels up to a limit and remove them when closed, completed or failed. find, text and
 * texts read panel contents depth first; action logs its name when run; click calls
 * processMouseClicked on the link directly. Many panel changes are posted to the event thread, so
 * the tests call drainEDT before reading. tearDown disposes every window and destroys the context,
 * which is created only when a test needs it.
 */
package com.mc.ui.framework.ui_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.ContextForTesting;
import com.mc.ui.framework.components.buttons.CloseButton;
import com.mc.ui.framework.components.labels.LinkLabel;
import com.mc.ui.framework.ui_messages.impl.ErrorMessage;
import com.mc.ui.framework.ui_messages.impl.ExceptionMessage;
import com.mc.ui.framework.ui_messages.impl.ProgressMessage;
import com.mc.ui.framework.ui_messages.impl.RegularMessage;
import com.mc.ui.framework.ui_messages.impl.RegularMessage.Type;
import com.mc.ui.framework.ui_messages.impl.SpecialMessage;
import com.mc.ui.framework.ui_messages.panels.ContextHelpMessagePanel;
import com.mc.ui.framework.ui_messages.panels.ErrorMessagePanel;
import com.mc.ui.framework.ui_messages.panels.MessagePanelActions;
import com.mc.ui.framework.ui_messages.panels.RegularMessagePanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class UIMessagesTest
{
    /**
     * Created on first use by context(); stays null in tests that never need a context.
     */
    private ContextForTesting m_context;

    private static class BrandedMessage extends RegularMessage
    {
        BrandedMessage(String message)
        {
            super(message, Type.INFO);
        }
    }

    @After
    public void tearDown() throws Exception
    {
        // Disposes every window, including the details dialog opened by the error panel test.
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows())
            {
                window.dispose();
            }
        });
        if (m_context != null)
        {
            m_context.destroy();
        }
    }

    private ContextForTesting context()
    {
        if (m_context == null)
        {
            m_context = new ContextForTesting(new JFrame());
        }
        return m_context;
    }

    private static void drainEDT() throws Exception
    {
        // Two rounds: the first waits for work already queued, and the second also covers work
        // that the first round posted in turn.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static <T extends Component> T find(Component root, Class<T> type)
    {
        // The root itself is checked first, so a panel that is already of the wanted type is
        // returned as is.
        if (type.isInstance(root))
        {
            return type.cast(root);
        }
        if (root instanceof Container)
        {
            for (Component child : ((Container) root).getComponents())
            {
                T found = find(child, type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        // Null when nothing matches; text() would then fail with a NullPointerException.
        return null;
    }

    private static String text(Component panel)
    {
        return find(panel, JTextArea.class).getText();
    }

    private static List<String> texts(Container home)
    {
        List<String> result = new ArrayList<>();
        for (Component panel : home.getComponents())
        {
            // Each child is expected to hold a JTextArea, and the texts come out in the home's
            // component order.
            result.add(text(panel));
        }
        return result;
    }

    private static Action action(String name, List<String> log)
    {
        return new AbstractAction(name)
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e)
            {
                log.add(name);
            }
        };
    }

    private static void click(LinkLabel link)
    {
        // Calls the handler directly, so the link need not be showing and no event queue is
        // involved; the event is a single left click at (1, 1) with no modifiers.
        link.processMouseClicked(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1,
                false, MouseEvent.BUTTON1));
    }

    @Test(timeout = 10000)
    public void j38_messagesBecomePanelsAndAProgressPanelClosesWhenCompleted() throws Exception
    {
        DefaultMessagePanelFactory factory = new DefaultMessagePanelFactory();
        JComponent panel = factory.createMessagePanel(new RegularMessage("hi", Type.SUCCESS));
        assertTrue(panel instanceof RegularMessagePanel);
        assertEquals("hi", text(panel));

        ProgressMessage progress = new ProgressMessage("Copying", context());
        JComponent progressPanel = factory.createMessagePanel(progress);
        JPanel parent = new JPanel();
        parent.add(progressPanel);
        assertEquals("Copying", find(progressPanel, JLabel.class).getText());
        // Checked without draining, so progress reaches the bar before notifyProgress returns.
        progress.getProgressListener().notifyProgress(40);
        assertEquals(40, find(progressPanel, JProgressBar.class).getValue());

        // Completion takes the panel out of its parent, but only after the event thread has run,
        // hence drainEDT.
        progress.getProgressListener().notifyCompleted();
        drainEDT();
        assertNull(progressPanel.getParent());
        assertEquals(0, parent.getComponentCount());
    }

    @Test(timeout = 10000)
    public void j39_regularHomeKeepsItsLimitAndSingleHomeReplacesItsMessage() throws Exception
    {
        // Limit 2: the third message pushes out "first", the oldest.
        RegularMessagesHome home = new RegularMessagesHome(2);
        home.addMessage(new RegularMessage("first", Type.INFO));
        home.addMessage(new RegularMessage("second", Type.INFO));
        home.addMessage(new RegularMessage("third", Type.INFO));
        drainEDT();
        assertEquals(List.of("second", "third"), texts(home));

        // A single home keeps only the latest message, whatever its type.
        SingleMessageHome single = new SingleMessageHome();
        single.addMessage(new RegularMessage("a", Type.INFO));
        single.addMessage(new RegularMessage("b", Type.WARNING));
        drainEDT();
        assertEquals(List.of("b"), texts(single));
    }

    @Test
    public void contextHelpMessageGetsItsPanelInAMessageHome()
    {
        RegularMessagesHome home = new RegularMessagesHome();
        home.addMessage(new ContextHelpMessage("Recording needs a device", "Read the guide", "http://example.com/guide",
                context()));

        assertEquals(1, home.getComponentCount());
        Component panel = home.getComponent(0);
        assertTrue(panel instanceof ContextHelpMessagePanel);
        // The help link text appears as the first item of the panel's popup menu.
        JPopupMenu menu = ((JComponent) panel).getComponentPopupMenu();
        assertEquals("Read the guide", ((JMenuItem) menu.getComponent(0)).getText());
    }

    @Test
    public void contextHelpPanelShowsItsHelpLink()
    {
        Component panel = new DefaultMessagePanelFactory().createMessagePanel(new ContextHelpMessage(
                "Recording needs a device", "Read the guide", "http://example.com/guide", context()));

        LinkLabel link = find(panel, LinkLabel.class);
        assertEquals("Read the guide", link.getText());
        assertTrue(link.isVisible());
    }

    @Test
    public void exceptionDetailsShowEveryFrameAndTheExceptionOfAShortTrace()
    {
        IOException thrown = new IOException("disk gone");
        String details = new ExceptionMessage(thrown, context()).getDetails();
        // A real stack trace: each frame is listed as "   at " followed by the frame and a ";".
        assertTrue(details, details.contains("   at " + thrown.getStackTrace()[0] + ";"));

        // With a one-frame trace, the details also carry the exception's own line, class and
        // message.
        thrown.setStackTrace(new StackTraceElement[] { new StackTraceElement("app.Disk", "read", "Disk.java", 7) });
        details = new ExceptionMessage(thrown, context()).getDetails();
        assertTrue(details, details.contains("java.io.IOException: disk gone"));
        assertTrue(details, details.contains("   at app.Disk.read(Disk.java:7);"));
    }

    @Test
    public void registeredFactoryTakesPrecedenceAndAnUnknownMessageIsRefused()
    {
        // The factory returns null for messages it does not handle, and those fall back to the
        // default panels.
        MessagePanelCreator.registerFactory(m -> m instanceof BrandedMessage ? new JLabel("branded") : null);
        JButton special = new JButton("custom");
        RegularMessagesHome home = new RegularMessagesHome();
        home.addMessage(new BrandedMessage("x"));
        home.addMessage(new RegularMessage("plain", Type.REGULAR));
        home.addMessage(new SpecialMessage("special", null)
        {
            @Override
            public JComponent createMessageComponent()
            {
                return special;
            }
        });
        assertEquals("branded", ((JLabel) home.getComponent(0)).getText());
        assertTrue(home.getComponent(1) instanceof RegularMessagePanel);
        assertSame(special, home.getComponent(2));

        // A bare UIMessage subclass has no panel and is refused with "not supported"; the count
        // below shows that nothing was added.
        RuntimeException refused = assertThrows(RuntimeException.class, () -> home.addMessage(new UIMessage("odd", null)
        {
        }));
        assertTrue(refused.getMessage(), refused.getMessage().contains("not supported"));
        assertEquals(3, home.getComponentCount());
        assertThrows(IllegalArgumentException.class, () -> MessagePanelCreator.registerFactory(null));
    }

    @Test(timeout = 10000)
    public void messageActionClosesItsPanelOnlyWhenCloseOnActionExecuted() throws Exception
    {
        List<String> ran = new ArrayList<>();
        RegularMessage closing = new RegularMessage("Saved", Type.SUCCESS);
        closing.setAction(action("Undo save", ran));
        // Only this message asks to close when its action runs. Both actions run, but only its
        // panel goes away.
        closing.setCloseOnActionExecuted(true);
        RegularMessage staying = new RegularMessage("Deleted", Type.INFO);
        staying.setAction(action("Undo delete", ran));
        RegularMessagesHome home = new RegularMessagesHome();
        home.addMessage(closing);
        home.addMessage(staying);

        LinkLabel undoSave = find(home.getComponent(0), LinkLabel.class);
        LinkLabel undoDelete = find(home.getComponent(1), LinkLabel.class);
        assertEquals("Undo save", undoSave.getText());
        // The clicks run on the event thread, and the panel closes only after drainEDT.
        SwingUtilities.invokeAndWait(() -> {
            click(undoSave);
            click(undoDelete);
        });
        drainEDT();

        assertEquals(List.of("Undo save", "Undo delete"), ran);
        assertTrue(closing.isMessageClosed());
        assertFalse(staying.isMessageClosed());
        assertEquals(List.of("Deleted"), texts(home));
    }

    @Test(timeout = 10000)
    public void messagesCloseByTheirButtonOrAllAtOnceAndLimitsAreChecked() throws Exception
    {
        RegularMessagesHome home = new RegularMessagesHome();
        home.addMessage(new RegularMessage("a", Type.INFO));
        home.addMessage(new RegularMessage("b", Type.INFO));
        find(home.getComponent(0), CloseButton.class).doClick();
        drainEDT();
        assertEquals(List.of("b"), texts(home));
        // A null event is accepted, and every panel is gone after the drain.
        new MessagePanelActions.CloseAllMessagesAciton(home).actionPerformed(null);
        drainEDT();
        assertEquals(0, home.getComponentCount());

        SingleMessageHome single = new SingleMessageHome();
        single.addMessage(new RegularMessage("a", Type.INFO));
        // A single home hides its close button. clearMessages empties it at once, with no drain
        // needed.
        assertFalse(find(single, CloseButton.class).isVisible());
        single.clearMessages();
        assertEquals(0, single.getComponentCount());

        // Negative limits are rejected by both homes.
        assertThrows(IllegalArgumentException.class, () -> new RegularMessagesHome(-2));
        assertThrows(IllegalArgumentException.class, () -> new SliderMessagesHome(-2));
    }

    @Test(timeout = 10000)
    public void sliderHomeDropsTheOldestBeyondItsLimitAndRemovesOnRequest() throws Exception
    {
        JPanel parent = new JPanel(null);
        parent.setSize(400, 2000);
        SliderMessagesHome slider = new SliderMessagesHome(2);
        parent.add(slider);
        // The adds run in one event-thread call, and the limit of 2 already applies when it
        // returns.
        SwingUtilities.invokeAndWait(() -> {
            slider.addMessage(new RegularMessage("first", Type.INFO));
            slider.addMessage(new RegularMessage("second", Type.INFO));
            slider.addMessage(new RegularMessage("third", Type.INFO));
        });
        assertEquals(List.of("second", "third"), texts(slider));

        SwingUtilities.invokeAndWait(() -> slider.removeMessagePanel((JComponent) slider.getComponent(0)));
        assertEquals(List.of("third"), texts(slider));
    }

    @Test(timeout = 10000)
    public void progressErrorBecomesAnErrorMessageOnlyWhenAskedAndStopRunsTheStopAction() throws Exception
    {
        List<String> ran = new ArrayList<>();
        ProgressMessage reporting = new ProgressMessage("Import", context());
        reporting.setShowErrorPanel(true);
        ProgressMessage quiet = new ProgressMessage("Export", context());
        quiet.setStopAction(action("Stop", ran));
        RegularMessagesHome home = new RegularMessagesHome();
        home.addMessage(reporting);
        home.addMessage(quiet);

        // The first JButton in the quiet message's panel is its stop button, which runs the stop
        // action.
        find(home.getComponent(1), JButton.class).doClick();
        assertEquals(List.of("Stop"), ran);

        reporting.getProgressListener().notifyError("disk full");
        quiet.getProgressListener().notifyError("ignored");
        drainEDT();
        // After the errors only one panel is left: reporting's progress panel has become an
        // ErrorMessagePanel, and quiet's panel is gone without an error panel.
        assertEquals(1, home.getComponentCount());
        assertTrue(home.getComponent(0) instanceof ErrorMessagePanel);
        assertEquals("Error: disk full", text(home.getComponent(0)));
    }

    @Test(timeout = 20000)
    public void errorPanelRunsItsOwnActionOrOffersTheDetailsDialog() throws Exception
    {
        List<String> ran = new ArrayList<>();
        ErrorMessage withAction = new ErrorMessage("Upload failed", "trace", context());
        withAction.setAction(action("Retry", ran));
        // With an action set, the panel's link runs that action.
        ErrorMessagePanel retryPanel = new ErrorMessagePanel(withAction);
        click(find(retryPanel, LinkLabel.class));
        assertEquals(List.of("Retry"), ran);

        // With no details and no action, the link is hidden.
        assertFalse(find(new ErrorMessagePanel(new ErrorMessage("No details", context())), LinkLabel.class).isVisible());

        ErrorMessage exception = new ExceptionMessage(new IOException("disk gone"), context());
        ErrorMessagePanel details = new ErrorMessagePanel(exception);
        assertEquals("Error: disk gone", text(details));
        LinkLabel view = find(details, LinkLabel.class);
        assertEquals("View Details...", view.getText());
        // The click opens the details dialog. This loop polls every window until a showing dialog
        // titled "Error Details" appears, bounded by the 20 second timeout.
        click(view);

        Dialog shown = null;
        while (shown == null)
        {
            for (Window window : Window.getWindows())
            {
                if (window instanceof Dialog && window.isShowing()
                        && "Error Details".equals(((Dialog) window).getTitle()))
                {
                    shown = (Dialog) window;
                }
            }
            Thread.sleep(20);
        }
        assertTrue(find(shown, JTextPane.class).getText().contains("java.io.IOException: disk gone"));
    }
}
