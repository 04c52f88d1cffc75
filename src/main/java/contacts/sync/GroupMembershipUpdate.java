/*
 * Turns a contact's group titles into contacts-provider operations. Each title is resolved to a
 * group row, which is created on the spot when missing, and a membership data row linking the raw
 * contact to that group is queued in the sink. Group rows are written straight to the provider,
 * while memberships only go into the batch for the caller to apply.
 */
package contacts.sync;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;

import app.draterix.SyncOperationSink;

import com.evrizo.mobile.android.draterix.ContactsStorageException;

import java.util.Objects;

public final class GroupMembershipUpdate extends ContactSyncItem implements SyncableResource {

    /**
     * Requires storage to be a LocalContactsStorage, since the loop casts it; an empty titles
     * collection adds no operations.
     */
    @Override
    public final void applyOperations(SyncOperationSink contentProviderOperations) throws ContactsStorageException {

        for (String title : data.titles) {
            LocalContactsStorage local = (LocalContactsStorage) storage;

            // The lookup matches on title alone and takes the first row found, so duplicate titles
            // reuse one group.
            ContactGroup group = local.findGroupByTitle(title);

            if (group == null) {
                GroupData groupData = new GroupData();
                groupData.title = title;

                group = new ContactGroup(local, groupData);

                // create the missing group in the contacts provider
                ContentValues values = new ContentValues();
                values.put(ContactsContract.Groups.ACCOUNT_TYPE, local.account.type);
                values.put(ContactsContract.Groups.ACCOUNT_NAME, local.account.name);
                values.put(ContactsContract.Groups.TITLE, groupData.title);
                values.put(ContactsContract.Groups.NOTES, groupData.notes);
                values.put(ContactsContract.Groups.SHOULD_SYNC, Boolean.TRUE);
                try {
                    // The insert is sent immediately rather than queued, so the new row id is
                    // known before the membership operation below is built; parseId reads it from
                    // the returned row URI.
                    group.id = ContentUris.parseId(local.client.insert(local.asSyncAdapter(ContactsContract.Groups.CONTENT_URI), values));
                } catch (RemoteException e) {
                    throw new ContactsStorageException("Couldn't create contact group", e);
                }
            }

            Long groupId = group.id;
            // Fails fast with a NullPointerException when the group has no id, instead of queuing
            // a membership with a null group row.
            Objects.requireNonNull(groupId);

            // create group membership
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(dataUri());
            // A null rawContactId means the contact has no provider row yet.
            if (rawContactId == null) {
                // the raw contact is inserted by the first operation of the batch
                builder.withValueBackReference(GroupMembership.RAW_CONTACT_ID, 0);
            } else {
                builder.withValue(GroupMembership.RAW_CONTACT_ID, rawContactId);
            }
            builder.withValue(GroupMembership.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE)
                    .withValue(GroupMembership.GROUP_ROW_ID, groupId);
            contentProviderOperations.add(builder.build());
        }
    }

    public GroupMembershipUpdate(LocalContactsStorage storage, GroupData data, String fileName, String etag) {
        super(storage, data, fileName, etag);
    }

    public GroupMembershipUpdate(StorageBase storage, long rawContactId, String fileName, String etag) {
        super(storage, rawContactId, fileName, etag);
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

}
