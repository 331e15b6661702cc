package com.zaltavan.aibanjinsheng.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Shared by formatToString and formatToDate, so a formatted time parses back.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private static Date parse(String text, String pattern) {
        try {
            // A new formatter each call; SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            // Failure gives the current time, never null.
            return new Date();
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatToString(Date date) {
        return format(date, PATTERN);
    }

    /**
     * Unparseable text gives the current time.
     */
    public static Date formatToDate(String text) {
        return parse(text, PATTERN);
    }

    public static Date formatToDateDisplayYYYYMM(String text) {
        // Only year and month: the day is the first, at midnight.
        return parse(text, "yyyy-MM");
    }

    public static String formatToDateStringYYYYMMDD(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static boolean isAfterNow(Date date) {
        return date.after(new Date());
    }

    /**
     * Milliseconds (call log) to text.
     */
    public static String getDateToString(Long millis) {
        // A null millis throws on unboxing.
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Formats a numeric time in seconds (as the server sends createtime) with the pattern.
     */
    public static String stringToDate(String timeValue, String pattern) {
        // Seconds to milliseconds: "90" is 90000 ms. Non-numeric text throws
        // NumberFormatException.
        return format(new Date(Long.parseLong(timeValue) * 1000L), pattern);
    }
}
