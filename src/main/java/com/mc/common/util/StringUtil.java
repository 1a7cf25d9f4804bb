package com.mc.common.util;

/**
 * String helpers.
 */
public class StringUtil
{
    /**
     * @return true for null, empty or whitespace-only text
     */
    public static boolean isBlank(String text)
    {
        return text == null || text.trim().isEmpty();
    }

    /**
     * @return the caption as a form label: followed by ":" unless it already ends with one
     */
    public static String createFormLabel(String caption)
    {
        return caption.endsWith(":") ? caption : caption + ":";
    }
}
