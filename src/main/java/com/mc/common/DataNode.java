package com.mc.common;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * An XML element held in memory: a name, attributes, and either a text value (a leaf) or child
 * nodes. {@link #getXML(StringBuffer, int, boolean)} writes XML that {@link #fromXML(String)} reads
 * back into an equal tree; tabs, line breaks and markup characters in values and attributes are
 * written as character references so that they survive the parse.
 */
public class DataNode
{
    private static final String INDENT = "    ";

    private final String m_name;

    private final Map<String, String> m_attributes = new LinkedHashMap<>();

    private final List<DataNode> m_children = new ArrayList<>();

    private String m_value = "";

    public DataNode(String name)
    {
        m_name = name;
    }

    /** Parses an XML document into a tree of nodes. */
    public static DataNode fromXML(String xml) throws ParserException
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new ErrorHandler()
            {
                @Override
                public void warning(SAXParseException e)
                {
                }

                @Override
                public void error(SAXParseException e) throws SAXParseException
                {
                    throw e;
                }

                @Override
                public void fatalError(SAXParseException e) throws SAXParseException
                {
                    throw e;
                }
            });

            return fromElement(builder.parse(new InputSource(new StringReader(xml))).getDocumentElement());
        }
        catch (Exception e)
        {
            throw new ParserException("Cannot parse XML: " + e.getMessage(), e);
        }
    }

    public String getValue()
    {
        return m_value;
    }

    public void setValue(String value)
    {
        m_value = value;
    }

    /** @return the attribute's value, or null when the node has no such attribute */
    public String getAttribute(String name)
    {
        return m_attributes.get(name);
    }

    public void setAttribute(String name, String value)
    {
        m_attributes.put(name, value);
    }

    public List<DataNode> getChildren()
    {
        return m_children;
    }

    public void addChild(DataNode child)
    {
        m_children.add(child);
    }

    /**
     * Appends this node's XML to the buffer. The value is written only when the node has no
     * children.
     *
     * @param indent the nesting level at which the node starts
     * @param format whether to put every element on its own line, indented by its level
     */
    public void getXML(StringBuffer buf, int indent, boolean format)
    {
        if (format)
            buf.append(INDENT.repeat(indent));

        buf.append('<').append(m_name);
        for (Map.Entry<String, String> attribute : m_attributes.entrySet())
        {
            buf.append(' ').append(attribute.getKey()).append("=\"");
            escape(buf, attribute.getValue());
            buf.append('"');
        }
        buf.append('>');

        if (m_children.isEmpty())
        {
            escape(buf, m_value);
        }
        else
        {
            if (format)
                buf.append('\n');

            for (DataNode child : m_children)
                child.getXML(buf, indent + 1, format);

            if (format)
                buf.append(INDENT.repeat(indent));
        }

        buf.append("</").append(m_name).append('>');

        if (format)
            buf.append('\n');
    }

    private static DataNode fromElement(Element element)
    {
        DataNode node = new DataNode(element.getTagName());

        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
        {
            Node attribute = attributes.item(i);
            node.setAttribute(attribute.getNodeName(), attribute.getNodeValue());
        }

        StringBuilder text = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);

            if (child.getNodeType() == Node.ELEMENT_NODE)
                node.addChild(fromElement((Element) child));
            else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
                text.append(child.getNodeValue());
        }

        if (node.m_children.isEmpty())
            node.m_value = text.toString();

        return node;
    }

    private static void escape(StringBuffer buf, String text)
    {
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);

            switch (c)
            {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\t': buf.append("&#9;"); break;
                case '\n': buf.append("&#10;"); break;
                case '\r': buf.append("&#13;"); break;
                default: buf.append(c);
            }
        }
    }
}
