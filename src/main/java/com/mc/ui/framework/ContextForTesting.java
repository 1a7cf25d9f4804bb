package com.mc.ui.framework;

import javax.swing.JFrame;

/**
 * This context is only used for testing.
 */
public class ContextForTesting extends Context
{
    public ContextForTesting(JFrame mainFrame)
    {
        super(mainFrame);
        // Throws if another default context is still registered.
        setDefaultContext(this);
    }

    public void destroy()
    {
        // Clears the default so the next test can register a new context.
        s_defaultContext = null;
    }
}
