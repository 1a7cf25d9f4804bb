package com.mc.common;

/**
 * Gives the name of the active user profile.
 */
public class ActiveProfile
{
    private static final String PROFILE_PROPERTY = "mc.active.profile";

    /**
     * @return the file name of the active profile (e.g. "foo.xml"), taken from the system
     *         property "mc.active.profile", or null when no profile is active
     */
    public static String getActiveProfile()
    {
        return System.getProperty(PROFILE_PROPERTY);
    }
}
