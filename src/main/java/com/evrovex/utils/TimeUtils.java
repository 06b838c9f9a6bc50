/*
 * Date and time helpers built on Calendar and SimpleDateFormat, using the device's default time
 * zone and locale. Epoch-seconds values, passed as a long or a numeric String, are multiplied by
 * 1000 and formatted into display strings with patterns such as "MMM dd, yyyy" and "hh:mm a".
 * String dates in "yyyy-MM-dd HH:mm:ss", or its ISO form with a literal T, are parsed back. Parse
 * failures are logged and returned as null or an empty string, while a non-numeric seconds string
 * throws NumberFormatException from Long.parseLong. Each call creates its own formatter, so calls
 * share no formatter state.
 */
package com.evrovex.utils;

import android.text.format.DateUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    public static final String FORMAT1 = "MM-dd-yyyy";
    private static final String TAG = TimeUtils.class.getSimpleName();
    /**
     * This pattern is used by both currentDateTime overloads, for the current time and for the
     * day-shifted time.
     */
    private static final String CURRENT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String currentDateTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(CURRENT_DATE_FORMAT);
        return sdf.format(calendar.getTime());
    }

    public static long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(java.lang.System.currentTimeMillis());
    }

    /**
     * Returns the same truncated whole-seconds value as currentTimeSeconds, but as a decimal
     * string.
     */
    public static String unixTime() {
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(java.lang.System.currentTimeMillis()));
    }

    public static long currentTimeMillis() {
        return java.lang.System.currentTimeMillis();
    }

    /**
     * customDays shifts the date by whole days; Calendar.add rolls months and years over, and a
     * negative value moves back in time.
     */
    public static String currentDateTime(int customDays) {
        SimpleDateFormat sdf = new SimpleDateFormat(CURRENT_DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, customDays);
        return sdf.format(calendar.getTime());
    }

    /**
     * Uses the ISO pattern when the text contains a T in either case, otherwise the
     * space-separated one. It returns a two-element array of the date ("MMM dd, yyyy") and the
     * time ("hh:mm a"). Unparseable text is logged and gives null, and a null strDate throws from
     * toUpperCase.
     */
    public static String[] getFormattedDate(String strDate) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (strDate.toUpperCase().contains("T"))
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = dateFormat.parse(strDate);
            if (date != null) {
                dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                String[] dateArray = new String[2];
                dateArray[0] = dateFormat.format(date);
                dateArray[1] = timeFormat.format(date);
                return dateArray;
            } else return null;
        } catch (ParseException e) {
            Log.e(TAG, "getFormattedDate: " + e.getMessage());
        }
        return null;
    }

    /**
     * Works like the one-argument version but parses with the caller's pattern; an invalid pattern
     * throws IllegalArgumentException from the SimpleDateFormat constructor.
     */
    public static String[] getFormattedDate(String strDate, String currentFormat) {
        try {
            DateFormat dateFormat = new SimpleDateFormat(currentFormat);
            Date date = dateFormat.parse(strDate);
            if (date != null) {
                dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                String[] dateArray = new String[2];
                dateArray[0] = dateFormat.format(date);
                dateArray[1] = timeFormat.format(date);
                return dateArray;
            } else return null;
        } catch (ParseException e) {
            Log.e(TAG, "getFormattedDate: " + e.getMessage());
        }
        return null;
    }

    /**
     * Converts epoch seconds into the same two-element date and time array that getFormattedDate
     * returns.
     */
    public static String[] getFormattedDateFromSeconds(long seconds) {
        long millis = seconds * 1000;
        Log.d(TAG, "getFormattedDateFromSeconds: millis = " + millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        String[] date = new String[2];
        date[0] = dateFormat.format(calendar.getTime());
        date[1] = timeFormat.format(calendar.getTime());
        return date;
    }

    /**
     * Formats epoch seconds as the date followed by the upper-cased time in parentheses, in the
     * shape "MMM dd, yyyy (hh:mm AM)".
     */
    public static String getDateTime(String seconds) {
        long millis = Long.parseLong(seconds) * 1000;
        Log.d(TAG, "getFormattedDateFromSeconds: millis = " + millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        return dateFormat.format(calendar.getTime()) + " (" + timeFormat.format(calendar.getTime()).toUpperCase() + ")";
    }

    public static String getDate(String seconds) {
        long millis = Long.parseLong(seconds) * 1000;
        Log.d(TAG, "getFormattedDateFromSeconds: millis = " + millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        return dateFormat.format(calendar.getTime());
    }

    /**
     * The invoice variant puts a day-first numeric date, dd/MM/yyyy, before the time in
     * parentheses.
     */
    public static String getDateTimeForInvoice(String seconds) {
        long millis = Long.parseLong(seconds) * 1000;
        Log.d(TAG, "getFormattedDateFromSeconds: millis = " + millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        return dateFormat.format(calendar.getTime()) + " (" + timeFormat.format(calendar.getTime()).toUpperCase() + ")";
    }

    public static String getTime(String seconds) {
        long millis = Long.parseLong(seconds) * 1000;
        Log.d(TAG, "getFormattedDateFromSeconds: millis = " + millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        // Upper-casing turns the am/pm marker into capitals.
        return timeFormat.format(calendar.getTime()).toUpperCase();
    }

    /**
     * Converts the ISO form with a literal T into the space-separated pattern; input without the T
     * fails to parse and gives an empty string.
     */
    public static String getRealDateTime(String strDate) {
        try {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = f.parse(strDate);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dateFormat.format(date);

        } catch (ParseException e) {
            Log.e(TAG, "getRealDateTime: " + e.getMessage());
        }
        return "";
    }

    /**
     * Uses the same T detection as getFormattedDate but checks in lower case; returns null when
     * parsing fails.
     */
    public static Calendar dateToCalendarInstance(String dateInString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (dateInString.toLowerCase().contains("t"))
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = sdf.parse(dateInString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            Log.e(TAG, "createCalendar: " + e.getMessage());
        }
        return null;
    }

    /**
     * Splits seconds into hours, minutes and seconds, with hours wrapped at 24. For example, 3725
     * gives 1, 2 and 5 and prints "1:02:05", while 90000 is 25 hours and shows as "1:00:00".
     */
    public static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format("%d:%02d:%02d", h, m, s);
    }

    /**
     * Drops whole hours, so 3725 seconds gives "02:05".
     */
    public static String convertSecondsToMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        return String.format("%02d:%02d", m, s);
    }

    /**
     * Produces relative text such as "5 minutes ago" at minute resolution and replaces the
     * zero-minute wording with "just now". The match is on English text, so other locales keep the
     * system wording.
     */
    public static String getNiceDate(String timeInSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timeInSeconds) * 1000);
        Date finalPublishDate = calendar.getTime();
        CharSequence niceDateStr = DateUtils.getRelativeTimeSpanString(
                finalPublishDate.getTime(),
                Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS);
        String output = String.valueOf(niceDateStr);
        if (output.startsWith("0 minute") || output.contains(" 0 minute"))
            output = "just now";
        return output;
    }

    /**
     * format must be a valid SimpleDateFormat pattern.
     */
    public static String currentDate(String format) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(calendar.getTime());
    }

    public static String getCurrentFormattedDateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.currentTimeMillis());
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        String[] date = new String[2];
        date[0] = dateFormat.format(calendar.getTime());
        date[1] = timeFormat.format(calendar.getTime());
        // Puts the time first, as "hh:mm AM - dd/MM/yyyy", unlike getDateTimeForInvoice, which
        // puts the date first.
        return date[1].toUpperCase() + " - " + date[0];
    }
}
