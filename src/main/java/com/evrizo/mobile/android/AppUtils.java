package com.evrizo.mobile.android;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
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
     * Shows the time for a date of today, otherwise the date; an empty text for no date.
     */
    public static String formatTodayOrDate(Date date, Context context) {
        if (date == null) return "";
        int flags = DateUtils.isToday(date.getTime()) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE;
        return DateUtils.formatDateTime(context, date.getTime(), flags);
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

    public static boolean isNetworkAvailable(Context context) {
        return hasCapability(context, NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * True when the active network was validated by the system (it reaches the internet).
     */
    public static boolean isNetworkValidated(Context context) {
        return hasCapability(context, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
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

    private static boolean hasCapability(Context context, int capability) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(capability);
    }
}
