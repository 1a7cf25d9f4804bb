package com.mc.ui.framework.components.borders;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.BevelBorder;

/**
 * A one pixel raised or lowered bevel for flat buttons. Its insets are those of
 * a one pixel empty border, so a button's content does not move when the bevel
 * replaces it.
 */
public class ButtonBevelBorder extends BevelBorder
{
    private static final long serialVersionUID = 1L;

    /**
     * @param bevelType {@link BevelBorder#RAISED} or {@link BevelBorder#LOWERED}
     */
    public ButtonBevelBorder(int bevelType)
    {
        super(bevelType);
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color highlight = getHighlightOuterColor(c);
        Color shadow = getShadowOuterColor(c);
        g.setColor(bevelType == RAISED ? highlight : shadow);
        g.drawLine(x, y, x + width - 2, y);
        g.drawLine(x, y, x, y + height - 2);
        g.setColor(bevelType == RAISED ? shadow : highlight);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets)
    {
        insets.set(1, 1, 1, 1);
        return insets;
    }
}
