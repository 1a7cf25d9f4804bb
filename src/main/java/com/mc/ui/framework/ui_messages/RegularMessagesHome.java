package com.mc.ui.framework.ui_messages;

import com.mc.ui.framework.utils.ComponentUtils;
import com.mc.ui.framework.utils.GradientBackgroundPainter;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Color;
import java.awt.Component;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.Painter;

/**
 * Shows messages sequentially, with a limit as to how many can be shown at a given time.
 * 
 * When a new message arrives, if N messages are already being shown, the least recently
 * displayed message is removed (i.e. first in, first out -- FIFO).
 *
 * Closing a message removes it immediately.
 * 
 * 
 */
public class RegularMessagesHome extends JPanel implements MessageContainerSupportsClose {

    private static final long serialVersionUID = 1L;

    /**
     * The only accepted negative limit. Any other negative value is rejected by the constructor.
     */
    public static final int UNLIMITED = -1;

    static final Color s_color1 = new Color(255, 255, 255);
    static final Color s_color2 = new Color(255, 255, 200);
    private static final Painter<JComponent> s_backgroundPainter = new GradientBackgroundPainter(s_color1, s_color2);

    private final int m_messageLimit;
    /**
     * Displayed panels, oldest first. Must list the same panels as the container's children.
     */
    private final LinkedList<JComponent> m_messagesQueue = new LinkedList<JComponent>();

    public RegularMessagesHome() {
        this(UNLIMITED);
    }

    public RegularMessagesHome(int messagesLimit) {
        super();
        if(messagesLimit < 0 && messagesLimit != UNLIMITED) {
            throw new IllegalArgumentException("Invalid message limit specified: " + messagesLimit);
        }
        m_messageLimit = messagesLimit;
        initDecorations();
        initLayout();
    }

    @Override
    public void addMessage(UIMessage message) {
        // create a new message's panel
        JComponent newPanel = MessagePanelCreator.createMessagePanel(message);
        // decorate it
        decoratePanel(newPanel);
        // add it to the top
        add(newPanel, "dock north");
        // remove older message, if applicable
        if(m_messageLimit != UNLIMITED && m_messagesQueue.size() >= m_messageLimit) {
            // The size is checked before the new panel is queued, so only older messages count.
            // Example: limit 3 with 3 shown evicts one, and the queue is back to 3. The overridden
            // remove then detaches the panel; its queue removal finds nothing.
            remove(m_messagesQueue.removeFirst());
        }
        // update the queue, schedule refresh
        m_messagesQueue.add(newPanel);
        scheduleRefresh();
    }

    /**
     * Remove the specified panel from display. If this panel is not currently used,
     * no change will occur in the UI.
     * 
     * @param panel panel to remove
     */
    public void removeMessagePanel(JComponent panel) {
        // super.remove bypasses the override below, which calls back into this method.
        super.remove(panel);
        // No-op for a panel that is not queued.
        m_messagesQueue.remove(panel);
        scheduleRefresh();
    }

    @Override
    public void closeAll() {
        // Container.removeAll does not go through the remove override, so the queue is cleared
        // separately.
        removeAll();
        m_messagesQueue.clear();
        // refresh the parent
        UIThreadUtils.refreshLater(getParent());
    }

    @Override
    public void remove(Component comp) {
        // Every child removed from this container is cast to JComponent; any other Component
        // throws ClassCastException.
        removeMessagePanel((JComponent) comp);
        // refresh the container
        scheduleRefresh();
    }

    protected void initDecorations() {
        ComponentUtils.makeWhite(this);
        setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.lightGray));
    }

    protected void initLayout() {
        // "fill" with zero gaps lets message panels span the full width with no space between
        // them.
        setLayout(new MigLayout("fill", "0[]0", "0[]0"));
    }

    protected void decoratePanel(JComponent panel) {
        // standardize the backgrounds
        if(panel instanceof JXPanel) {
            ((JXPanel) panel).setBackgroundPainter(s_backgroundPainter);
            // Made opaque so the gradient painter fills the panel.
            panel.setOpaque(true);
        }
        // The 1-pixel top line separates stacked messages; the 5-pixel empty border pads the
        // content.
        Border panelBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
                Color.lightGray), BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel.setBorder(panelBorder);
    }

    /**
     * Schedule a revalidate on the UI thread. It is based on the assumptions that most
     * of the time, the UI methods will be called from the UI thread anyway. But in cases
     * when they aren't, depending on the thread's scheduling, the UI message may not be
     * immediately displayed for the user - if this is problematic, just override this
     * method and change its behavior so that it triggers refresh on the calling thread.
     */
    protected void scheduleRefresh() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                revalidate();
                repaint();
            }
        });
    }
}
