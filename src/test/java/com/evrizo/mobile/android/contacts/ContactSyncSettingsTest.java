package com.evrizo.mobile.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.auth.AccountAuthenticatorService;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.fragments.SettingsDetailFragment;
import com.evrizo.mobile.android.ui.fragments.VoipSettingsFragment;

import contacts.ContactsProviderStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user opens Settings, its contact sync entry, and picks favourites: the app stores the
 * choice and asks Android to sync its account, whose sync adapter writes the favourites into the
 * phone. Picking off again asks first; on OK the next sync takes them off the phone.
 */
@RunWith(AppTestRunner.class)
public class ContactSyncSettingsTest {
    private static final String TYPE = "com.evrizo.mobile.android.tele2";

    @After
    public void tearDown() {
        AppSession.stop();
    }

    @Test
    public void choosingFavouritesSyncsThemToThePhoneAndOffTakesThemOff() throws Exception {
        AppSession.start();
        AppSession.backend("DELETE", "/api/buddy_list/%s/%s/carol@stand-in.test"); // her missing photo ends the sync stream (see ContactSyncTest)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        Account account = addAccount();

        SettingsDetailFragment detail = openContactSyncSettings();
        assertTrue(detail.rbOff.isChecked());
        detail.rootView.findViewById(R.id.contact_sync_favourites_row).performClick();

        assertEquals(MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES.ordinal(), MobileConfig.getInstance().getInt(MobileConfig.Keys.ContactSync, -1));
        assertFalse(detail.rbOff.isChecked());
        assertEquals(1, ShadowContentResolver.getStatus(account, ContactsContract.AUTHORITY).syncRequests);
        runRequestedSync(account);
        AppSession.await(() -> names(app).equals(List.of("Bob")));

        // Off needs confirming; OK stores it and asks for the sync that takes the contacts off.
        detail.rbOff.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF.ordinal(), MobileConfig.getInstance().getInt(MobileConfig.Keys.ContactSync, -1));
        assertFalse(detail.rbFavourites.isChecked());
        assertEquals(2, ShadowContentResolver.getStatus(account, ContactsContract.AUTHORITY).syncRequests);
        runRequestedSync(account);
        AppSession.await(() -> names(app).isEmpty());
    }

    @Test
    public void withoutContactsPermissionTheChoiceWaitsForIt() throws Exception {
        AppSession.start();
        int stored = MobileConfig.getInstance().getInt(MobileConfig.Keys.ContactSync, -1); // off or never set (shared config)
        SettingsDetailFragment detail = openContactSyncSettings();
        RadioButton favourites = detail.rbFavourites;
        favourites.performClick();

        // Asked for the permissions; the stored choice (off) stays shown and nothing is stored.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(detail.requireActivity()).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(favourites.isChecked());
        assertTrue(detail.rbOff.isChecked());
        assertEquals(stored, MobileConfig.getInstance().getInt(MobileConfig.Keys.ContactSync, -1));
    }

    /** Main screen, Settings, then its contact sync entry (which opens the detail screen). */
    private static SettingsDetailFragment openContactSyncSettings() {
        // TEMP until contact rows bind (DataBinderMapperImpl), as DiversionTest: the main screen is shown
        // only once its first screen (contacts) is replaced. Should read: main = AppSession.mainScreen();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).create().start().resume().get();
        VoipSettingsFragment settings = AppSession.show(main, new VoipSettingsFragment());
        settings.findPreference(MobileConfig.Keys.ContactSync.name()).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return (SettingsDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    /** The system adds the app's account through its authenticator (as ContactSyncTest). */
    private static Account addAccount() throws Exception {
        Intent bind = new Intent("android.accounts.AccountAuthenticator");
        Robolectric.buildService(AccountAuthenticatorService.class, bind).create().get().onBind(bind);
        Bundle added = AccountAuthenticatorService.authenticator.addAccount(null, TYPE, null, null, null);
        return new Account(added.getString(AccountManager.KEY_ACCOUNT_NAME), TYPE);
    }

    /** The system's sync manager runs the requested sync: it binds the sync service and runs its adapter. */
    private static void runRequestedSync(Account account) {
        Robolectric.buildService(ContactSyncService.class).create();
        ContactSyncService.syncAdapter.onPerformSync(account, new Bundle(), ContactsContract.AUTHORITY, null, new SyncResult());
    }

    private static List<String> names(Application app) {
        List<String> out = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"data2"},
                "mimetype = ?", new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }
}
