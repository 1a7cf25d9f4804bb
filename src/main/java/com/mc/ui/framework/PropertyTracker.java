/*
 * Keeps UI state under keys prefixed with the given prefix and a dot, so several trackers can
 * share one file, and adds an int value stored per key.
 */
package com.mc.ui.framework;

public class PropertyTracker extends UIStateTracker
{
	private final String m_prefix;

	//----------------------------------------------------------------------
	// public    method(s)
	//----------------------------------------------------------------------

	public PropertyTracker(String prefix)
	{
		if (prefix == null)
			throw new IllegalArgumentException("No prefix specified");

		m_prefix= prefix;
	}

	public synchronized int getMCD(String key)
	{
	    // Key "w" under prefix "main" is read from "main.w.mcd", defaulting to 0.
	    return getProperty(key + ".mcd", 0);
	}

	public synchronized void putMCD(String key, int value)
	{
	    // Writes the value, then queues a rewrite of the whole file.
	    super.putProperty(key + ".mcd", value);

	    save();
	}

	@Override
	protected String wrapKey(String key)
	{
		return m_prefix + "." + key;
	}
}
