/*
 * Adapts the library Wizard: Back and Next show text labels without icons, Cancel's enabled state
 * follows the model's cancelAvailable property, the button bar is an MCButtonBar, and the title
 * component is kept so it can be shown or hidden later.
 */
package com.mc.ui.framework.components.wizard;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JComponent;

import org.pietschy.wizard.ButtonBar;
import org.pietschy.wizard.Wizard;
import org.pietschy.wizard.WizardModel;

@SuppressWarnings("javadoc")
public class MCWizard extends Wizard {
   public MCWizard(WizardModel model) {
      super(model);
      getPreviousAction().putValue(Action.SMALL_ICON, null);
      getPreviousAction().putValue(Action.NAME, "< Back");
      getNextAction().putValue(Action.NAME, "Next >");
      getNextAction().putValue(Action.SMALL_ICON, null);

      model.addPropertyChangeListener("cancelAvailable", new PropertyChangeListener() {
         public void propertyChange(PropertyChangeEvent evt) {
            // The property's new value is unboxed from Boolean to set the Cancel action's enabled
            // state.
            getCancelAction().setEnabled((Boolean) evt.getNewValue());
         }
      });
   }
   
   public void setTitleComponentVisible(boolean isVisible) {
      // Requires createTitleComponent to have run already, since that is the only place
      // m_titleComponent is assigned.
      m_titleComponent.setVisible(isVisible);
   }

   protected ButtonBar createButtonBar() {
      return new MCButtonBar(this);
   }
   
   @Override
   protected JComponent createTitleComponent() {
      m_titleComponent = super.createTitleComponent();
      return m_titleComponent;
   }
   
   private static final long serialVersionUID = 1L;

   protected JComponent m_titleComponent;
}
