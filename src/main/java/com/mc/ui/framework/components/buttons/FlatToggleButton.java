/*
 * Toggle button whose border reflects its selection. An item listener gives it the lowered border
 * while selected and the empty one otherwise, and the mouse handlers add a raised hover border
 * only for unselected buttons. The borders match FlatButton's but are built here as separate
 * statics.
 */
package com.mc.ui.framework.components.buttons;

import com.mc.ui.framework.components.borders.ButtonBevelBorder;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.plaf.metal.MetalButtonUI;

public class FlatToggleButton extends JToggleButton implements MouseListener, ItemListener {

   private static final long serialVersionUID = -3809560257825529660L;

   private static Border  s_marginBorder = BorderFactory.createEmptyBorder(1, 5, 1, 5);   
   private static Border s_emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
   private static Border s_raisedBorder = new ButtonBevelBorder(ButtonBevelBorder.RAISED);
   private static Border s_loweredBorder = new ButtonBevelBorder(ButtonBevelBorder.LOWERED);
   
   private static Border s_normalBorder = BorderFactory.createCompoundBorder(s_emptyBorder, s_marginBorder);
   private static Border s_enteredBorder = BorderFactory.createCompoundBorder(s_raisedBorder, s_marginBorder);
   private static Border s_pressedBorder = BorderFactory.createCompoundBorder(s_loweredBorder, s_marginBorder);      
   
   public FlatToggleButton() {
      
      setUI(new MetalButtonUI());
      setBorder(s_normalBorder);
      setBackground(null);
      setContentAreaFilled(false);
      setFocusPainted(false);
      addMouseListener(this);
      addItemListener(this);
   }
   
   @Override
   public void setEnabled(boolean isEnabled) {      
      super.setEnabled(isEnabled);      
      setForeground(isEnabled ? Color.black : Color.gray);
   }
   
   public void mouseEntered(MouseEvent e) {
      if (isEnabled()) {
         if (isSelected()) {
            setBorder(s_pressedBorder);   
         } else {
            setBorder(s_enteredBorder);
         }
      }
   }

   /**
    * Not gated on isEnabled, so a disabled button still drops its hover border when the pointer
    * leaves.
    */
   public void mouseExited(MouseEvent e) {
      if (isSelected()) {
         setBorder(s_pressedBorder);   
      } else {
         setBorder(s_normalBorder);
      }
   }

   public void mousePressed(MouseEvent e) {
      // Shows the lowered look at press time. If the click then deselects, itemStateChanged
      // replaces it with the normal border even though the pointer is still inside.
      if (isEnabled()) {
         setBorder(s_pressedBorder);
      }
   }

   /**
    * Nothing to do here, because the border after a click comes from itemStateChanged.
    */
   public void mouseReleased(MouseEvent e) { }

   public void mouseClicked(MouseEvent e) {}

   public void itemStateChanged(ItemEvent e) {
      // Also fires for setSelected calls, so programmatic selection updates the border too.
      if (e.getStateChange() == ItemEvent.SELECTED) {
         setBorder(s_pressedBorder);   
      } else {
         setBorder(s_normalBorder);      
      }
   }   
}
