/*
 * Checks that validateName returns a message for a bad name and null for a good one, and how
 * normalizeName rewrites a name.
 */
package com.mc.ui.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NameValidationUtilsTest
{
    @Test
    public void j53_namesAreValidatedAndNormalised()
    {
        assertEquals("The name must start with a letter", NameValidationUtils.validateName("1abc"));
        assertEquals("No name specified", NameValidationUtils.validateName(""));
        assertNull(NameValidationUtils.validateName("Ab c1"));
        // The space and the run of two '!' each become a single underscore.
        assertEquals("a_b_c", NameValidationUtils.normalizeName("a b!!c"));
    }
}
