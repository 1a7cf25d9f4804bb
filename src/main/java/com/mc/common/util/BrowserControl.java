package com.mc.common.util;

import com.mc.common.Log;
import com.mc.common.multiplatform.MultiPlatformUtil;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens URLs in the system browser.
 */
public class BrowserControl
{
    /**
     * Opens the URL in the system browser: through java.awt.Desktop when it can browse,
     * else through the operating system's open command. Failures are logged, not thrown.
     */
    public static void displayURL(String url)
    {
        try
        {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            {
                Desktop.getDesktop().browse(new URI(url));
                return;
            }
            switch (MultiPlatformUtil.OPERATINGSYSTEM)
            {
                case WINDOWS:
                    new ProcessBuilder("rundll32", "url.dll,FileProtocolHandler", url).start();
                    break;
                case MAC:
                    new ProcessBuilder("open", url).start();
                    break;
                default:
                    new ProcessBuilder("xdg-open", url).start();
            }
        }
        catch (Exception e)
        {
            Log.error("Unable to open " + url, e);
        }
    }
}
