/*
 * Tests TreeBase with a small TreeObject subclass whose name, icon and tooltip are fixed by
 * fields. The checks cover how children are sorted, selection, the tooltip and icon a row shows,
 * and noticing a changed icon. They also cover objects grouped under a plain String node, which
 * can be removed along with the emptied group, and renaming: a cancelled edit reaches no object,
 * and a String node cannot be renamed. treeOf makes the tree with the given page as root, and
 * addGroup puts String nodes straight into the tree model.
 */
package com.mc.ui.framework.components.trees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class TreeBaseTest {

    @Test
    public void j34_treeSortsItsObjectsAndShowsTheirIconsAndTooltips() {
        Page root = new Page("root");
        TreeBase tree = treeOf(root);
        Page page2 = new Page("page2");
        // The children are added as page10, page2, page1 and read back as page1, page2, page10.
        // Plain string order would put page10 before page2.
        root.addChildToTree(new Page("page10"));
        root.addChildToTree(page2);
        root.addChildToTree(new Page("page1"));

        List<String> children = new ArrayList<String>();
        for (TreeNode child : Collections.list(tree.findNode(root).children())) {
            children.add(child.toString());
        }
        assertEquals(List.of("page1", "page2", "page10"), children);
        page2.selectInTree();
        assertSame(page2, tree.getSelectedNode());

        Rectangle row = tree.getPathBounds(new TreePath(page2.getTreeNode().getPath()));
        // A mouse-move one pixel inside page2's row gets that object's getTooltip text.
        MouseEvent hover = new MouseEvent(tree, MouseEvent.MOUSE_MOVED, 0, 0, row.x + 1, row.y + 1, 0, false);
        assertEquals("about page2", tree.getToolTipText(hover));
        JLabel cell = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(
            tree, page2.getTreeNode(), false, false, true, 2, false);
        assertSame(page2.m_icon, cell.getIcon());
        // the tree can tell that an object's icon is no longer the one shown
        assertFalse(page2.iconChanged());
        page2.m_icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
        assertTrue(page2.iconChanged());
    }

    @Test
    public void j34_objectsGroupedUnderAStringNodeCanBeLookedUpAndDeleted() {
        Page root = new Page("root");
        TreeBase tree = treeOf(root);
        DefaultMutableTreeNode group = addGroup(tree, root);
        Page page = new Page("page");
        // The page goes under the String group node. Three rows (root, group, page) show that the
        // group is expanded.
        root.addChildToTree(group, page, true);
        page.selectInTree();
        assertEquals(3, tree.getRowCount());
        // The parent is a String node and not a TreeObject, so there is no parent object.
        assertNull(page.getParentInTree());

        page.removeFromTree();
        assertNull(tree.getSelectedNode());
        // the emptied group is gone from the view too
        assertEquals(1, tree.getRowCount());
    }

    @Test
    public void j34_cancelledRenameIsDroppedAndAStringNodeIsNotRenamed() {
        Page root = new Page("root");
        TreeBase tree = treeOf(root);
        Page page = new Page("page");
        page.m_allowsRename = true;
        root.addChildToTree(page);
        page.renameInTree();
        // While editing, the editor is the tree's last child component, with its text field first.
        Container editor = (Container) tree.getComponent(tree.getComponentCount() - 1);
        ((JTextField) editor.getComponent(0)).setText("typed");
        tree.cancelEditing();
        assertFalse(tree.isEditing());
        // Cancelling drops the typed text, so renameEvent is never called.
        assertNull(page.m_renamedTo);

        DefaultMutableTreeNode group = addGroup(tree, root);
        tree.setSelectedNode(group);
        tree.startRename();
        // The selection is a String node, so startRename does not begin editing.
        assertFalse(tree.isEditing());
    }

    private static TreeBase treeOf(Page root) {
        return new TreeBase(root, false) {
            private static final long serialVersionUID = 1L;
        };
    }

    private static DefaultMutableTreeNode addGroup(TreeBase tree, Page root) {
        DefaultMutableTreeNode group = new DefaultMutableTreeNode("Group");
        // Inserted through the model, so the tree view is told about the new node.
        tree.m_treeModel.insertNodeInto(group, root.getTreeNode(), 0);
        return group;
    }

    private static class Page extends TreeObject {
        private final String m_name;
        String m_renamedTo;
        /**
         * Not final, so a test can swap in a different icon.
         */
        Icon m_icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

        Page(String name) {
            super(false);
            m_name = name;
        }

        @Override
        public String toString() {
            return m_name;
        }

        @Override
        public Icon getIcon16(boolean isSelected, boolean expanded) {
            return m_icon;
        }

        @Override
        public String getTooltip() {
            return "about " + m_name;
        }

        @Override
        public void renameEvent(String name) {
            m_renamedTo = name;
        }
    }
}
