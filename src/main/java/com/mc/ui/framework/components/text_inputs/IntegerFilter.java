/*
 * Keeps a document's text a whole number within [minValue, maxValue]. Insert, replace and remove
 * each build the text the edit would produce and apply the edit only if computesToValid accepts
 * it, beeping otherwise.
 */
package com.mc.ui.framework.components.text_inputs;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * A generic numeric document filter. Accepts optional '-'.
 */
public class IntegerFilter extends DocumentFilter {

    /**
     * Inclusive bounds. A negative minValue also permits the partial states "-" and "" while
     * typing.
     */
    private final int minValue;
    private final int maxValue;

    public IntegerFilter(final int minValue, final int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void insertString(final DocumentFilter.FilterBypass fb, final int offset, final String text,
            final AttributeSet attributes) throws BadLocationException {
        if (computesToValid(fb, offset, 0, text)) {
            super.insertString(fb, offset, text, attributes);
        } else {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    @Override
    public void replace(final DocumentFilter.FilterBypass fb, final int offset, final int length, final String text,
            final AttributeSet attributes) throws BadLocationException {
        if (computesToValid(fb, offset, length, text)) {
            super.replace(fb, offset, length, text, attributes);
        } else {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    @Override
    public void remove(final DocumentFilter.FilterBypass fb, final int offset, final int length)
            throws BadLocationException {
        if (computesToValid(fb, offset, length, "")) {
            super.remove(fb, offset, length);
        } else {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    /**
     * Joins the text before offset, the new text and the text after offset + length; for example,
     * "12" with "3" inserted at 1 gives "132". Text starting "00" is refused, while "05" is
     * accepted as 5. When parsing fails, the edit is accepted only if minValue < 0 and it either
     * types "-" at position 0 without making "--" or removes text leaving "-" or "". As a result,
     * with minValue >= 0 the field cannot be emptied.
     */
    private boolean computesToValid(final DocumentFilter.FilterBypass fb, final int offset, final int length,
            final String text) throws BadLocationException {
        final Document doc = fb.getDocument();
        final String strNewValue = doc.getText(0, offset) + text
                + doc.getText(offset + length, doc.getLength() - (offset + length));

        // reject values with a redundant leading zero
        if (strNewValue.startsWith("00")) {
            return false;
        }

        try {
            final int intNewValue = Integer.parseInt(strNewValue);
            return intNewValue >= minValue && intNewValue <= maxValue;
        } catch (final NumberFormatException e) {
            if (minValue < 0
                    && ((("-".equals(text) && (offset == 0) && !strNewValue.startsWith("--")) || ("".equals(text) && ("-".equals(strNewValue) || ""
                            .equals(strNewValue)))))) {

                Toolkit.getDefaultToolkit().beep();

                return true;
            }

            return false;
        }
    }
}
