package com.mc.ui.framework.components.text_inputs;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A document filter that keeps only the digits of the entered text, and refuses
 * (with a beep) any input that would make the document longer than the maximum
 * number of characters. Text enclosed in '%' (a placeholder, as
 * {@link IntegerTextField} allows) is entered as it is.
 */
public class DigitFilter extends DocumentFilter {

    private int maxCharacters = Integer.MAX_VALUE;

    public void setMaxCharacters(final int maxCharacters) {
        this.maxCharacters = maxCharacters;
    }

    @Override
    public void insertString(final DocumentFilter.FilterBypass fb, final int offset, final String text,
            final AttributeSet attributes) throws BadLocationException {
        replace(fb, offset, 0, text, attributes);
    }

    @Override
    public void replace(final DocumentFilter.FilterBypass fb, final int offset, final int length, final String text,
            final AttributeSet attributes) throws BadLocationException {
        if (text != null && text.length() > 1 && text.startsWith("%") && text.endsWith("%")) {
            super.replace(fb, offset, length, text, attributes);
            return;
        }

        final String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
        if (fb.getDocument().getLength() - length + digits.length() <= maxCharacters) {
            super.replace(fb, offset, length, digits, attributes);
        } else {
            Toolkit.getDefaultToolkit().beep();
        }
    }
}
