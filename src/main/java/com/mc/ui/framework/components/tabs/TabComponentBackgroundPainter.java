package com.mc.ui.framework.components.tabs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;

import org.jdesktop.swingx.painter.Painter;

/**
 * The class <code>TabComponentBackgroundPainter</code>
 * paints the background of a single tab header of the
 * tabbed pane: a tab rounded at its top corners, white when
 * focused and grey otherwise.
 *
 */
public class TabComponentBackgroundPainter implements Painter<TabComponent> {

  protected static final Color s_selectedBackground = ConsoleTabbedPaneUI.s_selectedBackground;
  protected static final Color s_regularBackground = ConsoleTabbedPaneUI.s_regularBackground;

  @Override
  public void paint(Graphics2D g, TabComponent tabComponent, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    Shape oldClip = g.getClip();
    g.setClip(tabComponent.getVisibleRect());
    // twice the height, so that only the top corners are rounded
    g.setColor(tabComponent.isFocused() ? s_selectedBackground : s_regularBackground);
    g.fillRoundRect(0, 0, width - 1, 2 * height, 5, 5);
    g.setColor(TabHeaderBottomPainter.headerLineColor);
    g.drawRoundRect(0, 0, width - 1, 2 * height, 5, 5);
    g.setClip(oldClip);
  }
}
