package com.mc.common;

/**
 * Helpers for file and object names.
 */
public class CommonNameUtils
{
    /**
     * @return the name without its last extension ("profile.xml" gives "profile"),
     *         or the name unchanged when it has no dot
     */
    public static String stripExtension(String name)
    {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
