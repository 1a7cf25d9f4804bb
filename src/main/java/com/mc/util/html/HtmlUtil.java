package com.mc.util.html;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.XMLConstants;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Parses HTML into a W3C DOM and answers questions about its nodes.
 */
public class HtmlUtil
{
    /** The attribute prefixes that HTML puts in a namespace, and their namespaces. */
    private static final Map<String, String> s_namespaces = Map.of(
        "xlink", "http://www.w3.org/1999/xlink",
        "xml", XMLConstants.XML_NS_URI,
        "xmlns", XMLConstants.XMLNS_ATTRIBUTE_NS_URI);

    /**
     * Parses HTML leniently (with jsoup) into a DOM rooted at {@code html}, with lower-case tag
     * names in no namespace, and attributes built the DOM Level 2 way so that they have a local name.
     */
    public static Document parseHtml(String html)
    {
        Document document = new W3CDom().namespaceAware(false).fromJsoup(Jsoup.parse(html));

        setLocalNames(document.getDocumentElement());

        return document;
    }

    /** @return the lower-case tag name of an element, or "" for any other node */
    public static String getTagName(Node node)
    {
        return isElement(node) ? node.getNodeName().toLowerCase(Locale.ROOT) : "";
    }

    public static boolean isElement(Node node)
    {
        return node != null && node.getNodeType() == Node.ELEMENT_NODE;
    }

    /** @return whether the node is an element with the tag, ignoring case */
    public static boolean isTag(Node node, String tag)
    {
        return getTagName(node).equalsIgnoreCase(tag);
    }

    public static boolean isFormTag(Node node)
    {
        return isTag(node, "form");
    }

    /** @return whether the element has the attribute with exactly that value */
    public static boolean hasAttribute(Element element, String name, String value)
    {
        return element.hasAttribute(name) && element.getAttribute(name).equals(value);
    }

    /**
     * W3CDom sets attributes with the Level 1 {@code setAttribute}, which leaves their local name
     * null; this sets them again with {@code setAttributeNS}: in no namespace, or for the prefixes
     * xlink, xml and xmlns in the namespace that HTML gives them (so that the DOM can be written as
     * XML). {@code xmlns} and other prefixed names stay as they are.
     */
    private static void setLocalNames(Element element)
    {
        NamedNodeMap attributes = element.getAttributes();
        List<Attr> toReplace = new ArrayList<>();
        for (int i = 0; i < attributes.getLength(); i++)
        {
            Attr attribute = (Attr) attributes.item(i);
            String name = attribute.getName();

            if (attribute.getLocalName() == null && !name.equals("xmlns")
                && (name.indexOf(':') < 0 || s_namespaces.containsKey(name.substring(0, name.indexOf(':')))))
            {
                toReplace.add(attribute);
            }
        }

        for (Attr attribute : toReplace)
        {
            String name = attribute.getName();
            String namespace = name.indexOf(':') < 0 ? null : s_namespaces.get(name.substring(0, name.indexOf(':')));

            element.removeAttributeNode(attribute);
            element.setAttributeNS(namespace, name, attribute.getValue());
        }

        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (isElement(child))
                setLocalNames((Element) child);
        }
    }
}
