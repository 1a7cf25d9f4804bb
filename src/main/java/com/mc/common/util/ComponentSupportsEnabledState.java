package com.mc.common.util;

/**
 * Marks a component that handles its enabled state itself, so its children are not
 * enabled or disabled one by one.
 */
public interface ComponentSupportsEnabledState
{
}
