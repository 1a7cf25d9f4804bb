/*
 * Rounded-rectangle counterpart of PopupMenuButton. Each click asks the subclass for a fresh menu
 * and shows it below the button, left- or right-aligned, with a down arrow drawn at the right edge
 * and reserved in the insets. Instead of a border lock, it sets the model's pressed flag while the
 * menu is open, which makes the inherited painter use the selected gradient.
 */
package com.mc.ui.framework.components.buttons;

import com.mc.ui.framework.UIDefines;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public abstract class RoundRectPopupButton extends RoundRectButton {
   
   private static final long serialVersionUID = 1L;

   private static final ImageIcon s_downImage = new ImageIcon(UIDefines.IMG_ARROW_DOWN_BLACK9);
   
   private static final int s_downImageSize = Math.max(s_downImage.getIconWidth(), s_downImage.getIconHeight());
      
   private boolean m_arrowVisible = true;   
   
   public RoundRectPopupButton() {
      
      this("");
   }

   public RoundRectPopupButton(String str) {      
      
      this(str, PopupMenuButton.MenuAlign.LEFT_SIDE);
   }
   
   public RoundRectPopupButton(String str, final PopupMenuButton.MenuAlign menuAlign) {
      
      setText(str);
      
      setMinimumSize(new Dimension(s_downImageSize, s_downImageSize));

      addActionListener(new ActionListener() {
         
         @Override
         public void actionPerformed(ActionEvent e) {

            // A null result means no menu is shown for this click.
            JPopupMenu menu = buildPopupMenu();
            
            if (menu != null) {
               showMenu(menu, menuAlign);
            }
         }
      });
   }
   
   public void setArrowVisible(boolean isVisible) {
      m_arrowVisible = isVisible;
   }
   
   @Override
   public Insets getInsets() {
      
      // The superclass returns a new Insets on each call, so widening it here by the arrow size
      // plus 2 leaves the shared defaults untouched.
      Insets insets = super.getInsets();
      
      if (m_arrowVisible) {
         insets.right += (s_downImageSize + 2);
      }
      
      return insets;
   }
   
   @Override
   protected void paintComponent(Graphics g) {

      super.paintComponent(g);
      
      if (m_arrowVisible) {         
         int h = getHeight();
         int w = getWidth();

         // The arrow sits 4 pixels from the right edge and is centered vertically over the painted
         // background.
         int x = (w - s_downImageSize) - 4;
         int y = (h - s_downImageSize) / 2;
         
         g.drawImage(s_downImage.getImage(), x, y, null);
      }
   }

   protected void showMenu(final JPopupMenu menu, final PopupMenuButton.MenuAlign menuAlign) {
      
      menu.addPopupMenuListener(new PopupMenuListener() {

         @Override
         public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            // The painter checks the model's pressed flag, so the button keeps the selected look
            // while the menu is open.
            getModel().setPressed(true);
         }

         @Override
         public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            getModel().setPressed(false);
         }

         @Override
         public void popupMenuCanceled(PopupMenuEvent e) {
            getModel().setPressed(false);
         }
      });

      if (menuAlign == PopupMenuButton.MenuAlign.LEFT_SIDE) {
         menu.show(this, 0, this.getHeight());         
      } else {
         // render menu not visible to get real menu size
         menu.show(this, 0, this.getHeight());                 

         // Location and sizes are captured before the menu is hidden and are reused by the
         // deferred task, which moves the menu and shows it again.
         final Point buttonLocation = getLocationOnScreen();
         final Dimension buttonSize = getSize();

         final Dimension menuSize = menu.getSize();

         menu.setVisible(false);

         SwingUtilities.invokeLater(new Runnable() {
            public void run() {                              
               // Right edges line up: the menu's x is the button's screen x plus its width minus
               // the menu width, just under the button.
               menu.setLocation(buttonLocation.x + buttonSize.width - menuSize.width, buttonLocation.y + buttonSize.height);
               menu.setVisible(true);
            }
         });
      }
   }

   protected abstract JPopupMenu buildPopupMenu();
}
