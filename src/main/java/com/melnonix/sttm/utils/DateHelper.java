package com.melnonix.sttm.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateHelper {

    /**
     * Convert unix since epoch time to string time
     *
     * @param unixTimeMillis time in milliseconds since epoch
     * @param format         format of the returned string
     * @return Date string from unixTime
     */
    public static String convertUnixToDate(long unixTimeMillis, String format) {
        // A null or empty format falls back to day of month, short weekday name and year. Output
        // uses the default locale and time zone.
        if (format == null || format.isEmpty()) {
            format = "dd EEE yyyy"; // Java date format
        }
        Date date = new Date(unixTimeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }
}
