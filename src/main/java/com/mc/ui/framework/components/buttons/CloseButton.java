/*
 * Small close button that paints its own icon instead of relying on the look and feel.
 * paintComponent picks one of three shared images from the enabled flag, the model's rollover
 * state and an active flag set through setActive, and shifts the image one pixel while pressed.
 */
package com.mc.ui.framework.components.buttons;

import com.mc.ui.framework.UIDefines;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicButtonUI;

public class CloseButton extends JButton {
   private static final long serialVersionUID = -1901192571244734508L;         

   public static final Image s_closeButton = new ImageIcon(UIDefines.IMG_CLOSE_16).getImage();	
   public static final Image s_closeButtonHigh = new ImageIcon(UIDefines.IMG_CLOSE_HIGH_16).getImage();
   public static final Image s_closeButtonGray = new ImageIcon(UIDefines.IMG_CLOSE_GRAY_16).getImage();

   /**
    * Only read when the button is enabled and not rolled over; false swaps the normal icon for the
    * gray one.
    */
   private volatile boolean m_isActive = true;   

   public CloseButton() {
      
      setPreferredSize(new Dimension(14, 14));
      setUI(new BasicButtonUI());
      setContentAreaFilled(false);
      setFocusable(false);
      setBorder(BorderFactory.createEtchedBorder());
      setBorderPainted(false);      
      setRolloverEnabled(true);      
   }   
   
   public void setActive(boolean isActive) {
      
      m_isActive = isActive;
      
      repaint();
   }
   
   /**
    * Lets outside code drive the highlight icon, since paintComponent reads rollover only from the
    * model.
    */
   public void setRolledOver(boolean isRolledOver) {
      getModel().setRollover(isRolledOver);
   }
   
   /**
    * Left empty so a look-and-feel change cannot replace the BasicButtonUI set in the constructor.
    */
   @Override
   public void updateUI() {}
   
   protected void paintComponent(Graphics g) {

      super.paintComponent(g);
      
      // Works on a copy so the pressed-state translate does not leak into the caller's Graphics,
      // and the copy is disposed at the end.
      Graphics2D g2 = (Graphics2D)g.create();

      if (getModel().isPressed()) {
         g2.translate(1, 1);
      }

      Image icon;
      
      if (isEnabled()) {
         if (getModel().isRollover()) {
            icon = s_closeButtonHigh;
         } else {
        	 if (m_isActive) {
        		 icon = s_closeButton;
        	 } else {
        		 icon = s_closeButtonGray;
        	 }
         }
      } else {
         icon = s_closeButtonGray;
      }
      
      g2.drawImage(icon, 0, 0, null);
      
      g2.dispose();
   }
}
