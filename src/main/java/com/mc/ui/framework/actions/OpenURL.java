/*
 * Action that opens one fixed address in the user's browser from the background task thread.
 */
package com.mc.ui.framework.actions;

import com.mc.common.util.BrowserControl;
import com.mc.ui.framework.Context;

import java.awt.event.ActionEvent;

/**
 * Open the specified URL in the user's browser.
 */
public class OpenURL extends BackgroundActionBase
{
    private static final long serialVersionUID = 1L;

    private final String m_url;

    /** Constructor. */
    public OpenURL(String url, Context context)
    {
        this(url, "Open URL...", context);
    }

    /** Constructor. */
    public OpenURL(String url, String name, Context context)
    {
        super(name, context);
        m_url = url;
        // A null address leaves the action disabled.
        setEnabled(url != null);
    }

    @Override
    protected void execute(ActionEvent e) throws Exception
    {
        // A thrown exception is logged, reported through the context and passed to executionFailed
        // listeners.
        BrowserControl.displayURL(m_url);
    }
}
