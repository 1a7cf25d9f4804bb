package com.mc.ui.framework.components.dom.events.dom;

/** Callback that receives an XPath expression to show */
public interface IXpathAvailableEvent {

    public void xpathAvailable(String xpath);
}
