/*
 * Shortens chat timestamps of the form "time - dd/MM/yyyy" for display. It compares the date part
 * with today and yesterday, both formatted in the same pattern. Inputs that don't split into two
 * parts, or that throw, come back unchanged.
 */
package com.evrovex.chat_support.utils;

import android.content.Context;

import com.evrovex.debug.Print;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormat {

    /**
     * Example with today 28/08/2025: "03:45 PM - 28/08/2025" gives "03:45 PM", "03:45 PM -
     * 27/08/2025" gives "Yesterday", and "03:45 PM - 01/08/2025" gives "01/08/2025". The match is
     * plain string equality, so a date written without leading zeros never counts as today.
     */
    public static String formatMessageTimeStyle1(Context ctx, String msgDateString) {
        try {
            // Split date and time
            String[] parts = msgDateString.split(" - ");
            if (parts.length < 2)
                return msgDateString; // Invalid format

            String timePart = parts[0]; // e.g. "03:45 PM"
            String datePart = parts[1]; // e.g. "28/08/2025"

            // Dates are compared as formatted strings, so this pattern must match how the stored
            // date part was written.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String todayDate = sdf.format(new Date());

            Calendar cal = Calendar.getInstance();
            // Subtracting one day through Calendar handles month and year boundaries; for example,
            // 01/03 becomes the last day of February.
            cal.add(Calendar.DATE, -1);
            String yesterdayDate = sdf.format(cal.getTime());

            if (datePart.equals(todayDate)) {
                return timePart; // just time
            } else if (datePart.equals(yesterdayDate)) {
                return "Yesterday"; // just "Yesterday"
            } else {
                return datePart; // just date
            }

        } catch (Exception e) {
            // A null input fails at split and lands here, so the method then returns null.
            Print.e(ctx, e.getMessage());
        }
        return msgDateString;
    }

    /**
     * Works like style 1, except that yesterday keeps the time, for example "10:53 AM -
     * Yesterday", and older dates return the full original string.
     */
    private static String formatMessageTimeStyle2(Context ctx, String msgDateString) {
        try {
            // Example format: "10:53 AM - 28/08/2025"
            String[] parts = msgDateString.split(" - ");
            if (parts.length < 2)
                return msgDateString; // invalid format

            String timePart = parts[0]; // "10:53 AM"
            String datePart = parts[1]; // "28/08/2025"

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String todayDate = sdf.format(new Date());

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            String yesterdayDate = sdf.format(cal.getTime());

            if (datePart.equals(todayDate)) {
                return timePart; // "10:53 AM"
            } else if (datePart.equals(yesterdayDate)) {
                return timePart + " - Yesterday"; // "10:53 AM - Yesterday"
            } else {
                return msgDateString; // keep full original string
            }

        } catch (Exception e) {
            Print.e(ctx, e.getMessage());
        }
        return msgDateString;
    }
}
