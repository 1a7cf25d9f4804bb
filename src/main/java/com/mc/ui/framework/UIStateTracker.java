/*
 * Keeps UI state as string values in an XML DataNode tree loaded once per file name and shared
 * through a static map by every tracker naming that file. All reads and writes of the tree lock
 * its ConfigFileSpec, and wrapKey lets subclasses rename keys on both paths. Each public put
 * updates the tree and then queues a rewrite of the whole file on a single background writer
 * thread. Typed gets parse the stored text and return the caller's default when the value is
 * missing, empty, unparsable or the tracker is disabled. The track methods attach listeners that
 * feed size, location, visibility and divider changes into these puts.
 */
package com.mc.ui.framework;

import com.mc.common.ActiveProfile;
import com.mc.common.CommonNameUtils;
import com.mc.common.Config;
import com.mc.common.DataNode;
import com.mc.common.FileUtil;
import com.mc.common.Log;
import com.mc.common.ParserException;
import com.mc.common.util.StringUtil;
import com.mc.common.util.xml.DataNodeUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

public class UIStateTracker
{
	//----------------------------------------------------------------------
	// private 	constant(s)
	//----------------------------------------------------------------------

	private static final String PROPERTY_FILE_FORMAT= File.separator + "config" + File.separator + "uistate_tracker{0}.xml";

	/**
	 * List entries are joined with a tab, so an entry holding a tab comes back as several entries.
	 */
	private static final String DELIMITER 	= "\t";

	//----------------------------------------------------------------------
	// private 	 static variable(s)
	//----------------------------------------------------------------------

	private static final Executor s_saveExecutor;

	/**
	 * Keyed by the file name exactly as passed to the constructor, so every tracker naming the
	 * same file shares one tree and one lock.
	 */
	private static final Map<String, ConfigFileSpec> s_configFiles;

	//----------------------------------------------------------------------
	// private 	variable(s)
	//----------------------------------------------------------------------

	private final ConfigFileSpec m_configFileSpec;

	/**
	 * When false, puts are dropped and gets return defaults; volatile so a change made on one
	 * thread is seen by listener and writer threads.
	 */
	private volatile boolean m_isEnabled= true;

	//----------------------------------------------------------------------
	// public	method(s)
	//----------------------------------------------------------------------

	public UIStateTracker()
	{
		this(createDefaultPropertyFilePath(PROPERTY_FILE_FORMAT));
	}

	public UIStateTracker(String filename)
	{
		// locate config spec for this filename so that we can share it
		//
		ConfigFileSpec fileSpec= null;

		// Loading happens inside the lock so trackers made at the same time for one file share one
		// spec and read the file only once.
		synchronized(s_configFiles)
		{
			fileSpec= s_configFiles.get(filename);

			if (fileSpec == null)
			{
				File file = new File(Config.getInstallDir(), filename);
				DataNode fileData = loadConfigData(file);

				fileSpec= new ConfigFileSpec(file, fileData);
				s_configFiles.put(filename, fileSpec);
			}
		}

		m_configFileSpec= fileSpec;
	}

	public void setEnabled(boolean enabled)
	{
		m_isEnabled= enabled;
	}

	/**
	 * Instance synchronization only orders calls through this tracker; the shared tree is
	 * protected separately by locking the spec.
	 */
	public synchronized String get(String key, String defaultValue)
	{
		return getProperty(key, defaultValue);
	}

	public synchronized long get(String key, long defaultValue)
	{
		return getProperty(key, defaultValue);
	}

	public synchronized int get(String key, int defaultValue)
	{
		return getProperty(key, defaultValue);
	}

	public synchronized boolean get(String key, boolean defaultValue)
	{
		return getProperty(key, defaultValue);
	}

	public synchronized float get(String key, float defaultValue)
	{
		return getProperty(key, defaultValue);
	}

	public synchronized void put(String key, int value)
	{
		// Every put rewrites the full file; compound values such as Point write all parts first
		// and then save once.
		putProperty(key, value);

		save();
	}

	public synchronized void put(String key, long value)
	{
		putProperty(key, value);

		save();
	}

	public void put(String key, String value)
	{
		putProperty(key, value);

		save();
	}

	public void put(String key, float value)
	{
		putProperty(key, value);

		save();
	}

	public synchronized void put(String key, boolean value)
	{
		putProperty(key, value);

		save();
	}

