/*
 * Keeps a process-wide cache that downloads contact avatar images and stores them through the
 * contacts content provider. The first getInstance call scans raw contacts and marks entries whose
 * image sync time is over two days old as UPDATING. fetchAvatar turns a URL into a key, fetches
 * the bitmap on an IO thread, and on the main thread upserts a JPEG thumbnail and full image into
 * the image table under that key. Progress and results go out as IMAGE_SYNC_STATE broadcasts whose
 * numeric state distinguishes the start of a fetch, success, and failure or missing version.
 */
package com.evrizo.mobile.android;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.rx.services.contacts.ContactInfoManager;
import com.evrizo.mobile.android.tele2.R;

import app.network.RetryUrl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

public final class AvatarCache {

    /**
     * Keys of fetches in flight. A key already present makes fetchAvatar return without a new
     * request; onNext and onError remove it.
     */
    public Hashtable<String, RetryUrl> pending;

    /**
     * Sends state 258, the value used for a missing version and for fetch errors. QUERY and
     * "reson" are attached only when non-empty; for example fetchAvatar("a b", null) broadcasts
     * QUERY "a%20b" with reson "no image version".
     */
    public static void broadcastSyncState(String query, String reason) {
        Intent intent = new Intent("IMAGE_SYNC_STATE");
        intent.putExtra("state", 258);
        if (!TextUtils.isEmpty(query)) {
            intent.putExtra("QUERY", query);
        }
        if (!TextUtils.isEmpty(reason)) {
            intent.putExtra("reson", reason);
        }
        EvrizoApplication.AppContextProvider.getInstance().sendBroadcast(intent);
    }

    public static AvatarCache instance;

    /**
     * Created lazily. The staleness scan below runs only on the first call, before the instance is
     * published.
     */
    public static AvatarCache getInstance() {
        if (instance == null) {
            AvatarCache cache = new AvatarCache();
            cache.pending = new Hashtable<>();
            Handler handler = new Handler(Looper.getMainLooper());
            // Rows already in the UPDATING state are excluded, so only rows holding a sync time
            // are examined.
            Cursor contacts = EvrizoApplication.AppContextProvider.getInstance().getContentResolver().query(ContactsProvider.rawContactsUri, new String[]{"id", "imgver", "imgSync"}, "imgSync != ?", new String[]{ContactsProvider.SyncState.UPDATING.name()}, null);
            // On an empty cursor isAfterLast is true at once and the loop body never runs.
            contacts.moveToFirst();
            while (!contacts.isAfterLast()) {
                try {
                    // Entries synced more than two days ago are marked for update
                    if (contacts.getLong(contacts.getColumnIndex("imgSync")) + 172800000L > System.currentTimeMillis()) {
                        contacts.getString(contacts.getColumnIndex("id"));
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("imgSync", ContactsProvider.SyncState.UPDATING.name());
                        EvrizoApplication.AppContextProvider.getInstance().getContentResolver().update(Uri.withAppendedPath(ContactsProvider.contactsUri, contacts.getString(contacts.getColumnIndex("id"))), contentValues, null, null);
                    }
                } catch (NumberFormatException e) {
                    // A row whose sync time cannot be read as a number is marked UPDATING, just
                    // like a stale one.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("imgSync", ContactsProvider.SyncState.UPDATING.name());
                    EvrizoApplication.AppContextProvider.getInstance().getContentResolver().update(Uri.withAppendedPath(ContactsProvider.contactsUri, contacts.getString(contacts.getColumnIndex("id"))), contentValues, null, null);
                }
                contacts.moveToNext();
            }
            contacts.close();
            AvatarCache.instance = cache;
        }
        return instance;
    }

    /**
     * A null version broadcasts failure at once without fetching. Otherwise one request per key
     * runs, and state 256 is broadcast right after subscribing.
     */
    public void fetchAvatar(String url, final String newhash) {
        // Only spaces are encoded. "a b.png" becomes "a%20b.png", and this string is both the
        // pending key and the image row id.
        final String encoded = url.replace(" ", "%20");
        if (newhash == null) {
            broadcastSyncState(encoded, "no image version");
        } else if (!this.pending.containsKey(encoded)) {
            ContactInfoManager.getInstance(EvrizoApplication.AppContextProvider.getInstance()).getAvatar(encoded, newhash).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    Bitmap bitmap = (Bitmap) o;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("cid", encoded);
                    // If scaling or compression throws, only cid is written, so the row exists
                    // without thumb, data or type.
                    try {
                        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap,
                                EvrizoApplication.AppContextProvider.getInstance().getResources().getDimensionPixelSize(R.dimen.contact_thumbnail),
                                EvrizoApplication.AppContextProvider.getInstance().getResources().getDimensionPixelSize(R.dimen.contact_thumbnail_height), false);
                        ByteArrayOutputStream thumbStream = new ByteArrayOutputStream();
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        // Both the thumbnail and the full image are stored as JPEG at quality 100;
                        // the thumbnail is sized by the two contact_thumbnail dimensions.
                        thumbnail.compress(format, 100, thumbStream);
                        contentValues.put("thumb", thumbStream.toByteArray());
                        ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                        bitmap.compress(format, 100, dataStream);
                        contentValues.put("data", dataStream.toByteArray());
                        contentValues.put("type", "avatar");
                    } catch (Exception e) {
                    }
                    ContentResolver cr = EvrizoApplication.AppContextProvider.getInstance().getContentResolver();
                    // Update first and insert only when no row matched, so a repeated fetch
                    // overwrites the previous image instead of adding a row.
                    if (cr.update(Uri.withAppendedPath(ContactsProvider.imageUri, encoded), contentValues, null, null) <= 0) {
                        EvrizoApplication.AppContextProvider.getInstance().getContentResolver().insert(Uri.withAppendedPath(ContactsProvider.imageUri, encoded), contentValues);
                    }
                    EvrizoApplication.AppContextProvider.getInstance().getContentResolver().notifyChange(Uri.withAppendedPath(ContactsProvider.imageUri, encoded), null);
                    AvatarCache.this.pending.remove(encoded);
                    Intent intent = new Intent("IMAGE_SYNC_STATE");
                    // State 257 marks a successful store for this key.
                    intent.putExtra("state", 257);
                    if (!TextUtils.isEmpty(encoded)) {
                        intent.putExtra("QUERY", encoded);
                    }
                    EvrizoApplication.AppContextProvider.getInstance().sendBroadcast(intent);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the row is still upserted with cid and type but no image bytes,
                    // so a row for the key exists either way.
                    AvatarCache.this.pending.remove(encoded);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("cid", encoded);
                    contentValues.put("type", "avatar");
                    ContentResolver cr = EvrizoApplication.AppContextProvider.getInstance().getContentResolver();
                    if (cr.update(Uri.withAppendedPath(ContactsProvider.imageUri, encoded), contentValues, null, null) <= 0) {
                        EvrizoApplication.AppContextProvider.getInstance().getContentResolver().insert(Uri.withAppendedPath(ContactsProvider.imageUri, encoded), contentValues);
                    }
                    // The empty reason means the broadcast carries no reson extra.
                    broadcastSyncState(encoded, "");
                }

                @Override
                public void onComplete() {
                }
            });
            Intent intent = new Intent("IMAGE_SYNC_STATE");
            intent.putExtra("state", 256);
            if (!TextUtils.isEmpty(encoded)) {
                intent.putExtra("QUERY", encoded);
            }
            EvrizoApplication.AppContextProvider.getInstance().sendBroadcast(intent);
        }
    }

}
