/*
 * Every public method ends in print, which writes one line "[LEVEL] message" to System.err,
 * followed by the throwable's stack trace when one is given. The debug variants first join source
 * and message, then pass through debug, which drops messages above the configured level.
 */
package com.mc.common;

/**
 * Logging facade writing to System.err. Debug messages are printed only when the debug level,
 * taken from the system property "mc.debug.level" (default 0), is at least the message's level.
 * No method throws.
 */
public class Log
{
    /**
     * Read once when the class loads, so later changes to the property have no effect; a value
     * that is not an integer gives 0.
     */
    private static final int s_debugLevel = Integer.getInteger("mc.debug.level", 0);

    public static int checkDebugLevel()
    {
        return s_debugLevel;
    }

    public static void debug2(String source, String message)
    {
        debug(2, source + ": " + message);
    }

    public static void debug3(String source, String message)
    {
        debug(3, source + ": " + message);
    }

    public static void debug3(Class<?> source, String prefix, String message)
    {
        debug(3, source.getName() + ": " + prefix + " " + message);
    }

    public static void info(String message)
    {
        print("INFO", message, null);
    }

    public static void error(String message)
    {
        print("ERROR", message, null);
    }

    public static void error(Throwable t)
    {
        // A null throwable prints "[ERROR] null" with no trace.
        print("ERROR", String.valueOf(t), t);
    }

    public static void error(String message, Throwable t)
    {
        print("ERROR", message, t);
    }

    public static void error(Class<?> source, String message, Throwable t)
    {
        print("ERROR", source.getName() + ": " + message, t);
    }

    private static void debug(int level, String message)
    {
        if (checkDebugLevel() >= level)
        {
            print("DEBUG" + level, message, null);
        }
    }

    private static void print(String level, String message, Throwable t)
    {
        // Holding the stream's lock keeps a message and its trace together.
        synchronized (System.err)
        {
            System.err.println("[" + level + "] " + message);
            if (t != null)
            {
                t.printStackTrace(System.err);
            }
        }
    }
}
