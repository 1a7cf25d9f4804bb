/*
 * Callback that UIScriptRecordingOptions invokes with the current recording mode.
 */
package com.mc.ui.framework.scripting_support;

public interface UIScriptRecordingModeEvent
{
	void modeChanged(UIScriptRecordingOptions.TouchRecordingMode recordingMode);
}
