package com.mc.ui.framework.components.dom.events.dom;

import java.util.EventObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Node X is under the mouse in another view */
public class DOMNodeHoverEvent extends EventObject {

    private final Element m_element;

    public DOMNodeHoverEvent(Object source, Element element) {
        super(source);
        m_element = element;
    }

    public Node getNode() {
        return m_element;
    }
}
