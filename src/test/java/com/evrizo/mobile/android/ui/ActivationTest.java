package com.evrizo.mobile.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.MobileConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.StandInBackend;

/** A device is activated from the launcher screen (pending: the JVM exits during activation, see README). */
@RunWith(AppTestRunner.class)
public class ActivationTest {
	private String url;

	@Before
	public void startBackend() throws Exception {
		// StandInBackend.start(0) returns the URL that launcher passes to the screen.
		url = StandInBackend.start(0);
		AppSession.online(RuntimeEnvironment.getApplication());
		// A device always has an ANDROID_ID; Robolectric's settings start without one.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
	}

	@After
	public void stopBackend() {
		StandInBackend.stop();
	}

	private GettingStartedActivity launcher() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GettingStartedActivity.class).putExtra("host", url);
		// setup takes the activity through create, start and resume, so its views are ready.
		return Robolectric.buildActivity(GettingStartedActivity.class, intent).setup().get();
	}

	@Test
	public void smsActivationCodeActivatesTheDeviceAndOpensTheMainScreen() throws Exception {
		GettingStartedActivity activity = launcher();
		// The code's field and its Activate button come once a code is requested.
		assertEquals(View.GONE, activity.binding.activationCodeLayout.getVisibility());
		assertEquals(View.GONE, activity.binding.activateButton.getVisibility());
		activity.binding.phoneNumberEditText.setText("+46700000001");
		activity.binding.getStartedButton.performClick();
		// Activation counts as ongoing once a code has been requested.
		AppSession.await(() -> activity.getActivationOngoing());
		// The code the backend recorded for that number; null would mean no code was sent.
		String code = StandInBackend.sentCode("+46700000001");
		assertNotNull(code);
		assertEquals(View.VISIBLE, activity.binding.activationCodeLayout.getVisibility());
		assertEquals(View.GONE, activity.binding.getStartedButton.getVisibility());

		activity.binding.activationCodeEditText.setText(code);
		activity.binding.activateButton.performClick();
		AppSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// getNextStartedActivity also takes the intent off the queue, unlike peek above.
		assertEquals(OnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());  // the permission steps, then the main screen
		assertTrue(activity.isFinishing());
		// The ticket is checked among the pending values.
		assertNotNull(MobileConfig.getInstance().getPendingValues().get(MobileConfig.Keys.Ticket.name()));
	}

	@Test
	public void wrongActivationCodeKeepsTheLauncherAndClearsTheCode() throws Exception {
		GettingStartedActivity activity = launcher();
		activity.binding.phoneNumberEditText.setText("+46700000001");
		activity.binding.getStartedButton.performClick();
		AppSession.await(() -> activity.getActivationOngoing());

		// Picks a code that cannot equal the one sent: 111111 if 000000 was sent, otherwise
		// 000000.
		activity.binding.activationCodeEditText.setText("000000".equals(StandInBackend.sentCode("+46700000001")) ? "111111" : "000000");
		activity.binding.activateButton.performClick();
		// An emptied code field is the sign that the code was turned down.
		AppSession.await(() -> activity.binding.activationCodeEditText.getText().length() == 0);
		assertFalse(activity.isFinishing());
		// Nothing was started, so the main screen is not opened.
		assertEquals(null, shadowOf(activity).peekNextStartedActivity());
	}
}
