package com.mc.common.multiplatform;

import java.util.Locale;

/**
 * Tells which operating system the application runs on.
 */
public class MultiPlatformUtil
{
    public enum OperatingSystem
    {
        LINUX, MAC, WINDOWS
    }

    /** The operating system detected from "os.name"; any unknown system counts as LINUX. */
    public static final OperatingSystem OPERATINGSYSTEM = detect(System.getProperty("os.name", ""));

    private static OperatingSystem detect(String osName)
    {
        String name = osName.toLowerCase(Locale.ROOT);
        if (name.startsWith("windows"))
        {
            return OperatingSystem.WINDOWS;
        }
        if (name.startsWith("mac"))
        {
            return OperatingSystem.MAC;
        }
        return OperatingSystem.LINUX;
    }
}
