package com.mc.util.xml.visitor;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.w3c.dom.Node;

/**
 * Accepts elements by tag name, ignoring case: either only the listed tags, or every tag but them.
 */
public class TagNameNodeFilter implements NodeAcceptor
{
    private final Set<String> m_tagNames = new HashSet<>();

    private final boolean m_include;

    /** Accepts only elements with one of the tags. */
    public TagNameNodeFilter(String[] tagNames)
    {
        this(tagNames, true);
    }

    /** @param include true to accept only the listed tags, false to accept every element but them */
    public TagNameNodeFilter(String[] tagNames, boolean include)
    {
        for (String tagName : tagNames)
            m_tagNames.add(tagName.toLowerCase(Locale.ROOT));

        m_include = include;
    }

    @Override
    public boolean accept(Node node)
    {
        return node.getNodeType() == Node.ELEMENT_NODE
            && m_tagNames.contains(node.getNodeName().toLowerCase(Locale.ROOT)) == m_include;
    }
}