    public synchronized Point get(String key, Point defaultValue)
    {
        // Each coordinate falls back on its own: with x stored as 40 and y missing, a default of
        // (0, 0) gives (40, 0); the default must not be null.
        int x = getProperty(key + ".x", defaultValue.x);
        int y = getProperty(key + ".y", defaultValue.y);

        return new Point(x, y);
    }

    public synchronized void put(String key, Point value)
    {
    	putProperty(key + ".x", value.x);
    	putProperty(key + ".y", value.y);

    	save();
    }

    public synchronized Dimension get(String key, Dimension defaultValue)
    {
        int width = getProperty(key + ".width", defaultValue.width);
        int height = getProperty(key + ".height", defaultValue.height);

        return new Dimension(width, height);
    }

    public synchronized void put(String key, Dimension value)
    {
    	putProperty(key + ".width", value.width);
    	putProperty(key + ".height", value.height);

    	save();
    }

    public synchronized Color get(String key, Color defaultValue)
    {
        // -1 marks a missing part, and only red decides whether the stored colour is used; put
        // writes all four parts together.
        int red = getProperty(key + ".color.red", -1);
        int green = getProperty(key + ".color.green", -1);
        int blue = getProperty(key + ".color.blue", -1);
        int alpha = getProperty(key + ".color.alpha", -1);

        return (red != -1) ? new Color(red, green, blue, alpha) : defaultValue;
    }

    public synchronized void put(String key, Color value)
    {
    	putProperty(key + ".color.red", value.getRed());
    	putProperty(key + ".color.green", value.getGreen());
    	putProperty(key + ".color.blue", value.getBlue());
    	putProperty(key + ".color.alpha", value.getAlpha());

    	save();
    }

    public synchronized void put(String key, List<String> value)
    {
    	// ["a", "b"] becomes "a\tb", and an empty list is stored as an empty string.
    	StringBuffer valueToSave= new StringBuffer();
    	for (String string: value)
    	{
    		valueToSave.append(string);
    		valueToSave.append(DELIMITER);
    	}

    	// Drops the delimiter added after the last entry.
    	if (valueToSave.length() > 0)
    		valueToSave.setLength(valueToSave.length() - DELIMITER.length());

    	putProperty(key, valueToSave.toString());

    	save();
    }

    public synchronized List<String> get(String key, List<String> defaultValue)
    {
        String valueString= getPropery(key);

        // An empty stored string returns the default, so an empty list put here reads back as the
        // default rather than an empty list.
        if (valueString != null && valueString.length() > 0)
        {
            // String.split drops trailing empty entries, so ["a", ""] saved as "a\t" reads back as
            // ["a"]; wrapping in ArrayList gives the caller a list it can resize.
            return new ArrayList<String>(Arrays.asList(valueString.split(DELIMITER)));
        }
        else
        {
            return defaultValue;
        }
    }

	/**
	 * Size and location share the key but use different suffixes (.width/.height and .x/.y), so
	 * both are kept; events from a disabled window are ignored.
	 */
	public void trackWindow(final Window window, final String key)
	{
        window.addComponentListener(new ComponentListener()
            {
                @Override
                public void componentResized(ComponentEvent evt)
                {
                	if (window.isEnabled())
                		put(key, window.getSize());
                }

                @Override
                public void componentMoved(ComponentEvent evt)
                {
                	if (window.isEnabled())
                		put(key, window.getLocation());
                }

                @Override
                public void componentShown(ComponentEvent evt)
                {
                	if (window.isEnabled())
                	{
                		put(key, window.getSize());
                		// Visibility is kept under key + ".visible" and read back with the boolean
                		// get.
                		put(key + ".visible", true);
                	}
                }

                @Override
                public void componentHidden(ComponentEvent evt)
                {
                	if (window.isEnabled())
                	{
                		put(key, window.getSize());
                		put(key + ".visible", false);
                	}
                }
            });
	}

	/**
	 * Same as trackWindow except that no visibility flag is stored.
	 */
	public void trackComponent(final JComponent component, final String key)
	{
        component.addComponentListener(new ComponentListener()
            {
                @Override
                public void componentResized(ComponentEvent evt)
                {
                	if (component.isEnabled())
                		put(key, component.getSize());
                }

                @Override
                public void componentMoved(ComponentEvent evt)
                {
                	if (component.isEnabled())
                		put(key, component.getLocation());
                }

                @Override
                public void componentShown(ComponentEvent evt)
                {
                	if (component.isEnabled())
                		put(key, component.getSize());
                }

                @Override
                public void componentHidden(ComponentEvent evt)
                {
                	if (component.isEnabled())
                		put(key, component.getSize());
                }
            });
	}

