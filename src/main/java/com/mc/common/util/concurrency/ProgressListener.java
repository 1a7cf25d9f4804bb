package com.mc.common.util.concurrency;

/**
 * Receives the progress of a background operation; called from worker threads.
 */
public interface ProgressListener
{
    /**
     * @param percent 0..100; 100 or more means the work is done
     */
    void notifyProgress(int percent);

    void notifyError(String message);

    void notifyCanceled();

    void notifyCompleted();
}
