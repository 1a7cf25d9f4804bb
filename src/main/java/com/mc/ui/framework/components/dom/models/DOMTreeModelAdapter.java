/*
 * Shows a DOM document in a Swing tree through DOMTreeNodeAdapter wrappers, with the document
 * element as root. setDocument builds a fresh root adapter and clearDocument drops it; both then
 * tell every listener that the whole structure changed. The TreeModel queries all delegate to the
 * adapters' child and childCount. findDOMTreeNodeAdapter maps a DOM node back to its adapter by
 * climbing the node's parents up to the root.
 */
package com.mc.ui.framework.components.dom.models;

import com.mc.ui.framework.components.dom.html.IDisplayHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/*******************************************************************************
 * This class adapts a DOM document to a Swing tree. The tree holds the
 * elements only, from the document element down
 ******************************************************************************/

public class DOMTreeModelAdapter implements TreeModel
{
	private final IDisplayHelper m_displayHelper;
	/**
	 * Copy-on-write, so a listener can remove itself while an event is being fired.
	 */
	private List<TreeModelListener> m_listeners = new CopyOnWriteArrayList<TreeModelListener>();

	private Document m_document;
	private DOMTreeNodeAdapter m_root;

	/***************************************************************************
	 * @param displayHelper
	 *            Gives the XPath from which the nodes take their labels
	 **************************************************************************/
	public DOMTreeModelAdapter(IDisplayHelper displayHelper)
	{
		m_displayHelper = displayHelper;
	}

	public void setDocument(Document document)
	{
		m_document = document;
		// Every call builds a new adapter tree, so adapters found before this call no longer
		// belong to the model.
		m_root = new DOMTreeNodeAdapter(document.getDocumentElement(), null,
				m_displayHelper);
		fireTreeStructureChanged();
	}

	public void clearDocument()
	{
		m_document = null;
		m_root = null;
		fireTreeStructureChanged();
	}

	public Document getDocument()
	{
		return m_document;
	}

	/***************************************************************************
	 * Returns the adapter of an element of the document, or null if the node
	 * is not an element of the current document
	 **************************************************************************/
	public DOMTreeNodeAdapter findDOMTreeNodeAdapter(Node node)
	{
		if ((m_root == null) || (node == null))
		{
			return null;
		}
		// The climb ends at the root; a node outside its subtree climbs past the Document to a
		// null parent and yields null.
		if (node == m_root.getNode())
		{
			return m_root;
		}

		// For /html/body/div this recurses div to body to html, matches the root, then scans the
		// children of html for body and of body for div.
		DOMTreeNodeAdapter parent = findDOMTreeNodeAdapter(node.getParentNode());
		if (parent != null)
		{
			for (int i = 0; i < parent.childCount(); i++)
			{
				// Matching is by identity, so an equal node from another document is not found.
				if (parent.child(i).getNode() == node)
				{
					return parent.child(i);
				}
			}
		}
		return null;
	}

	private void fireTreeStructureChanged()
	{
		// After clearDocument the event carries no path, as there is no root.
		TreePath path = (m_root == null) ? null : new TreePath(m_root);
		TreeModelEvent event = new TreeModelEvent(this, path);
		for (TreeModelListener listener : m_listeners)
		{
			listener.treeStructureChanged(event);
		}
	}

	public Object getRoot()
	{
		return m_root;
	}

	public Object getChild(Object parent, int index)
	{
		// Casts assume the tree only passes back objects this model handed out.
		return ((DOMTreeNodeAdapter) parent).child(index);
	}

	public int getChildCount(Object parent)
	{
		return ((DOMTreeNodeAdapter) parent).childCount();
	}

	public boolean isLeaf(Object node)
	{
		// An element without child adapters shows as a leaf.
		return ((DOMTreeNodeAdapter) node).childCount() == 0;
	}

	public int getIndexOfChild(Object parent, Object child)
	{
		DOMTreeNodeAdapter adapter = (DOMTreeNodeAdapter) parent;
		for (int i = 0; i < adapter.childCount(); i++)
		{
			if (adapter.child(i) == child)
			{
				return i;
			}
		}
		// -1 tells the tree the child does not belong to this parent.
		return -1;
	}

	public void valueForPathChanged(TreePath path, Object newValue)
	{
		// the tree is not editable
	}

	public void addTreeModelListener(TreeModelListener listener)
	{
		m_listeners.add(listener);
	}

	public void removeTreeModelListener(TreeModelListener listener)
	{
		m_listeners.remove(listener);
	}
}
