package com.mc.ui.framework.components.wizard;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;

import net.miginfocom.swing.MigLayout;

import org.pietschy.wizard.ButtonBar;
import org.pietschy.wizard.Wizard;

/**
 * Customized button bar with a more rigid layout, which can switch between
 * the regular wizard buttons and a single Close button.
 */
@SuppressWarnings("javadoc")
class MCButtonBar extends ButtonBar {
   MCButtonBar(Wizard wizard) {
      super(wizard);
      m_wizard = wizard;

      // Keeps the Last button in step with the model's "lastVisible" property after construction.
      m_wizard.getModel().addPropertyChangeListener("lastVisible", new PropertyChangeListener() {
         public void propertyChange(PropertyChangeEvent evt) {
            configureLastButton();
         }
      });

      m_previousButton = new JButton(wizard.getPreviousAction());
      m_nextButton = new JButton(wizard.getNextAction());
      m_lastButton = new JButton(wizard.getLastAction());
      m_closeButton = new JButton(wizard.getCloseAction());
      m_finishButton = new JButton(wizard.getFinishAction());
      m_cancelButton = new JButton(wizard.getCancelAction());
      
      showCloseButton(false);
      configureLastButton();

      // Drops whatever the base ButtonBar added. Six columns are pushed to the right with 7-pixel
      // gaps and an 11-pixel gap before Finish.
      removeAll();
      setLayout(new MigLayout("fill", "push[]7[]7[]11[]7[]7[]0", "0[]0"));
      add(m_previousButton, "tag back");
      add(m_nextButton, "tag next");
      // hidemode 2 collapses a hidden button to zero size, so the normal buttons and the lone
      // Close button share one row.
      add(m_lastButton, "tag cancel, hidemode 2");
      add(m_finishButton, "tag apply, hidemode 2");
      add(m_cancelButton, "tag cancel, hidemode 2");
      add(m_closeButton, "tag cancel, hidemode 2");
   }
   
   /** Shows the Close button rather than other buttons */
   public void showCloseButton(boolean isVisible) {
      if (m_wizard != null) {
         m_previousButton.setVisible(!isVisible);
         m_nextButton.setVisible(!isVisible);
         // Last needs both conditions: Close is not being shown, and the model reports Last as
         // visible.
         m_lastButton.setVisible(!isVisible && m_wizard.getModel().isLastVisible());
         m_finishButton.setVisible(!isVisible);
         m_cancelButton.setVisible(!isVisible);
         m_closeButton.setVisible(isVisible);
      }
   }
   
   /** Sets the Last button visibility from the wizard model */
   private void configureLastButton() {
      setLastVisible(m_wizard.getModel().isLastVisible());
   }
 
   /** Shows or hides the Last button and refreshes the bar */
   private void setLastVisible(boolean visible) {
      m_lastButton.setVisible(visible);
      // A visibility change alters the layout, so the bar is laid out and painted again.
      revalidate();
      repaint();
   }
   
   private static final long serialVersionUID = 1L;

   /** The real Wizard */
   private final Wizard m_wizard;
   
   /** Last button */
   private final JButton m_lastButton;
   
   /** Next button */
   private final JButton m_nextButton;

   /** Previous button */
   private final JButton m_previousButton;

   /** Finish button */
   private final JButton m_finishButton;

   /** Cancel button */
   private final JButton m_cancelButton;
   
   /** Close button */
   private final JButton m_closeButton;
}
