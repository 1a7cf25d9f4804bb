package com.mc.ui.framework.components.panels;

import com.mc.common.util.ComponentSupportsCleanup;
import com.mc.ui.framework.utils.ComponentUtils;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JRootPane;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.transitions.ScreenTransition;
import org.jdesktop.animation.transitions.TransitionTarget;
import org.jdesktop.swingx.JXPanel;

/**
 * A panel that animates between different content panels.
 */
public abstract class AnimatedPanelBase extends JXPanel implements ComponentSupportsCleanup {
	private static final long serialVersionUID = 1L;
	
	protected boolean m_isAnimated = true;
	protected ScreenTransition m_transition = null;
	protected TransitionTarget m_target = null;
	protected Animator m_animator = null;
	protected JRootPane m_lastRootPane = null;

	/**
	 * Constructor
	 */
	public AnimatedPanelBase() {
	}
	
	/**
	 * Sets/removes animation of transitions.
	 */
	public void setIsAnimated(boolean value) {
		m_isAnimated = value;
	}
	
	/**
	 * Returns the root pane. Returns the root pane remembered at the last transition if there is one.
	 */
	@Override
	public JRootPane getRootPane() {
		if (m_lastRootPane != null) {
			return m_lastRootPane;
		} 
		
		return super.getRootPane();
	}
	
	/**
	 * @see com.mc.common.util.ComponentSupportsCleanup#cleanup()
	 */
	@Override
	public void cleanup() {
		if (m_animator != null && m_animator.isRunning()) {
			m_animator.stop();
			m_animator.cancel();
		}
		
		ComponentUtils.cleanupChildren(this);
	}
	
	/**
	 * Animates the display from the current component to the next 
	 * component in the specified time.
	 */
	protected void runTransition(final int transitionTime) {
		runTransition(transitionTime, this);
	}

	/**
	 * Animates the display from the current component to the next 
	 * component in the specified time.
	 */
	protected void runTransition(final int transitionTime, final Component targetComponent) {
		if (transitionTime < 100) {
			throw new IllegalArgumentException("Invalid transition time specified: " + transitionTime);
		}
		
		// Determine root pane and target
		m_lastRootPane = super.getRootPane();
		
		// Create the target if necessary
		if (m_target == null) {
			m_target = createTransitionTarget();
			
			if (m_target == null) {
				throw new IllegalArgumentException("No target specified");
			}
		}
		
		UIThreadUtils.runInUIThread(new Runnable() {
			public void run() {
				if (!m_isAnimated || m_lastRootPane == null || targetComponent == null || !targetComponent.isShowing()) {
					// Do setup ourselves
					m_target.setupNextScreen();
					return;
				}
				
				if (m_animator == null) {
					intitializeAnimator((JComponent)targetComponent);
				} 
				
				if ((m_animator.getDuration() != transitionTime) && !m_animator.isRunning()) {
					m_animator.setDuration(transitionTime);
				}
				
				if (!m_animator.isRunning()) {
					m_animator.start();
				}
			}
		});
	}

	/**
	 * Creates and initializes the animator to be used for this panel.
	 * 
	 * @param targetComponent The component to act as the root for the animation.
	 */
	protected void intitializeAnimator(final JComponent targetComponent) {
		m_animator = new Animator(200);
		m_transition = new ScreenTransition(targetComponent, m_target, m_animator);
	}
	
	/**
	 * Returns the target object of the transition.
	 */
	protected abstract TransitionTarget createTransitionTarget();
}
