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
import com.evrizo.mobile.android.MobileConfig;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** A weekly scheduled presence added from the schedule screen reaches the backend with its recurrence. */
@RunWith(AppTestRunner.class)
public class ScheduledPresenceAddTest extends MainScreenSession {
	@Test
	public void weeklyScheduledPresenceAdded() throws Exception {
		// The server keeps time zones (the app asked at sign-in): the form offers one and the presence carries it.
		AppSession.await(() -> MobileConfig.getInstance().getBoolean(MobileConfig.Keys.HasTimeZones, false));
		SchedulePresenceFragment schedule = AppSession.show(main, new SchedulePresenceFragment());
		schedule.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_scheduled_presence));
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentByTag("add") != null && main.getSupportFragmentManager().findFragmentByTag("add").getView() != null);
		AddScheduledPresenceFragment add = (AddScheduledPresenceFragment) main.getSupportFragmentManager().findFragmentByTag("add");
		assertEquals(View.VISIBLE, add.timeZoneView.getVisibility());
		add.activityNameEdit.setText("Gym");
		select(add.activitySpinner, "out");
		add.recurrenceSpinner.setSelection(2);
		ShadowLooper.idleMainLooper();
		add.weekGroup.getChildAt(1).performClick();
		add.weekGroup.getChildAt(3).performClick();
		add.checkWeekday(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)); // today's too: the entry falls in the month shown
		add.toolbar.getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		JSONObject[] gym = {null};
		AppSession.await(() -> (gym[0] = scheduled("Gym")) != null);
		assertEquals("out", gym[0].getString("activity"));
		assertEquals("WEEKLY", gym[0].getJSONObject("recur").getString("freq"));
		// The month view takes it in, as an entry of the app's own (INTERNAL: it may be edited and deleted).
		AppSession.await(() -> schedule.events.stream().anyMatch(e -> "Gym".equals(e.description) && "INTERNAL".equals(e.endDate)));
		assertEquals(add.timeZoneId, gym[0].getString("tzid"));
	}

	/** My scheduled presence of that name on the backend, or null. */
	static JSONObject scheduled(String name) {
		try {
			JSONArray all = new JSONObject(AppSession.backend("GET", "/api/contacts/v1/info/%s/%s/presence?startDate=2020-01-01T00:00:00Z&endDate=2040-01-01T00:00:00Z")).getJSONArray("presence");
			for (int i = 0; i < all.length(); i++) if (name.equals(all.getJSONObject(i).optString("name"))) return all.getJSONObject(i);
			return null;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Selects the spinner's activity of that id, as a tap on its drop-down row does. */
	static void select(Spinner spinner, String id) {
		for (int i = 0; i < spinner.getCount(); i++) if (id.equals(((UserActivity) spinner.getItemAtPosition(i)).name)) spinner.setSelection(i);
		ShadowLooper.idleMainLooper();
	}
}
