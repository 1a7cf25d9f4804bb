/*
 * KDE desktop delegate that installs the Lipstik look and feel with the Klearlooks theme; both
 * hooks do the same thing.
 */
package com.mc.ui.framework.utils.laf;

import com.lipstikLF.LipstikLookAndFeel;
import com.lipstikLF.theme.KlearlooksTheme;

import javax.swing.UIManager;

public class LAFManagerLinuxKDE extends LAFManagerDelegate
{
   public LAFManagerLinuxKDE()
   {

   }

   @Override
   public void initializeLAF()
   {
      try
      {
         UIManager.setLookAndFeel(new LipstikLookAndFeel());
         // The theme is set after the look and feel is installed.
         LipstikLookAndFeel.setMyCurrentTheme(new KlearlooksTheme());
      }
      catch (Exception ex)
      {
         // Failures are only printed to standard error, so the caller continues with whatever look
         // and feel was already active.
         System.err.println("LAFManagerLinuxKDE - Could not set LAF: " + ex.getMessage());
      }
   }

   @Override
   public void secondaryLAFAction()
   {
      try
      {
         // Lipstik LAF with the Klearlooks theme
         UIManager.setLookAndFeel(new LipstikLookAndFeel());
         LipstikLookAndFeel.setMyCurrentTheme(new KlearlooksTheme());
      }
      catch (Exception ex)
      {
         System.err.println("LAFManagerLinuxKDE - Could not set secondary LAF action: " + ex.getMessage());
      }
   }

}
