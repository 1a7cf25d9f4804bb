/*
 * Stand-in for org.jdesktop.animation.transitions.TransitionTarget of Chet Haase's
 * "Animated Transitions" library, which no registry serves. Written from its callers.
 */
package org.jdesktop.animation.transitions;

/**
 * Sets up the next screen of a transition; called once per transition.
 */
public interface TransitionTarget
{
    void setupNextScreen();
}
