package com.mc.ui.framework.components.dom.models;

import com.mc.ui.framework.components.dom.html.IDisplayHelper;

import java.util.ArrayList;

import org.w3c.dom.Node;

/*******************************************************************************
 * This class wraps one element of the DOM tree. The adapters of the child
 * elements are made once and kept, so each element has a single adapter and
 * the tree paths rebuilt through parent() equal the ones of the JTree
 ******************************************************************************/

public class DOMTreeNodeAdapter
{
	private final Node m_node;
	private final DOMTreeNodeAdapter m_parent;
	private final IDisplayHelper m_displayHelper;

	/** The adapters of the child elements, made on first use */
	private ArrayList<DOMTreeNodeAdapter> m_children;

	DOMTreeNodeAdapter(Node node, DOMTreeNodeAdapter parent,
			IDisplayHelper displayHelper)
	{
		m_node = node;
		m_parent = parent;
		m_displayHelper = displayHelper;
	}

	public Node getNode()
	{
		return m_node;
	}

	/** Returns the adapter of the parent element, null for the root */
	public DOMTreeNodeAdapter parent()
	{
		return m_parent;
	}

	public int childCount()
	{
		return children().size();
	}

	public DOMTreeNodeAdapter child(int index)
	{
		return children().get(index);
	}

	private ArrayList<DOMTreeNodeAdapter> children()
	{
		if (m_children == null)
		{
			m_children = new ArrayList<DOMTreeNodeAdapter>();
			Node child = m_node.getFirstChild();
			while (child != null)
			{
				if (child.getNodeType() == Node.ELEMENT_NODE)
				{
					m_children.add(new DOMTreeNodeAdapter(child, this,
							m_displayHelper));
				}
				child = child.getNextSibling();
			}
		}
		return m_children;
	}

	/** Returns the text shown and searched: the last step of the XPath, e.g. div[2] */
	public String toString()
	{
		String xpath = m_displayHelper.toXPath(m_node);
		return xpath.substring(xpath.lastIndexOf('/') + 1);
	}
}
