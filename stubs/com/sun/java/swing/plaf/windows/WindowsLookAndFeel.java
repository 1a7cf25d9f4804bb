/*
 * Stand-in for the Windows JDK's own com.sun.java.swing.plaf.windows.WindowsLookAndFeel,
 * which Linux JDKs lack and which jgoodies' WindowsLookAndFeel extends: a plain Metal look
 * and feel under that name.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel
{
    private static final long serialVersionUID = 1L;
}
