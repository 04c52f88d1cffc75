package com.evrizo.mobile.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.GroupCallLogFragment;
import com.evrizo.mobile.android.ui.fragments.MainMenuFragment;
import com.evrizo.mobile.android.ui.fragments.RecyclerFragment;
import com.evrizo.mobile.android.ui.fragments.WebViewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Locale;

import app.dialer.VoipDialerFragment;
import backend.StandInBackend;

/**
 * The main screen opens with its side menu, which puts its first screen in the content frame;
 * its entries open their screens with what those read, the menu settings' web entries in a web view.
 */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
	@After
	public void tearDown() {
		AppSession.stop();
	}

	@Test
	public void mainScreenShowsTheMenuAndItsFirstScreen() {
		MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		Fragment menu = activity.getSupportFragmentManager().findFragmentById(R.id.main_menu_list);
		assertTrue(menu instanceof MainMenuFragment);
		assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame));
	}

	/** Each entry is titled as its screen; the history's entry counts the missed calls; the dialer stays in the frame when closed; the group log has the user's groups. */
	@Test
	public void menuEntriesOpenTheirScreensWithWhatTheyRead() throws Exception {
		// The history screen resets its player: Robolectric's player behaves as a device's.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		AppSession.start();
		MainFragmentActivity main = AppSession.mainScreen();
		AppSession.openFromMenu(main, R.string.sync_call_log_label, RecyclerFragment.class);
		assertEquals(main.getString(R.string.sync_call_log_label), main.toolbar.getTitle().toString());
		// The loaded log's unseen missed call is counted on the history's entry.
		MainMenuFragment menu = (MainMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_menu_list);
		String history = main.getString(R.string.sync_call_log_label) + " (1)";
		AppSession.await(() -> menu.getEntryViews().values().stream().anyMatch(entry -> entry.getText().toString().equals(history)));
		GroupCallLogFragment groupLog = AppSession.openFromMenu(main, R.string.tab_title_log, GroupCallLogFragment.class);
		assertEquals(main.getString(R.string.tab_title_log), main.toolbar.getTitle().toString());
		assertEquals("Support", groupLog.groups.get(0).name);

		VoipDialerFragment dialer = AppSession.openFromMenu(main, R.string.menu_dialer, VoipDialerFragment.class);
		dialer.binding.executePendingBindings(); // the next frame binds the click handlers
		dialer.binding.closeButton.performClick();
		ShadowLooper.idleMainLooper();
		assertSame(dialer, main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame));
	}

	@Test
	public void webEntryOfTheMenuSettingsOpensInAWebView() throws Exception {
		AppSession.start();
		MainFragmentActivity main = AppSession.mainScreen();
		MainMenuFragment menu = (MainMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_menu_list);
		for (TextView entry : menu.getEntryViews().values()) if (entry.getText().toString().equals("Help")) entry.performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof WebViewFragment);
		WebViewFragment web = (WebViewFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
		assertEquals(StandInBackend.baseUrl() + "/help?lang=" + Locale.getDefault().getLanguage(), shadowOf(web.webView).getLastLoadedUrl());
	}
}
