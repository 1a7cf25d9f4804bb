/*
 * Stand-in for com.lipstikLF.LipstikLookAndFeel of the Lipstik look and feel, which no
 * registry serves: a plain Metal look and feel under that name.
 */
package com.lipstikLF;

import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

public class LipstikLookAndFeel extends MetalLookAndFeel
{
    private static final long serialVersionUID = 1L;

    public static void setMyCurrentTheme(MetalTheme theme)
    {
        setCurrentTheme(theme);
    }

    @Override
    public String getName()
    {
        return "Lipstik";
    }
}
