/*
 * Opens settings from the side menu, taps a preference row by its key to reach a
 * SettingsDetailFragment, makes a choice there, goes back and reads the row's summary again. row
 * opens settings only when VoipSettingsFragment is not already showing, scrolls the list to the
 * key's adapter position and returns that row's view; open clicks the row and settles the fragment
 * transaction; summary reads the row's android.R.id.summary text. Each test calls AppSession.start
 * itself, and tearDown stops the session.
 */
package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.engine.Engine;
import com.evrizo.engine.NetworkPolicy;
import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The settings list's entries open their detail screens; a choice there is stored, applied and shown in the list. */
@RunWith(AppTestRunner.class)
public class SettingsDetailTest {
    @After
    public void tearDown() {
        AppSession.stop();
    }

    @Test
    public void wifiOnlyIsAppliedToTheEngineAndCollectedLogsAreShared() throws Exception {
        AppSession.start();
        MainFragmentActivity main = AppSession.mainScreen();
        // Alice's user config has VoIP: the entry tells it is on, and over which networks.
        assertEquals(main.getString(R.string.distribution_groups_switch_on) + " - " + main.getString(R.string.prefer_voip_on_3g_settings), summary(main, "voip"));
        View voip = open(main, "voip").getView();
        voip.findViewById(R.id.wifi_only_radio).performClick();
        // The radio click stores "WifiOnly" under VoipNetworkProfile and changes the engine's
        // network policy at once, before the detail screen is left.
        assertEquals("WifiOnly", MobileConfig.getInstance().getString(MobileConfig.Keys.VoipNetworkProfile, null));
        assertEquals(NetworkPolicy.NetworkPolicyWifiOnly, Engine.getInstance().getNetworkService().getNetworkPolicy());
        // Back pops the detail screen; idling lets the list rebind so its summary shows the
        // Wi-Fi-only text.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.distribution_groups_switch_on) + " - " + main.getString(R.string.prefer_voip_on_wifi_settings), summary(main, "voip"));

        View logging = open(main, "logging").getView();
        View share = logging.findViewById(R.id.share_collected_logs_button);
        // The share button stays invisible until engine logging is switched on.
        assertEquals(View.INVISIBLE, share.getVisibility());
        logging.findViewById(R.id.engine_logging_switch).performClick();
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri log = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The log goes out as a FileProvider content URI under the logs path rather than as a file
        // path.
        assertEquals("content://com.evrizo.mobile.android.tele2.fileprovider/logs/evrizo.log", log.toString());
        // The shared text holds "User: " followed by the configured user name and then "@".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("User: " + MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, null) + "@"));
    }

    @Test
    public void callSetupAndTransferChoicesAreStoredAndShownInTheList() throws Exception {
        AppSession.start();
        MainFragmentActivity main = AppSession.mainScreen();
        // The two choices are made and backed out of one after the other; one idle after the
        // second back is enough before both summaries are read.
        open(main, "callsetup").getView().findViewById(R.id.call_setup_callback).performClick();
        main.onBackPressed();
        open(main, "transfer").getView().findViewById(R.id.blind).performClick();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.settings_call_setup_callback), summary(main, "callsetup"));
        assertEquals(main.getString(R.string.always_blind_transfer), summary(main, "transfer"));
    }

    /** The summary the settings list shows on the row of that key. */
    private static String summary(MainFragmentActivity main, String key) {
        // Reads the summary from the view of the row itself, so it reflects what the list
        // currently shows.
        return ((TextView) row(main, key).findViewById(android.R.id.summary)).getText().toString();
    }

    /** Settings from the side menu, then the list's row of that key (which opens its detail screen). */
    private static SettingsDetailFragment open(MainFragmentActivity main, String key) {
        // executePendingTransactions commits the fragment replace synchronously, and the idle then
        // runs posted work; the content frame is then expected to hold the detail fragment, which
        // is cast without a check.
        row(main, key).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return (SettingsDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    /** The settings list's row of that key, scrolled into view. */
    private static View row(MainFragmentActivity main, String key) {
        MainMenuFragment menu = (MainMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_menu_list);
        // Skips the menu click when settings are already showing, so calling row again after a
        // detail screen was closed does not reopen settings.
        if (!(main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof VoipSettingsFragment)) {
            for (MainMenuFragment.Entry entry : menu.getEntries()) {
                // Labels are compared as string resource ids, and every entry with that label is
                // clicked.
                if (entry.getLabel() == R.string.menu_settings) menu.getEntryViews().get(entry).performClick();
            }
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = ((VoipSettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame)).getListView();
        // The preference adapter implements PreferencePositionCallback, which maps a preference
        // key to its adapter position in the list.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        // Scrolling and then idling lays out the row; findViewHolderForAdapterPosition only finds
        // rows that are attached to the list.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
