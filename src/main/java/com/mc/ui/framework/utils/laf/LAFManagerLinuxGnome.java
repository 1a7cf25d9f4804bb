/*
 * Linux delegate whose hooks do nothing, leaving the current look and feel as it is.
 */
package com.mc.ui.framework.utils.laf;

public class LAFManagerLinuxGnome extends LAFManagerDelegate
{
   public LAFManagerLinuxGnome()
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
