package com.mc.common.util;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Date formatting.
 */
public class DateUtils
{
    private static final DateTimeFormatter s_timeFormat =
            DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.systemDefault());

    /**
     * @return the time of day of the date, as HH:mm:ss
     */
    public static String getTime(Date date)
    {
        return s_timeFormat.format(date.toInstant());
    }
}
