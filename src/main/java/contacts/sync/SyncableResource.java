/*
 * Sync item contract: a file name plus a count that can throw a storage exception.
 */
package contacts.sync;

import com.evrizo.mobile.android.draterix.ContactsStorageException;

public interface SyncableResource {
    String getFileName();

    int count() throws ContactsStorageException;

}
