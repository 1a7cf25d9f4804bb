package com.mc.ui.framework.components.tabs.vertical;

import com.mc.ui.framework.UIDefines;

import java.awt.GradientPaint;
import java.awt.Graphics2D;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.Painter;

/**
 * The class <code>VerticalTabbedPaneBackgroundPainter</code>
 * is responsible for painting the background of the entire  
 * tabed pane using the available color constants from 
 * the {@link UIDefines} class.
 *
 */
public class VerticalTabbedPaneBackgroundPainter implements Painter<JXPanel> {
  
  /****************************************************************************************************
   * Normal overridden methods.
   **/
  @Override
  public void paint(Graphics2D g2, JXPanel panel, int w, int h) {
    // The gradient runs top to bottom with x fixed at 0, so the colour varies only with y:
    // COLOR_SIDEBAR_BACK_2 at the top, COLOR_SIDEBAR_BACK_1 at h.
    g2.setPaint(
      new GradientPaint(
        0, 
        0, 
        UIDefines.COLOR_SIDEBAR_BACK_2, 
        0, 
        h, 
        UIDefines.COLOR_SIDEBAR_BACK_1
       )
      );
    
    g2.fillRect(0, 0, w, h);
  }
}
