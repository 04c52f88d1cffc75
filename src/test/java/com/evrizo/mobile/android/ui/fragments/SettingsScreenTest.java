/*
 * Opens about and settings from the side menu of a freshly built MainFragmentActivity, picks dark
 * mode in the settings list dialog, and checks that the choice applies at once. It also checks
 * that the choice is applied again when AppOnBoardingActivity starts after the night mode has been
 * reset. openFromMenu and idle are static helpers that SettingsLinksTest calls as well.
 */
package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.AppOnBoardingActivity;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings and about open from the side menu; a setting chosen there is what the app applies next */
@RunWith(AppTestRunner.class)
public class SettingsScreenTest {
	@Test
	public void darkModeChosenInSettingsIsAppliedWhenTheNextScreenStarts() {
		MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		AboutFragment about = (AboutFragment) openFromMenu(activity, R.string.menu_about);
		// The version text must start with the version label followed by ": ".
		assertTrue(((TextView) about.getView().findViewById(R.id.about_version)).getText().toString()
				.startsWith(activity.getString(R.string.about_version) + ": "));

		VoipSettingsFragment settings = (VoipSettingsFragment) openFromMenu(activity, R.string.menu_settings);
		Preference darkMode = settings.findPreference(MobileConfig.Keys.DarkMode.name());
		darkMode.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Options: system default, light, dark.
		dialog.getListView().performItemClick(null, 2, 2);
		// Picking an item closes the dialog by itself, without a separate button press.
		assertFalse(dialog.isShowing());
		assertEquals(activity.getString(R.string.dark_mode_switch_dark), darkMode.getSummary().toString());
		// The choice takes effect at once as AppCompatDelegate's default night mode.
		assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

		// As after a restart: the next screen applies the stored choice.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
		// Setting up the onboarding activity reads the stored choice back and sets MODE_NIGHT_YES
		// again over the reset value.
		Robolectric.buildActivity(AppOnBoardingActivity.class).setup();
		assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
	}

	/**
	 * Clicks the menu entry whose label matches, idles, then returns whatever fragment
	 * main_content_frame holds; if no label matches, that is the fragment already shown, or null,
	 * and callers cast it without a check.
	 */
	static Fragment openFromMenu(MainFragmentActivity activity, int label) {
		MainMenuFragment menu = (MainMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_menu_list);
		for (MainMenuFragment.Entry entry : menu.getEntries()) {
			if (entry.getLabel() == label) menu.getEntryViews().get(entry).performClick();
		}
		idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
	}

	static void idle() {
		// idleFor moves the main looper's clock on by one second and runs everything due, which
		// also covers tasks posted with a delay of up to a second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
