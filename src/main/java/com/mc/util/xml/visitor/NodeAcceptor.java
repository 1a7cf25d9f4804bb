package com.mc.util.xml.visitor;

import org.w3c.dom.Node;

/**
 * Decides which nodes a {@link SimpleNodeVisitor} collects.
 */
public interface NodeAcceptor
{
    boolean accept(Node node);
}
