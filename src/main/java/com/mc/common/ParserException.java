package com.mc.common;

/**
 * Thrown when a document cannot be parsed. The name of the file being parsed on the current
 * thread (see {@link #setFileName(String)}) is put in front of the message.
 */
public class ParserException extends Exception
{
    private static final long serialVersionUID = 1L;

    private static final ThreadLocal<String> s_fileName = new ThreadLocal<>();

    public ParserException(String message, Throwable cause)
    {
        super(s_fileName.get() == null ? message : s_fileName.get() + ": " + message, cause);
    }

    /** Forgets the file name set on this thread. */
    public static void clear()
    {
        s_fileName.remove();
    }

    /** Names the file parsed next on this thread, for the messages of the exceptions thrown. */
    public static void setFileName(String fileName)
    {
        s_fileName.set(fileName);
    }
}
