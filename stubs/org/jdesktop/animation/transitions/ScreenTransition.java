/*
 * Stand-in for org.jdesktop.animation.transitions.ScreenTransition of Chet Haase's
 * "Animated Transitions" library, which no registry serves. A small working replacement on
 * timingframework: when the animator begins, the target sets up the next screen and the
 * component is laid out and repainted again. There is no visual effect between the screens.
 */
package org.jdesktop.animation.transitions;

import javax.swing.JComponent;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTargetAdapter;

public class ScreenTransition
{
    private final JComponent m_component;
    private final TransitionTarget m_target;

    public ScreenTransition(JComponent transitionComponent, TransitionTarget target, Animator animator)
    {
        m_component = transitionComponent;
        m_target = target;
        animator.addTarget(new TimingTargetAdapter()
        {
            @Override
            public void begin()
            {
                m_target.setupNextScreen();
                m_component.revalidate();
                m_component.repaint();
            }
        });
    }
}
