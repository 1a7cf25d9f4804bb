package com.mc.common.util.xml;

import com.mc.common.DataNode;

/**
 * Stores key/value pairs in a {@link DataNode} tree: each key is one child of the root,
 * {@code <entry key="a.b.c">value</entry>}.
 */
public class DataNodeUtils
{
    private static final String ENTRY = "entry";

    private static final String KEY = "key";

    /** @return the value stored under the key, or null when there is none */
    public static String getValue(DataNode root, String key)
    {
        DataNode entry = findEntry(root, key);

        return entry == null ? null : entry.getValue();
    }

    /** Stores the value under the key, replacing any value stored before. */
    public static void putValue(DataNode root, String key, String value)
    {
        DataNode entry = findEntry(root, key);

        if (entry == null)
        {
            entry = new DataNode(ENTRY);
            entry.setAttribute(KEY, key);
            root.addChild(entry);
        }

        entry.setValue(value);
    }

    private static DataNode findEntry(DataNode root, String key)
    {
        for (DataNode child : root.getChildren())
        {
            if (key.equals(child.getAttribute(KEY)))
                return child;
        }

        return null;
    }
}
