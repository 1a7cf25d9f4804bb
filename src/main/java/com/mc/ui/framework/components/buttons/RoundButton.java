/*
 * Circular icon button built on RoundRectButton. It fixes its size to the icon plus a 10-pixel
 * margin and paints through RoundButtonPainter, which repeats RoundRectButtonPainter's color
 * choices with ovals in place of rounded rectangles. It also limits mouse hits to the ellipse
 * through contains.
 */
package com.mc.ui.framework.components.buttons;

import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.plaf.basic.BasicButtonUI;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.painter.Painter;

/**
 * Round button with image icon (extended JXButton) 
 *
 */
public class RoundButton extends RoundRectButton {

   private static final long serialVersionUID = 267617497966381588L;
   
   protected Shape m_shape;
   
   public RoundButton(Icon enabledIcon, Icon disabledIcon) {
      
      super(enabledIcon);

      setIcon(enabledIcon);
      
      setDisabledIcon(disabledIcon);

      setUI(new BasicButtonUI());

      // The enabled icon must be non-null; a 16x12 icon gives a 26-pixel diameter, used as both
      // minimum and maximum size.
      int diameter = Math.max(enabledIcon.getIconWidth(), enabledIcon.getIconHeight()) + 10;
      
      setMinimumSize(new Dimension(diameter, diameter));
      setMaximumSize(new Dimension(diameter, diameter));

      setBackgroundPainter(new RoundButtonPainter());

      setFocusable(false);
      setContentAreaFilled(false);
   }

   /**
    * Round button shape
    */
   @Override
   public boolean contains(int x, int y) {
      
      // The ellipse is cached and rebuilt only when missing or when its bounds rectangle no longer
      // equals getBounds().
      if ((m_shape == null) || (!m_shape.getBounds().equals(getBounds()))) {
         m_shape = new Ellipse2D.Float(0, 0, getWidth(), getHeight());
      }

      // Clicks in the corners outside the ellipse therefore miss the button.
      return m_shape.contains(x, y);
   }

   /**
    * Holds no state: every color and the rollover flag are read from the button being painted,
    * which must be a RoundRectButton for the cast to succeed.
    */
   public static class RoundButtonPainter implements Painter<JXButton> {

      public void paint(Graphics2D g2, JXButton comp, int w, int h) {

         w -= 1;
         h -= 1;

         RoundRectButton button = (RoundRectButton)comp;
         
         g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                  
         ButtonModel model = comp.getModel();

         if (model.isEnabled()) {
            g2.setColor(button.m_borderColor);
         } else {
            g2.setColor(button.m_borderColor.brighter());
         }

         // The full oval in the border color, with the gradient oval inset by one pixel over it,
         // leaves a 1-pixel ring as the outline.
         g2.fillOval(0, 0, w, h);

         if (model.isEnabled()) {
            if (model.isPressed() || model.isSelected()) {
            	g2.setPaint(new GradientPaint(0f, 0f, button.m_topSelectedBgColor, 0f, h, button.m_bottomSelectedBgColor));
            } else {            
               if (button.m_isRolledOver) {
                  g2.setPaint(new GradientPaint(0f, 0f, button.m_topRolloverBgColor, 0f, h, button.m_bottomRolloverBgColor));
               } else {
                  g2.setPaint(new GradientPaint(0f, 0f, button.m_topBgColor, 0f, h, button.m_bottomBgColor));
               }
            }
         } else {
            g2.setPaint(new GradientPaint(0f, 0f, button.m_topBgColor.brighter(), 0f, h, button.m_bottomBgColor.brighter()));
         }

         g2.fillOval(1, 1, w - 2, h - 2);                  
      }
   }
}
