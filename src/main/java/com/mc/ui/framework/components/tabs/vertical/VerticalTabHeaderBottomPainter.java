package com.mc.ui.framework.components.tabs.vertical;

import com.mc.ui.framework.components.tabs.ComponentTabbedPane;
import com.mc.ui.framework.components.tabs.TabComponent;
import com.mc.ui.framework.components.tabs.TabHeaderBottomPainter;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

/**
 * The class <code>VerticalTabHeaderBottomPainter</code>
 * paints the tab header bottom panel of the vertical tabbed pane.
 *
 */
public class VerticalTabHeaderBottomPainter extends TabHeaderBottomPainter {
  /*****************************************************************************************************
   * Normal overridden methods.
   **/
  @Override
  public void paint(Graphics2D g2, ComponentTabbedPane.HeaderBottomComponent component, int width, int height) {
    g2.setColor(headerBottomColor);
    g2.fillRect(0, 0, width, height);
    g2.setColor(headerLineColor);
    
    // Null when no tab is focused; the else branch handles that case.
    TabComponent focusedTabComponent = component.getFocustedTabComponent();
    if (focusedTabComponent != null) {
      // Leave a gap in the line next to the focused tab.
      Rectangle tabBounds = 
         SwingUtilities.convertRectangle(
            focusedTabComponent.getParent(), 
            focusedTabComponent.getBounds(), 
            component.getParent());
      
      // The line runs along x = 0 from the top to the focused tab's top edge, then resumes at the
      // tab's bottom edge, leaving a gap next to the tab.
      g2.drawLine(0, 0, 0, tabBounds.y);
      // The - 1 starts the lower segment on the tab's last pixel row.
      g2.drawLine(0, tabBounds.y + tabBounds.height - 1, 0, height);
    } else {
      // Draw a simple line separating the content panel.
      g2.drawLine(width - 1, 0, width - 1, height);
    }
  }
}
