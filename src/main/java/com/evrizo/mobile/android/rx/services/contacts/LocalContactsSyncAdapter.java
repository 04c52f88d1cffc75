/*
 * Mirrors server contacts into the device contacts provider under the app's own account type.
 * onPerformSync subscribes the adapter to an observable built from AllContactsFetcher and mapped
 * through ContactListMapper and ContactInfoMapper on io threads. onSubscribe resets
 * pendingContacts, onNext stores each CombinedContactInfo by contact id, and onComplete then
 * rewrites the provider from that map. The write queues deletes for existing raw contacts of
 * pending contacts and, in favorites mode only, inserts for group membership, name, phones, email
 * and photo. It also deletes the account's raw contacts that match no pending contact and applies
 * everything through DispatchCallback batches. The syncing and loading flags stop a new load from
 * starting while one is in progress.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.contacts.ContactOperationBuilder;
import com.evrizo.mobile.android.contacts.ContactsSyncUtil;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;
import com.evrizo.mobile.android.tele2.R;

import app.dispatch.DispatchCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger2;

import org.jetbrains.annotations.NotNull;

public final class LocalContactsSyncAdapter extends AbstractThreadedSyncAdapter implements Observer<CombinedContactInfo> {

    @NotNull
    public final ContentResolver contentResolver;
    /**
     * Maps contact id to combined info for the current load. onSubscribe replaces it with an empty
     * map, so it is null before the first subscription.
     */
    public ConcurrentHashMap<String, CombinedContactInfo> pendingContacts;
    /**
     * True while onComplete writes to the provider. Both onPerformSync and a second onComplete
     * back off while it is set.
     */
    public boolean syncing = false;
    /**
     * True from the start of a load in onPerformSync until onComplete or onError ends it. While
     * true, onPerformSync starts no new load.
     */
    private volatile boolean loading = false;
    /**
     * Maps raw contact id to source id for every raw contact of the app's account type, filled at
     * the start of onComplete's write. Entries matched by a pending contact are removed, and
     * whatever remains afterwards is queued for deletion.
     */
    public final Hashtable<Long, String> rawContactIds;
    /**
     * Set by onPerformSync. It becomes the account name of the created group and is passed to
     * ContactOperationBuilder.
     */
    public String accountName;

    public LocalContactsSyncAdapter(Context context)
    {
        // The true argument asks the sync framework to auto-initialize the adapter.
        super(context, true);
        final Bitmap newBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        this.contentResolver = context.getContentResolver();
        this.rawContactIds = new Hashtable<>();
    }

    /**
     * Only queues the delete in the callback's operation list; nothing changes until that
     * callback's flushBatch runs. The caller_is_syncadapter flag makes the provider remove the raw
     * contact outright instead of flagging it as deleted. Allowing a yield lets a long batch give
     * up its transaction at this step.
     */
    public static void queueDelete(long rawContactId, DispatchCallback dispatcherFragment)
    {
        Uri uri = ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").build();
        ContentProviderOperation op = ContentProviderOperation
                .newDelete(ContentUris.withAppendedId(uri, rawContactId))
                .withYieldAllowed(true).build();
        dispatcherFragment.operations.add(op);

    }

    /**
     * Column sets for raw-contact queries. With SOURCE_PROJECTION, column 0 is the raw id and
     * column 1 is the source id.
     */
    public interface ContactsProjections
    {
        String[] ID_PROJECTION = {BaseColumns._ID};
        String[] SOURCE_PROJECTION = {BaseColumns._ID, ContactsContract.RawContacts.SOURCE_ID};

    }

    /**
     * Looks up the raw contact of the app's account whose SOURCE_ID equals the given contact id
     * and returns its _ID, taking the first row if several match. It returns 0 when nothing
     * matches or the query gives no cursor, and callers treat 0 as not found.
     */
    public long findRawContactId(String contactId) {

        Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, ContactsProjections.ID_PROJECTION, ContactsContract.RawContacts.ACCOUNT_TYPE + "='com.evrizo.mobile.android.tele2' AND " + ContactsContract.RawContacts.SOURCE_ID + "=?",
                new String[]{String.valueOf(contactId)}, null);

        try {
            long rawContactId = 0;
            if (cursor != null && cursor.moveToFirst())
            {
                rawContactId = cursor.getLong(0);
            }

            return rawContactId;
        }finally {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }



    @Override
    public final void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {

        accountName = account.name;
        // If a load or a write is already in progress, the call does nothing more, although
        // accountName has already been updated.
        if(!syncing && !loading){
            loading = true;
            Context context = getContext();
            ContactsRepository _repository = ContactsRepository.getInstance(context);
            // The adapter is its own observer: each CombinedContactInfo produced by this chain
            // arrives in onNext.
            final Observable<CombinedContactInfo> observable = new ObservableCreate<>(new AllContactsFetcher(_repository))
                    .flatMap(new ContactListMapper())
                    .flatMap(new ContactInfoMapper(context));
            // Because the chain subscribes on the io scheduler, onPerformSync returns before the
            // load finishes. The provider write happens later, in onComplete.
            observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(this);

        }
    }

    @Override
    public final void onComplete() {
        // Without contacts permissions nothing is written, but loading is still cleared at the
        // end.
        if(PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
            if (!syncing) {
                syncing = true;
                DispatchCallback dispatcherFragment = new DispatchCallback(this.contentResolver);
                // Takes a snapshot of every raw contact of the app's account type before any
                // change. A null source id is recorded as "unknown".
                Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, ContactsProjections.SOURCE_PROJECTION,
                        ContactsContract.RawContacts.ACCOUNT_TYPE + "='com.evrizo.mobile.android.tele2'", null, null);
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            long rawContactId = cursor.getLong(0);
                            String contactId = cursor.getString(1) == null ? "unknown" : cursor.getString(1);
                            this.rawContactIds.put(rawContactId, contactId);

                        }
                    } finally {
                        cursor.close();
                    }
                }
                // Counts the contacts handled in favorites mode since the last flush.
                int index = 0;
                // The logged count is the number of distinct contact ids collected by onNext.
                Set<Map.Entry<String, CombinedContactInfo>> entrySet = pendingContacts.entrySet();
                Logger2.log(Log.DEBUG, "LocalSyncAdapterRx", "Contacts to be processed : " + entrySet.size());
                for (Map.Entry<String, CombinedContactInfo> combinedContactInfo : entrySet) {

                    CombinedContactInfo combinedContactInfo1 = combinedContactInfo.getValue();
                    // Any existing raw contact for this id is queued for deletion and removed from
                    // the snapshot, so the leftover pass below does not queue it a second time.
                    long rawContactId = findRawContactId(combinedContactInfo1.contactDTO.getId());
                    if (rawContactId != 0L) {
                        this.rawContactIds.remove(rawContactId);
                        queueDelete(rawContactId, dispatcherFragment);
                    }

                    // The option is stored as an enum ordinal, defaulting to CONTACT_SYNC_OFF, and
                    // looked up by index in the enum's entries.
                    int syncOption = MobileConfig.getInstance().getInt(MobileConfig.Keys.ContactSync, MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF.ordinal());
                    // The mode is re-read for every contact. Only in favorites mode are new rows
                    // written; in the other modes this loop only queues deletes.
                    if (MobileConfig.ContactsSyncStatus.getEntries().get(syncOption) == MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES) {

                        CombinedContactInfo contactInfo = combinedContactInfo.getValue();

                        Context context = getContext();
                        String contactId = contactInfo.contactDTO.getId();
                        // The builder collects its operations into the same dispatcherFragment as
                        // the deletes, so both go out in the same batches.
                        ContactOperationBuilder operationBuilder = new ContactOperationBuilder(context, contactId, accountName, dispatcherFragment);

                        ContactDTO contactDTO = contactInfo.contactDTO;
                        if (contactDTO != null) {
                            long rawContactId1 = findRawContactId(contactDTO.getId());

                            // A missing group is inserted at once through its own applyBatch,
                            // outside the queued batch. getGroupRowId is then read again for the
                            // membership row, and an insert failure is only logged.
                            if (operationBuilder.getGroupRowId() == 0L) {
                                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                                ContentProviderOperation.Builder builder;
                                builder = ContentProviderOperation.newInsert(ContactsContract.Groups.CONTENT_URI);
                                builder.withValue(ContactsContract.Groups.TITLE, operationBuilder.context.getString(R.string.app_name));
                                builder.withValue(ContactsContract.Groups.ACCOUNT_TYPE, "com.evrizo.mobile.android.tele2");
                                builder.withValue(ContactsContract.Groups.GROUP_VISIBLE, 1);
                                builder.withValue(ContactsContract.Groups.NOTES, "this group was created by " + operationBuilder.context.getString(R.string.app_name));
                                // The created group is marked visible and read-only.
                                builder.withValue(ContactsContract.Groups.GROUP_IS_READ_ONLY, 1);
                                builder.withValue(ContactsContract.Groups.ACCOUNT_NAME, accountName);
                                operations.add(builder.build());
                                try {
                                    ContentResolver contentResolver = operationBuilder.context.getContentResolver();
                                    contentResolver.applyBatch(ContactsContract.AUTHORITY, operations);
                                } catch (Exception ex) {
                                    Logger2.error("Error", ex.toString());
                                }
                            }
                            long groupRowId = operationBuilder.getGroupRowId();
                            // operationBuilder.values is reused for each data row and cleared
                            // before every row, so no key from the previous row carries over.
                            ContentValues contentValues = operationBuilder.values;
                            contentValues.clear();
                            contentValues.put(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID, rawContactId1);
                            contentValues.put(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupRowId);
                            contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);

                            operationBuilder.addDataOperation();
                            // Name
                            String givenName = contactInfo.contactDTO.getFirstname();
                            String familyName = contactInfo.contactDTO.getLastname();

                            contentValues.clear();
                            // MIMETYPE is put only together with a name part, so when both names
                            // are empty the size check below adds no name row.
                            if (!TextUtils.isEmpty(givenName)) {
                                contentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, givenName);
                                contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                            }
                            if (!TextUtils.isEmpty(familyName)) {
                                contentValues.put(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, familyName);
                                contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                            }
                            if (contentValues.size() > 0) {
                                operationBuilder.addDataOperation();
                            }

                            // In this branch the preferred number is added as TYPE_MAIN, before
                            // any vCard numbers.
                            operationBuilder.addPhone(ContactsContract.CommonDataKinds.Phone.TYPE_MAIN, contactInfo.contactDTO.getPreferredNumber());

                            // Email and phone numbers from the vCard
                            if (contactInfo.vcardDTO != null) {
                                // Only the single email in the vCard description is written.
                                if (contactInfo.vcardDTO.getDescription().getEmail() != null) {
                                    String data = contactInfo.vcardDTO.getDescription().getEmail().getValue();
                                    VcardDTO.Description.Type type = contactInfo.vcardDTO.getDescription().getEmail().getType();
                                    // select email type,default type is OTHER
                                    int dataToWrite = 3;
                                    // A type that is neither work nor home keeps the default. An
                                    // empty address adds no email row.
                                    if (type.isWork()) {
                                        dataToWrite = ContactsContract.CommonDataKinds.Email.TYPE_WORK;
                                    } else if (type.isHome()) {
                                        dataToWrite = ContactsContract.CommonDataKinds.Email.TYPE_HOME;
                                    }
                                    contentValues.clear();
                                    if (!TextUtils.isEmpty(data)) {
                                        contentValues.put(ContactsContract.CommonDataKinds.Email.ADDRESS, data);
                                        contentValues.put(ContactsContract.CommonDataKinds.Email.TYPE, dataToWrite);
                                        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                                        operationBuilder.addDataOperation();
                                    }
                                }
                                if (contactInfo.vcardDTO.getDescription().getTel() != null) {
                                    // select phone type from the vCard tel types, default type is OTHER

                                    for (final VcardDTO.Description.Tel tel : contactInfo.vcardDTO.getDescription().getTel()) {
                                        // For example, a tel with work and home types but no
                                        // mobile or fax type gets TYPE_WORK, because the work test
                                        // comes before the home test. A tel with only a fax type
                                        // gets TYPE_OTHER_FAX.
                                        int dataToWrite = 7;
                                        String data = tel.getValue();
                                        // Precedence is mobile (work plus mobile gives
                                        // WORK_MOBILE), then fax (work or home plus fax gives
                                        // FAX_WORK or FAX_HOME), then work and home. A tel with
                                        // none of these keeps the default.
                                        if (tel.hasMobileType()) {
                                            if (tel.hasWorkType()) {
                                                dataToWrite = ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE;
                                            } else {
                                                dataToWrite = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
                                            }

                                        } else if (tel.hasFaxType()) {
                                            if (tel.hasWorkType()) {
                                                dataToWrite = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
                                            } else if (tel.hasHomeType()) {
                                                dataToWrite = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
                                            } else {
                                                dataToWrite = ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX;
                                            }
                                        } else if (tel.hasWorkType()) {
                                            dataToWrite = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
                                        } else if (tel.hasHomeType()) {
                                            dataToWrite = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
                                        }
                                        operationBuilder.addPhone(dataToWrite, data);
                                    }
                                }
                            }
                            // Contact Thumbnail
                            if (contactInfo.bitmap != null) {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // This first JPEG encoding is used to measure the image size.
                                contactInfo.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                byte[] dataToWrite = byteArrayOutputStream.toByteArray();
                                // Integer division drops the remainder before the float cast. So
                                // 120,900 bytes gives 120 and a factor of 1.3, while 50,999 bytes
                                // gives 50, which is not above 50, so the factor is 1.
                                float kBytesInImage = (float) (dataToWrite.length / 1000);
                                float compressionFactor;
                                if (kBytesInImage > 50 && kBytesInImage < 75)
                                    compressionFactor = 1.1f;
                                else if (kBytesInImage >= 75 && kBytesInImage < 100)
                                    compressionFactor = 1.2f;
                                else if (kBytesInImage >= 100 && kBytesInImage < 150)
                                    compressionFactor = 1.3f;
                                else if (kBytesInImage >= 150 && kBytesInImage < 200)
                                    compressionFactor = 1.4f;
                                else if (kBytesInImage >= 200)
                                    compressionFactor = 1.5f;
                                else
                                    compressionFactor = 1f;

                                if (compressionFactor > 1) {
                                    // Both sides are divided by the factor and truncated: a 300 by
                                    // 200 bitmap at 1.3 becomes 230 by 153 and is re-encoded at
                                    // quality 100.
                                    float compressedWidth = contactInfo.bitmap.getWidth() / compressionFactor;
                                    float compressedHeight = contactInfo.bitmap.getHeight() / compressionFactor;
                                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(contactInfo.bitmap, (int) compressedWidth, (int) compressedHeight, true);
                                    ByteArrayOutputStream ostream = new ByteArrayOutputStream();
                                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                                    dataToWrite = ostream.toByteArray();

                                }

                                // The photo row is written only for non-empty JPEG data and is
                                // marked super primary.
                                if (dataToWrite.length > 0) {
                                    contentValues.clear();
                                    contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, 0L);
                                    contentValues.put(ContactsContract.Data.IS_SUPER_PRIMARY, 1);
                                    contentValues.put(ContactsContract.CommonDataKinds.Photo.PHOTO, dataToWrite);
                                    contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                                    operationBuilder.addDataOperation();
                                }

                            }
                        }
                        // Only contacts handled in favorites mode advance index.
                        ++index;
                    }


                    // Queued operations are applied once at least 100 are waiting or five
                    // favorites contacts have been handled since the last flush. In other modes
                    // index stays 0, so only the 100-operation limit can trigger a flush.
                    if ((dispatcherFragment.operations.size() >= 100) || index == 5) {
                        dispatcherFragment.flushBatch();
                        index = 0;
                    }
                }

                // Raw contacts still in the snapshot matched no pending contact, so they are
                // queued for deletion. The map is then cleared for the next run.
                if (this.rawContactIds.size() > 0) {
                    Iterator<Map.Entry<Long, String>> iterator = this.rawContactIds.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Long, String> rawContactEntry = iterator.next();
                        long rawContactId = rawContactEntry.getKey();
                        queueDelete(rawContactId, dispatcherFragment);
                    }
                    this.rawContactIds.clear();
                }
                // Applies whatever the loop and the leftover pass have queued.
                dispatcherFragment.flushBatch();
                int syncOption = MobileConfig.getInstance().getInt(MobileConfig.Keys.ContactSync, MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF.ordinal());
                // Outside favorites mode, a second pass with its own DispatchCallback looks up
                // each pending contact again and deletes any raw contact still found for it.
                if (MobileConfig.ContactsSyncStatus.getEntries().get(syncOption) != MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES) {
                    if (!this.pendingContacts.isEmpty()) {
                        DispatchCallback _dispatcherFragment = new DispatchCallback(this.contentResolver);
                        Iterator<CombinedContactInfo> contactInfoIterator = this.pendingContacts.values().iterator();
                        while (contactInfoIterator.hasNext()) {
                            CombinedContactInfo contactInfo = contactInfoIterator.next();
                            long rawContactId3 = this.findRawContactId(contactInfo.contactDTO.getId());
                            if (rawContactId3 != 0L) {
                                this.rawContactIds.remove(rawContactId3);
                                queueDelete(rawContactId3, _dispatcherFragment);
                            }
                        }
                        _dispatcherFragment.flushBatch();
                    }
                }
                // Cleared only after every batch has been flushed, so onPerformSync stays blocked
                // for the whole write.
                syncing = false;
                Logger2.log(Log.DEBUG, "LocalSyncAdapterRx", "onComplete finished syncing ");
            }
        }
        // Reached whether or not anything was written, so the next onPerformSync can start a new
        // load.
        loading = false;
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
        Logger2.error("LocalSyncAdapterRx", "Contacts sync failed: " + throwable.toString());
        // Nothing is written to the provider on failure. Clearing loading lets the next sync start
        // a fresh load.
        loading = false;
    }

    @Override
    public final void onNext(@NotNull CombinedContactInfo contactInfo) {
        // Runs on an io thread. A later item with the same contact id replaces the earlier one.
        pendingContacts.put(contactInfo.contactDTO.getId(), contactInfo);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        // Each subscription starts from an empty map, discarding the contacts gathered by any
        // earlier load. The disposable is not kept.
        this.pendingContacts = new ConcurrentHashMap<>();
    }



}
