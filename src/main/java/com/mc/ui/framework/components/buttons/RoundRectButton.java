/*
 * JXButton whose background is drawn by a SwingX Painter rather than the look and feel: a rounded
 * rectangle with a one-pixel outline and a vertical gradient. The gradient colors come from
 * protected fields and are chosen by the enabled, pressed, selected and rolled-over states.
 * Subclasses change the look by reassigning those fields or installing another painter. The text
 * stays black because setForeground ignores calls, and the insets are fixed.
 */
package com.mc.ui.framework.components.buttons;

import com.mc.ui.framework.UIDefines;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.plaf.metal.MetalButtonUI;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.painter.Painter;

public class RoundRectButton extends JXButton {

   private static final long serialVersionUID = 1L;
   
   private static final int RECT_RADIUS = 15;

   private static final Insets s_defaultInsets = new Insets(2, 7, 2, 7);
   
   private static final RoundRectButtonPainter s_defaultPainter = new RoundRectButtonPainter();

   protected Color m_borderColor = Color.gray;

   protected Color m_topBgColor = Color.white;
   protected Color m_bottomBgColor = Color.lightGray;
   
   protected Color m_topSelectedBgColor = Color.white;
   protected Color m_bottomSelectedBgColor = UIDefines.COLOR_SELECTION_2;
      
   protected Color m_topRolloverBgColor = Color.white;
   protected Color m_bottomRolloverBgColor = Color.lightGray.brighter();
   
   /**
    * The default painter is shared and stateless, so one instance serves every button.
    */
   protected Painter<JXButton> m_backgroundPainter = s_defaultPainter;
      
   /**
    * Set only through setIsRolledOver, not from the model's rollover state, so hover highlighting
    * depends on callers updating it.
    */
   protected boolean m_isRolledOver;
   
   public RoundRectButton(String str) {
      this();
      setText(str);
   }
   public RoundRectButton(Icon icon) {
      this();
      setText("");
      setIcon(icon);
   }
   public RoundRectButton() {
      setUI(new MetalButtonUI());
      // With no background and content-area filling off, the UI paints no rectangle over the
      // painter's rounded shape.
      setBackground(null);
      setContentAreaFilled(false);
      setFocusPainted(false);
            
      setBackgroundPainter(m_backgroundPainter);
      
      setBorder(null);
            
      // Calls the super version because this class's setForeground ignores every call, which keeps
      // the text black.
      super.setForeground(Color.black);
   }
   
   public void setIsRolledOver(boolean isRolledOver) {
      m_isRolledOver = isRolledOver;
   }
   
   @Override
   public void setForeground(Color fg) { }

   @Override
   public Insets getInsets() {      
      // Returns a fresh copy each time, so subclasses can add to it without altering the shared
      // defaults. With the border null, these 2,7,2,7 insets are all the padding.
      return new Insets(s_defaultInsets.top, s_defaultInsets.left, s_defaultInsets.bottom, s_defaultInsets.right);
   }
      
   public static class RoundRectButtonPainter implements Painter<JXButton> {

      public void paint(Graphics2D g2, JXButton comp, int w, int h) {

         // Shrinking by one keeps the right and bottom outline pixels inside the component.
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

         g2.fillRoundRect(0, 0, w, h, RECT_RADIUS, RECT_RADIUS);

         if (model.isEnabled()) {
            // Pressed or selected wins over rollover, and a disabled button uses the normal colors
            // brightened.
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

         g2.fillRoundRect(1, 1, w - 2, h - 2, RECT_RADIUS - 1, RECT_RADIUS - 1);                  
      }
   }   
}
