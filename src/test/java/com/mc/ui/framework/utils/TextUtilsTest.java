/*
 * Checks the TextUtils string helpers on short fixed inputs.
 */
package com.mc.ui.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.Test;

public class TextUtilsTest
{
    @Test
    public void j52_textIsBrokenUnCamelCasedAndTrimmed()
    {
        assertEquals("a<br>b", TextUtils.newLineToBreaks("a\nb"));
        assertEquals("hello World", TextUtils.unCamelCase("helloWorld"));

        String longText = "This text is much too long to fit in fifty pixels";
        // Where the text is cut depends on the label font's metrics, so only the ellipsis and a
        // shorter length are asserted.
        String trimmed = TextUtils.trimText(longText, new JLabel(), 50);
        assertTrue(trimmed, trimmed.endsWith("..."));
        assertTrue(trimmed, trimmed.length() < longText.length());
    }

    @Test
    public void wrapLabelTextWithNoWidthKeepsTheNewText()
    {
        // A width of 0 returns the new text as given, not the label's old text.
        assertEquals("new text", TextUtils.wrapLabelText(new JLabel("old text"), "new text", 0));
    }

    @Test
    public void unCamelCaseKeepsLettersBeyondAscii()
    {
        // é is not upper case, so only O starts a new word, and the accented letters are kept.
        assertEquals("caf\u00e9 Ol\u00e9", TextUtils.unCamelCase("caf\u00e9Ol\u00e9"));
    }
}
