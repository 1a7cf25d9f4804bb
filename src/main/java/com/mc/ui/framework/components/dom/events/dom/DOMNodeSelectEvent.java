/*
 * Carries the selected element; its source is the view that fired it, which the dispatcher uses to
 * skip that view.
 */
package com.mc.ui.framework.components.dom.events.dom;

import java.util.EventObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Node X was selected */
public class DOMNodeSelectEvent extends EventObject {

    private final Element m_element;

    public DOMNodeSelectEvent(Object source, Element element) {
        super(source);
        m_element = element;
    }

    public Node getNode() {
        return m_element;
    }
}
