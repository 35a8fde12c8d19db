/*
 * Converts between epoch values and pattern-formatted date strings, and moves date text between
 * the device's default time zone and UTC. Each call builds its own SimpleDateFormat instances.
 * Most pattern parameters fall back to a fixed pattern when null. The three string-to-string
 * converters return empty text for a null input or a parse failure instead of throwing.
 */
package com.melnonix.sttm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date/Time utils
 *
 * */

public class DateTimeUtils {

    /**
     * Formats a unix timestamp from the server as a date in the local time zone
     *
     * @param serverTime   long, unix time in seconds
     * @param desiredParse String, SimpleDateFormat pattern, dd.MM.yyyy is used when null
     * @return String, formatted date
     */
    public static String convertServerUnixToLocalDateTime(long serverTime, String desiredParse) {
        String appDateFormat = ((desiredParse == null) ? "dd.MM.yyyy" : desiredParse);
        // Seconds are scaled to the milliseconds Date expects, so 1500 becomes 1500000.
        Date localTime = new Date(serverTime * 1000);

        SimpleDateFormat sdf = new SimpleDateFormat(appDateFormat);
        // The instant is rendered in the device's default zone, so the same serverTime can give
        // different text on devices in different zones.
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(localTime);
    }

    /**
     * Formats a time value as a date string
     *
     * @param serverTime   long, time in milliseconds
     * @param desiredParse String, SimpleDateFormat pattern
     * @return String, formatted date
     */
    public static String convertUnixDateTimeToDateTime(long serverTime, String desiredParse) {
        // Unlike the method above, the value is used as milliseconds with no scaling. The pattern
        // has no null fallback, and no zone or locale is set, so the device defaults apply.
        Date localTime = new Date(serverTime);

        SimpleDateFormat sdf = new SimpleDateFormat(desiredParse);
        return sdf.format(localTime);
    }

    /**
     * Parses the text in the device's default zone and returns whole epoch seconds. Integer
     * division drops any milliseconds, and 0 comes back when the text does not match the pattern.
     */
    public static long convertDateTimeToUnixDateTime(String serverTime, String desiredParse) {
        String appDateFormat = ((desiredParse == null) ? "dd/MM/yyyy HH:mm:ss" : desiredParse);
        // Locale.ENGLISH makes month and day names match English text whatever the device language
        // is.
        SimpleDateFormat format = new SimpleDateFormat(appDateFormat, Locale.ENGLISH);

        try {
            Date date = format.parse(serverTime);
            return date.getTime() / 1000;
        } catch (ParseException ignored) {
        }
        return 0;
    }

    /**
     * Reads localTime as wall-clock time in the device zone and rewrites that same instant as UTC
     * wall-clock text. Each pattern defaults independently when null.
     */
    public static String convertLocalDateTimeToUTCDateTime(String localTime, String localDesiredParse, String utcDesiredParse) {
        if (localTime == null) {
            return "";
        }
        String appDateFormat = ((localDesiredParse == null) ? "dd/MM/yyyy HH:mm:ss" : localDesiredParse);
        String utcDateFormat = ((utcDesiredParse == null) ? "dd/MM/yyyy HH:mm:ss" : utcDesiredParse);
        SimpleDateFormat localFormat = new SimpleDateFormat(appDateFormat, Locale.ENGLISH);
        localFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utcFormat = new SimpleDateFormat(utcDateFormat, Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = localFormat.parse(localTime);
            return utcFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The reverse of the method above: the text is read as UTC and written out in the device zone.
     */
    public static String convertUTCDateTimeToLocalDateTime(String utcTime, String utcDesiredParse, String localDesiredParse) {
        if (utcTime == null) {
            return "";
        }
        String utcDateFormat = ((utcDesiredParse == null) ? "dd/MM/yyyy HH:mm:ss" : utcDesiredParse);
        String appDateFormat = ((localDesiredParse == null) ? "dd/MM/yyyy HH:mm:ss" : localDesiredParse);
        SimpleDateFormat utcFormat = new SimpleDateFormat(utcDateFormat, Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat localFormat = new SimpleDateFormat(appDateFormat, Locale.ENGLISH);
        localFormat.setTimeZone(TimeZone.getDefault());
        try {
            Date date = utcFormat.parse(utcTime);
            return localFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Changes only the layout of the text. Both formatters keep the same default zone, so the
     * parsed instant is written back as the same wall-clock time.
     */
    public static String convertDateTimeFormat(String dateTime, String oldDateTimeFormat, String newDateTimeFormat) {
        if (dateTime == null) {
            return "";
        }
        String oldFormat = ((oldDateTimeFormat == null) ? "dd/MM/yyyy HH:mm:ss" : oldDateTimeFormat);
        String newFormat = ((newDateTimeFormat == null) ? "dd/MM/yyyy HH:mm:ss" : newDateTimeFormat);
        SimpleDateFormat oldDateFormat = new SimpleDateFormat(oldFormat, Locale.ENGLISH);
        SimpleDateFormat appDateFormat = new SimpleDateFormat(newFormat, Locale.ENGLISH);
        try {
            Date date = oldDateFormat.parse(dateTime);
            return appDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
