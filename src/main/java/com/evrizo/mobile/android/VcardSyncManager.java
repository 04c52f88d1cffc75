/*
 * Keeps locally cached vCard data for contacts fresh. On its first call, getInstance() builds the
 * shared manager and marks contacts whose sync stamp is at least 48 hours old as UPDATING; it does
 * the same for the personal presence row. syncContact() then loads one contact in the background
 * and rewrites its vCard rows in one content provider batch. It stamps the sync time, stores any
 * avatar, and broadcasts VCARD_SYNC_STATE with state 256 on start, 257 on success and 258 on
 * failure. pendingContactIds is shared across these steps, so a request for a contact already in
 * flight is dropped.
 */
package com.evrizo.mobile.android;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evrizo.mobile.android.contacts.json.VcardHelperAPI5;
import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader;
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;
import com.evrizo.mobile.android.tele2.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.contacts.ContactSyncHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class VcardSyncManager {
    /**
     * Created by getInstance() on first use and kept for the life of the process.
     */
    public static VcardSyncManager instance;
    /**
     * Holds the encoded ids of contacts whose sync is in flight. Every access locks on the set
     * itself, because removals happen on an RxJava io thread.
     */
    public HashSet<String> pendingContactIds;

    /**
     * Broadcasts state 258 for the contact, omitting the contactId extra when the id is null or
     * empty. It then frees the id so a later syncContact() call can retry it.
     */
    public static void broadcastSyncError(VcardSyncManager syncManager, String contactId) {
        Intent intent = new Intent("VCARD_SYNC_STATE");
        intent.putExtra("state", 258);
        if (!TextUtils.isEmpty(contactId)) {
            intent.putExtra("contactId", contactId);
        }
        EvrizoApplication.AppContextProvider.getContext().sendBroadcast(intent);
        synchronized (syncManager.pendingContactIds) {
            syncManager.pendingContactIds.remove(contactId);
        }
    }

    /**
     * Writes the UPDATING state name into data1 of the personal presence row whose type is 999.
     * Only NumberFormatException is caught; any other failure propagates to the caller.
     */
    public static void resetUpdatingState() {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("data1", ContactsProvider.SyncState.UPDATING.name());
            EvrizoApplication.AppContextProvider.getContext().getContentResolver().update(ContactsProvider.personalPresenceUri, contentValues, "type = ?", new String[]{"999"});
        } catch (NumberFormatException unused) {
        }
    }

    /**
     * The first call scans the contacts table and the presence row on the calling thread before
     * publishing the instance. Later calls just return the stored instance.
     */
    public static VcardSyncManager getInstance() {
        if (instance == null) {
            VcardSyncManager vcardSyncManager = new VcardSyncManager();
            vcardSyncManager.pendingContactIds = new HashSet<>();
            // Rows already in UPDATING are excluded, so only rows holding a timestamp are checked.
            // The scan reads rawContactsUri but writes each change through contactsUri plus the
            // row id.
            Cursor contacts = EvrizoApplication.AppContextProvider.getContext().getContentResolver().query(ContactsProvider.rawContactsUri, new String[]{"id", "vcaver", "vcardSync"}, "vcardSync != ?", new String[]{ContactsProvider.SyncState.UPDATING.name()}, null);
            if (contacts != null) {
                try {
                    contacts.moveToFirst();
                    while (!contacts.isAfterLast()) {
                        // Contacts last synced more than 48 hours ago are marked for update
                        try {
                            // Example: a stamp of 1,000,000 ms becomes due once the clock reaches
                            // 173,800,000 ms (1,000,000 + 172,800,000). A stamp later than now is
                            // not due yet.
                            if (contacts.getLong(contacts.getColumnIndexOrThrow("vcardSync")) + 172800000L <= System.currentTimeMillis()) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("vcardSync", ContactsProvider.SyncState.UPDATING.name());
                                EvrizoApplication.AppContextProvider.getContext().getContentResolver().update(Uri.withAppendedPath(ContactsProvider.contactsUri, contacts.getString(contacts.getColumnIndexOrThrow("id"))), contentValues, null, null);
                            }
                        } catch (NumberFormatException unused) {
                            // A stamp that cannot be read as a number is treated as due and marked
                            // UPDATING as well.
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("vcardSync", ContactsProvider.SyncState.UPDATING.name());
                            EvrizoApplication.AppContextProvider.getContext().getContentResolver().update(Uri.withAppendedPath(ContactsProvider.contactsUri, contacts.getString(contacts.getColumnIndexOrThrow("id"))), contentValues, null, null);
                        }
                        contacts.moveToNext();
                    }
                } finally {
                    contacts.close();
                }
            }
            // Applies the same 48-hour test to data1 of the presence row. If due,
            // resetUpdatingState() overwrites it with UPDATING; an unreadable value leaves the row
            // unchanged.
            Cursor presenceRow = EvrizoApplication.AppContextProvider.getContext().getContentResolver().query(ContactsProvider.personalPresenceUri, null, "type = ?", new String[]{"999"}, null);
            if (presenceRow != null) {
                try {
                    // Only the first matching row is checked, and an empty cursor skips the test.
                    if (presenceRow.getCount() > 0) {
                        presenceRow.moveToFirst();
                        try {
                            if (presenceRow.getLong(presenceRow.getColumnIndexOrThrow("data1")) + 172800000L <= System.currentTimeMillis()) {
                                resetUpdatingState();
                            }
                        } catch (NumberFormatException unused2) {
                        }
                    }
                } finally {
                    presenceRow.close();
                }
            }
            // Published only after both scans, so an exception during scanning leaves instance
            // null and the next call scans again.
            instance = vcardSyncManager;
        }
        return instance;
    }

    /**
     * Starts an asynchronous refresh of one contact and returns at once. The outcome is reported
     * only through VCARD_SYNC_STATE broadcasts.
     */
    public final void syncContact(String contactId) {
        // Spaces become %20 because the id is appended to content URIs. For example, "sales desk"
        // becomes "sales%20desk", and that encoded form is also the pending key and the broadcast
        // id. A null id throws NullPointerException here.
        final String encodedId = contactId.replace(" ", "%20");
        // The check and the add happen under one lock, so of two concurrent calls for the same id
        // only one proceeds. The other returns without broadcasting anything.
        synchronized (this.pendingContactIds) {
            if (this.pendingContactIds.contains(encodedId)) {
                return;
            }
            this.pendingContactIds.add(encodedId);
        }
        Intent intent = new Intent("VCARD_SYNC_STATE");
        intent.putExtra("state", 256);
        if (!TextUtils.isEmpty(encodedId)) {
            intent.putExtra("contactId", encodedId);
        }
        EvrizoApplication.AppContextProvider.getContext().sendBroadcast(intent);
        // Loading and delivery both run on the io scheduler, so every callback below runs off the
        // main thread and uses the content resolver directly.
        CombinedContactLoader.loadCombinedContact(EvrizoApplication.AppContextProvider.getContext(), encodedId, true).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new Observer() {
            // Set when onNext reports its own failure, so onComplete does not follow that 258
            // broadcast with a 257.
            private boolean failed;

            @Override
            public final void onComplete() {
                if (failed) {
                    return;
                }
                Intent finishedIntent = new Intent("VCARD_SYNC_STATE");
                finishedIntent.putExtra("state", 257);
                if (!TextUtils.isEmpty(encodedId)) {
                    finishedIntent.putExtra("contactId", encodedId);
                }
                EvrizoApplication.AppContextProvider.getContext().sendBroadcast(finishedIntent);
                // The id is freed only here or in broadcastSyncError(), which keeps repeated
                // syncContact() calls out while the load runs.
                synchronized (VcardSyncManager.this.pendingContactIds) {
                    VcardSyncManager.this.pendingContactIds.remove(encodedId);
                }
            }

            // The sync stamp is set to now even on failure. The getInstance() scan therefore will
            // not mark this contact due for another 48 hours.
            @Override
            public final void onError(Throwable th) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("vcardSync", System.currentTimeMillis());
                EvrizoApplication.AppContextProvider.getContext().getContentResolver().update(Uri.withAppendedPath(ContactsProvider.contactsUri, encodedId), contentValues, null, null);
                VcardSyncManager.broadcastSyncError(VcardSyncManager.this, encodedId);
            }

            @Override
            public final void onNext(@NotNull Object item) {
                CombinedContactInfo contactInfo = (CombinedContactInfo) item;
                String displayName = contactInfo.contactDTO.getDisplayName();
                // The display name is saved to config and flushed immediately only when it is
                // non-empty and the id equals MobileConfig's user identity.
                if (!TextUtils.isEmpty(displayName) && TextUtils.equals(encodedId, MobileConfig.getInstance().getUserIdentity())) {
                    MobileConfig.getInstance().putPendingString(MobileConfig.Keys.UserDisplayName, displayName);
                    MobileConfig.getInstance().flush();
                }
                new VcardHelperAPI5();
                // The DTO is serialized with Gson and reparsed with org.json so the helpers below
                // can read the Description object. A missing Description throws JSONException.
                String json = new Gson().toJson(contactInfo.vcardDTO, VcardDTO.class);
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                // The batch starts by deleting every vCard row for this contact, so the inserts
                // that follow replace the stored card instead of adding to it.
                operations.add(ContentProviderOperation.newDelete(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).build());
                try {
                    JSONObject vcard = (JSONObject) new JSONTokener(json).nextValue();
                    JSONObject description = vcard.getJSONObject("Description");
                    // The email, organization and name helpers may return null, and then no row is
                    // inserted for that part.
                    ContentValues emailValues = ContactSyncHelper.emailValues(encodedId, description);
                    if (emailValues != null) {
                        operations.add(ContentProviderOperation.newInsert(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).withValues(emailValues).build());
                    }
                    ContentValues organizationValues = ContactSyncHelper.organizationValues(encodedId, description);
                    if (organizationValues != null) {
                        operations.add(ContentProviderOperation.newInsert(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).withValues(organizationValues).build());
                    }
                    // TEL, ADR and field may each be an array or a single object. An array gives
                    // one row per element, and any other type is skipped.
                    if (description.has("TEL")) {
                        Object tel = description.get("TEL");
                        if (tel instanceof JSONArray) {
                            JSONArray entries = (JSONArray) tel;
                            for (int i = 0; i < entries.length(); i++) {
                                ContentValues groupValues = ContactSyncHelper.groupValues(encodedId, entries.getJSONObject(i));
                                operations.add(ContentProviderOperation.newInsert(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).withValues(groupValues).build());
                            }
                        } else if (tel instanceof JSONObject) {
                            ContentValues groupValues2 = ContactSyncHelper.groupValues(encodedId, (JSONObject) tel);
                            operations.add(ContentProviderOperation.newInsert(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).withValues(groupValues2).build());
                        }
                    }
                    if (description.has("ADR")) {
                        Object adr = description.get("ADR");
                        if (adr instanceof JSONArray) {
                            JSONArray entries = (JSONArray) adr;
                            for (int i = 0; i < entries.length(); i++) {
                                ContentValues addressValues = ContactSyncHelper.addressValues(encodedId, entries.getJSONObject(i));
                                operations.add(ContentProviderOperation.newInsert(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).withValues(addressValues).build());
                            }
                        } else if (adr instanceof JSONObject) {
                            ContentValues addressValues2 = ContactSyncHelper.addressValues(encodedId, (JSONObject) adr);
                            operations.add(ContentProviderOperation.newInsert(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).withValues(addressValues2).build());
                        }
                    }
                    ContentValues nameValues = ContactSyncHelper.nameValues(encodedId, description);
                    if (nameValues != null) {
                        operations.add(ContentProviderOperation.newInsert(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).withValues(nameValues).build());
                    }
                    if (description.has("field")) {
                        Object fields = description.get("field");
                        if (fields instanceof JSONArray) {
                            JSONArray entries = (JSONArray) fields;
                            for (int i = 0; i < entries.length(); i++) {
                                JSONObject field = entries.getJSONObject(i);
                                if (field != null) {
                                    ContentValues customFieldValues = ContactSyncHelper.customFieldValues(encodedId, field);
                                    operations.add(ContentProviderOperation.newInsert(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).withValues(customFieldValues).build());
                                }
                            }
                        } else if (fields instanceof JSONObject) {
                            ContentValues customFieldValues2 = ContactSyncHelper.customFieldValues(encodedId, (JSONObject) fields);
                            operations.add(ContentProviderOperation.newInsert(Uri.withAppendedPath(ContactsProvider.vcardUri, encodedId)).withValues(customFieldValues2).build());
                        }
                    }
                } catch (JSONException e) {
                    // After a parse error the batch is skipped and the failure is broadcast.
                    e.printStackTrace();
                    failed = true;
                    VcardSyncManager.broadcastSyncError(VcardSyncManager.this, encodedId);
                    e.printStackTrace();
                    return;
                }
                // The contact's sync stamp is written last in the same batch, after every vCard
                // row.
                ContentValues contentValues = new ContentValues();
                contentValues.put("vcardSync", System.currentTimeMillis());
                operations.add(ContentProviderOperation.newUpdate(Uri.withAppendedPath(ContactsProvider.contactsUri, encodedId)).withValues(contentValues).build());
                try {
                    // A failed batch is logged and broadcast as failed. The change notifications
                    // below go out only when the batch succeeds.
                    EvrizoApplication.AppContextProvider.getContext().getContentResolver().applyBatch("com.evrizo.mobile.android.tele2.contact", operations);
                    // Observers of the vCard URI and both personal details URIs are told to
                    // reload.
                    EvrizoApplication.AppContextProvider.getContext().getContentResolver().notifyChange(ContactsProvider.vcardUri, null);
                    EvrizoApplication.AppContextProvider.getContext().getContentResolver().notifyChange(ContactsProvider.personalDetailsNoFieldsUri, null);
                    EvrizoApplication.AppContextProvider.getContext().getContentResolver().notifyChange(ContactsProvider.personalDetailsUri, null);
                } catch (RemoteException | OperationApplicationException e) {
                    e.printStackTrace();
                    failed = true;
                    VcardSyncManager.broadcastSyncError(VcardSyncManager.this, encodedId);
                    return;
                }
                // The avatar step runs only after a successful batch, and only when the contact
                // has a bitmap.
                Bitmap bitmap = contactInfo.bitmap;
                if (bitmap != null) {
                    ContentValues imageValues = new ContentValues();
                    imageValues.put("cid", encodedId);
                    // If scaling or compression throws, the row is still written with whatever
                    // columns were set before the failure, at least cid.
                    try {
                        // The thumbnail is scaled to the contact_thumbnail and
                        // contact_thumbnail_height dimensions without filtering. Both images are
                        // JPEG at quality 100.
                        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, EvrizoApplication.AppContextProvider.getContext().getResources().getDimensionPixelSize(R.dimen.contact_thumbnail), EvrizoApplication.AppContextProvider.getContext().getResources().getDimensionPixelSize(R.dimen.contact_thumbnail_height), false);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        imageValues.put("thumb", byteArrayOutputStream.toByteArray());
                        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                        imageValues.put("data", byteArrayOutputStream2.toByteArray());
                        imageValues.put("type", "avatar");
                    } catch (Exception unused) {
                    }
                    // Acts as an upsert: the existing image row is updated, and a new row is
                    // inserted only when none matched.
                    if (EvrizoApplication.AppContextProvider.getContext().getContentResolver().update(Uri.withAppendedPath(ContactsProvider.imageUri, encodedId), imageValues, null, null) <= 0) {
                        EvrizoApplication.AppContextProvider.getContext().getContentResolver().insert(Uri.withAppendedPath(ContactsProvider.imageUri, encodedId), imageValues);
                    }
                    EvrizoApplication.AppContextProvider.getContext().getContentResolver().notifyChange(Uri.withAppendedPath(ContactsProvider.imageUri, encodedId), null);
                }
            }

            // The disposable is not kept, so nothing here can cancel the load once it starts.
            @Override
            public final void onSubscribe(@NotNull Disposable disposable) {
            }
        });
    }
}
