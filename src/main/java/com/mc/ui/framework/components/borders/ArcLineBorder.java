/*
 * Swing border that draws an antialiased rounded outline with a chosen color, thickness and arc
 * size. The outline is drawn as nested round rectangles one pixel apart.
 */
package com.mc.ui.framework.components.borders;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

/**
 * Rounded border implementation.
 */
public class ArcLineBorder extends AbstractBorder
{
    private static final long serialVersionUID = 1L;

    /**
     * Defaults for the single-argument constructors: black, one pixel thick, arc 10.
     */
    private Color m_color = Color.BLACK;
    private int m_thickness = 1;
    private int m_arc = 10;


    public ArcLineBorder(int thickness)
    {
        this.m_thickness = thickness;
    }

    public ArcLineBorder(Color color)
    {
        this.m_color = color;
    }

    public ArcLineBorder(Color color, int thickness, int arc)
    {
        this.m_color = color;
        this.m_thickness = thickness;
        this.m_arc = arc;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(m_color);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (int i = 0; i < m_thickness; i++)
        {
            // Each pass shrinks the rectangle by one pixel on every side. For width 100 and
            // thickness 2, the widths drawn are 99 at x and 97 at x+1.
            g2.drawRoundRect(x + i, y + i, width - i - i - 1, height - i - i - 1, m_arc, m_arc);
        }
    }

    @Override
    public Insets getBorderInsets(Component c)
    {
        // Top and bottom insets use the arc rather than the thickness, leaving room for the
        // rounded corners.
        return new Insets(m_arc, m_thickness, m_arc, m_thickness);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets i)
    {
        // Fills the caller's Insets with the same values as the one-argument form.
        i.left = i.right = m_thickness;
        i.bottom = i.top = m_arc;
        return i;
    }

    @Override
    public boolean isBorderOpaque()
    {
        return true;
    }

    /** Get the size of the wall. */
    public int getThickness()
    {
        return m_thickness;
    }

    /** Get the color. */
    public Color getColor()
    {
        return m_color;
    }
}