	public void trackSplitPane(final JSplitPane splitPane, final String key)
	{
		PropertyChangeListener propertyListener = new PropertyChangeListener()
            {
                @Override
                public void propertyChange(PropertyChangeEvent evt)
                {
                	// The divider location is stored only while the pane is enabled and its
                	// divider has a nonzero size.
                	if (splitPane.isEnabled() && splitPane.getDividerSize() > 0)
                		put(key, splitPane.getDividerLocation());
                }
            };

   		splitPane.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, propertyListener);
	}

	//----------------------------------------------------------------------
	// protected method(s)
	//----------------------------------------------------------------------

	protected void putProperty(String key, int value)
	{
		// Every typed put stores its value as text through the String version.
		putProperty(key, String.valueOf(value));
	}

    protected void putProperty(String key, float value)
    {
		putProperty(key, String.valueOf(value));
    }

	protected void putProperty(String key, long value)
	{
		putProperty(key, String.valueOf(value));
	}

	protected void putProperty(String key, boolean value)
	{
		putProperty(key, String.valueOf(value));
	}

	protected void putProperty(String key, String value)
    {
	    if (key == null)
	    	throw new IllegalArgumentException("No key specified");

	    // Keys holding ':' or ';' are rejected, and so is "//", though a single '/' is accepted.
	    if (key.contains(":") || key.contains(";") || key.contains("//"))
	        throw new IllegalArgumentException("Property key contains invalid characters: " + key);

	   	// While disabled the value is dropped, yet callers still queue a save of the unchanged
	   	// tree.
	   	if (m_isEnabled)
	   	{
	   		synchronized(m_configFileSpec)
	   		{
	   			// wrapKey is applied here and in getPropery, so a subclass prefix is used the same
	   			// way for writes and reads.
	   			DataNodeUtils.putValue(m_configFileSpec.fileData, wrapKey(key), value);
	   		}
	   	}
    }

	protected int getProperty(String key, int defaultValue)
    {
        try
        {
        	if (!m_isEnabled)
        		return defaultValue;

    		String value= getPropery(key);

        	if (value == null || value.length() <= 0)
        		return defaultValue;

        	// A value such as "abc" throws NumberFormatException, which the catch turns into the
        	// default.
        	return Integer.parseInt(value);
        }
        catch (Exception e)
        {
        	return defaultValue;
        }
    }

    protected float getProperty(String key, float defaultValue)
    {
        try
        {
        	if (!m_isEnabled)
        		return defaultValue;

    		String value= getPropery(key);

        	if (value == null || value.length() <= 0)
        		return defaultValue;

        	return Float.parseFloat(value);
        }
        catch (Exception e)
        {
        	return defaultValue;
        }
    }

    protected long getProperty(String key, long defaultValue)
    {
        try
        {
        	if (!m_isEnabled)
        		return defaultValue;

    		String value= getPropery(key);

        	if (value == null || value.length() <= 0)
        		return defaultValue;

        	return Long.parseLong(value);
        }
        catch (Exception e)
        {
        	return defaultValue;
        }
    }

    protected boolean getProperty(String key, boolean defaultValue)
    {
        try
        {
        	if (!m_isEnabled)
        		return defaultValue;

    		String value= getPropery(key);

        	if (value == null || value.length() <= 0)
        		return defaultValue;

        	// parseBoolean never throws; any text other than "true", in any letter case, gives
        	// false.
        	return Boolean.parseBoolean(value);
        }
        catch (Exception e)
        {
        	return defaultValue;
        }
    }

	protected String getProperty(String key, String defaultValue)
	{
        try
        {
        	if (!m_isEnabled)
        		return defaultValue;

    		String value= getPropery(key);

        	// Unlike the numeric gets, an empty stored string is returned as is, not replaced by
        	// the default.
        	if (value == null)
        		return defaultValue;

        	return value;
        }
        catch (Exception e)
        {
        	return defaultValue;
        }
	}

	/**
	 * Returns null while disabled; otherwise the raw text found under the wrapped key.
	 */
	protected String getPropery(String key)
	{
		if (m_isEnabled)
		{
   		synchronized(m_configFileSpec)
   		{
   			return DataNodeUtils.getValue(m_configFileSpec.fileData, wrapKey(key));
   		}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Identity mapping; subclasses override it to namespace keys.
	 */
	protected String wrapKey(String key)
	{
		return key;
	}

	protected void save()
	{
	    // One writer thread takes tasks in queue order, so file writes never overlap and the last
	    // write holds the latest queued snapshot.
	    s_saveExecutor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                	StringBuffer buffer= new StringBuffer(500);

                	// Serializing under the spec lock gives a consistent snapshot; the slower file
                	// write happens after the lock is released.
                	synchronized(m_configFileSpec)
                	{
                		m_configFileSpec.fileData.getXML(buffer, 0, true);
                	}

                    // A failed write is only logged; the in-memory values stay and the next save
                    // tries again.
                    boolean success= FileUtil.writeFile(m_configFileSpec.file.getParent(), m_configFileSpec.file.getAbsolutePath(), buffer.toString());
                    if (!success)
                        Log.error("Cannot write propery file to " + m_configFileSpec.file.getAbsolutePath());
                }
            });
	}

	//----------------------------------------------------------------------
	// protected static method(s)
	//----------------------------------------------------------------------

	protected static String createDefaultPropertyFilePath(String filePathFormat)
	{
		// With a blank profile and an empty access.uname the suffix is empty, giving
		// "uistate_tracker.xml" inside the config folder.
		StringBuilder profileSuffix= new StringBuilder();

		String activeProfile= ActiveProfile.getActiveProfile();
		if (!StringUtil.isBlank(activeProfile))
		    profileSuffix.append("-" + CommonNameUtils.stripExtension(activeProfile));
		else
		    profileSuffix.append("");

		// The user name is appended straight after any profile part, with no separator.
		profileSuffix.append(Config.get("access.uname", ""));

		return MessageFormat.format(filePathFormat, profileSuffix.toString());
	}

    //----------------------------------------------------------------------
    // private static method(s)
    //----------------------------------------------------------------------

    private static DataNode loadConfigData(File file)
    {
    	DataNode defaultConfig= createDefaultConfig();

        ParserException.clear();
        ParserException.setFileName(file.getAbsolutePath());

        String fileContent= FileUtil.readFile(file.getParent(), file.getAbsolutePath());

        // An empty file yields a fresh empty root, so a first run starts with no stored values.
        if (fileContent.length() > 0)
        {
            try
            {
                return DataNode.fromXML(fileContent);
            }
            catch (ParserException e)
            {
                // The unreadable file stays on disk until the next save replaces it with this
                // default tree plus any new values.
                Log.error("Unable to parse \"" + file.getAbsolutePath() + "\". Using defualt config...", e);
                return defaultConfig;
            }
        }
        else
        {
        	return defaultConfig;
        }
    }

    private static DataNode createDefaultConfig()
    {
		try
		{
			// An empty root element that every later put writes into.
			return DataNode.fromXML("<root></root>");
		}
		catch (ParserException e)
		{
			throw new RuntimeException("Programming error: invalid default config", e);
		}
    }

    //----------------------------------------------------------------------
    // nested    type(s)
    //----------------------------------------------------------------------

	protected static class ConfigFileSpec
	{
		/**
		 * The file to rewrite and its live tree; the spec object is the lock for every read, write
		 * and serialization of the tree.
		 */
		protected final File 	 	file;
		protected final DataNode 	fileData;

		private ConfigFileSpec(File file, DataNode fileData)
		{
			this.file	  	= file;
			this.fileData 	= fileData;
		}
	}

    //----------------------------------------------------------------------
    // static    initialization
    //----------------------------------------------------------------------

    static
    {
        // Writer threads are named "property writer" to make them easy to find in thread dumps.
        ThreadFactory factory = new ThreadFactory()
            {
                @Override
                public Thread newThread(Runnable r)
                {
                    return new Thread(r, "property writer");
                }
            };

        // the writer thread ends when idle, so that it does not keep the application running
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory);
        executor.allowCoreThreadTimeOut(true);
        s_saveExecutor = executor;

		// Created in the same static block as the executor, before any constructor can use it.
		s_configFiles= new HashMap<String, ConfigFileSpec>();
    }
}
