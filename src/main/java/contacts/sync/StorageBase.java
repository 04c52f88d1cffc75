package contacts.sync;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * The contacts provider as one account's sync adapter reaches it.
 */
public abstract class StorageBase {
    public final Account account;
    public final ContentProviderClient client;

    public StorageBase(Account account, ContentProviderClient client) {
        this.account = account;
        this.client = client;
    }

    /** The URI with this account and the sync-adapter flag (rows are written and deleted as the adapter's own). */
    public Uri asSyncAdapter(Uri uri) {
        return uri.buildUpon()
                .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_NAME, account.name)
                .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE, account.type)
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build();
    }
}
