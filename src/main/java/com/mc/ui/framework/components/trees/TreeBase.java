package com.mc.ui.framework.components.trees;

import com.ibm.dnd.DragBean;
import com.ibm.dnd.DragEvent;
import com.ibm.dnd.DragListener;
import com.mc.common.Log;

import java.math.BigInteger;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * TreeBase - sub class of JTree. <br>
 * 
 * The extentions:<br>
 * 1. allows to have a root node. <br>
 * 2. allows to connect data elements to the TREE nodes (TreeObject) <br>
 * 3. provides common methods for all trees in the application <br>
 * 4. handles dnd <br>
 * 
 */
public abstract class TreeBase extends JTree implements DragListener, TreeSelectionListener{
    
    private static final long serialVersionUID = 1L;

    // root node
    protected DefaultMutableTreeNode m_rootTreeNode = null;

    // currently selected node
    protected DefaultMutableTreeNode m_selectedNode = null;

    // tree data storage
    protected DefaultTreeModel m_treeModel = null;

    // drag and drop object
    protected DragBean drag = null;

    // flag that determines if control supports dnd
    private boolean m_isDragEnabled = false;

    // flag if expand is allowed
    private boolean m_isExpandEnabled = true;

    // holds curently selected items
    TreeSelectionModel m_selectionModel; 

