package com.mc.common.util;

/**
 * A component that holds resources (timers, listeners, windows) to release when it is discarded.
 */
public interface ComponentSupportsCleanup
{
    void cleanup();
}
