package com.mc.common;

import java.io.StringWriter;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes DOM nodes as XML text.
 */
public class XMLUtil
{
    /**
     * Writes copies of the elements as the children of a new root element; the elements stay in
     * their own document.
     */
    public static String toXMLString(List<Element> elements, String rootName) throws Exception
    {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElement(rootName);
        document.appendChild(root);

        for (Element element : elements)
            root.appendChild(document.importNode(element, true));

        return toString(root);
    }

    /** Writes the node and its subtree as XML, without an XML declaration. */
    public static String toString(Node node) throws Exception
    {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(node), new StreamResult(writer));

        return writer.toString();
    }
}
