package com.mc.common.util;

/**
 * A component that can show that it is busy.
 */
public interface ComponentSupportsBusy
{
    void setBusy(boolean busy);
}
