package com.mc.ui.framework.components.panels;

import com.mc.ui.framework.UIDefines;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Paint;

import javax.swing.JToolBar;

public class ToolbarPanel extends JToolBar {
    private static final long serialVersionUID = 1L;

    protected Color m_topColor = UIDefines.COLOR_HEADER_1;
    protected Color m_bottomColor = UIDefines.COLOR_HEADER_2;


    public ToolbarPanel() {
        this(new BorderLayout());
    }

    public ToolbarPanel(LayoutManager layoutManager) {
        setLayout(layoutManager);
        setFloatable(false);

        setOpaque(true);
        setBorder(null);
    }

    public void setTopColor(Color colorTop) {
        m_topColor = colorTop;
    }

    public void setBottomColor(Color colorBottom) {
        m_bottomColor = colorBottom;
    }

    public Color getTopColor() {
        return m_topColor;
    }

    public Color getBottomColor() {
        return m_bottomColor;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        if (m_topColor != null && m_bottomColor != null) {
            Paint paint = new GradientPaint(0.0f, 0.0f, m_topColor, 0.0f, getHeight(), m_bottomColor);
            Graphics2D g2 = (Graphics2D) g;

            g2.setPaint(paint);
            g2.fillRect(0, 0, getWidth(), getHeight());
        }

        paintChildren(g);
        paintBorder(g);
    }
}
