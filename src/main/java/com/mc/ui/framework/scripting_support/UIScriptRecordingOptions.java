/*
 * Holds the script recorder's settings: the touch recording mode and the keyboard and touch
 * delays, each delay starting at 3000. Only a change of mode is broadcast. setRecordingMode stores
 * the value and then passes it to every registered UIScriptRecordingModeEvent, while the delay
 * setters notify no one.
 */
package com.mc.ui.framework.scripting_support;

import java.util.List;
import java.util.Vector;

public class UIScriptRecordingOptions
{

    public enum TouchRecordingMode
    {
        RECORD_EVERY_TOUCH_AUTOMATIC, RECORD_TOUCH_SEQUENCE_AUTOMATIC, RECORD_EVERY_TOUCH_EXPERT, RECORD_TOUCH_SEQUENCE_EXPERT, RECORD_WEB_MODE_AUTOMATIC, RECORD_WEB_MODE_EXPERT,  RECORD_OBJECT_MODE, DEFAULT
    }

    /**
     * Volatile fields let readers on other threads see the latest written value.
     */
    private volatile TouchRecordingMode m_recordingMode = TouchRecordingMode.DEFAULT;
    private volatile long m_keyboardDelay = 3000L;
    private volatile long m_touchDelay = 3000L;
    /**
     * Vector synchronizes each single add and remove call.
     */
    private final List<UIScriptRecordingModeEvent> m_listeners = new Vector<UIScriptRecordingModeEvent>();

    public TouchRecordingMode getRecordingMode()
    {
        return m_recordingMode;
    }

    /**
     * Listeners fire on every call, even when the new mode equals the old one.
     */
    public void setRecordingMode(final TouchRecordingMode recordingMode)
    {
        m_recordingMode = recordingMode;
        fireContentChanged();
    }

    public long getKeyboardDelay()
    {
        return m_keyboardDelay;
    }

    public void setKeyboardDelay(final long keyboardDelay)
    {
        m_keyboardDelay = keyboardDelay;
    }

    public long getTouchDelay()
    {
        return m_touchDelay;
    }

    public void setTouchDelay(final long touchDelay)
    {
        m_touchDelay = touchDelay;
    }

    public void addRecordingModeChangeListener(final UIScriptRecordingModeEvent listener)
    {
        m_listeners.add(listener);
    }

    public void removeContentChangeListener(final UIScriptRecordingModeEvent listener)
    {
        m_listeners.remove(listener);
    }

    public void fireContentChanged()
    {
        for (final UIScriptRecordingModeEvent listener : m_listeners)
        {
            listener.modeChanged(m_recordingMode);
        }
    }
}
