package com.mc.ui.framework.components.trees;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The cell renderer of a {@link TreeBase}. A node holding a {@link TreeObject}
 * shows the object's icon, tooltip and enabled state; the icon shown is saved in
 * the object, so that {@link TreeObject#iconChanged()} can tell when it changes.
 * Other nodes (the grouping nodes holding a String) look as in a plain JTree.
 */
public class TreeIcon extends DefaultTreeCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        setToolTipText(null);

        Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
        if (userObject instanceof TreeObject) {
            TreeObject treeObject = (TreeObject) userObject;
            Icon icon = treeObject.getIcon16(selected, expanded);
            if (icon != null) {
                setIcon(icon);
            }
            treeObject.saveLastIcon(icon, selected, expanded);
            setToolTipText(treeObject.getTooltip());
            setEnabled(tree.isEnabled() && treeObject.getIsEnabled());
        }
        return this;
    }
}
