/*
 * Tests address-book sync end to end under Robolectric: a settings choice leads to a sync request,
 * and running the sync adapter leads to rows in the contacts provider. setUp starts the session,
 * grants contacts and account permissions, and registers ContactsProviderStandIn under the
 * contacts authority, so the adapter and this test's queries reach the same provider. The first
 * test drives the settings UI, then checks the server's stored settings and the synced contacts.
 * The second test stores settings over HTTP and runs the adapter twice. sync() runs the adapter
 * the way the system would, and the query helpers read the provider's rows back.
 */
package com.evrizo.mobile.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Application;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.draterix.syncadapter.DraterixSyncService;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.fragments.SettingsDetailFragment;
import com.evrizo.mobile.android.ui.fragments.VoipSettingsFragment;

import backend.StandInBackend;
import contacts.ContactsProviderStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Address-book sync: with the address-book (DrateRix) config on, choosing "all contacts" in the
 * sync settings stores the address-book settings on the server, adds the address-book account and asks
 * for its sync, whose adapter writes the server's CardDAV address book into the phone's contacts under
 * that account, each contact in the group of its vCard category.
 */
@RunWith(AppTestRunner.class)
public class AddressBookSyncTest {
    /**
     * Robolectric keys sync status by Account, which compares name and type, so these must be the
     * name and type the app uses for its account or the request count never reaches 1.
     */
    private static final Account ACCOUNT = new Account("alice@stand-in.test", "com.evrizo.mobile.android.tele2.draterix");
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppSession.start();
        app = RuntimeEnvironment.getApplication();
        // Granted on the application shadow, so permission checks made through the app context
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        // Registered before any sync, so the provider client acquired in sync() and every query
        // here reach this provider.
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        AppSession.stop();
    }

    @Test
    public void allContactsChoiceSyncsTheAddressBookIntoThePhone() throws Exception {
        StandInBackend.feature("drateRixConfig", true); // the administrator turns the address book on
        // The wait that follows lets later steps run only once the local config holds the feature
        // flag, not merely after the update was requested.
        UserConfigManager.getInstance().requestUpdate();
        AppSession.await(() -> MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRixConfig, false));

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).create().start().resume().get();
        VoipSettingsFragment settings = AppSession.show(main, new VoipSettingsFragment());
        settings.findPreference(MobileConfig.Keys.ContactSync.name()).performClick();
        // Pending transactions are run and the main looper is idled, so the detail fragment from
        // the click is in the content frame before it is looked up.
        main.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        SettingsDetailFragment detail = (SettingsDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        detail.rootView.findViewById(R.id.contact_sync_all_row).performClick();

        // getStatus with create set to true returns a status even before any request exists, so
        // the polled lambda can read syncRequests on the first try.
        AppSession.await(() -> ShadowContentResolver.getStatus(ACCOUNT, ContactsContract.AUTHORITY, true).syncRequests == 1);
        assertEquals("ALL", new org.json.JSONObject(AppSession.backend("GET", "/api/mobile/v1/addressbook/?jsonver=2")).getString("syncConfigType"));
        // Robolectric only records the sync request, so the adapter is run here directly.
        sync();
        assertEquals(List.of("Bob Baker/Stand-in Ltd", "Carol Clark/Partner AB", "Dave Dunn/Stand-in Ltd"), contactsWithGroups());
    }

    @Test
    public void nextSyncKeepsUnchangedCardsAndDeletesRemovedOnes() throws Exception {
        putSettings("ALL");
        sync();
        // The raw contact's id is kept by its source id, so the second sync can be shown to keep
        // this row rather than replace it.
        long bob = rawContactId("bob.vcf");
        putSettings("FAVOURITES"); // the address book now holds only bob, unchanged
        sync();
        assertEquals(List.of("Bob Baker/Stand-in Ltd"), contactsWithGroups());
        assertEquals(bob, rawContactId("bob.vcf"));
    }

    /** The system's sync manager runs the requested sync: it binds the sync service and runs its adapter with a provider client. */
    private void sync() {
        // The service is created before its static syncAdapter is used, just as the system binds
        // the service before it runs a sync.
        Robolectric.buildService(DraterixSyncService.class).create();
        DraterixSyncService.syncAdapter.onPerformSync(ACCOUNT, new Bundle(), ContactsContract.AUTHORITY,
                app.getContentResolver().acquireContentProviderClient(ContactsContract.AUTHORITY), new SyncResult());
    }

    /** "display name/group title" of each raw contact of the address-book account. */
    private List<String> contactsWithGroups() {
        // Three queries are joined in memory: group id to title, raw contact id to display name,
        // then each group membership of the account's raw contacts becomes "name/title".
        Map<String, String> names = new HashMap<>(), groups = new HashMap<>();
        List<String> out = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(ContactsContract.Groups.CONTENT_URI, new String[]{"_id", "title"}, null, null, null)) {
            while (c.moveToNext()) groups.put(c.getString(0), c.getString(1));
        }
        try (Cursor c = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"raw_contact_id", "data1"}, "mimetype = ?",
                new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, null)) {
            while (c.moveToNext()) names.put(c.getString(0), c.getString(1));
        }
        // Only membership rows are limited to the account type; GroupMembership's data1 holds the
        // group row id, and it is looked up in the groups map.
        try (Cursor c = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"raw_contact_id", "data1"},
                "mimetype = ? AND raw_contact_id IN (SELECT _id FROM raw_contacts WHERE account_type = ?)",
                new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, ACCOUNT.type}, null)) {
            while (c.moveToNext()) out.add(names.get(c.getString(0)) + "/" + groups.get(c.getString(1)));
        }
        // Natural order, so the result does not depend on provider row order; "Bob Baker/…" sorts
        // before "Carol Clark/…".
        out.sort(null);
        return out;
    }

    private long rawContactId(String sourceId) {
        try (Cursor c = app.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[]{"_id"}, "sourceid = ?", new String[]{sourceId}, null)) {
            // Reads the first matching row, so the method assumes a raw contact with this source
            // id exists.
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Stores alice's address-book settings on the server, as another of her devices does. */
    private static void putSettings(String syncConfigType) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInBackend.baseUrl() + "/api/mobile/v1/addressbook/?jsonver=2").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        // Sends the session ticket from MobileConfig as a bearer token, so the server stores the
        // settings for the signed-in user.
        c.setRequestProperty("Authorization", "Bearer " + MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, ""));
        try (OutputStream body = c.getOutputStream()) {
            body.write(("{\"syncConfigType\":\"" + syncConfigType + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Asserting 200 stops the test here if the server refused the settings, instead of failing
        // later in the sync.
        assertEquals(200, c.getResponseCode());
    }
}
