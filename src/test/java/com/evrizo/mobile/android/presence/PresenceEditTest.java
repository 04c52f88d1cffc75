package com.evrizo.mobile.android.presence;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.os.SystemClock;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.AddScheduledPresenceFragment;
import com.evrizo.mobile.android.ui.fragments.EditProfileItemDialogFragment;
import com.evrizo.mobile.android.ui.fragments.PresenceFragment;
import com.evrizo.mobile.android.ui.fragments.PresencePanel;
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment;
import com.evrizo.mobile.android.ui.fragments.SetPresenceEndTimeFragment;
import com.evrizo.mobile.android.ui.fragments.SetPresenceEndTimeFragment2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** My presence panel: an activity chosen, one with an end time and availability through the end-time dialog, and the note. */
@RunWith(AppTestRunner.class)
public class PresenceEditTest extends MainScreenSession {
	/**
	 * Set before each test; the test reads its panel, views and child fragments.
	 */
	PresenceFragment presence;

	@Before
	public void showPresence() {
		presence = AppSession.show(main, new PresenceFragment());
		// The panel and activity controller appear only after this refresh.
		presence.onRefresh();
	}

	/** My presence now (the backend's). */
	static JSONObject mine() {
		try {
			// The path goes to AppSession.backend with its %s placeholders unfilled.
			return new JSONObject(AppSession.backend("GET", "/api/contacts/info/%s/%s/presence"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void panelSetsActivityEndTimeAvailabilityAndNote() throws Exception {
		// Waits until the panel has loaded and has a selected activity before selecting in its
		// spinner.
		AppSession.await(() -> presence.getActivityController() != null && presence.getActivityController().selectedActivity != null);
		PresencePanel panel = presence.getActivityController();
		// Choose an activity in the panel: it holds until changed.
		select(panel.activitySpinner, "lunch");
		AppSession.await(() -> mine().optJSONObject("activity").optString("id").equals("lunch"));
		// An activity chosen straight from the panel has no end, so expiration is never.
		assertEquals("never", mine().getJSONObject("activity").getString("expiration"));

		// The end-time button: another activity, until a set time, and available though the activity is not.
		AppSession.await(() -> presence.getView().findViewById(R.id.activity_expire_button) != null);
		// Puts the clock 5 seconds past the elapsed realtime before the button is pressed.
		SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5000);
		presence.getView().findViewById(R.id.activity_expire_button).performClick();
		AppSession.await(() -> presence.getChildFragmentManager().findFragmentByTag("endtimefragment") != null
				&& presence.getChildFragmentManager().findFragmentByTag("endtimefragment").getView() != null);
		SetPresenceEndTimeFragment end = (SetPresenceEndTimeFragment) presence.getChildFragmentManager().findFragmentByTag("endtimefragment");
		select(end.activitySpinner, "vacation");
		// Picking vacation switches availability to position 1; setting 0 afterwards is what makes
		// available true below.
		AppSession.await(() -> end.availabilitySpinner.getSelectedItemPosition() == 1);
		end.availabilitySpinner.setSelection(0);
		// RadioLayout1 picks an end time, so expiration below is no longer never.
		end.getView().findViewById(R.id.RadioLayout1).performClick();
		// Runs the posted main-thread work from the click before done is pressed.
		ShadowLooper.idleMainLooper();
		end.toolbar.getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		AppSession.await(() -> mine().optJSONObject("activity").optString("id").equals("vacation"));
		assertNotEquals("never", mine().getJSONObject("activity").getString("expiration"));
		assertTrue(mine().getJSONObject("activity").getBoolean("available"));

		// The note, from the profile area's menu.
		presence.onContextItemSelected(new RoboMenuItem(R.id.profile_item_note));
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("editProfileItemDialogFragment") != null);
		((EditProfileItemDialogFragment) main.getSupportFragmentManager().findFragmentByTag("editProfileItemDialogFragment")).saveNote("Back on Monday");
		AppSession.await(() -> mine().optString("note").equals("Back on Monday"));
		// and shown under my name
		AppSession.await(() -> ((android.widget.TextView) presence.getView().findViewById(R.id.detail_header_field1)).getText().toString().equals("Back on Monday"));

		// The end-time dialog again: until the next working day.
		SystemClock.setCurrentTimeMillis(Math.max(SystemClock.elapsedRealtime(), com.evrizo.mobile.android.AppUtils.lastSessionTime) + 5000);
		presence.getView().findViewById(R.id.activity_expire_button).performClick();
		// One-slot array so the await lambda can store the fragment it found.
		SetPresenceEndTimeFragment[] workdays = {null};
		// Needs a new fragment, not end, so a stale one from the first dialog is not used.
		AppSession.await(() -> (workdays[0] = (SetPresenceEndTimeFragment) presence.getChildFragmentManager().findFragmentByTag("endtimefragment")) != null
				&& workdays[0] != end && workdays[0].getView() != null);
		SetPresenceEndTimeFragment workday = workdays[0];
		workday.getView().findViewById(R.id.RadioLayout2).performClick();
		ShadowLooper.idleMainLooper();
		workday.toolbar.getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		java.time.LocalDate next = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1);
		while (next.getDayOfWeek().getValue() > 5) next = next.plusDays(1);
		String nextWorkday = next.toString();
		// LocalDate.toString gives yyyy-MM-dd, so this checks the expiration's date part only.
		AppSession.await(() -> mine().optJSONObject("activity").optString("expiration").startsWith(nextWorkday));
	}

	/** Selects the spinner's activity of that id, as a tap on its drop-down row does. */
	static void select(Spinner spinner, String id) {
		// Sets every matching row, so with duplicate names the last one wins; with none, the
		// selection stays.
		for (int i = 0; i < spinner.getCount(); i++) if (id.equals(((UserActivity) spinner.getItemAtPosition(i)).name)) spinner.setSelection(i);
		// Lets selection listeners posted to the main looper run.
		ShadowLooper.idleMainLooper();
	}
}
