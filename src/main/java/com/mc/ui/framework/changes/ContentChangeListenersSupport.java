/*
 * Typed listener list that hands one new content value to each registered ContentChangeListener
 * through the inherited fire mechanism.
 */
package com.mc.ui.framework.changes;

import com.mc.common.util.ListenerSupport;

/**
 * Strongly typed listener support.
 */
public class ContentChangeListenersSupport<T> extends ListenerSupport<ContentChangeListener<T>>
{
    public ContentChangeListenersSupport()
    {
        super("ui change listeners");
    }

    public void fireContentChanged(final T newContent)
    {
        // The final newContent is captured by the anonymous FireOp and passed to each listener.
        fire(new FireOp<ContentChangeListener<T>>()
        {
            @Override
            public void fire(ContentChangeListener<T> listener)
            {
                listener.contentChanged(newContent);
            }
        });
    }
}
