package com.mc.util.xml.visitor;

import java.util.List;

import org.w3c.dom.Node;

/**
 * Walks a DOM subtree depth-first, in document order, and collects the nodes that a filter accepts.
 */
public class SimpleNodeVisitor
{
    private final NodeAcceptor m_filter;

    private final List<Node> m_found;

    /** @param found the list to which the accepted nodes are added */
    public SimpleNodeVisitor(NodeAcceptor filter, List<Node> found)
    {
        m_filter = filter;
        m_found = found;
    }

    /** Visits the node and everything below it. */
    public void visit(Node node)
    {
        if (m_filter.accept(node))
            m_found.add(node);

        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
            visit(child);
    }
}
