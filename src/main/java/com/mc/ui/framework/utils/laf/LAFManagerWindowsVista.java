/*
 * Delegate whose two hooks do the same thing: they install only the JIDE extension with argument 0
 * and set no Swing look and feel of their own.
 */
package com.mc.ui.framework.utils.laf;

import com.jidesoft.plaf.LookAndFeelFactory;

public class LAFManagerWindowsVista extends LAFManagerDelegate
{
   public LAFManagerWindowsVista()
   {

   }

   @Override
   public void initializeLAF()
   {
      try
      {

         // Install the Jide look and feel extension
         LookAndFeelFactory.installJideExtension(0);

      }
      catch (Exception ex)
      {
         // The exception is printed and swallowed, so the caller cannot tell that the install
         // failed.
         System.err.println("LAFManagerWindowsVista - Could not set LAF: " + ex.getMessage());
      }
   }



   @Override
   public void secondaryLAFAction()
   {
      try
      {

         // Install the Jide look and feel extension
         LookAndFeelFactory.installJideExtension(0);

      }
      catch (Exception ex)
      {
         System.err.println("LAFManagerWindowsVista - Could not set secondary LAF action: " + ex.getMessage());
      }
   }

}
