/*
 * Stand-in for com.lipstikLF.theme.KlearlooksTheme of the Lipstik look and feel, which no
 * registry serves: a plain Metal theme under that name.
 */
package com.lipstikLF.theme;

import javax.swing.plaf.metal.DefaultMetalTheme;

public class KlearlooksTheme extends DefaultMetalTheme
{
    @Override
    public String getName()
    {
        return "Klearlooks";
    }
}
