/*
 * Walks OnboardingActivity step by step: next presses its Next button, shows checks which fragment
 * fills the content frame, and answer plays the user's reply to the last permission request by
 * calling onRequestPermissionsResult. Each helper idles the main looper so fragment changes and
 * dialogs are done before the next check. The first test reaches the steps through a full
 * activation against StandInBackend; the second starts from AppSession with most permissions
 * granted and covers a microphone refusal. AppSession.stop runs after each test.
 */
package com.evrizo.mobile.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.ContactsOnboardingFragment;
import com.evrizo.mobile.android.ui.fragments.NotificationsOnboardingFragment;
import com.evrizo.mobile.android.ui.fragments.OnboardingConnectionFragment;
import com.evrizo.mobile.android.ui.fragments.OnboardingPhoneFragment;
import com.evrizo.mobile.android.ui.fragments.OnboardingSettingsFragment;
import com.evrizo.mobile.android.ui.fragments.OnboardingVoipFragment;
import com.evrizo.mobile.android.ui.fragments.VoipDisabledFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInBackend;

/** After activation the permission steps ask their permissions in order, then the main screen opens. */
@RunWith(AppTestRunner.class)
public class OnboardingStepsTest {
	@After
	public void stop() {
		AppSession.stop();
	}

	@Test
	public void activationLeadsThroughTheStepsToTheMainScreen() throws Exception {
		// StandInBackend.start returns the backend's URL, handed to the launcher as its "host"
		// extra.
		String url = StandInBackend.start(0);
		AppSession.online(RuntimeEnvironment.getApplication());
		// Gives the device a fixed Android ID for the activation.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		GettingStartedActivity launcher = Robolectric.buildActivity(GettingStartedActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GettingStartedActivity.class).putExtra("host", url)).setup().get();
		launcher.binding.phoneNumberEditText.setText("+46700000001");
		launcher.binding.getStartedButton.performClick();
		// The code can only be entered once activation is under way.
		AppSession.await(() -> launcher.getActivationOngoing());
		// The code the backend recorded as sent to this number.
		launcher.binding.activationCodeEditText.setText(StandInBackend.sentCode("+46700000001"));
		launcher.binding.activateButton.performClick();
		// Activation ends by starting the next screen; waiting for it keeps the check below from
		// reading an empty queue.
		AppSession.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());
		// A fresh device has no user config yet, so no VoIP feature (the setting outlives one test's app in this JVM).
		UserConfigManager.resetFeatures();

		// Built from the intent the launcher started, so the steps get its extras.
		OnboardingActivity steps = Robolectric.buildActivity(OnboardingActivity.class, started).setup().get();
		shows(steps, ContactsOnboardingFragment.class);
		next(steps);
		answer(steps, true);
		shows(steps, OnboardingPhoneFragment.class);
		next(steps);
		answer(steps, true);
		shows(steps, OnboardingSettingsFragment.class);
		next(steps);
		// Shown because the features were reset above, leaving VoIP off.
		shows(steps, VoipDisabledFragment.class);
		next(steps);
		shows(steps, NotificationsOnboardingFragment.class);
		next(steps);
		// The notifications step asks for POST_NOTIFICATIONS first in its request.
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(steps).getLastRequestedPermission().requestedPermissions[0]);
		// Notifications refused: the steps end all the same.
		answer(steps, false);
		// Even after the refusal the main screen is started and the steps finish.
		assertEquals(MainFragmentActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
		assertTrue(steps.isFinishing());
	}

	@Test
	public void deniedMicrophoneIsAskedAgainThenTheStepsGoOnWithoutIt() throws Exception {
		AppSession.start();
		// Contacts, phone and notifications are granted already: their steps go on without asking.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
				Manifest.permission.GET_ACCOUNTS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.POST_NOTIFICATIONS);
		OnboardingActivity steps = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
		// Three presses pass the contacts, phone and settings steps without prompts, since their
		// permissions were granted above.
		for (int i = 0; i < 3; i++) next(steps);
		shows(steps, OnboardingVoipFragment.class);
		next(steps);
		// RECORD_AUDIO is the second permission in the VoIP step's request.
		assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(steps).getLastRequestedPermission().requestedPermissions[1]);
		// With the rationale flag true, the refusal below makes the step show an explanation
		// dialog.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
		answer(steps, false);
		// The explanation offers a retry; asked again and refused for good, the VoIP step gives way.
		AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
		// The positive button retries, which requests the microphone again.
		explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Rationale now false, so the second refusal counts as final and the steps move on to the
		// connection step.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
		answer(steps, false);
		shows(steps, OnboardingConnectionFragment.class);
		next(steps);
		shows(steps, NotificationsOnboardingFragment.class);
		next(steps);
		assertEquals(MainFragmentActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
	}

	static void next(OnboardingActivity steps) {
		steps.nextButton.performClick();
		// Idling lets the fragment transaction started by the click commit before shows reads the
		// frame.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void shows(OnboardingActivity steps, Class<?> step) {
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Compares exact classes, so a subclass of the expected step would not match.
		assertEquals(step, steps.getSupportFragmentManager().findFragmentById(R.id.main_content_frame).getClass());
	}

	/** The user's answer to the permission request on screen. */
	static void answer(Activity activity, boolean grant) {
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		// Granting in the application first makes later permission checks see the grant, not only
		// the callback.
		if (grant) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
		int[] results = new int[request.requestedPermissions.length];
		// One result per requested permission, all alike: two permissions granted give {GRANTED,
		// GRANTED}.
		Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
		// Robolectric only records the request, so the activity's callback is called by hand with
		// its request code.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
