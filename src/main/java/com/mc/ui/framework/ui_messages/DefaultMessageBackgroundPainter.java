/*
 * Fixes the pair of colors handed to the gradient base class; both constants are public, so other
 * code can reuse the same top and bottom colors.
 */
package com.mc.ui.framework.ui_messages;

import com.mc.ui.framework.utils.GradientBackgroundPainter;

import java.awt.Color;

/**
 * Default background painter - a vertical gradient of yellowish colors.
 *
 */
public class DefaultMessageBackgroundPainter extends GradientBackgroundPainter {

    public static final Color s_topColor = new Color(255, 255, 247);
    public static final Color s_bottomColor = new Color(255, 255, 212);

    public DefaultMessageBackgroundPainter() {
        super(s_topColor, s_bottomColor);
    }
}
