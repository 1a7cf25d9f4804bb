package com.mc.common.util;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A DocumentListener that reports every kind of change to one method.
 */
public abstract class DocumentListenerAdapter implements DocumentListener
{
    /**
     * Called on every insert, removal or attribute change of the document.
     */
    public abstract void documentChanged(DocumentEvent e);

    @Override
    public void insertUpdate(DocumentEvent e)
    {
        documentChanged(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        documentChanged(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e)
    {
        documentChanged(e);
    }
}
