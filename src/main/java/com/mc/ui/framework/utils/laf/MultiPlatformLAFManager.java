/*
 * Static entry point that picks one delegate for the running operating system when the class loads
 * and passes both look-and-feel calls to it. Because the delegate is built here, the copy and
 * paste listener is registered the first time this class is used.
 */
package com.mc.ui.framework.utils.laf;

import com.mc.common.Log;
import com.mc.common.multiplatform.MultiPlatformUtil;

public class MultiPlatformLAFManager
{
   static LAFManagerDelegate lafManagerDelegate;

   static private final String STR_KDE="kde";
   static
   {
      // Select the look and feel delegate for the current operating system
      switch (MultiPlatformUtil.OPERATINGSYSTEM)
      {
         case LINUX:
            String desktopSession = System.getenv("DESKTOP_SESSION");
            // The check is case-sensitive: a session of "kde-plasma" picks KDE, while "KDE",
            // "plasma" or an unset variable picks the Gnome delegate.
            if (desktopSession != null && desktopSession.contains(STR_KDE))
            {
                Log.debug2("MultiPlatformLAFManager-static-init","Linux-KDE LaF Selected");
                lafManagerDelegate=new LAFManagerLinuxKDE();
            }
            else
            {
                Log.debug2("MultiPlatformLAFManager-static-init","Linux-Gnome LaF Selected");
                lafManagerDelegate = new LAFManagerLinuxGnome();
            }
            break;
         case MAC:
            Log.debug2("MultiPlatformLAFManager-static-init" , "Mac OSX Aqua LaF Selected");
            lafManagerDelegate=new LAFManagerMacOSX();
            break;
         // On Windows the XP delegate is always chosen, whatever the Windows version.
         case WINDOWS:
            Log.debug2("MultiPlatformLAFManager-static-init" , "WindowsXP LaF Selected");
            lafManagerDelegate=new LAFManagerWindowsXP();
      }
   }



   /**
    * The first call to this method loads the class, so the delegate is chosen before it is used.
    */
   public static void initializeLAF()
   {
      lafManagerDelegate.initializeLAF();
   }



   public static void secondaryLAFAction()
   {
      lafManagerDelegate.secondaryLAFAction();
   }

}
