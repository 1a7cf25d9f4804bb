/*
 * Tests the framework's panel containers: titled editor, busy panel, sliding and hideable panels,
 * dockable panel and mode panel. Each test builds a panel directly and drives it through public
 * methods or a synthetic event. It then checks the visibility, parents or text of the pieces
 * inside, reading some package-private fields. Tests run off the event dispatch thread and flush
 * it with an empty invokeAndWait where a change may be applied later. Each test instance gets a
 * fresh frame that owns the dockable window and the context, and tearDown releases both.
 */
package com.mc.ui.framework.components.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.ContextForTesting;
import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.labels.LinkLabel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class PanelsTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own frame.
     */
    private final JFrame m_frame = new JFrame();
    private ContextForTesting m_context;

    @After
    public void tearDown() {
        if (m_context != null) {
            // Only the mode panel test creates a context, hence the null check.
            m_context.destroy();
        }
        m_frame.dispose();
    }

    @Test
    public void j13_titledEditorShowsItsContentUnderAGradientTitle() {
        TitledEditor editor = new TitledEditor();
        JLabel content = new JLabel("content");
        editor.setTitle("Title");
        editor.setSubTitle("Subtitle");
        editor.setContentPanel(content);
        editor.setSubTitle(null);
        // setContentPanel wraps the content in one intermediate container inside the editor.
        assertSame(editor, content.getParent().getParent());
        // A null subtitle hides its label rather than showing empty text.
        assertFalse(editor.m_subTitleLabel.isVisible());

        // white at the top, turning to grey over 25 pixels and grey below
        TitlePanel titlePanel = new TitlePanel();
        titlePanel.setSize(200, 40);
        // paint needs a non-zero size, so the panel is sized first.
        BufferedImage image = paint(titlePanel);
        // At x 150, row 0 is pure header colour 1, row 12 lies inside the blend, and row 30 is
        // past it and pure colour 2.
        assertEquals(UIDefines.COLOR_HEADER_1.getRGB(), image.getRGB(150, 0));
        assertNotEquals(UIDefines.COLOR_HEADER_1.getRGB(), image.getRGB(150, 12));
        assertEquals(UIDefines.COLOR_HEADER_2.getRGB(), image.getRGB(150, 30));
    }

    @Test
    public void j14_busyPanelSwapsItsContentForASpinnerOrAnError() throws Exception {
        BusyPanel busyPanel = new BusyPanel(false);
        JLabel content = new JLabel("content");
        busyPanel.add(content);
        // add places the content on an inner sheet, and the busy and error states hide and show
        // that sheet.
        Container contentSheet = content.getParent();
        assertSame(busyPanel, contentSheet.getParent());

        busyPanel.setBusy(true);
        assertFalse(contentSheet.isVisible());
        busyPanel.setBusy(false);
        // The empty invokeAndWait lets any work that setBusy(false) queued on the event thread run
        // before the check.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(contentSheet.isVisible());

        busyPanel.setErrorMessage("It failed");
        assertFalse(contentSheet.isVisible());
        // The error shows through the error label's container while the content sheet is hidden.
        assertTrue(busyPanel.m_errorLabel.getParent().isVisible());
        busyPanel.cleanup();
    }

    @Test
    public void j14_anErrorSetWhileBusyStaysShownAfterTheBusyStateEnds() throws Exception {
        BusyPanel busyPanel = new BusyPanel(false);
        busyPanel.setBusy(true);
        busyPanel.setErrorMessage("It failed");
        // An error raised while busy must still be shown after the busy state ends.
        busyPanel.setBusy(false);
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(busyPanel.m_errorLabel.getParent().isVisible());
        busyPanel.cleanup();
    }

    @Test
    public void j15_sectionsCollapseAndPanesHideToVerticalButtons() {
        SlidingPanel slidingPanel = new SlidingPanel(new JLabel("details"));
        slidingPanel.setCollapsed(false);
        assertTrue(slidingPanel.getComponent().getParent().isVisible());
        slidingPanel.setCollapsed(true);
        assertFalse(slidingPanel.getComponent().getParent().isVisible());

        HidePanelsContainer container = new HidePanelsContainer();
        HideablePanel left = new HideablePanel(true);
        left.setTitle("Left");
        HideablePanel right = new HideablePanel(true);
        right.setTitle("Right");
        container.createPaneStateMap(new String[] {"edit"});
        // Installs both panes in the split pane under the "edit" state created just above.
        container.changeSplitPaneType("edit", left, right);

        // Hiding the left pane empties the split pane's left side and keeps the right pane's outer
        // panel. The hidden pane's title then appears on a vertical label.
        left.m_hideButton.doClick();
        assertNull(container.m_hidePanelsSplitPane.getLeftComponent());
        assertSame(right.getOuterPanel(), container.m_hidePanelsSplitPane.getRightComponent());
        assertEquals("Left", container.m_verticalLabel1.getText());
    }

    @Test
    public void j15_aNewSlidingPanelStartsCollapsedAndItsFirstClickExpandsIt() {
        SlidingPanel slidingPanel = new SlidingPanel(new JLabel("details"));
        // find looks only at direct children, so the link must sit directly in the sliding panel.
        LinkLabel link = find(slidingPanel, LinkLabel.class);
        assertEquals("Expand", link.getText());

        link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        assertTrue(slidingPanel.getComponent().getParent().isVisible());
        assertEquals("Collapse", link.getText());
    }

    @Test
    public void j16_dockablePanelPopsOutIntoAWindowAndBack() {
        DockablePanel dockable = new DockablePanel(m_frame);
        JLabel content = new JLabel("content");
        dockable.setContent(content);
        List<Boolean> dockStates = new ArrayList<Boolean>();
        dockable.addDockStateListener(dockStates::add);
        // The first switch to docked already notifies, adding the first true.
        dockable.switchToDockedView();

        dockable.switchToDialogView();
        Window window = SwingUtilities.getWindowAncestor(content);
        assertNotSame(m_frame, window);
        assertTrue(window.isVisible());

        dockable.switchToDockedView();
        assertFalse(window.isVisible());
        assertTrue(SwingUtilities.isDescendingFrom(content, dockable.getDockedComponent()));
        // true for docked and false for the dialog, in call order.
        assertEquals(Arrays.asList(true, false, true), dockStates);
        dockable.cleanup();
    }

    @Test
    public void j17_modePanelShowsStopWhileARunGoes() {
        m_context = new ContextForTesting(m_frame);
        QTPModePanel modePanel = new QTPModePanel(m_context);
        // The first JButton and first JLabel among the outer panel's direct children are taken as
        // the stop button and the mode label.
        JButton stop = find(modePanel.getOuterPanel(), JButton.class);
        JLabel mode = find(modePanel.getOuterPanel(), JLabel.class);

        m_context.fireQTPRunStartedEvent();
        assertTrue(stop.isVisible());
        assertEquals(Messages.MSG_COMPONENT_QTP_RUNNING, mode.getText());

        m_context.fireQTPRunStoppedEvent();
        assertFalse(stop.isVisible());
        assertEquals(Messages.MSG_COMPONENT_EDIT, mode.getText());
        modePanel.hideModePanel();
    }

    /**
     * Returns the first direct child of the given type without looking into nested containers, and
     * fails the test when there is none.
     */
    private static <T extends Component> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + container);
    }

    /**
     * Paints into an ARGB image of the component's own size. The BufferedImage constructor throws
     * for a zero width or height, so the component must already be sized.
     */
    private static BufferedImage paint(JComponent component) {
        BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        component.paint(g);
        g.dispose();
        return image;
    }
}
