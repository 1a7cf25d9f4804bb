/*
 * Keeps track of which node the user last selected, edits its name in a text field and commits the
 * new name only after checks pass. valueChanged runs on each selection change and stores the
 * selected node and its TreeObject. isCellEditable, prepareForEditing and the editor's
 * stopCellEditing all read that stored pair, so a node must be selected before it can be edited. A
 * node holding anything other than a TreeObject, such as a String grouping node, clears the stored
 * object and so can never be renamed.
 */
package com.mc.ui.framework.components.trees;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.utils.ComponentUtils;
import com.mc.ui.framework.utils.DialogUtils;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

/**
 * Common functionality for JTrees that need to edit elements
 * with cells
 *
 */
public class TreeEditor extends DefaultTreeCellEditor {
    
    /**
     * Both fields change only in valueChanged. They keep their old values when the event is null
     * or the selected path does not end in a DefaultMutableTreeNode.
     */
    protected TreeObject m_renameObject = null;
    protected DefaultMutableTreeNode m_renameCell = null;

    /**
     * @param tree tree being edited
     * @param renderer renderer of the tree cells
     */
    public TreeEditor(final JTree tree, final DefaultTreeCellRenderer renderer) {
        super(tree, renderer);
    }

    @Override
	public Component getTreeCellEditorComponent(final JTree tree, 
                                                final Object value,
                                                final boolean isSelected, 
                                                final boolean expanded,
                                                final boolean leaf, 
                                                final int row) {
    	
        return super.getTreeCellEditorComponent(tree, value, isSelected,
                                                expanded, leaf,
                                                row);
    }

    @Override
    public void valueChanged(final TreeSelectionEvent evt) {
        super.valueChanged(evt);
        if (evt != null) {
        	final TreePath selectedPath = evt.getPath();
        	final Object value = selectedPath.getLastPathComponent();

            if (value instanceof DefaultMutableTreeNode) {
                m_renameCell = (DefaultMutableTreeNode) value;

                final Object userObject = m_renameCell.getUserObject();
                if (userObject instanceof TreeObject) {
                    m_renameObject = (TreeObject) userObject;
                } else {
                    // Clearing the object matters: without it, selecting a String node would leave
                    // the previous node's object in place, and that object would be renamed
                    // instead.
                    m_renameObject = null;
                }
            }
        }
    }
    
    @Override
	public boolean isCellEditable(final EventObject evt) {
        // An edit starts only if the default checks pass and the stored object is non-null and
        // returns true from allowsRename; for example, a node whose allowsRename is false gets
        // false here.
        if (super.isCellEditable(evt) && 
        		(m_renameObject != null) && 
        		m_renameObject.allowsRename()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
	public void cancelCellEditing() {
        super.cancelCellEditing();
    }

    @Override
	protected void prepareForEditing() {
        super.prepareForEditing();
        if (m_renameObject != null) {
        	// If getIcon16 returns null, the icon chosen by super.prepareForEditing is kept.
        	final Icon icon = m_renameObject.getIcon16(true, true);
            if (icon != null)
                editingIcon = icon;
        }
        // Selecting the whole text means the first key typed replaces the old name.
        if (editingComponent instanceof JTextField)
            ((JTextField)editingComponent).selectAll();
    }

    /**
     * Creates the text cell editor used when no editor is passed
     * to the constructor. The entered name is validated before
     * the edit is committed.
     * 
     * @see DefaultTreeCellEditor
     *
     * @return A new cell editor.
     */
    @Override
	protected TreeCellEditor createTreeCellEditor() {
    	
        Border aBorder = UIManager.getBorder("Tree.editorBorder");
        
        final DefaultCellEditor editor = new DefaultCellEditor(
        		new DefaultTextField(aBorder)) {

			@Override
            public boolean shouldSelectCell(final EventObject event) {
                final boolean retValue = super.shouldSelectCell(event);
                // Focus goes to the text field so typing starts at once.
                getComponent().requestFocus();
                return retValue;
            }

            @Override
            public boolean stopCellEditing() {
                final String newValue = getCellEditorValue().toString();
                boolean success = validateEnteredString(newValue);
                if (success) {
                	
                    // This is reached only when validateEnteredString returned true, and that
                    // method returns false for a null object, so m_renameObject is non-null here.
                    success = m_renameObject.validateRename(newValue);
                    if (success) {
                        m_renameObject.renameEvent(newValue);
                    }
                }

                // keep the editor open while the entered name is not accepted
                if (success) {
                    super.stopCellEditing();
                    // On commit, DefaultTreeModel replaces the node's user object with the edited
                    // String; putting the TreeObject back keeps the node backed by its object.
                    m_renameCell.setUserObject(m_renameObject);
                    return true;                    
                }
                return false;
            }
        };

        return editor;
    }

    private boolean validateEnteredString(final String newName) {
        if (m_renameObject == null) {
            return false;
        }
        // "page2" typed over "Page2" counts as the same name and returns true with no dialog;
        // validateRename still runs after this.
        if (newName.equalsIgnoreCase(m_renameObject.toString())) {
            //Same name as earlier, Just do not validate and return true for success behavior.
            return true;
        }

        // Only a truly empty entry is rejected here; a name of spaces alone passes this method.
        if (newName.equals("")) {
            DialogUtils.showError(Messages.MSG_COMPONENT_RENAME_ERROR, 
            		Messages.MSG_COMPONENT_THE_NEW_NAME_CANNOT_BE_EMPTY, 
            		ComponentUtils.findComponent(tree, JFrame.class));
            return false;
        }
        return true;
    }
}
