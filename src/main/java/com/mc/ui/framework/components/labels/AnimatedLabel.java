/*
 * Cycles the label's icon through a set of frames at a fixed period, using a java.util.Timer whose
 * background thread picks each frame and hands the icon change to the Swing event thread. After
 * each frame it asks the registered consumer components to repaint. startAnimation builds a fresh
 * timer and task, so the frame counter restarts at the first frame, and stopAnimation cancels it.
 * Calling setFrames while animating restarts the animation so the new frames take effect;
 * setInterval is only read at the next start.
 */
package com.mc.ui.framework.components.labels;

import com.mc.ui.framework.controllers.RepaintConsumerSupport;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class AnimatedLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	/**
	 * Must hold at least one frame before startAnimation, because the timer task indexes it modulo
	 * its length on the timer thread.
	 */
	private Icon[] m_frames = null;
	/**
	 * Period in milliseconds given to Timer.schedule; it is read only when a timer is created.
	 */
	private int m_interval = 1000;
	protected final RepaintConsumerSupport m_animatedLabelConsumers = new RepaintConsumerSupport();

	private volatile boolean m_isAnimating;
	/**
	 * getAndSet swaps timers atomically, so whichever timer was installed before is the one
	 * cancelled.
	 */
	private AtomicReference<Timer> m_timerRef = new AtomicReference<Timer>();

	public AnimatedLabel() {
		super();
	}

	public AnimatedLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public AnimatedLabel(String text) {
		super(text);
	}

	public void setFrames(Icon... frames) {
		if (frames == null) {
			throw new IllegalArgumentException("No frames specified");
		}
		m_frames = frames;
		
		// Restarting creates a new task whose counter starts at zero, so the first new frame shows
		// at once.
		if (m_isAnimating) {
			stopAnimation();
			startAnimation();
		}
	}
	
	public void addAnimationConsumer(JComponent consumer) {
		m_animatedLabelConsumers.addConsumer(consumer);
	}
	
	public void setInterval(int interval) {
		if (interval <= 0) {
			throw new IllegalArgumentException("Invalid interval specified: " + interval);
		}
		m_interval = interval;
	}
	
	public void startAnimation() {
		if (!m_isAnimating) {
			m_isAnimating = true;
			
			Timer newTimer = new Timer("AnimatedLabelTimer"); 
			Timer oldTimer = m_timerRef.getAndSet(newTimer);
			
			if (oldTimer != null) {
				oldTimer.cancel();
			}
			
			// Delay 0 shows the first frame immediately; with 3 frames and interval 1000 the icons
			// are frames 0, 1, 2, 0 at 0 s, 1 s, 2 s and 3 s.
			newTimer.schedule(new AnimationTask(), 0, m_interval);
		}
	}
	
	public void stopAnimation() {
		if (m_isAnimating) {
			m_isAnimating = false;
			
			Timer oldTimer = m_timerRef.getAndSet(null);
			
			if (oldTimer != null) {
				oldTimer.cancel();
			}
		}
	}
	
	private void refreshAnimationConsumers() {
		m_animatedLabelConsumers.refreshConsumers();
	}
	
	private class AnimationTask extends TimerTask {
		private int m_counter = 0;
		
		@Override
		public void run() {
			// Post-increment then modulo wraps the index, e.g. counter 5 with 3 frames selects
			// frame 2.
			final Icon nextIcon = m_frames[(m_counter++ % m_frames.length)];
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					setIcon(nextIcon);
				}
			});
			// Runs on the timer thread, not the event thread, right after the icon change is
			// queued.
			refreshAnimationConsumers();
		}
	}
}
