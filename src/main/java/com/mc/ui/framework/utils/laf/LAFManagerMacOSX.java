/*
 * Mac delegate with empty hooks, so the look and feel in place stays untouched.
 */
package com.mc.ui.framework.utils.laf;

public class LAFManagerMacOSX extends LAFManagerDelegate
{
   public LAFManagerMacOSX()
   {

   }


   @Override
   public void initializeLAF()
   {
   }



   @Override
   public void secondaryLAFAction()
   {
   }

}