    /**
     * Constructs a tree with the given root object.
     *
     */
    public TreeBase(TreeObject rootObject, boolean multiSelect) {

        // The root object is linked to this tree and to its node, as addNode does for every later
        // object, so rootObject must not be null. The root starts as m_selectedNode although the
        // selection model is still empty.
        super();

        // establish root node
        m_rootTreeNode = new DefaultMutableTreeNode(rootObject);
        rootObject.setTree(this);
        rootObject.setTreeNode(m_rootTreeNode);

        // select the root
        m_selectedNode = m_rootTreeNode;

        // instantiate the tree data model
        m_treeModel = new DefaultTreeModel(m_rootTreeNode);

        // set various attributes of this tree
        setModel(m_treeModel);
        DefaultTreeCellRenderer renderer = new TreeIcon();
        setCellRenderer(renderer);
        DefaultTreeCellEditor editor = new TreeEditor(this, renderer);
        setCellEditor(editor);
        // The listener is registered on the tree rather than on a selection model, so it keeps
        // receiving events after the model is replaced below.
        addTreeSelectionListener(this);
        // Editing stays off until startRename turns it on.
        setEditable(false);

        m_selectionModel = new DefaultTreeSelectionModel();

        // if this tree eill allow multiselect, set that
        m_selectionModel.setSelectionMode(
            multiSelect ? TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION :
                        TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Goes through the override below, which keeps m_selectionModel pointing at the installed
        // model.
        this.setSelectionModel(m_selectionModel);

        // turn on the tool tip registration for the tree
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    // tell the tree that a node has been changed.
    // used when a node's icon has changed, or other attributes
    public void reloadTree() {
        reloadTree(m_rootTreeNode);
    }

    // tell the tree that a node has been changed.
    // used when a node's icon has changed, or other attributes
    public void reloadTree(TreeNode parentNode) {
        // nodeChanged reports only this node, so its children are not re-rendered; reloadTree()
        // with no argument refreshes just the root row.
        m_treeModel.nodeChanged(parentNode);
    }

    // add a new child node - need to do a detailed insert so that
    // the tree is properly redrawn.
    public DefaultMutableTreeNode addNode(
        DefaultMutableTreeNode parent,
        TreeObject dataObject,
        boolean reloadTree) {

        // A null parent or data object adds nothing and returns null.
        if (parent == null)
            return null;
        if (dataObject == null)
            return null;

        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(dataObject);
        addNode(parent, newNode, reloadTree);
        dataObject.setTree(this);
        dataObject.setTreeNode(newNode);
        return newNode;
    }

    // used by addNode - finds the place in the current list of
    // child nodes that belongs to this new node. 
    public synchronized void addNode(
        DefaultMutableTreeNode parentNode,
        DefaultMutableTreeNode newNode,
        boolean reloadTree) {

        // Binary search over children kept ordered by sort priority (lower value first), then by
        // compareToIgnoreCase. The candidate range runs from minPos to maxPos and insertPos is its
        // midpoint. Example with 4 children and a new node sorting after all of them: 2, then
        // minPos 3 gives 3, then minPos 4 gives 4, which has no child, so the node is appended.
        int childCount = parentNode.getChildCount();
        int minPos = 0;
        int maxPos = childCount;
        int insertPos = (maxPos + minPos) / 2;
        
        boolean foundNode = false;
        TreeObject newTreeObject = (TreeObject) newNode.getUserObject();

        // use a binary search to find the insert location
        int prevPos = -1;
        // The loop stops once insertPos no longer moves; with no children it is skipped and
        // insertPos stays 0.
        while (prevPos != insertPos && childCount!=0) {

            prevPos = insertPos;
            DefaultMutableTreeNode existingNode = null;
            if (insertPos < childCount)
                existingNode = (DefaultMutableTreeNode) parentNode.getChildAt(insertPos);

            // if this is the exact node we are interested in
            if (newNode == existingNode) {
                // The node is already a child at this index, so nothing is inserted or reloaded.
                foundNode = true;
                break;
            } else {
                // insertPos equals childCount: every child sorts lower, so the node goes at the
                // end.
                if (existingNode == null)
                    break;
                else if (existingNode.getUserObject() instanceof TreeObject) {
                    TreeObject existingTreeObject =
                        (TreeObject) existingNode.getUserObject();

                    // since the sort priorities are equal, use the name to sort    
                    if (newTreeObject.getSortPriority()
                        == existingTreeObject.getSortPriority()) {
                        // Equal priorities fall back to the name order, where page2 precedes
                        // page10.
                        int compare = compareToIgnoreCase(newTreeObject, existingTreeObject);
                        if (compare < 0) {
                            maxPos = insertPos;
                        }
                        else if (compare > 0) {
                            minPos = insertPos + 1;
                        } else if (compare == 0) {
                            // Equal names collapse the range onto this index, so the new node goes
                            // in front of the existing one.
                            minPos = insertPos;
                            maxPos = insertPos;
                        }
                    // this node has lower sort priority 
                    } else if (newTreeObject.getSortPriority()
                        < existingTreeObject.getSortPriority()) {
                        // A lower priority value sorts ahead.
                        maxPos = insertPos;
                        // this node has higher sort priority
                    } else if (newTreeObject.getSortPriority()
                        > existingTreeObject.getSortPriority()) {
                        minPos = insertPos + 1;
                    }
                }
            }
            // If the bounds did not change (equal names, or a sibling without a TreeObject such as
            // a String node), insertPos repeats and the loop ends at that index.
            insertPos = (maxPos + minPos) / 2;
        }

        // if this nade is not yet in the tree, add it
        if (!foundNode) {
            try {
                // Index childCount means append.
                if (insertPos == childCount)
                    m_treeModel.insertNodeInto(
                        newNode,
                        parentNode,
                        parentNode.getChildCount());
                else
                    m_treeModel.insertNodeInto(newNode, parentNode, insertPos);

                if (reloadTree) {
                    // need to forget all expanded's and notify change,
                    // then restore all expanded's. This is because
                    // the node insert may have changed its siblingCount,
                    // which causes the UI render to unexpand nodes that are expanded,
                    // and vice-versa.
                    saveTreeState(parentNode);
                    m_treeModel.reload(parentNode);
                    restoreTreeState(parentNode);
                }
            } catch (Exception ex) {
                // A failed insert is only logged; the other addNode still links the object and
                // returns the node.
                Log.error("TreeBase, Error: " + ex);
                ex.printStackTrace();
            }
        }
    }

    //If the string does not end in a digit then it will return a String 
    //array with the other element set to null.

    //If the string contains only digits then it  will return a String 
    //array with the first element set to null.

    //If the string ends in digits then it will return a String 
    //array in which the first element is the leading text and
    //the second element contains the trailing number.
    //</br><i><b>Input: Page2  Output: Page,2 </b></i>
    private static String[] splitString(String input){
        // Splits a name into leading text and trailing digits: "Page2" gives ["Page", "2"], "Page
        // 10" gives ["Page ", "10"], "12" gives [null, "12"], "Page" gives ["Page", null]. Null or
        // "" comes back as [input, null].
        if (input==null || input.length() == 0) {
            return new String[]{input, null};
        }
        
        String[] split = new String[2];
        if (Character.isDigit(input.charAt(input.length()-1))) {
            //Split into the leading text and the trailing number
            for (int i=input.length()-1; i>=0; i--){
                // The first non-digit from the end marks where the number starts.
                if (!Character.isDigit(input.charAt(i))){
                    split[0] = input.substring(0, i+1);
                    split[1] = input.substring(i+1);
                    return split;
                }
            }
            //Does not contain any alphabet. So, the full string is a number.
            split[0] = null;
            split[1] = input;
            return split;
        } else {
            //Does not end in a digit.
            return new String[]{input, null};
        }
    }

    /**
     * Compare two tree objects ignoring the case. Method will take into account
     * the alphanumeric sorting order (page1, page2, page10, page11 etc).
     * 
     * @param newTreeObject addedTreeObject
     * @param existingTreeObject existingTreeObject
     * 
     * @return compare result
     */
    public int compareToIgnoreCase(TreeObject newTreeObject, TreeObject existingTreeObject) {
        //Perform null checks.
        if (newTreeObject == null || existingTreeObject == null ||
            newTreeObject.toString() == null || existingTreeObject.toString() == null ||
            newTreeObject.toString().trim().length() == 0 || existingTreeObject.toString().length() == 0) {
            // Null or blank names count as equal, which addNode treats as insert-before. Only the
            // new name is trimmed for this check.
            return 0;
        }
        
        String[] newTreeObjectSplitString = splitString(newTreeObject.toString());
        String[] existingTreeObjectSplitString = splitString(existingTreeObject.toString());
        
        // An all-digit name has no text part, so both names are compared as plain strings, putting
        // "10" before "9".
        if (newTreeObjectSplitString[0] == null || existingTreeObjectSplitString[0] == null) {
            //No text part to compare. Use default comparison of
            //Strings to sort.
            return newTreeObject.toString().compareToIgnoreCase(existingTreeObject.toString());
        } else {
            //Same text part, so the trailing numbers decide the order.
            if (newTreeObjectSplitString[0].equalsIgnoreCase(existingTreeObjectSplitString[0])) {
                // Same text, but only the new name has a number: "Page1" sorts after "Page". The
                // reverse case falls to the plain string compare below.
                if (newTreeObjectSplitString[1] != null) {
                    if (existingTreeObjectSplitString[1] == null) {
                        return 1;
                    }

                    //Compare the trailing numbers as BigIntegers.
                    BigInteger newSequence = new BigInteger(newTreeObjectSplitString[1]);
                    BigInteger existingSequence = new BigInteger(existingTreeObjectSplitString[1]);
                    return newSequence.compareTo(existingSequence);
                } else {
                    return newTreeObject.toString().compareToIgnoreCase(existingTreeObject.toString());
                }
            } else {
                // Different text parts use plain string order, so "Page2" precedes "Pages".
                return newTreeObject.toString().compareToIgnoreCase(existingTreeObject.toString());
            }
        }
    }

    // ensure that this tree has the node in the right position
    public synchronized void updateIfNecessary(TreeObject treeObject) {
        // Reinserts the node when its index no longer matches its sort position or its icon
        // changed; nothing happens if the object is not in the tree.
        DefaultMutableTreeNode currNode = findNode(treeObject);
        if (currNode != null) {
            DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) currNode.getParent();
            int childCount = parentNode.getChildCount();
            int insertPos = -1;
            int foundPos = -1;

            // insertPos ends as the index of the first other sibling that sorts after treeObject,
            // or -1 if none does; the node stays in place only when that index is foundPos + 1 and
            // the icon is unchanged. Names are compared here with String.compareToIgnoreCase.
            for (int i = 0; i < childCount; i++) {
                DefaultMutableTreeNode existingNode =
                    (DefaultMutableTreeNode) parentNode.getChildAt(i);
                if (existingNode == currNode)
                    foundPos = i;
                else if (insertPos == -1) {
                    // compare to existing nodes, unless we found one before already
                    if (existingNode.getUserObject() instanceof TreeObject) {
                        TreeObject existingTreeObject = (TreeObject) existingNode.getUserObject();

                        if (treeObject.getSortPriority()
                            == existingTreeObject.getSortPriority()) {
                            if (treeObject.toString().compareToIgnoreCase(
                                existingTreeObject.toString())
                                < 0)
                                insertPos = i;
                        } else if (
                            treeObject.getSortPriority()
                                < existingTreeObject.getSortPriority()) {
                            insertPos = i;
                        }
                    }

                }
            }

            // if this is different, update the node so that it has the right location
            // always update if the icon changes, because it may have changed
            if (insertPos != (foundPos + 1) || treeObject.iconChanged())
                updateTreeNode(currNode);
        }
    }

    /**
     * Removes the object's node, keeping the expanded state of the parent's subtree and dropping a
     * String grouping node left empty.
     */
    public synchronized void objectDeleted(TreeObject dataObject) {
        DefaultMutableTreeNode foundNode = findNode(dataObject);
        if (foundNode != null) {
            DefaultMutableTreeNode nodeParent =
                (DefaultMutableTreeNode) foundNode.getParent();
            // Selection moves to the parent first so it never points at a detached node.
            if (foundNode == m_selectedNode)
                setSelectedNode(nodeParent);

            // remove the node from the parent
            nodeParent.remove(foundNode);

            // save the tree state since the branch will redraw at the parent level   
            saveTreeState(nodeParent);
            // remove() on the node fires no model event, so the parent branch is reloaded; reload
            // collapses that branch, hence the save and restore around it.
            m_treeModel.reload(nodeParent);

            // recreate the state of the nodes 
            restoreTreeState(nodeParent);

            //If the parent of the current node, is a String, and the children are all deleted then
            //the String node also has to be removed.
            if ((nodeParent != m_rootTreeNode) && (nodeParent.getUserObject() instanceof String)) {
                // Only the immediate String parent is removed, never the root; an empty String
                // node further up stays.
                if (nodeParent.getChildCount() == 0) {
                    m_treeModel.removeNodeFromParent(nodeParent);
                }
            }
        }
    }

    /**
     * makeVisible also ends in the overridden setExpandedState, so nothing opens while expand is
     * disabled.
     */
    public void objectExpanded(TreeObject dataObject) {
        DefaultMutableTreeNode foundNode = findNode(dataObject);
        if (foundNode != null) {
            TreeNode[] pathToRoot = foundNode.getPath();
            TreePath path = new TreePath(pathToRoot);
            setExpandedState(path, true);
            makeVisible(path);
        }
    }

    /**
     * Copies the node's current expanded flag into its TreeObject; nodes holding Strings are not
     * recorded.
     */
    public void checkExpanded(DefaultMutableTreeNode treeNode) {
        if (treeNode.getUserObject() instanceof TreeObject) {
            TreeObject treeObject = (TreeObject) treeNode.getUserObject();
            TreeNode[] pathToRoot = treeNode.getPath();
            TreePath path = new TreePath(pathToRoot);
            treeObject.setExpanded(isExpanded(path));
        }
    }

    // sets the selected not to null, but does not change any other info.
    // this is used types of refresh operations, etc.
    public void clearSelectedNode() {
        // The selection model is left as is.
        m_selectedNode = null;
    }

    /**
     * Only reopens nodes whose TreeObject was saved as expanded; it never collapses.
     */
    public void makeExpanded(DefaultMutableTreeNode treeNode) {
        if (treeNode.getUserObject() instanceof TreeObject) {
            TreeObject treeObject = (TreeObject) treeNode.getUserObject();
            TreeNode[] pathToRoot = treeNode.getPath();
            TreePath path = new TreePath(pathToRoot);
            if (treeObject.getExpanded()) {
                setExpandedState(path, true);
            }
        }
    }

    public void objectSelected(TreeObject dataObject) {
        DefaultMutableTreeNode foundObject = findNode(dataObject);
        if (foundObject != null) {
            setSelectedNode(foundObject);
        }
    }

    /**
     * m_selectedNode is not changed here.
     */
    public void objectUnselected(TreeObject dataObject) {
        DefaultMutableTreeNode foundNode = findNode(dataObject);
        if (foundNode != null) {
            TreeNode[] pathToRoot = foundNode.getPath();
            TreePath path = new TreePath(pathToRoot);
            m_selectionModel.removeSelectionPath(path);
        }
    }

    /**
     * Moves a node to its sorted position among its siblings. The reload inside addNode can drop
     * the selection, so the stored selected node is applied again.
     */
    private void updateTreeNode(DefaultMutableTreeNode foundNode) {

        DefaultMutableTreeNode nodeParent = (DefaultMutableTreeNode) foundNode.getParent();

        // remove the node from the current location and add it to the tree again
        nodeParent.remove(foundNode);

        // add the node - this will reload the tree again
        addNode(nodeParent, foundNode, true);

        // restore current selected node
        if (m_selectedNode != null)
            setSelectedNode(m_selectedNode);
    }

    /**
     * Every selection model set on the tree, including the constructor's, passes through here so
     * m_selectionModel matches the one JTree uses.
     */
    public void setSelectionModel(TreeSelectionModel treeSelectionModel)
    {
        m_selectionModel=treeSelectionModel;
        super.setSelectionModel(m_selectionModel);
    }

    public void setSelectedNode(DefaultMutableTreeNode newSelectedNode) {
        if (newSelectedNode != null) {
            TreeNode[] pathToRoot = newSelectedNode.getPath();
            TreePath path = new TreePath(pathToRoot);
            // m_selectedNode is updated before the path is set, so valueChanged, which fires
            // during setSelectionPath, finds it already current.
            updateSelected(newSelectedNode);
            getSelectionModel().setSelectionPath(path);
            // expandPath ends in the overridden setExpandedState and is ignored while expand is
            // disabled; scrolling still happens.
            expandPath(path);
            scrollPathToVisible(path);
        }
    }

    public void setSelectedNode(TreeObject treeObject) {
        // An object not in the tree selects nothing.
        DefaultMutableTreeNode selectedNode = findNode(treeObject);
        setSelectedNode(selectedNode);
    }

    public void selectParentNode(TreeObject dataObject) {
        DefaultMutableTreeNode foundObject = findNode(dataObject);
        if (foundObject != null) {
            DefaultMutableTreeNode foundParent =
                (DefaultMutableTreeNode) foundObject.getParent();
            if (foundParent != null) {
                setSelectedNode(foundParent);
            }
        }
    }
    
    /**Returns the user object of the parent node of the given object,
     * or null if the object or its parent is not found, or the parent
     * holds no TreeObject (a String grouping node)
     * 
     * @param dataObject object whose parent is looked up
     * @return the parent's user object, or null
     */
    public TreeObject getParentNode(TreeObject dataObject) {
        TreeObject parentNode = null;
        if (dataObject != null) {
            DefaultMutableTreeNode foundObject = findNode(dataObject);
            if (foundObject != null) {
                DefaultMutableTreeNode foundParent = (DefaultMutableTreeNode) foundObject.getParent();
                if (foundParent != null && foundParent.getUserObject() instanceof TreeObject) {
                    parentNode = (TreeObject)foundParent.getUserObject();
                }
            }
        }
        return parentNode;
    }

    /**
     * Sets only the field; the selection model and listeners are untouched.
     */
    protected void updateSelected(DefaultMutableTreeNode newSelectedNode) {
        m_selectedNode = newSelectedNode;
    }

    /**
     * Returns null when nothing is stored or the node holds a String.
     */
    public TreeObject getSelectedNode() {
        if (m_selectedNode != null && m_selectedNode.getUserObject() instanceof TreeObject) {
            return (TreeObject) m_selectedNode.getUserObject();
        } else
            return null;
    }

    public void startRename() {
        // The tree stays editable after this; the editor's isCellEditable still decides whether a
        // rename starts.
        setEditable(true);
        TreePath path = getSelectionPath();
        startEditingAtPath(path);
    }

    /**
     * Sets this component's drag-enabled state.
     */
    public void setDragEnable(boolean isEnable) {
        // Each enable creates a new DragBean; disabling with none set returns early.
        m_isDragEnabled = isEnable;

        if (m_isDragEnabled) {
            drag = new DragBean();
            drag.setComponent(this);
            drag.addDragListener(this);
        } else {
            if (drag == null)
                return;

            drag.removeDragListener(this);
            drag = null;
        }
    }

    public void setExpandEnabled(boolean enabled) {
        m_isExpandEnabled = enabled;
    }

    /**
     * Overridden to prevent expansion if expand is not enabled.
     * @param path path to a tree node
     * @param state T/F where T reflects expansion
    */
    protected void setExpandedState(TreePath path, boolean state) {
        // While disabled, every expansion routed through here is dropped, including expandPath,
        // makeVisible and restoreTreeState.
        if (m_isExpandEnabled)
            super.setExpandedState(path, state);
    }

    public boolean getDragEnable() {
        return m_isDragEnabled;
    }

    public boolean getExpandEnabled() {
        return m_isExpandEnabled;
    }

    public void dragStart(DragEvent event) {

        // The closest row is taken even when the press is not on a row; null comes only when no
        // row is shown.
        TreePath treePath =getClosestPathForLocation(event.getPoint().x, event.getPoint().y);
        if (treePath == null)
            return;

        // The dragged node becomes m_selectedNode without changing the selection model, and the
        // node itself is the drag payload.
        updateSelected((DefaultMutableTreeNode) treePath.getLastPathComponent());

        drag.setInputObject(m_selectedNode);
    }

    public void dragDropEndFailed(DragEvent event) {
    }

    public void dragDropEndOk(DragEvent event) {
    }

    public void dragEnter(DragEvent event) {
    }

    public void dragExit(DragEvent event) {
    }

    public void dragOver(DragEvent event) {
    }

    public DefaultMutableTreeNode findNode(TreeObject userObject) {
        return findNode(m_rootTreeNode, userObject);
    }

    public DefaultMutableTreeNode findNode(
        DefaultMutableTreeNode parentNode,
        TreeObject userObject) {

        // Depth-first, parent before children, returning the first node whose user object equals
        // userObject. equals is called on each node's user object, so no node in the searched
        // subtree may hold null.
        int childCount = parentNode.getChildCount();
        DefaultMutableTreeNode finalNode = null;

        if (parentNode.getUserObject().equals(userObject)) {
            finalNode = parentNode;    
        }
        
        DefaultMutableTreeNode tempNode;
        for (int i = 0; i < childCount && finalNode == null; i++) {
            tempNode = (DefaultMutableTreeNode) parentNode.getChildAt(i);
            finalNode = findNode(tempNode, userObject);
        }
        return finalNode;
    }

    public void saveTreeState() {
        saveTreeState(m_rootTreeNode);
    }

    /** Iterate the tree nodes and save their expanded attributes
     * @param parentNode
     */
    public void saveTreeState(DefaultMutableTreeNode parentNode) {
        // Pre-order over the whole subtree; each child is checked in the loop and again by its own
        // recursive call, with the same result.
        checkExpanded(parentNode);
        int childCount = parentNode.getChildCount();
        DefaultMutableTreeNode tempNode;
        for (int i = 0; i < childCount; i++) {
            tempNode = (DefaultMutableTreeNode) parentNode.getChildAt(i);
            checkExpanded(tempNode);
            saveTreeState(tempNode);
        }
    }

    public void restoreTreeState() {
        restoreTreeState(m_rootTreeNode);
    }

    /** Iterate the tree nodes and restore their expand state based on their stored expanded properly
     * @param parentNode
     */
    public void restoreTreeState(DefaultMutableTreeNode parentNode) {
        // Mirrors saveTreeState over the same subtree.
        makeExpanded(parentNode);
        int childCount = parentNode.getChildCount();

        DefaultMutableTreeNode tempNode;
        for (int i = 0; i < childCount; i++) {
            tempNode = (DefaultMutableTreeNode) parentNode.getChildAt(i);
            makeExpanded(tempNode);
            restoreTreeState(tempNode);
        }
    }

    /**Handles multiselect event in the tree.
     *
     */
    public void valueChanged(TreeSelectionEvent event) {
        // The lead path becomes the primary selection and m_selectedNode only when its node holds
        // a TreeObject; otherwise leadNode stays null.
        TreePath leadSelection = m_selectionModel.getLeadSelectionPath();
        TreeObject leadNode = null;
        //set the primary selection
        if (leadSelection !=null) {
            DefaultMutableTreeNode selNode=
                (DefaultMutableTreeNode)leadSelection.getLastPathComponent();

            if (selNode!=null && selNode.getUserObject() instanceof TreeObject) {
                leadNode=(TreeObject)selNode.getUserObject();
                if (selNode != m_selectedNode) {
                    updateSelected(selNode);
                }
            }
        }
        
        TreePath[] selectedItems
            = m_selectionModel.getSelectionPaths();
            
        Vector<Object> vecSelectedNodes= new Vector<Object>();
        if (selectedItems!=null) {
            //For all selected paths, build a vector of the user objects that are not primary
            for (int iItem=0;iItem<selectedItems.length;iItem++) {
                // Every other selected node's user object is collected, String nodes included.
                if (selectedItems[iItem] != leadSelection) {
                    DefaultMutableTreeNode selNode =
                        (DefaultMutableTreeNode)selectedItems[iItem].getLastPathComponent();
                    if (selNode != null) {
                        vecSelectedNodes.addElement(selNode.getUserObject());
                    }
                }
            }
        }
        // Subclasses get the multi-selection hook before the primary one, on every selection
        // change.
        multiSelectionEvent(leadNode, vecSelectedNodes);
        primarySelectionEvent(leadNode);
    }

    /**
     * Event fires when selection is changed in tree. At the time of
     * the event, leadSelection holds the selected node (tree item) and
     * otherSelections holds all other items.
     * 
     * @param leadSelection lead node object
     * @param otherSelections A vector of non-lead selected node objects
     */
    public void multiSelectionEvent(TreeObject leadSelection, Vector otherSelections) {
    }

    /**
     * Hook for subclasses; receives null when nothing is selected or the lead node is not a
     * TreeObject.
     */
    public void primarySelectionEvent(TreeObject primarySelection) {
    }

    public static JSplitPane buildTreeSplit(JComponent treeControl, JComponent selectPanel) {
        // With HORIZONTAL_SPLIT the top component is placed on the left and the bottom one on the
        // right; the divider starts 100 pixels in.
        JSplitPane mainSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        mainSplit.setDividerSize(5);
        mainSplit.setDividerLocation(100);
        mainSplit.setTopComponent(treeControl);
        mainSplit.setBottomComponent(selectPanel);
        return mainSplit;
    }

    public static JSplitPane buildHorizontalSplit(TreeBase treeControl, JPanel selectPanel) {
        // VERTICAL_SPLIT stacks the tree above the panel.
        JSplitPane mainSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        mainSplit.setDividerSize(5);
        mainSplit.setDividerLocation(100);
        mainSplit.setTopComponent(treeControl);
        mainSplit.setBottomComponent(selectPanel);
        return mainSplit;
    }

}
