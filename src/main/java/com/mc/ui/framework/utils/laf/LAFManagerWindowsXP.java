/*
 * Windows delegate that takes the desktop GUI font, installs the JIDE extension and the JGoodies
 * Windows look and feel, and then uses that font for labels, text fields and text areas. Its
 * secondary hook is empty.
 */
package com.mc.ui.framework.utils.laf;

import com.jgoodies.looks.windows.WindowsLookAndFeel;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.mc.common.resource.Messages;

import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.UIManager;
import javax.swing.text.StyleContext;

public class LAFManagerWindowsXP extends LAFManagerDelegate
{
   @Override
   public void initializeLAF()
   {
      try
      {
         // If this desktop property is missing, font is null and the next line throws; the catch
         // below then runs before anything is installed.
         Font font=(Font) Toolkit.getDefaultToolkit().getDesktopProperty("win.defaultGUI.font");       //Gives default GUI font (with proper font-weight)

         // Rebuilding the font through StyleContext can give a composite font that falls back to
         // other fonts for characters the base font lacks.
         Font compositeFont=StyleContext.getDefaultStyleContext().getFont(font.getName(),font.getStyle(),font.getSize());


         // Install the Jide look and feel extension
         LookAndFeelFactory.installJideExtension(0);
         UIManager.setLookAndFeel(new WindowsLookAndFeel());

         // UIManager.put stores these values as overrides, so they take priority over the fonts
         // the look and feel supplies.
         UIManager.put("Label.font",compositeFont);
         UIManager.put("TextField.font",compositeFont);
         UIManager.put("TextArea.font",compositeFont);
      }
      catch (Exception ex)
      {
         System.err.println(Messages.MSG_COMPONENT_LAFMANAGERWINDOWSXP__COULD_NOT_SET_LAF + ex.getMessage());
      }
   }




   @Override
   public void secondaryLAFAction()
   {

   }

}
