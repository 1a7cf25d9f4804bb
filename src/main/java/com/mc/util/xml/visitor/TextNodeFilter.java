package com.mc.util.xml.visitor;

import org.w3c.dom.Node;

/**
 * Accepts the text nodes that hold more than white space.
 */
public class TextNodeFilter implements NodeAcceptor
{
    @Override
    public boolean accept(Node node)
    {
        return node.getNodeType() == Node.TEXT_NODE && !node.getNodeValue().isBlank();
    }
}
