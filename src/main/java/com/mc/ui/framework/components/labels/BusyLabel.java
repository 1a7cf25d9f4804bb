/*
 * Shows a SwingX busy-spinner icon whose painter frame a Swing Timer advances every 100 ms while
 * the label is busy. setBusy changes an atomic flag and, only when the value really changes,
 * starts or stops the animation on the UI thread and fires a "busy" property change. A static
 * field records the most recently started timer across all instances, and constructing a new label
 * strips that timer's listeners and stops it. cleanup detaches the listener from the label and
 * stops the timer; setIcon(null) falls back to the busy icon.
 */
package com.mc.ui.framework.components.labels;

import com.mc.common.util.ComponentSupportsBusy;
import com.mc.common.util.ComponentSupportsCleanup;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Icon;
import javax.swing.Timer;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.painter.BusyPainter;
import org.jdesktop.swingx.painter.PainterIcon;

public class BusyLabel extends JXLabel implements ComponentSupportsBusy, ComponentSupportsCleanup {
	private static final long serialVersionUID = -1095132495349731906L;

	/**
	 * Last timer started by any BusyLabel; read and written only under the BusyLabel.class lock.
	 */
	private static Timer s_previousTimer = null;
	
	protected final BusyPainter<?> m_busyPainter;
	protected final PainterIcon m_busyIcon;
	
	protected final RenderActionListener m_actionListener;
	
	protected Timer m_busyTimer;
	
	protected final AtomicBoolean m_isBusy = new AtomicBoolean(false);

	public BusyLabel() {
		this(new Dimension(26, 26));
	}
	
	public BusyLabel(Dimension size) {
		m_busyPainter = createBusyPainter();
		m_busyPainter.setBaseColor(Color.LIGHT_GRAY);
		// The highlight takes the foreground colour at construction; later foreground changes are
		// not passed to the painter.
		m_busyPainter.setHighlightColor(getForeground());
		
		m_busyIcon = new PainterIcon(size);
		m_busyIcon.setPainter(m_busyPainter);
		
		super.setIcon(m_busyIcon);
		
		// The remembered timer may belong to another instance, which then stops animating.
		synchronized(BusyLabel.class) {
			if (s_previousTimer != null) {
				removeAllListeners(s_previousTimer);
				s_previousTimer.stop();
				s_previousTimer = null;
			}
		}

		m_actionListener = new RenderActionListener(this);
	}

	public boolean isBusy() {
		return m_isBusy.get();
	}
	
	@Override
	public void setBusy(final boolean busy) {
		// compareAndSet succeeds only on a real change, so a repeated setBusy(true) neither
		// restarts the timer nor fires an event; the event fires on the caller's thread while the
		// animation change is queued.
		if (m_isBusy.compareAndSet(!busy, busy)) {
			UIThreadUtils.runInUIThread(new Runnable() {
				@Override
				public void run() {
					if (busy) {
						startAnimation();
					}
					else {
						stopAnimation();
					}
				}
			});
			
			firePropertyChange("busy", !busy, busy);
		}
	}
	
	public void clearIcon() {
		super.setIcon(m_busyIcon);
	}
	
	@Override
	public void cleanup() {
		m_actionListener.cleanup();
		
		if (m_busyTimer != null) {
			removeAllListeners(m_busyTimer);
			m_busyTimer.stop();
			m_busyTimer = null;
		}
	}
	
	@Override
	public void setIcon(Icon icon) {
		if (icon != null) {
			super.setIcon(icon);
		}
		else {
			clearIcon();
		}
	}
	
	/**
	 * Package-private so the static listener class can drive the painter.
	 */
	void setFrame(int frame) {
		m_busyPainter.setFrame(frame);
	}

	private void startAnimation() {
		// stopAnimation strips and stops the current timer, so the check below is then true
		// whenever a timer exists and a new one is always created.
		stopAnimation();
		
		if (m_busyTimer == null || !m_busyTimer.isRunning()) {
			// One listener instance is shared by every timer this label creates, so its frame
			// counter carries over between runs.
			m_busyTimer = new Timer(100, m_actionListener);
			m_busyTimer.start();
			
			synchronized(BusyLabel.class) {
				s_previousTimer = m_busyTimer;
			}
			
		}
	}

	private void stopAnimation() {
		removeAllListeners(m_busyTimer);
		
		if (m_busyTimer != null) {
			m_busyTimer.stop();
		}

		m_busyPainter.setFrame(-1);
		repaint();
	}
	
	private void removeAllListeners(Timer timer) {
		if (timer != null) {
			ActionListener[] listeners = timer.getActionListeners();
			for (ActionListener listener : listeners) {
				timer.removeActionListener(listener);
			}
		}
	}

	/**
	 * Subclass hook called from the constructor, before any subclass fields are initialised.
	 */
	protected BusyPainter<Object> createBusyPainter() {
		return new BusyPainter<Object>();
	}
	
	private static class RenderActionListener implements ActionListener {
		private BusyLabel m_parent;
		/**
		 * Starting at 8, the first tick gives (8 + 1) % 8 = 1, and the frames then run 1 to 7,
		 * then 0.
		 */
		private int m_frame = 8;
		
		RenderActionListener(BusyLabel parent) {
			m_parent = parent;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// After cleanup the parent is null, so any tick still delivered does nothing.
			if (m_parent != null) {
				m_frame = (m_frame+1) % 8;
				m_parent.setFrame(m_frame);
				m_parent.repaint();
			}
		}

		void cleanup() {
			m_parent = null;
		}
	}
}
