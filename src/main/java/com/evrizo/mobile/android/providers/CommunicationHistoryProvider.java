/*
 * Exposes call history under its own content authority and forwards each operation to a
 * ContactsProvider uri through the ContentResolver, holding no data itself. The static UriMatcher
 * turns the four paths into codes that query, getType, delete and update switch on; insert ignores
 * the uri. Every query cursor is registered for change notifications on
 * ContactsProvider.historyUri, so a change notified there reaches cursors from all four paths.
 */
package com.evrizo.mobile.android.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * ContentProvider of Communication history, forwards access to the history data of ContactsProvider
 */
public class CommunicationHistoryProvider extends ContentProvider {

    /**
     * These are the match codes returned by uriMatcher. They must stay distinct from each other
     * and from UriMatcher.NO_MATCH (-1).
     */
    private static final int HISTORY = 1;
    private static final int MISSED_CALL = 2;
    private static final int VOICE_MAIL = 3;
    private static final int HISTORY_RAW = 4;
    /**
     * Content uris reach a provider through the authority it is registered under, so the uris
     * below depend on this value matching that registration.
     */
    private static final String AUTHORITY =
            "com.evrizo.mobile.android.tele2.communication_history";
    private static final String HISTORY_PATH = "history";
    private static final String MISSED_CALLS_PATH = "missed_calls";
    private static final String VOICEMAIL_PATH = "voicemails";
    private static final String HISTORY_RAW_PATH = "history_raw";
    /**
     * These public uris are what clients use; each path is also registered with the matcher in the
     * static block below.
     */
    public static final Uri historyUri =
            Uri.parse("content://" + AUTHORITY + "/" + HISTORY_PATH);
    public static final Uri missedUri =
            Uri.parse("content://" + AUTHORITY + "/" + MISSED_CALLS_PATH);
    public static final Uri voiceMailUri =
            Uri.parse("content://" + AUTHORITY + "/" + VOICEMAIL_PATH);

    public static final Uri historyRawUri =
            Uri.parse("content://" + AUTHORITY + "/" + HISTORY_RAW_PATH);

    /**
     * Only exact paths with no id segment are registered, so a uri such as history/5 gives
     * NO_MATCH.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI(AUTHORITY, HISTORY_PATH, HISTORY);
        uriMatcher.addURI(AUTHORITY, MISSED_CALLS_PATH, MISSED_CALL);
        uriMatcher.addURI(AUTHORITY, VOICEMAIL_PATH, VOICE_MAIL);
        uriMatcher.addURI(AUTHORITY, HISTORY_RAW_PATH, HISTORY_RAW);
    }

    @Override
    public boolean onCreate() {
        // No setup is needed because all data is fetched through the ContentResolver at call time.
        // Returning true reports a successful start.
        return true;
    }

    @Override
    public Cursor query(Uri uri,
                        String[] projection,
                        String selection,
                        String[] selectionArgs,
                        String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        Cursor cursor = null;
        // An unregistered uri reaches the default branch and throws IllegalArgumentException.
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case HISTORY:
                cursor = getContext().getContentResolver().query(ContactsProvider.historyUri,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder);
                // Registering on historyUri makes the cursor refresh when history data is notified
                // as changed.
                cursor.setNotificationUri(getContext().getContentResolver(),
                        ContactsProvider.historyUri);
                break;
            case MISSED_CALL:
                cursor = getContext().getContentResolver().query(ContactsProvider.missedCallsUri,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder);
                // Missed calls, like voicemails and raw history below, watch historyUri rather
                // than their own uri, so one notification on history refreshes all four views.
                cursor.setNotificationUri(getContext().getContentResolver(),
                        ContactsProvider.historyUri);
                break;
            case VOICE_MAIL:
                cursor = getContext().getContentResolver().query(ContactsProvider.voicemailsUri,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(),
                        ContactsProvider.historyUri);
                break;
            case HISTORY_RAW:
                cursor = getContext().getContentResolver().query(ContactsProvider.historyRawUri,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(),
                        ContactsProvider.historyUri);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Returns a directory MIME type for each path and null for an unknown uri.
        switch (uriMatcher.match(uri)){
            case HISTORY:
                return "vnd.android.cursor.dir/vnd.evrizo.history";
            case MISSED_CALL:
                return "vnd.android.cursor.dir/vnd.evrizo.history.missed_calls";
            case VOICE_MAIL:
                return "vnd.android.cursor.dir/vnd.evrizo.history.voicemails";
            case HISTORY_RAW:
                return "vnd.android.cursor.dir/vnd.evrizo.history.history_raw";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the values so the forwarded set is separate from the caller's, and turns null
        // into an empty set.
        ContentValues contentValues = (values != null) ? new ContentValues(values) :
                new ContentValues();

        // Every insert goes to ContactsProvider.historyUri whatever uri was passed, including the
        // missed call, voicemail and raw paths.
        return getContext().getContentResolver().insert(ContactsProvider.historyUri, contentValues);
    }

    @Override
    public int delete(Uri uri,
                      String selection,
                      String[] selectionArgs) {
        int deleted = 0;
        // History, missed call and voicemail deletes all run against the history uri with the
        // caller's selection. Only raw history goes elsewhere, and an unknown uri deletes nothing
        // and returns 0.
        switch (uriMatcher.match(uri)) {
            case HISTORY:
            case MISSED_CALL:
            case VOICE_MAIL:
                deleted = getContext().getContentResolver().delete(ContactsProvider.historyUri,
                        selection,
                        selectionArgs);
                break;
            case HISTORY_RAW:
                deleted = getContext().getContentResolver().delete(
                        ContactsProvider.historyRawUri,
                        selection,
                        selectionArgs);
                break;
        }
        return deleted;
    }

    @Override
    public int update(Uri uri,
                      ContentValues values,
                      String selection,
                      String[] selectionArgs) {
        int updated = 0;
        // Raw history and unknown uris match no case, so nothing is updated and 0 is returned.
        switch (uriMatcher.match(uri)) {
            case HISTORY:
            case MISSED_CALL:
            case VOICE_MAIL:
                updated = getContext().getContentResolver().update(ContactsProvider.historyUri,
                        values,
                        selection,
                        selectionArgs);
                break;
        }
        return updated;
    }

    public enum LOG_TYPES {
        MISSED_CALL, INCOMING_CALL, OUTGOING_CALL, VOICEMAIL, FAX, RECORDING, IM
    }


}
