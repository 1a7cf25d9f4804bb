package com.mc.ui.framework.components.tabs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import org.jdesktop.swingx.painter.Painter;

/**
 * The class <code>TabHeaderBottomPainter</code>
 * paints the strip between the tab headers and the content
 * panel: a line that leaves a gap under the focused tab, so
 * that the focused tab joins its content.
 *
 */
public class TabHeaderBottomPainter implements Painter<ComponentTabbedPane.HeaderBottomComponent> {

  public static final Color headerLineColor = ConsoleTabbedPaneUI.s_borderColor;
  protected static final Color headerBottomColor = ConsoleTabbedPaneUI.s_selectedBackground;

  @Override
  public void paint(Graphics2D g2, ComponentTabbedPane.HeaderBottomComponent component, int width, int height) {
    // The background is filled first so the separator line drawn afterwards stays on top of it.
    g2.setColor(headerBottomColor);
    g2.fillRect(0, 0, width, height);
    g2.setColor(headerLineColor);

    // The tab's bounds are relative to its own parent, so they are converted into this strip's
    // coordinates before use.
    TabComponent focusedTabComponent = component.getFocustedTabComponent();
    if (focusedTabComponent != null) {
      // Leave a gap in the line under the focused tab.
      Rectangle tabBounds =
         SwingUtilities.convertRectangle(
            focusedTabComponent.getParent(),
            focusedTabComponent.getBounds(),
            component);

      // The line stops at the tab's left edge and restarts at its right edge. For example, a tab
      // at x=40 with width 80 leaves pixels 41 to 118 without a line.
      g2.drawLine(0, 0, tabBounds.x, 0);
      g2.drawLine(tabBounds.x + tabBounds.width - 1, 0, width, 0);
    } else {
      // Draw a simple line separating the content panel.
      g2.drawLine(0, 0, width, 0);
    }
  }
}
