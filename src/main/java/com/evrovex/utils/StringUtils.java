/*
 * Small static string helpers that strip a few HTML tags and test, build and extend
 * comma-separated lists. Each method deals with null or empty input up front, and the list helpers
 * drop empty entries instead of producing doubled commas.
 */
package com.evrovex.utils;

import java.util.StringJoiner;

public class StringUtils {

    public static String removeHtmlLineBreaks(String input) {
        if (input == null || input.isEmpty()) return input;
        return input.replaceAll("(?i)<br\\s*/?>", ""); // removes <br>, <br/>, <BR />, etc.
    }

    public static String removeHtmlTags(String input) {
        if (input == null || input.isEmpty()) return input;
        // Only <br> forms and bold open/close tags are removed, with spaces allowed inside the
        // brackets; e.g. "<B>Hi</ b><br/>" becomes "Hi", while other tags such as <i> stay.
        return input.replaceAll("(?i)<br\\s*/?>", "").replaceAll("(?i)<\\s*b\\s*>", "").replaceAll("(?i)<\\s*/\\s*b\\s*>", "");
    }

    public static boolean isStringInCommaSeparatedString(String commaSeparatedString, String targetString) {
        if (commaSeparatedString == null || commaSeparatedString.isEmpty()) return false;
        if (targetString == null || targetString.isEmpty()) return false;
        String[] elements = commaSeparatedString.split(",", -1); // -1 to include trailing empty strings
        for (String element : elements) {
            element = element.trim(); // Trim whitespace for robust comparison
            // Elements are trimmed but the target is not, and equals is case-sensitive, so "1,
            // 2,3" contains "2" but not " 2".
            if (element.equals(targetString)) {
                return true;
            }
        }
        return false;
    }

    public static String combineStringsToCommaSeparated(String... strings) {
        if (strings == null || strings.length == 0) {
            return "";
        }

        StringJoiner stringJoiner = new StringJoiner(",");
        for (String s : strings) {
            // Null and empty arguments are skipped, so ("a", null, "", "b") gives "a,b"; an
            // argument that already holds commas is added without being split.
            if (s != null && !s.isEmpty()) {
                stringJoiner.add(s);
            }
        }
        return stringJoiner.toString();
    }

    public static String appendToCommaSeparatedString(String mainCommaSeparatedString, String... stringsToAppend) {
        StringJoiner stringJoiner = new StringJoiner(",");
        // Process the mainCommaSeparatedString first
        if (mainCommaSeparatedString != null && !mainCommaSeparatedString.isEmpty()) {
            String[] mainElements = mainCommaSeparatedString.split(",", -1); // Handles trailing commas
            if (mainCommaSeparatedString != null && !mainCommaSeparatedString.isEmpty()) {
                for (String s : mainElements) {
                    if (s != null && !s.trim().isEmpty()) { // Trim and check for empty after splitting
                        stringJoiner.add(s.trim()); // Add trimmed strings
                    }
                }
            }
        }

        // Append the new strings
        if (stringsToAppend != null) {
            for (String s : stringsToAppend) {
                // Appended strings are neither trimmed nor checked for duplicates, so (" a,,b ",
                // "c", "a") gives "a,b,c,a".
                if (s != null && !s.isEmpty()) {
                    stringJoiner.add(s);
                }
            }
        }

        return stringJoiner.toString();
    }

    public static String getLast10DigitsFromNumberString(String wpNum) {
        if(wpNum == null || wpNum.isEmpty()) return null;
        int length = wpNum.length();
        // Shorter input yields null, and longer input keeps only its last 10 characters, e.g. the
        // 13-character "+001234567890" gives "1234567890"; the characters are not checked to be
        // digits.
        if (length < 10) return null;
        if (length == 10) return wpNum;
        return wpNum.substring(length - 10);
    }
}
