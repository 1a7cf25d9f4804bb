/*
 * Paints the tooltip tail as a filled triangle in the strip below the rounded body that the base
 * class leaves free.
 */
package com.mc.ui.framework.components.dialogs.tooltip;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * Draws a top right tooltip border
 */
class TopRightTooltipBorder
  extends TopTooltipBorderBase {
  TopRightTooltipBorder(int tailSize) {
    super(tailSize);
  }

  @Override
  protected void paintArrow(Component c, Graphics g, int x, int y, int width, int height) {
    Polygon arrow = new Polygon();

    // The tip sits on the last pixel row; with a tail size of 15 it is at x+30, and the base runs
    // from x+15 to x+45 at height-15.
    arrow.addPoint(x + 2 * m_tailSize, y + height - 1);
    arrow.addPoint(x + 1 * m_tailSize, y + height - m_tailSize);
    arrow.addPoint(x + 3 * m_tailSize, y + height - m_tailSize);

    g.fillPolygon(arrow);
  }
}
