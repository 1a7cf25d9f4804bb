package com.mc.ui.framework.components.dom.html;

import java.util.Locale;

import org.w3c.dom.Node;

/*******************************************************************************
 * This class gives the XPath of the elements of an HTML document: tag names
 * in lower case, and a position when the parent has several elements of the
 * same name, e.g. /html/body/div[2]/a
 ******************************************************************************/

public class HtmlDisplayHelper implements IDisplayHelper
{
	public String toXPath(Node node)
	{
		StringBuilder xpath = new StringBuilder();
		Node element = node;
		while ((element != null)
				&& (element.getNodeType() == Node.ELEMENT_NODE))
		{
			xpath.insert(0, step(element));
			element = element.getParentNode();
		}
		return xpath.toString();
	}

	/** Returns "/name", followed by "[position]" if the name is not unique among its siblings */
	private static String step(Node element)
	{
		String name = tagName(element);
		int count = 0;
		int position = 0;
		Node sibling = element.getParentNode().getFirstChild();
		while (sibling != null)
		{
			if ((sibling.getNodeType() == Node.ELEMENT_NODE)
					&& name.equals(tagName(sibling)))
			{
				count++;
				if (sibling == element)
				{
					position = count;
				}
			}
			sibling = sibling.getNextSibling();
		}
		return "/" + name + ((count > 1) ? "[" + position + "]" : "");
	}

	private static String tagName(Node element)
	{
		return element.getNodeName().toLowerCase(Locale.ENGLISH);
	}
}
