package com.mc.ui.framework.components.wizard;

import com.mc.ui.framework.components.dialogs.EditInstanceDialog;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.pietschy.wizard.WizardEvent;
import org.pietschy.wizard.WizardListener;
import org.pietschy.wizard.WizardModel;

/**
 * Dialog that contains a Wizard
 */
@SuppressWarnings("javadoc")
public class WizardDialog extends EditInstanceDialog {
   public WizardDialog(String caption, WizardModel model) {
      super(caption, true);
      // The base dialog has already been built when a missing model is rejected.
      if (model == null) {
         throw new IllegalArgumentException("No wizard model specified");
      }
      m_wizard = new MCWizard(model);
      m_wizard.setTitleComponentVisible(false);
      m_wizard.setOverviewVisible(false);
      // pack() below sizes the dialog from this, so 550 x 300 is the initial wizard area.
      m_wizard.setPreferredSize(new Dimension(550, 300));
      
      // Dispose rather than exit when the wizard is closed
      m_wizard.setDefaultExitMode(JFrame.DISPOSE_ON_CLOSE);
      m_wizard.addWizardListener(new WizardListener() {
         public void wizardClosed(WizardEvent e) {
            // Closing the wizard takes the dialog's OK path, and cancelling takes its Cancel path.
            handleOK();
         }
         public void wizardCancelled(WizardEvent e) {
            handleCancel();
         }
      });
      
      // Set up the dialog around the wizard, hiding some of the other
      // elements of the form
      setCaption(caption);
      setHelp("");
      // The wizard's own button bar takes the place of the dialog's bottom buttons.
      m_bottomPanel.setVisible(false);
      m_contentPanel.setLayout(new BorderLayout());
      m_contentPanel.add(m_wizard, BorderLayout.CENTER);
      pack();
   }
   
   @Override
   /** Shows the dialog */
   public void showDialog() {
      super.showDialog();
      
      // Clear the default button once the dialog has been shown
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            // With no default button, Enter does not press any button in the dialog.
            getRootPane().setDefaultButton(null);
         }});
   }

   /** Enables or disables the main wizard area */
   public void setEnabled(boolean isEnabled) {
      // Only the wizard is affected; the dialog window's own enabled state is left as it is.
      ComponentUtils.setEnabled(m_wizard, isEnabled);
   }

   /** Attaches no keyboard actions to the dialog */
   @Override
   protected void attachKeyboardActions() {}

   private static final long serialVersionUID = 1L;

   /** The wizard embedded in the wizard dialog */
   private final MCWizard m_wizard;
}
