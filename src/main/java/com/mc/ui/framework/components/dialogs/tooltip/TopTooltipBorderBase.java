/*
 * Gives subclasses a rounded tooltip body with a strip of tail height left free at the bottom for
 * their tail.
 */
package com.mc.ui.framework.components.dialogs.tooltip;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Draws a generic tooltip border, without the tail.
 */
abstract class TopTooltipBorderBase extends TooltipBorderBase {
  TopTooltipBorderBase(int iTailSize) {

    super(iTailSize);

  }

  @Override
  public Insets getBorderInsets(Component c) {
    // Half the arch size pads every side so content clears the rounded corners; the bottom also
    // adds the tail height.
    return new Insets(m_archSize / 2, m_archSize / 2, m_archSize / 2 + m_tailSize, m_archSize / 2);
  }

  @Override
  protected void paintRectangle(Component c, Graphics g, int x, int y, int width, int height) {
    // The body stops m_tailSize above the bottom edge, where the tail is drawn.
    g.fillRoundRect(x, y, width, height - m_tailSize, m_archSize, m_archSize);
  }
}
