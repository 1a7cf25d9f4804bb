package com.mc.ui.framework.components.labels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Label that counts down whole seconds on its own thread, shows minutes:seconds and notifies
 * listeners when it reaches zero.
 */
public class CountDownTimer extends JLabel {

	private static final long serialVersionUID = 1422892973679861496L;

	public final static int TIME_ENDED = 1;
	private int startTime;
	private Set<ActionListener> listeners = new LinkedHashSet<ActionListener>();
	private volatile Thread thread = null;
	
	private volatile boolean stopped = false;

	public CountDownTimer(int startTime) {
		this(startTime, true);
	}

	/**
	 * Creates a new <b>CountDownTimer</b> initially starting the count down
	 * from <code>startTime</code> which is expressed in seconds.
	 * 
	 * @param startTime
	 *            Number of seconds to start the count down from
	 */
	public CountDownTimer(int startTime, boolean start) {
		this.startTime = startTime;
		if (start) {
			start();
		}
	}

	/**
	 * Starts the counting down
	 */
	public void start() {
		// Returns early only while a live, unstopped countdown has time left. Otherwise a new
		// thread continues from the remaining startTime, which the countdown decrements in place.
		if (thread != null && thread.isAlive() && !stopped && startTime > 0) {
			return;
		}
		stopped = false;
		thread = new Thread() {
			@Override
			public void run() {
				try {
					// thread == this makes an older thread exit once start has replaced it. The
					// decrement comes before display, so starting from 3 shows 0:02, 0:01, 0:00.
					while (thread == this && startTime-- > 0 && !stopped) {
						final String time = formatTime(startTime);
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								CountDownTimer.this.setText(time);
							}
						});
						repaint();
						Thread.sleep(1000);
					}
					
					// Listeners run on the countdown thread, and only if it was neither stopped
					// nor replaced.
					if (thread == this && !stopped) {
						fireActionListeners();
					}
				} catch (InterruptedException ex) {
				}
			}
		};
		thread.start();
	}

	public void stop() {
		if (thread != null) {
			stopped = true;
		}
	}

	/*
	 * Notifies the timer listeners
	 */
	private void fireActionListeners() {
		ActionEvent event = new ActionEvent(this, TIME_ENDED, "");

		for (ActionListener listener : listeners) {
			listener.actionPerformed(event);
		}
	}

	/**
	 * Register an interest in receiving a notification once the count down has
	 * ended.
	 * 
	 * @param listener
	 *            An ActionListener to receive an ActionEvent from the timer
	 *            once the count down has ended
	 */
	public void registerListener(ActionListener listener) {
		listeners.add(listener);
	}

	/*
	 * Formats the given number of seconds as minutes:seconds
	 */
	private String formatTime(int time) {
		int minutes = time / 60;
		int seconds = time % 60;
		// For example, 125 seconds gives "2:05".
		return String.valueOf(minutes) + ":"
				+ String.valueOf((seconds <= 9 ? "0" + seconds : seconds));
	}
}
