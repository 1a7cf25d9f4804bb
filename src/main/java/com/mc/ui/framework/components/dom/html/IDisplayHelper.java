package com.mc.ui.framework.components.dom.html;

import org.w3c.dom.Node;

/*******************************************************************************
 * This interface turns the DOM nodes shown by the DOM tree into their XPath
 ******************************************************************************/

public interface IDisplayHelper
{
	/** Returns the XPath of the given element, e.g. /html/body/div[2]/a */
	String toXPath(Node node);
}
