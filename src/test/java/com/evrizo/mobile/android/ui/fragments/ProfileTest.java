package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.*;

import android.os.SystemClock;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.viewmodels.ContactDataListItem;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 20: the profile opened from my presence; a directory field edited through its dialog waits for approval. */
@RunWith(AppTestRunner.class)
public class ProfileTest {
	MainFragmentActivity main;

	@Before
	public void setUp() throws Exception {
		AppSession.start();
		main = AppSession.mainScreen();
	}

	@After
	public void tearDown() {
		AppSession.stop();
	}

	String requested(String field) {
		try {
		JSONArray fields = new JSONObject(AppSession.backend("GET", "/api/contacts/info/stand-in.test/alice@stand-in.test/fields")).getJSONArray("fields");
		for (int i = 0; i < fields.length(); i++) if (field.equals(fields.getJSONObject(i).getString("id"))) return fields.getJSONObject(i).optString("requestedValue");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return null;
	}

	static ContactDataListItem row(ProfileViewFragment profile, String key) {
		List<ContactDataListItem> rows = profile.getViewModel().getContactDataListItems().getValue();
		if (rows != null) for (ContactDataListItem r : rows) if (key.equals(r.getKey())) return r;
		return null;
	}

	@Test
	public void editAFieldThroughTheProfileDialog() throws Exception {
		PresenceFragment presence = AppSession.show(main, new PresenceFragment());
		SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5000);
		AppSession.await(() -> presence.getView().findViewById(R.id.user_profile_layout) != null);
		presence.getView().findViewById(R.id.user_profile_layout).performClick();
		AppSession.await(() -> presence.getChildFragmentManager().findFragmentByTag("profileFragment") != null);
		ProfileViewFragment profile = (ProfileViewFragment) presence.getChildFragmentManager().findFragmentByTag("profileFragment");
		AppSession.await(() -> row(profile, "field2") != null);
		ContactDataListItem room = row(profile, "field2");
		assertEquals("B12", room.getValue());
		assertTrue(room.getCanWrite());
		// a tap on the row (the sheet's openProfileItemEditView callback), then the dialog's save
		SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5000);
		profile.openProfileItemEditView(room.getKey(), room.getLabel(), room.getValue(), room.getCanWrite());
		AppSession.await(() -> presence.getChildFragmentManager().findFragmentByTag("editProfileItemDialogFragment") != null);
		EditProfileItemDialogFragment edit = (EditProfileItemDialogFragment) presence.getChildFragmentManager().findFragmentByTag("editProfileItemDialogFragment");
		AppSession.await(() -> edit.getView() != null);
		edit.saveField("field2", "C34");
		AppSession.await(() -> "C34".equals(requested("field2")));
		AppSession.await(() -> row(profile, "field2").getAwaitingApproval() && !edit.getLoading().getValue());
	}
}
