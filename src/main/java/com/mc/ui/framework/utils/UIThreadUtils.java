package com.mc.ui.framework.utils;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Utils class dealing with UI thread
 */
public class UIThreadUtils {

	/**
	 * Ensures the operation provided will be executed in UI thread
	 * @param operation
	 */
	public static void runInUIThread(Runnable operation) {
		if (operation  == null) {
			throw new IllegalArgumentException("No operation specified");
		}
	    // On the event thread the operation runs before this returns; otherwise it is queued and
	    // this returns at once, so callers cannot rely on it having finished.
	    if (SwingUtilities.isEventDispatchThread()) {
	    	operation.run();
	        return;
	    }

	    SwingUtilities.invokeLater(operation);
	}	

	/**
	 * Requests UI refresh for given component when UI thread catches up
	 * @param component component to refresh
	 */
	public static void refreshLater(final Component component) {
		if (component == null) {
			return;
		}
		
	    // Always deferred, even on the event thread. invalidate comes before validate so the
	    // layout is recomputed rather than skipped as already valid.
	    SwingUtilities.invokeLater(new Runnable() {
	    	
	        @Override
	        public void run() {
	        	component.invalidate();
	        	component.validate();
	        	component.repaint();
	        }
	    });	
	}	
}
