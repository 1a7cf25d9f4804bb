/*
 * Progress dialog for a single CancellableTask. It shows an indeterminate bar, a wrapped caption,
 * an optional hint and a Cancel button that stays disabled until setTask assigns the task. Worker
 * code reports through getProgressListener. The first changed percent switches the bar to
 * determinate, and an error, cancel or completion marks the operation done, hides the dialog and
 * clears the task slot. showDialog is posted to the Swing event queue and skipped if the operation
 * has already finished, so a fast task does not leave a dialog standing. dispose cancels the task
 * and only really disposes once no task remains or the task reports itself cancelled.
 */
package com.mc.ui.framework.components.dialogs;

import com.mc.common.util.concurrency.CancellableTask;
import com.mc.common.util.concurrency.ProgressListener;
import com.mc.ui.framework.utils.DialogUtils;
import com.mc.ui.framework.utils.TextUtils;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

/**
 * A dialog with a progress bar and a cancel button for a cancellable task
 */
public class ProgressDialog extends DialogBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Width fits inside the dialog's minimum width with the layout insets.
	 */
	private static final Dimension s_progressSize = new Dimension(375, 20);
	/**
	 * Its width also sets the wrap width for the caption (minus 20) and the hint (minus 40).
	 */
	private static final Dimension s_dialogSize = new Dimension(400, 130);
	
	private final Frame         m_parentFrame;
	private final JLabel        m_captionLabel;
	private final JLabel        m_hintLabel;
	private final JButton       m_cancelButton;
	private final JProgressBar  m_progressBar;
	private final AtomicReference<CancellableTask> m_task = new AtomicReference<CancellableTask>();
	private final ProgressListener m_progressListener;
	/**
	 * Written from worker threads through the listener and read on the event thread in showDialog,
	 * hence atomic.
	 */
	private final AtomicBoolean m_operationCompleted;
	
	public ProgressDialog(String dialogTitle, String progressTitle, boolean modal, Frame parentFrame) {
        super(parentFrame, dialogTitle, modal);
        m_parentFrame = parentFrame;
        m_operationCompleted = new AtomicBoolean(false);
		m_progressListener = initProgressListener();
        
        m_progressBar = new JProgressBar();
        m_progressBar.setIndeterminate(true);
        m_progressBar.setPreferredSize(s_progressSize);
        m_captionLabel = new JLabel("", SwingConstants.CENTER);
        m_captionLabel.setText(TextUtils.wrapLabelText(m_captionLabel, progressTitle, s_dialogSize.width - 20));
        m_hintLabel = new JLabel("", SwingConstants.LEFT);
        m_hintLabel.setVisible(false);
        m_cancelButton = new JButton("Cancel");
        m_cancelButton.setEnabled(false);
        
		m_cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancelTask();
			}
		});

        setLayout(new MigLayout("fill",
                                "11[center]11",
                                "11[]11[]7[]11[]11"));
        setMinimumSize(s_dialogSize);
        add(m_captionLabel, "wrap");
        add(m_hintLabel, "wrap, hidemode 1, align left");
        add(m_progressBar, "wrap");
        add(m_cancelButton, "wrap");
        pack();
        setResizable(false);
        
        // The window close button is ignored. The dialog closes through task completion,
        // hideDialog or dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Shows the dialog unless the operation has already completed
	 */
	@Override
    public void showDialog() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Checked when the queued runnable runs, not when showDialog is called, so a task
				// finishing in between suppresses the dialog.
				if (!m_operationCompleted.get()) {
					centerInScreen();
					setVisible(true);
					pack();
				}
			}
		});
	}
	
	public void hideDialog() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				setVisible(false);
			}
		});
	}

	public void setHint(final String hint) {
		// A null hint is ignored, and the hint label stays hidden.
		if (hint != null) {
			UIThreadUtils.runInUIThread(new Runnable() {
				@Override
				public void run() {
					// The caption turns bold only once a hint appears beneath it.
					m_captionLabel.setFont(m_captionLabel.getFont().deriveFont(Font.BOLD));
					m_hintLabel.setVisible(true);
					m_hintLabel.setText(TextUtils.wrapLabelText(m_hintLabel, hint, s_dialogSize.width - 40));
					pack();
				}
			});
		}
	}
	
	/**
	 * @param task long operation. Will be canceled on "Cancel" button click or dialog dispose
	 */
	public void setTask(CancellableTask task) {
		if (task == null) throw new IllegalArgumentException("No task specified");
		// compareAndSet allows one task at a time. A second setTask throws until completion, error
		// or cancel clears the slot.
		if (m_task.compareAndSet(null, task)) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					m_cancelButton.setEnabled(true);
				}
			});
		} else throw new IllegalStateException("Cancellable task is already assigned");
	}
	
	public ProgressListener getProgressListener() {
		return m_progressListener;
	}
	
	@Override
	public void dispose() {
		cancelTask();
		CancellableTask task = m_task.get();
		// With a live task that did not cancel, super.dispose is skipped and the dialog remains.
		if (task == null || task.isCancelled()) {
			super.dispose();
		}
	}
	
	private ProgressListener initProgressListener() {
		return new ProgressListener() {
			@Override
			public void notifyProgress(final int percent) {
				// Unchanged values are not re-posted, so repeated reports of 40 queue one update.
				if (percent != m_progressBar.getValue()) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							if (m_progressBar.isIndeterminate()) {
								m_progressBar.setIndeterminate(false);
							}
							m_progressBar.setValue(percent);
						}
					});
				}
				// Reaching 100 marks the operation complete without notifyCompleted. A later lower
				// value sets it back to false.
				m_operationCompleted.set(percent >= 100);
			}
			@Override
			public void notifyError(String message) {
				DialogUtils.showError(message, m_parentFrame);
				handleOperationCompleted();
			}
			@Override
			public void notifyCanceled() {
				handleOperationCompleted();
			}
			@Override
			public void notifyCompleted() {
				handleOperationCompleted();
			}
			private void handleOperationCompleted() {
				m_operationCompleted.set(true);
				// Only hides the dialog; disposing is left to the caller.
				hideDialog();
				m_task.set(null);
			}
		};
	}
	
	private void cancelTask() {
		CancellableTask task = m_task.get();
		if (task != null) {
			task.cancel();
			// If the task ignores the cancel, the button and bar stay enabled, and dispose below
			// keeps the dialog alive.
			m_cancelButton.setEnabled(!task.isCancelled());
			m_progressBar.setEnabled(!task.isCancelled());
		}
	}
	
}
