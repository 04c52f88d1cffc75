package com.evrizo.mobile.android;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.PhoneNumberUtils;
import android.text.format.DateUtils;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * The id this device is activated under.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app's version name with the platform API level, as shown on the activation screen.
     */
    /** The device as people name it, e.g. "Google Pixel 8". */
    public static String getDeviceDescription() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The current language as a BCP 47 tag (e.g. "en-US"), as the servers take it. */
    public static String getNormalizedLocale() {
        return java.util.Locale.getDefault().toLanguageTag();
    }

    public static String getVersionWithApiVersion() {
        Context context = EvrizoApplication.getInstance();
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // left empty
        }
        return version + " (" + Build.VERSION.SDK_INT + ")";
    }

    /** The text sent with the diagnostic logs: app version, device and the signed-in user. */
    public static String getDiagnosticsInfo() {
        return "App: " + getVersionWithApiVersion() + "\nDevice: " + getDeviceDescription() + " (Android " + Build.VERSION.RELEASE + ")"
                + "\nUser: " + MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "") + "@" + MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "");
    }

    /**
     * Time of the last dialog-opening tap; taps within a second of it are ignored.
     */
    public static long lastSessionTime;

    public static String getStringColumn(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    public static int getIntColumn(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    public static long getTimeColumn(Cursor cursor) {
        int index = cursor.getColumnIndex("time");
        return index < 0 ? 0 : cursor.getLong(index);
    }

    /**
     * Parses a server time stamp such as 2024-05-02T08:15:00Z; null when absent or not ISO.
     */
    public static Date parseIsoUtc(String text) {
        if (text == null) return null;
        try {
            return Date.from(OffsetDateTime.parse(text).toInstant());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * A server time stamp read in the given time zone: the Calendar is in that zone, so its fields
     * give that zone's wall time. A time stamp without an offset is taken as wall time of the zone.
     * Null when the text is absent or not ISO.
     */
    public static java.util.Calendar parseDateInTimeZone(String text, String timeZoneId) {
        if (text == null) return null;
        java.util.TimeZone zone = java.util.TimeZone.getTimeZone(timeZoneId);
        java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
        Date utc = parseIsoUtc(text);
        try {
            calendar.setTime(utc != null ? utc : Date.from(java.time.LocalDateTime.parse(text).atZone(zone.toZoneId()).toInstant()));
        } catch (DateTimeParseException e) {
            return null;
        }
        return calendar;
    }

    /**
     * Moves the calendar to the start of its day (hour, minute, second and millisecond 0).
     */
    public static void clearTimeOfDay(java.util.Calendar calendar) {
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
    }

    /**
     * A calendar's time as ISO text with its zone's offset, e.g. 2024-05-02T10:15+02:00.
     */
    public static String formatIsoDateTime(java.util.Calendar calendar) {
        if (calendar == null) return "";
        return OffsetDateTime.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId()).toString();
    }

    /**
     * A server time stamp of a history row as the local date and time; an empty text when it is
     * absent or not ISO.
     */
    public static String formatTimestamp(Context context, String text) {
        Date date = parseIsoUtc(text);
        if (date == null) return "";
        return DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * A duration in seconds as elapsed time, "MM:SS" or "H:MM:SS" from one hour: 75 gives "01:15".
     */
    public static String formatSeconds(int seconds) {
        return DateUtils.formatElapsedTime(seconds);
    }

    /**
     * Shows the time for a date of today, otherwise the date; an empty text for no date.
     */
    public static String formatTodayOrDate(Date date, Context context) {
        if (date == null) return "";
        int flags = DateUtils.isToday(date.getTime()) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE;
        return DateUtils.formatDateTime(context, date.getTime(), flags);
    }

    /**
     * Date and time of a chat message in short form, with abbreviated names, e.g. "May 2, 14:05".
     */
    public static String formatShortDateTime(Date date, Context context) {
        return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
    }

    /**
     * Draws a ring of the given color along the edge of a round bitmap, which must be mutable.
     */
    public static android.graphics.Bitmap withCircleBorder(android.graphics.Bitmap bitmap, int color) {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setColor(color);
        float stroke = bitmap.getWidth() / 12f;
        paint.setStrokeWidth(stroke);
        new android.graphics.Canvas(bitmap).drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f,
                (Math.min(bitmap.getWidth(), bitmap.getHeight()) - stroke) / 2f, paint);
        return bitmap;
    }

    /**
     * Formats a time as the server expects it, in UTC to the second: 2024-05-02T08:15:00Z.
     */
    public static String formatIsoUtc(Date date) {
        return date.toInstant().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /**
     * The day of a time for lists: with relative, "Yesterday" or "3 days ago" within the last week
     * and the date after that; otherwise the date alone, with the year when withYear is set.
     */
    public static String formatRelativeDay(Date date, boolean relative, boolean withYear) {
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH
                | (withYear ? DateUtils.FORMAT_SHOW_YEAR : DateUtils.FORMAT_NO_YEAR);
        if (relative) {
            return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS, flags).toString();
        }
        return DateUtils.formatDateTime(EvrizoApplication.getInstance(), date.getTime(), flags);
    }

    public static String normalizePhoneNumber(String number) {
        return number == null ? null : PhoneNumberUtils.normalizeNumber(number);
    }

    /**
     * True when the text is a dialable phone number: digits with an optional leading +, as
     * PhoneNumberUtils.isGlobalPhoneNumber accepts them. Empty or null text is not valid.
     */
    public static boolean isValidPhoneNumber(String number) {
        return number != null && !number.isEmpty() && PhoneNumberUtils.isGlobalPhoneNumber(number);
    }

    public static boolean isNetworkAvailable(Context context) {
        return hasCapability(context, NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * True when the active network was validated by the system (it reaches the internet).
     */
    public static boolean isNetworkValidated(Context context) {
        return hasCapability(context, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /** True when the active network is not metered (e.g. Wi-Fi), so large loads cost nothing. */
    public static boolean isOnUnmeteredNetwork(Context context) {
        return hasCapability(context, NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }

    /** True when the active network goes over Wi-Fi. */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** True when the active network goes over the mobile network. */
    public static boolean isCellularConnected(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /** True on a mobile network faster than 2G (downstream of at least 1 Mbit/s). */
    public static boolean isCellularHighSpeed(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && capabilities.getLinkDownstreamBandwidthKbps() >= 1000;
    }

    /** True while this app's process is the one the user sees. */
    public static boolean isAppForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** True when text is a JSON object or array, such as an error body. */
    public static boolean isJson(String text) {
        try {
            Object value = text == null ? null : new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (JSONException e) {
            return false;
        }
    }

    /** The bundle's keys and values as text, for logging. */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) return "null";
        StringBuilder text = new StringBuilder("Bundle{");
        for (String key : bundle.keySet()) {
            text.append(' ').append(key).append('=').append(bundle.get(key)).append(';');
        }
        return text.append(" }").toString();
    }

    private static boolean hasCapability(Context context, int capability) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(capability);
    }

    /** The time of day of a date in the user's 12/24 hour format, e.g. "14:05" or "2:05 PM". */
    public static String formatTime(Date date, Context context) {
        return android.text.format.DateFormat.getTimeFormat(context).format(date);
    }

    /**
     * Midnight in the user's time format ("00:00" or "12:00 AM"): the start time shown on the last
     * day of an event that began on an earlier day.
     */
    public static String getMidnightTimeLabel() {
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        return formatTime(midnight.getTime(), EvrizoApplication.getInstance());
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes, used as a cache file name. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** The zone named by timeZoneId, or the device zone when it is absent or empty. */
    private static java.time.ZoneId zoneOrDevice(String timeZoneId) {
        return timeZoneId == null || timeZoneId.isEmpty() ? java.time.ZoneId.systemDefault() : java.time.ZoneId.of(timeZoneId);
    }

    /**
     * The wall time held in the calendar's fields taken as wall time in the zone timeZoneId (the
     * device zone when empty), as ISO text with that zone's offset: 2024-05-02T10:15:00+02:00.
     */
    public static String formatIsoInZone(java.util.Calendar calendar, String timeZoneId) {
        java.time.ZoneId zone = zoneOrDevice(timeZoneId);
        java.time.LocalDateTime wallTime = java.time.LocalDateTime.ofInstant(calendar.toInstant(),
                calendar.getTimeZone().toZoneId()).truncatedTo(ChronoUnit.SECONDS);
        return wallTime.atZone(zone).toOffsetDateTime().format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * The reverse of formatIsoInZone: the wall time the ISO text has in the zone timeZoneId (the
     * device zone when empty), returned as a Date with that wall time in the device zone. Text
     * without an offset is taken as wall time already. Null when absent or not ISO.
     */
    public static Date parseIsoWithOffset(String text, String timeZoneId) {
        if (text == null) return null;
        java.time.ZoneId zone = zoneOrDevice(timeZoneId);
        java.time.LocalDateTime wallTime;
        try {
            wallTime = OffsetDateTime.parse(text).atZoneSameInstant(zone).toLocalDateTime();
        } catch (DateTimeParseException e) {
            try {
                wallTime = java.time.LocalDateTime.parse(text);
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
        return Date.from(wallTime.atZone(java.time.ZoneId.systemDefault()).toInstant());
    }
}
