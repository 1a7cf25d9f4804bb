package com.mc.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * Install directory, resource locations and application settings.
 * <p>
 * Settings come from the plain properties file "config/application.properties" under the
 * install directory; a missing file or key gives the caller's default.
 */
public class Config
{
    private static final String INSTALL_DIR_PROPERTY = "mc.install.dir";
    private static final String SETTINGS_FILE = "config/application.properties";
    private static final String PLACEHOLDER_IMAGE = "images/Placeholder16.png";

    /**
     * @return the system property "mc.install.dir", else the working directory
     */
    public static String getInstallDir()
    {
        return System.getProperty(INSTALL_DIR_PROPERTY, System.getProperty("user.dir"));
    }

    /**
     * Resolves a resource path such as "images/foo.png". Used in static initializers, so it
     * never returns null and never throws.
     *
     * @return the classpath resource if there is one, else the file URL under the install
     *         directory; for a missing png, gif or jpg image, the blank placeholder image
     */
    public static URL getFullUrl(String relativePath)
    {
        URL resource = Config.class.getClassLoader().getResource(relativePath);
        if (resource != null)
        {
            return resource;
        }
        File file = new File(getInstallDir(), relativePath);
        if (!file.isFile() && relativePath.toLowerCase().matches(".*\\.(png|gif|jpg)"))
        {
            return Config.class.getClassLoader().getResource(PLACEHOLDER_IMAGE);
        }
        try
        {
            return file.toURI().toURL();
        }
        catch (MalformedURLException e)
        {
            // a file: URI built from an absolute path is always a valid URL
            throw new AssertionError(e);
        }
    }

    public static String get(String key, String defaultValue)
    {
        return loadSettings().getProperty(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue)
    {
        String value = loadSettings().getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    /**
     * @return the int setting, or the default when it is absent or not a number
     */
    public static int get(String key, int defaultValue)
    {
        String value = loadSettings().getProperty(key);
        if (value == null)
        {
            return defaultValue;
        }
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            Log.error("Setting \"" + key + "\" is not a number: " + value);
            return defaultValue;
        }
    }

    /**
     * @return the settings file's properties; empty when the file is missing or unreadable
     */
    private static Properties loadSettings()
    {
        Properties settings = new Properties();
        File file = new File(getInstallDir(), SETTINGS_FILE);
        if (file.isFile())
        {
            try (InputStream in = new FileInputStream(file))
            {
                settings.load(in);
            }
            catch (IOException | IllegalArgumentException e)
            {
                Log.error("Unable to read " + file.getAbsolutePath(), e);
            }
        }
        return settings;
    }
}
