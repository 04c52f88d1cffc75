package contacts.sync;

import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import app.draterix.SyncOperationSink;

import com.evrizo.mobile.android.draterix.ContactsStorageException;

/**
 * One address-book card as the phone holds it: its file name and etag on the server, and its raw
 * contact (null while it is inserted by the first operation of the batch).
 */
public abstract class ContactSyncItem {
    public final StorageBase storage;
    public GroupData data;
    public final String fileName;
    public final String etag;
    public Long rawContactId;

    public ContactSyncItem(StorageBase storage, GroupData data, String fileName, String etag) {
        this.storage = storage;
        this.data = data;
        this.fileName = fileName;
        this.etag = etag;
    }

    public ContactSyncItem(StorageBase storage, long rawContactId, String fileName, String etag) {
        this(storage, new GroupData(), fileName, etag);
        this.rawContactId = rawContactId;
    }

    public abstract void applyOperations(SyncOperationSink contentProviderOperations) throws ContactsStorageException;

    public Uri dataUri() {
        return storage.asSyncAdapter(ContactsContract.Data.CONTENT_URI);
    }

    /** The raw contacts of the storage's account that hold this card. */
    public int count() throws ContactsStorageException {
        try (Cursor c = storage.client.query(storage.asSyncAdapter(RawContacts.CONTENT_URI), new String[]{RawContacts._ID},
                RawContacts.SOURCE_ID + "=? AND " + RawContacts.ACCOUNT_TYPE + "=? AND " + RawContacts.ACCOUNT_NAME + "=?",
                new String[]{fileName, storage.account.type, storage.account.name}, null)) {
            return c == null ? 0 : c.getCount();
        } catch (RemoteException e) {
            throw new ContactsStorageException("Couldn't count local contacts", e);
        }
    }
}
