/*
 * Tests the edit menu model and the context menu helpers. EditMenuModel takes one optional action
 * per standard edit slot, plus extra actions. buildMenu turns these into a JMenu whose standard
 * slots appear even when unset, and the tests read slots by index. The popup tests show a real
 * frame, send a right click on the event dispatch thread and find the shown popup through
 * MenuSelectionManager. They therefore need a display, and tearDown must close any open popup and
 * the frame.
 */
package com.mc.ui.framework.components.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.utils.ContextMenuUtils;
import com.mc.ui.framework.utils.ContextMenuUtils.CopyValueToClipboard;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class MenusTest
{
    private JFrame m_frame;

    @After
    public void tearDown() throws Exception
    {
        // Clearing the selected path closes a popup left open by rightClick before the frame is
        // disposed; both happen on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            if (m_frame != null)
            {
                m_frame.dispose();
            }
        });
    }

    /**
     * Builds a named action that appends its name to log when performed, so a test can tell which
     * action a menu item ran.
     */
    private static Action action(String name, boolean enabled, List<String> log)
    {
        Action action = new AbstractAction(name)
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e)
            {
                log.add(name);
            }
        };
        action.setEnabled(enabled);
        return action;
    }

    @Test
    public void j37_editMenuHasTheStandardItemsAndEnablesOnlyTheProvidedOnes()
    {
        List<String> ran = new ArrayList<>();
        // The action's name differs from the standard undo label, so the later text check shows
        // the menu uses its own label instead of the action's name.
        EditMenuProvider view = model -> model.setUndoItem(action("undo my typing", true, ran));

        JMenu before = new EditMenuModel().buildMenu();
        // An empty model still builds all 8 standard entries, with undo disabled.
        assertEquals(8, before.getItemCount());
        assertFalse(before.getItem(0).isEnabled());

        EditMenuModel model = new EditMenuModel();
        view.buildEditMenu(model);
        JMenu menu = model.buildMenu();
        assertEquals(8, menu.getItemCount());
        JMenuItem undo = menu.getItem(0);
        assertEquals(Messages.MSG_COMPONENT_UNDO, undo.getText());
        assertTrue(undo.isEnabled());
        assertFalse(menu.getItem(1).isEnabled());
        // JMenu.getItem returns null where the component is not a JMenuItem; here that is a
        // separator between slots.
        assertNull(menu.getItem(2));
        undo.doClick();
        assertEquals(List.of("undo my typing"), ran);
    }

    @Test
    public void editMenuKeepsDisabledActionsDisabledAndAppendsExtrasAfterASeparator()
    {
        List<String> ran = new ArrayList<>();
        EditMenuModel model = new EditMenuModel();
        model.setCutItem(action("cut", false, ran));
        model.setExtraItemsAsActions(List.of(action("Find", true, ran), action("Replace", true, ran)));
        JMenu menu = model.buildMenu();

        assertEquals(Messages.MSG_COMPONENT_CUT, menu.getItem(3).getText());
        assertFalse(menu.getItem(3).isEnabled());
        // The 8 standard entries, then a separator at index 8, then the two extras at indexes 9
        // and 10.
        assertEquals(11, menu.getItemCount());
        assertNull(menu.getItem(8));
        assertEquals("Find", menu.getItem(9).getText());
        assertEquals("Replace", menu.getItem(10).getText());

        // Null lists are rejected with IllegalArgumentException rather than treated as empty.
        assertThrows(IllegalArgumentException.class, () -> model.setExtraItemsAsActions(null));
        assertThrows(IllegalArgumentException.class, () -> model.setExtraItems(null));
    }

    @Test
    public void j37_editMenuItemFollowsItsActionEnabledState()
    {
        Action paste = action("paste", false, new ArrayList<>());
        EditMenuModel model = new EditMenuModel();
        model.setPasteItem(paste);
        // Slot 5 holds paste; enabling the action after the menu is built must also enable the
        // existing item.
        JMenuItem item = model.buildMenu().getItem(5);
        assertFalse(item.isEnabled());
        paste.setEnabled(true);
        assertTrue(item.isEnabled());
    }

    private JLabel showLabel() throws Exception
    {
        JLabel label = new JLabel("value...");
        SwingUtilities.invokeAndWait(() -> {
            m_frame = new JFrame();
            m_frame.add(label);
            m_frame.setSize(200, 100);
            m_frame.setVisible(true);
        });
        return label;
    }

    /**
     * Sends a button-3 click at (5, 5), then reads the selection path in a second event thread
     * task that runs after anything the click queued. Returns the popup at the head of the path,
     * or null when no menu is showing.
     */
    private static JPopupMenu rightClick(JLabel label) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON3)));
        JPopupMenu[] shown = new JPopupMenu[1];
        SwingUtilities.invokeAndWait(() -> {
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            shown[0] = path.length > 0 ? (JPopupMenu) path[0] : null;
        });
        return shown[0];
    }

    @Test(timeout = 20000)
    public void rightClickShowsTheProvidedPopupOnlyWhenItHasItems() throws Exception
    {
        JLabel label = showLabel();
        AtomicInteger provided = new AtomicInteger();
        // The provider adds nothing on its first call and adds "Rename" from the second call on,
        // so the first right click finds an empty menu.
        ContextMenuUtils.attachPopupMenu(label, menu -> {
            if (provided.incrementAndGet() > 1)
            {
                menu.add(new JMenuItem("Rename"));
            }
        });

        // An empty menu is expected not to be shown at all.
        assertNull(rightClick(label));
        JPopupMenu popup = rightClick(label);
        assertEquals(1, popup.getComponentCount());
        assertEquals("Rename", ((JMenuItem) popup.getComponent(0)).getText());
        assertTrue(popup.isVisible());

        assertThrows(IllegalArgumentException.class, () -> ContextMenuUtils.attachPopupMenu(label, null));
        assertThrows(IllegalArgumentException.class, () -> ContextMenuUtils.toPopupMenu(null));
    }

    @Test(timeout = 20000)
    public void copyValueToClipboardCopiesTheStoredFullValue() throws Exception
    {
        JLabel label = showLabel();
        // The label shows shortened text while the full value sits in a client property; the copy
        // item is expected to copy the property, not the text.
        label.putClientProperty(CopyValueToClipboard.VALUE_KEY, "the full value");
        ContextMenuUtils.attachCopyValueToClipboard(label);

        JPopupMenu popup = rightClick(label);
        JMenuItem copy = (JMenuItem) popup.getComponent(0);
        assertEquals(Messages.MSG_COMPONENT_COPY_TO_CLIPBOARD, copy.getText());
        // The click runs on the event thread, and the check then reads the real system clipboard,
        // which needs a non-headless toolkit.
        SwingUtilities.invokeAndWait(copy::doClick);
        assertEquals("the full value",
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }
}
