package com.mc.common.util.concurrency;

/**
 * A ProgressListener that ignores every notification; subclasses override what they need.
 */
public class ProgressListenerAdapter implements ProgressListener
{
    @Override
    public void notifyProgress(int percent)
    {
    }

    @Override
    public void notifyError(String message)
    {
    }

    @Override
    public void notifyCanceled()
    {
    }

    @Override
    public void notifyCompleted()
    {
    }
}
