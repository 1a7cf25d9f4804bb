/*
 * Fills a vertical tab header as a rounded shape whose color follows the tab's focus state, then
 * outlines it in the shared header line color, with drawing clipped to the tab's visible area.
 */
package com.mc.ui.framework.components.tabs.vertical;

import com.mc.ui.framework.components.tabs.TabComponent;
import com.mc.ui.framework.components.tabs.TabComponentBackgroundPainter;
import com.mc.ui.framework.components.tabs.TabHeaderBottomPainter;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;

/**
 * The class <code>VerticalTabComponentBackgroundPainter</code>
 * paints the background of a single tab header of the vertical
 * tabbed pane.
 *
 */
public class VerticalTabComponentBackgroundPainter extends TabComponentBackgroundPainter {
  /****************************************************************************************************
   * Normal overridden methods.
   **/
  @Override
  public void paint(Graphics2D g, TabComponent tabComponent, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    // The caller's clip is saved so it can be restored afterwards.
    Shape oldClip = g.getClip();
    g.setClip(tabComponent.getVisibleRect());
    g.setColor(tabComponent.isFocused() ? s_selectedBackground : s_regularBackground);
    // Twice the width pushes the right rounded corners past the clip, leaving the tab open toward
    // the content; height minus one keeps the bottom edge visible.
    g.fillRoundRect(0, 0, 2 * width, height - 1, 5, 5);
    g.setColor(TabHeaderBottomPainter.headerLineColor);
    g.drawRoundRect(0, 0, 2 * width, height - 1, 5, 5);
    g.setClip(oldClip);
  }
}
