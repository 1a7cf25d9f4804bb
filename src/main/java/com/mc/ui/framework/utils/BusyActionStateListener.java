package com.mc.ui.framework.utils;

import com.mc.common.util.ComponentSupportsBusy;
import com.mc.ui.framework.actions.ActionExecutionListener;

import javax.swing.JComponent;

/**
 * Ties one action's lifecycle to two components: the busy component is busy while the action runs,
 * and the sender is disabled for that time. Either may be null, and then its part is skipped.
 */
public class BusyActionStateListener implements ActionExecutionListener {

	private final ComponentSupportsBusy	m_busyComponent;
	private final JComponent			m_sender;
	private final boolean				m_hideBusyComponent;

	/**
	 * Creates a new listener that controls the busyness of a component and ensures sender component is disabled while
	 * action is executing
	 * 
	 * @param busyComponent
	 *            the busy component to set as busy
	 * @param sender
	 *            the sender
	 */
	public BusyActionStateListener(ComponentSupportsBusy busyComponent, JComponent sender) {
		this(busyComponent, sender, false);
	}

	/**
	 * Creates a new listener that controls the busyness of a component and ensures sender component is disabled while
	 * action is executing
	 * 
	 * @param busyComponent
	 *            the busy component to set as busy
	 * @param sender
	 *            the sender
	 * @param hideBusyComponent
	 *            if <code>true</code> then the component will be visible when it is busy, invisible when not
	 */
	public BusyActionStateListener(ComponentSupportsBusy busyComponent, JComponent sender, boolean hideBusyComponent) {
		m_busyComponent = busyComponent;
		m_sender = sender;
		m_hideBusyComponent = hideBusyComponent;
	}

	@Override
	public void executionCompleted() {
		// Completion and failure both restore the idle state, so the sender is re-enabled
		// whichever way the action ends.
		updateBusyState(false);
	}

	@Override
	public void executionFailed(Throwable th) {
		updateBusyState(false);
	}

	@Override
	public void executionStarted() {
		updateBusyState(true);
	}

	private void updateBusyState(final boolean isBusy) {
		// Listener callbacks may arrive on any thread, so every Swing change is routed through the
		// UI thread.
		UIThreadUtils.runInUIThread(new Runnable() {

			@Override
			public void run() {
				if (m_busyComponent != null) {
					m_busyComponent.setBusy(isBusy);
					// Visibility is only toggled for busy components that are also JComponents.
					// Others just get setBusy.
					if (m_hideBusyComponent && m_busyComponent instanceof JComponent) {
						((JComponent) m_busyComponent).setVisible(isBusy);
					}
				}
				if (m_sender != null) {
					m_sender.setEnabled(!isBusy);
				}
			}
		});

	}
}
