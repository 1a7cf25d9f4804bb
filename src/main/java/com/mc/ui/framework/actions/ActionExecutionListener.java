/*
 * Callbacks fired as a background action starts, completes or fails.
 */
package com.mc.ui.framework.actions;

public interface ActionExecutionListener
{
	public void executionStarted();

	public void executionCompleted();

	public void executionFailed(Throwable th);
}
