/*
 * Toggle button that shows a three-state check icon for a Boolean state of true, false or null,
 * where null shows the partly selected icon. setState keeps the icon and the toggle selection in
 * step, and each click sets the state from the new selection.
 */
package com.mc.ui.framework.components.buttons;

import com.mc.ui.framework.UIDefines;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.plaf.metal.MetalButtonUI;

public class RoundRectCheckBox extends JToggleButton {
   
   private static final long serialVersionUID = 1L;
   
   public static final ImageIcon s_selectedState = new ImageIcon(UIDefines.IMG_ROUNDRECT_CHECKBOX_SELECTED);
   public static final ImageIcon s_notSelectedState = new ImageIcon(UIDefines.IMG_ROUNDRECT_CHECKBOX_NOT_SELECTED);
   public static final ImageIcon s_someSelectedState = new ImageIcon(UIDefines.IMG_ROUNDRECT_CHECKBOX_SOME_SELECTED);
   
   private Boolean m_state = null;
        
   public RoundRectCheckBox() {
      this(null, null);
   }
   public RoundRectCheckBox(String text) {
      this(text, null);
   }
   public RoundRectCheckBox(String text, Boolean state) {
      
      super(text);
      
      setState(state);
      
      setUI(new MetalButtonUI());      
      setBorderPainted(false);
      setFocusPainted(false);
      
      addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            setState(isSelected());
         }
      });
   }
   
   public Boolean getState() {
      return m_state;
   }
   
   public void setState(Boolean state) {

      // The icon test forces the first call to set an icon even when the state is unchanged, as
      // with null on a new box.
      if (getState() != state || getIcon() == null) {
         // A null state changes only the icon and leaves the underlying selection as it was.
         if (state == null) {
            setIcon(s_someSelectedState);
         } else if (state) {            
            // Calls the super version so the overridden setSelected below does not recurse back
            // into setState.
            super.setSelected(true);                     
            setIcon(s_selectedState);
         } else {
            super.setSelected(false);
            setIcon(s_notSelectedState);
         }

         m_state = state;
      }
   }
   
   @Override
   public void setSelected(boolean isSelected) {
      super.setSelected(isSelected);
      setState(isSelected);
   }
}
