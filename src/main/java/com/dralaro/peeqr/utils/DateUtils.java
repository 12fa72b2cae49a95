/*
 * Parses and formats dates, timestamps and mm:ss durations using SimpleDateFormat in Locale.US,
 * creating a new formatter on every call so that no formatter instance is shared between calls or
 * threads. Duration methods work in UTC, so milliseconds map straight to minutes and seconds. The
 * display and ISO helpers use the device's default zone, while formatTimeAgo and
 * formatTimestampLabel parse in UTC. Depending on the method, a failed parse is logged and becomes
 * null, Long.MAX_VALUE, "Today" or the original text.
 */
package com.dralaro.peeqr.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    private static SimpleDateFormat newIsoDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    }

    private static SimpleDateFormat newDurationFormat() {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.US);
        // UTC keeps the zone offset out of the conversion, so 125,000 ms formats as "02:05" on any
        // device.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String formatDuration(long milli) {
        // Formats in UTC and keeps only minutes and seconds, so values wrap at
        // one hour: 3,725,000 ms gives "02:05".
        return newDurationFormat().format(new Date(milli));
    }

    /**
     * The "mm:ss" text normalised through parseTimestamp and formatDuration, or "" when it can't
     * be parsed.
     */
    public static String parseDurationMillis(String duration) {
        long time = parseTimestamp(duration);
        // "02:05" parses to 125,000 ms and formats back as "02:05"; a lenient parse of "75:00"
        // gives 4,500,000 ms and comes back as "15:00".
        return time == Long.MAX_VALUE ? "" : formatDuration(time);
    }

    public static long parseTimestamp(String duration) {
        long time;
        try {
            // Counts from the epoch in UTC, so "02:05" gives 125,000 ms; callers must check for
            // the Long.MAX_VALUE failure result, as parseDurationMillis does.
            time = newDurationFormat().parse(duration).getTime();

        } catch (ParseException exception) {
            Log.v("getTimeinMillis", exception.getMessage());
            exception.printStackTrace();
            time = Long.MAX_VALUE;
        }
        return time;
    }

    public static Date parseDisplayDate(String date) {
        Date dateFormatted = null;
        try {
            // Returns null when the start of the text can't be parsed as "dd - MMM - yyyy";
            // formatDay, formatMonth and formatYear pass the result straight to format, so they
            // need parsable input.
            dateFormatted = displayDateFormat().parse(date);
        } catch (ParseException exception) {

            Log.v("ParseException", exception.getMessage());
            exception.printStackTrace();
        }

        return dateFormatted;
    }

    public static Date parseIsoDate(String date) {
        Date dateFormatted = null;
        try {
            // Same pattern as formatTimeAgo but read in the device's default zone; the formatIso
            // methods pass the result, null on failure, straight to format.
            dateFormatted = newIsoDateFormat().parse(date);
        } catch (ParseException exception) {

            Log.v("ParseException", exception.getMessage());
            exception.printStackTrace();
        }

        return dateFormatted;
    }

    public static String formatDay(String date) {
        return dayFormat().format(parseDisplayDate(date));
    }

    public static String formatMonth(String date) {
        return monthFormat().format(parseDisplayDate(date));
    }

    public static String formatYear(String date) {
        return yearFormat().format(parseDisplayDate(date));
    }

    public static String formatIsoDay(String date) {
        return dayFormat().format(parseIsoDate(date));
    }

    public static String formatIsoMonth(String date) {
        return monthFormat().format(parseIsoDate(date));
    }
    public static String formatIsoYear(String date) {
        return yearFormat().format(parseIsoDate(date));
    }

    public static SimpleDateFormat displayDateFormat() {
        return new SimpleDateFormat("dd - MMM - yyyy", Locale.US);
    }

    public static SimpleDateFormat fileTimestampFormat() {
        // Fourteen digits running from year down to second, so these strings sort in time order as
        // plain text.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    }

    public static SimpleDateFormat monthFormat() {
        return new SimpleDateFormat("MMM", Locale.US);
    }

    public static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("dd", Locale.US);
    }

    public static SimpleDateFormat yearFormat() {
        return new SimpleDateFormat("yyyy", Locale.US);
    }

    public static String getCurrentDisplayDate() {
        return displayDateFormat().format(new Date());
    }

    public static String getCurrentTimestamp() {
        return fileTimestampFormat().format(new Date());
    }

    public static String formatTimeAgo(String timestamp) {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        long nowMillis = System.currentTimeMillis();
        long messageMillis = 0;

        try {
            Date date = formatter.parse(timestamp);
            messageMillis = date.getTime();

        } catch (ParseException exception) {
            exception.printStackTrace();
            // an unparsable timestamp counts as no elapsed time
            messageMillis = nowMillis;
        }

        // The difference is in milliseconds and becomes seconds below by dividing by 1000; a
        // timestamp in the future gives a negative difference and an empty result.
        long diffSeconds = nowMillis - messageMillis;

        String ago = "";

        if (diffSeconds >= 0) {
            String timeAgo;
            int seconds = (int) (diffSeconds / 1000);

            // Buckets count whole 24-hour periods rather than calendar days, so 23 hours ago is
            // "Today". Weeks are 7 days, months 4 weeks (28 days) and years 12 such months (336
            // days). So 10 days gives weeks 1 and "Last week". 30 days gives weeks 4 and months 1,
            // so "Last month". 100 days gives months 3 and "3 months ago". From 336 days, years 1
            // gives "Last year".
            int days = seconds / (60 * 60 * 24);
            int hours = seconds / (60 * 60);
            int minutes = seconds / 60;
            int weeks = days / 7;
            int months = weeks / 4;
            int years = months / 12;

            if (days == 0) {
                timeAgo = "Today";
            } else if (days < 7) {
                if (days == 1) {
                    timeAgo = "Yesterday";
                } else {
                    timeAgo = days + " days ago";
                }
            } else if (weeks < 4) {
                if (weeks == 1) {
                    timeAgo = "Last week";
                } else {
                    timeAgo = weeks + " weeks ago";
                }
            } else if (months < 12) {
                if (months == 1) {
                    timeAgo = "Last month";
                } else if (months <= 3) {
                    timeAgo = months + " months ago";
                } else {
                    timeAgo = "A few months ago";
                }
            } else {
                if (years == 1) {
                    timeAgo = "Last year";
                } else {
                    timeAgo = "A few years ago";
                }
            }

            ago = timeAgo;
        }

        return ago;
    }

    public static String formatTimestampLabel(String timestamp) {
        // The trailing Z is a literal, so the zone is set to UTC explicitly.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        String date = "";
        try {
            final Date parsed = formatter.parse(timestamp);
            // Date.toString prints in the device's default zone, so the label shows local time and
            // that zone's abbreviation even though parsing was in UTC.
            date = parsed.toString();
        } catch (ParseException exception) {
            exception.printStackTrace();
            // A timestamp in another form, such as one without milliseconds, is shown as given.
            return timestamp;
        }

        // Date.toString gives "EEE MMM dd HH:mm:ss zzz yyyy". The result reorders it to day,
        // month, year, HH:mm and zone.
        String[] parts = date.split("\\s+");
        String clock = parts[3].substring(0, 5);

        parts[3] = clock;

        return parts[2] + " " + parts[1] + " " + parts[5] + " " + parts[3] + " " + parts[4];
    }

}
