package com.mc.common.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps a document from growing beyond a maximum length: inserted text is cut to what fits
 * (with a beep when something is cut); removals are always allowed.
 */
public class DocumentSizeFilter extends DocumentFilter
{
    private final int m_maxLength;

    public DocumentSizeFilter(int maxLength)
    {
        m_maxLength = maxLength;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs) throws BadLocationException
    {
        fb.insertString(offset, fit(fb, 0, text), attrs);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException
    {
        fb.replace(offset, length, fit(fb, length, text), attrs);
    }

    /**
     * @return the part of the text that fits once removedLength characters are gone
     */
    private String fit(FilterBypass fb, int removedLength, String text)
    {
        if (text == null)
        {
            return null;
        }
        int room = Math.max(0, m_maxLength - (fb.getDocument().getLength() - removedLength));
        if (text.length() <= room)
        {
            return text;
        }
        Toolkit.getDefaultToolkit().beep();
        return text.substring(0, room);
    }
}
