package com.mc.common.util;

/**
 * A component that handles its read-only state itself.
 */
public interface ComponentSupportsReadOnly
{
    void setReadOnly(boolean readOnly);
}
