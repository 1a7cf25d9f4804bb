/*
 * Flat button that shows no frame until the mouse is over it. Its own mouse listener swaps among
 * three shared compound borders: an empty one when idle, a raised bevel on hover and a lowered
 * bevel while pressed, each wrapped around the same 1,5,1,5 margin. setPressed locks the lowered
 * look for programmatic use, and while that lock is on, the mouse handlers leave the border alone.
 */
package com.mc.ui.framework.components.buttons;

import com.mc.ui.framework.components.borders.ButtonBevelBorder;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.plaf.metal.MetalButtonUI;

public class FlatButton extends JButton implements MouseListener {

   private static final long serialVersionUID = -3809560257825529660L;

   private static Border  s_marginBorder = BorderFactory.createEmptyBorder(1, 5, 1, 5);
   
   private static Border s_emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
   private static Border s_raisedBorder = new ButtonBevelBorder(ButtonBevelBorder.RAISED);
   private static Border s_loweredBorder = new ButtonBevelBorder(ButtonBevelBorder.LOWERED);   
   
   private static Border s_normalBorder = BorderFactory.createCompoundBorder(s_emptyBorder, s_marginBorder);
   private static Border s_enteredBorder = BorderFactory.createCompoundBorder(s_raisedBorder, s_marginBorder);
   private static Border s_pressedBorder = BorderFactory.createCompoundBorder(s_loweredBorder, s_marginBorder);
      
   /**
    * True only between setPressed(true) and setPressed(false); each border-changing mouse handler
    * checks it first.
    */
   protected boolean m_isPressed = false;
   
   public FlatButton(String text) {
      this();      
      setText(text);
   }
   public FlatButton(Icon icon) {
      this();
      setText("");
      setIcon(icon);
   }
   public FlatButton(Action a) {
      this();
      setAction(a);
   }
   public FlatButton() {
      setUI(new MetalButtonUI());
      setBorder(s_normalBorder);
      setBackground(null);
      setContentAreaFilled(false);
      setFocusPainted(false);
      addMouseListener(this);
   }
   
   @Override
   public void setEnabled(boolean isEnabled) {
      // Disabled text is forced to gray and enabled text to black, overriding any foreground set
      // earlier.
      super.setEnabled(isEnabled);
      setForeground(isEnabled ? Color.black : Color.gray);
   }
   
   /**
    * disable iconTextGap field
    */
   @Override
   public void setIconTextGap(int iconTextGap) { }

   public void mouseEntered(MouseEvent e) {
      if ((isEnabled()) && (!m_isPressed)) {
         setBorder(s_enteredBorder);
      }
   }

   public void mouseExited(MouseEvent e) {
      if (!m_isPressed) {
         setBorder(s_normalBorder);
      }
   }

   public void mousePressed(MouseEvent e) {
      if ((isEnabled() && (!m_isPressed))) {
         setBorder(s_pressedBorder);
      }
   }

   public void mouseReleased(MouseEvent e) {
      // Restores the hover look only if the press began here and the pointer never left, since
      // dragging out already reset the border to normal in mouseExited.
      if ((getBorder() == s_pressedBorder) && (!m_isPressed)) {
         setBorder(s_enteredBorder);
      }
   }

   public void mouseClicked(MouseEvent e) {}

   // programatic button press
   // will not be undone on mouse release
   public void setPressed(boolean isPressed) {
      // Setting false always drops to the normal border, even with the pointer over the button,
      // until the next mouseEntered.
      m_isPressed = isPressed;
      if (isPressed) {
         setBorder(s_pressedBorder);
      } else {
         setBorder(s_normalBorder);
      }
   }
}
