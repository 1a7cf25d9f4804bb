package com.mc.common.util.concurrency;

/**
 * A long operation that can be asked to stop.
 */
public interface CancellableTask
{
    /**
     * Asks the task to stop.
     */
    void cancel();

    /**
     * @return true once the cancellation has taken effect
     */
    boolean isCancelled();
}
