package com.evrizo.mobile.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.auth.AccountAuthenticatorService;

import contacts.ContactsProviderStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * With favourites sync chosen, the app's account on the phone and contacts permission, the
 * app's sync adapter writes the backend's listed contacts (names, the app's group, photo) into the
 * phone's contacts, and takes off the phone a contact no longer listed.
 */
@RunWith(AppTestRunner.class)
public class ContactSyncTest {
    private static final String TYPE = "com.evrizo.mobile.android.tele2";

    @After
    public void tearDown() {
        AppSession.stop();
    }

    @Test
    public void favouritesSyncWritesTheListedContactsIntoThePhone() throws Exception {
        AppSession.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        MobileConfig.getInstance().putInt(MobileConfig.Keys.ContactSync, MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES.ordinal());

        // The system adds the account through the app's authenticator.
        Intent bind = new Intent("android.accounts.AccountAuthenticator");
        Robolectric.buildService(AccountAuthenticatorService.class, bind).create().get().onBind(bind);
        Bundle added = AccountAuthenticatorService.authenticator.addAccount(null, TYPE, null, null, null);
        Account account = new Account(added.getString(AccountManager.KEY_ACCOUNT_NAME), TYPE);
        assertEquals("alice@stand-in.test", account.name);

        // The system's sync manager (asked by the contacts list, ForceLocalSyncTask) binds the sync
        // service and runs its adapter.
        Robolectric.buildService(ContactSyncService.class).create();
        ContactSyncService.syncAdapter.onPerformSync(account, new Bundle(), ContactsContract.AUTHORITY, null, new SyncResult());
        AppSession.await(() -> rows(app, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data2").size() == 2);

        // Carol has no photo (the backend answers 404 for her image): she comes without one.
        assertEquals(List.of("Bob", "Carol"), rows(app, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data2"));
        assertEquals(List.of("Baker", "Clark"), rows(app, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data3"));
        assertEquals(2, rows(app, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, "data1").size());
        assertEquals(1, rows(app, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE, "is_super_primary").size());

        // A contact no longer on the list is taken off the phone by the next sync (once the app's
        // cached list is gone: it keeps it 3 minutes, here the system clears the app's cache).
        AppSession.backend("DELETE", "/api/buddy_list/%s/%s/bob@stand-in.test");
        for (File cached : new File(app.getCacheDir(), "volley").listFiles()) cached.delete();
        ContactSyncService.syncAdapter.onPerformSync(account, new Bundle(), ContactsContract.AUTHORITY, null, new SyncResult());
        AppSession.await(() -> rows(app, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data2").equals(List.of("Carol")));
        try (Cursor raw = app.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, raw.getCount());
        }
    }

    private static List<String> rows(Application app, String mimetype, String column) {
        List<String> out = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{column},
                "mimetype = ?", new String[]{mimetype}, column)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }
}
