package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Settings list the portal links the links API names; one tapped is looked up there and opened. */
@RunWith(AppTestRunner.class)
public class SettingsLinksTest {
	@Test
	public void portalLinkIsFetchedFromTheLinksApiAndOpened() throws Exception {
		// Settings are left open from the menu before signing in: the contact list shown first can't
		// bind contact rows yet (data binding, see README).
		MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		SettingsScreenTest.openFromMenu(activity, R.string.menu_settings);
		String backendUrl = AppSession.start();
		MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureLinksAPI, true);
		shadowOf(activity).getNextStartedActivity();
		VoipSettingsFragment settings = (VoipSettingsFragment) SettingsScreenTest.openFromMenu(activity, R.string.menu_settings);

		// The portals listed are the link ids the links API answers (all three for alice); the
		// analytics category gives way to the links group.
		AppSession.await(() -> settings.findPreference("links").isVisible());
		assertTrue(settings.findPreference("smp_portal").isVisible());
		assertTrue(settings.findPreference("recording_portal").isVisible());
		assertFalse(settings.findPreference("uc_analytics_category").isVisible());
		assertEquals("LINK_ADMIN_PORTAL", MobileConfig.getInstance().getString(MobileConfig.Keys.LINK_ADMIN_PORTAL, null));
		settings.findPreference("smp_portal").performClick();
		Intent[] opened = new Intent[1];
		AppSession.await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
		assertEquals(backendUrl + "/portal/admin", opened[0].getDataString());
	}
}
