package com.mc.ui.framework.components.trees;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Base class for all objects that appear on the tree.  This can't
 * simply be a TreeNode because it is a one-to-many relationship,
 * whereas the tree uses a one-to-one relationship.  So there
 * really are two parts to a node in a tree - a node in the tree
 * containing an object reference to the object that appears in
 * that node
 */
public abstract class TreeObject {
   /**
    * Whether the object may be renamed is fixed here and never changes afterwards.
    */
   public TreeObject(boolean allowsRename) {
      m_allowsRename = allowsRename;
   }
   public void setTree(TreeBase tree) {
      m_activeTree = tree;
   }
   public void setTreeNode(DefaultMutableTreeNode treeNode) {
      m_activeTreeNode = treeNode;
   }
   public TreeBase getTree() {
      return m_activeTree;
   }
   public DefaultMutableTreeNode getTreeNode() {
      return m_activeTreeNode;
   }
   public boolean allowsRename() {
      return m_allowsRename;
   }
   public boolean validateRename(String name) {
      return true;
   }
   public void renameEvent(String name) {
   }
   public void setExpanded(boolean expanded) {
      m_isTreeExpanded = expanded;
   }
   public boolean getExpanded() {
      return m_isTreeExpanded;
   }
   public JPopupMenu getContextMenu() {
      return null;
   }
   public Icon getIcon16(boolean isSelected, boolean expanded) {
      return null;
   }
   /**
    * Remembers the state the icon was drawn for, so iconChanged can ask for the icon again under
    * the same state.
    */
   public void saveLastIcon(Icon icon, boolean isSelected, boolean expanded) {
      m_lastIcon = icon;
      m_lastSelected = isSelected;
      m_lastExpanded = expanded;
   }
   public boolean iconChanged() {
      // This is an identity comparison. It stays false until a non-null icon has been saved. A
      // getIcon16 that builds a new Icon on every call makes this report a change each time.
      if (m_lastIcon != null && m_lastIcon != getIcon16(m_lastSelected, m_lastExpanded)) {
         return true;
      }
      return false;
   }
   public abstract String toString();
   public String getTooltip() {
      return null;
   }
   public boolean getIsEnabled() {
      return true;
   }
   public int getSortPriority() {
      return 2;
   }
   public void addChildToTree(TreeObject object) {
      if (m_activeTree != null) {
         // Uses the cached node when set, otherwise looks this object up in the tree. Does nothing
         // when no tree is attached, and always reloads the structure.
         m_activeTree.addNode(m_activeTreeNode != null ? m_activeTreeNode : m_activeTree.findNode(this), object, true);
      }
   }
   public void addChildToTree(TreeObject object, boolean reloadStructure) {
      m_activeTree.addNode(m_activeTreeNode != null ? m_activeTreeNode : m_activeTree.findNode(this), object, reloadStructure);
   }
   public DefaultMutableTreeNode addChildToTree(DefaultMutableTreeNode parentNode, TreeObject object, boolean reloadStructure) {
      return m_activeTree.addNode(parentNode, object, reloadStructure);
   }
   public void removeFromTree() {
      if (m_activeTree != null) {
         // The tree is notified before any reload. Only the parent's subtree is reloaded when a
         // cached node with a parent exists; otherwise the whole tree is. Afterwards the tree
         // reference is cleared, so the methods here that check for a tree become no-ops.
         m_activeTree.objectDeleted(this);
         TreeNode parentNode = getTreeNode();
         parentNode = parentNode != null ? parentNode.getParent() : null;
         if (parentNode != null) {
            m_activeTree.reloadTree(parentNode);
         } else {
            m_activeTree.reloadTree();
         }
         m_activeTree = null;
      }
   }
   public void reloadTree() {
      if (m_activeTree != null) {
         m_activeTree.reloadTree();
      }
   }
   public void expandInTree() {
      if (m_activeTree != null) {
         m_activeTree.objectExpanded(this);
      }
   }
   public void selectInTree() {
      expandInTree();
      m_activeTree.objectSelected(this);
   }
   public void unselectInTree() {
      if (m_activeTree != null) {
         m_activeTree.objectUnselected(this);
      }
   }
   public void selectParentInTree() {
      if (m_activeTree != null) {
         m_activeTree.selectParentNode(this);
      }
   }
   public void updateTreeNode() {
      if (m_activeTree != null) {
         m_activeTree.updateIfNecessary(this);
      }
   }
   public TreeObject getParentInTree() {
      if (m_activeTree != null) {
         return m_activeTree.getParentNode(this);
      }
      return null;
   }
   public void renameInTree() {
      selectInTree();
      m_activeTree.startRename();
   }
   
   // Hook for saving the tree state; currently does nothing
   public void saveTreeState() {
      if (m_activeTree != null) {
         // TODO: Save the tree state here
      }
   }
   
   // Hook for restoring the tree state; currently does nothing
   public void restoreTreeState() {
      if (m_activeTree != null) {
         // TODO: Restore the tree state here
      }
   }
   
   
   protected TreeBase m_activeTree = null;
   protected DefaultMutableTreeNode m_activeTreeNode;
   protected boolean m_allowsRename;
   protected boolean m_isTreeExpanded;
   protected Icon m_lastIcon;
   protected boolean m_lastSelected;
   protected boolean m_lastExpanded;
}
