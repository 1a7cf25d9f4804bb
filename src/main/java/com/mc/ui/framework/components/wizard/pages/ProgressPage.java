package com.mc.ui.framework.components.wizard.pages;

import com.mc.common.util.concurrency.ProgressListener;
import com.mc.common.util.concurrency.ProgressListenerAdapter;
import com.mc.ui.framework.utils.DialogUtils;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import net.miginfocom.swing.MigLayout;

import org.pietschy.wizard.PanelWizardStep;

/**
 * Generic page for showing progress during a long-running operation
 */
public class ProgressPage extends PanelWizardStep {
   public ProgressPage() {
      // The 30% top gap sets the label and bar about a third of the way down; push takes the
      // remaining height.
      setLayout(new MigLayout("fill", "25[]25", "30%[]5[]push"));
      
      add(m_progressLabel, "wrap");
      add(m_progressBar, "growx");
   }
   
   /** Sets the top text displayed on the screen as we are running */
   public void setText(String text) {
      m_progressLabel.setText(text);
   }
   
   public ProgressListener getProgressListener() {
      return m_progressListener;
   }

   private static final long serialVersionUID = 1L;

   /** The label displayed on top of the progress */
   private final JLabel m_progressLabel = new JLabel();
   
   /** The actual progress bar */
   private final JProgressBar m_progressBar = new JProgressBar(0, 100);
   
   /** Listener for the progress */
   private final ProgressListener m_progressListener = new ProgressListenerAdapter() {
      public void notifyError(String message) {
         // Errors are shown in a dialog parented to this page.
         DialogUtils.showError(message, ProgressPage.this);
      }

      public void notifyProgress(int percent) {
         m_progressBar.setValue(percent);
      }

   };
}
