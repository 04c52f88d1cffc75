/*
 * Exercises GettingStartedActivity's hidden user-name and password sign-in against StandInBackend.
 * launcherIntent starts the backend, marks the device online and builds the launcher's intent with
 * the backend as its "host" extra; dismiss waits for an error dialog with a given message and
 * closes it. The first test covers the tap count, a short, a wrong and the right password, then a
 * wrong and the right verification code; the second recreates the activity while the code is
 * awaited. The backend is stopped after each test.
 */
package com.evrizo.mobile.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.tele2.R;

import app.databinding.LoginFormBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.StandInBackend;

/**
 * Seven taps on the launcher reveal sign-in with user name and password; a wrong password is
 * refused, the right one asks for the verification code sent to the user, a wrong code is refused,
 * the right one activates the device.
 */
@RunWith(AppTestRunner.class)
public class PasswordActivationTest {
	@After
	public void stopBackend() {
		StandInBackend.stop();
	}

	@Test
	public void passwordAndVerificationCodeActivateTheDevice() throws Exception {
		Intent intent = launcherIntent();
		GettingStartedActivity activity = Robolectric.buildActivity(GettingStartedActivity.class, intent).setup().get();
		// The password login is behind seven taps.
		for (int i = 0; i < 6; i++) activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Six ACTION_UP events at (0, 0) leave the link hidden; the seventh reveals it.
		assertEquals(View.GONE, activity.binding.loginWithUsernamePasswordTextview.getVisibility());
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(View.VISIBLE, activity.binding.loginWithUsernamePasswordTextview.getVisibility());
		activity.binding.loginWithUsernamePasswordTextview.performClick();
		LoginFormBinding form = activity.binding.loginForm;
		form.usernameEdittext.setText("alice");
		// The keyboard's Done sends nothing while the password is too short.
		form.passwordEdittext.setText("short");
		form.passwordEdittext.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The progress indicator staying hidden shows no sign-in request was started for the
		// five-character password.
		assertTrue(form.passwordProgress.getVisibility() != View.VISIBLE);

		form.passwordEdittext.setText("not-her-secret");
		form.loginButton.performClick();
		// The wrong password brings this error dialog, which must be closed before going on.
		dismiss(R.string.invalid_username_or_password);
		// After the refusal both the password field and the button accept another try.
		assertTrue(form.passwordEdittext.isEnabled() && form.loginButton.isEnabled());

		// The code field stays hidden until a password is accepted.
		assertEquals(View.GONE, form.verificationCodeLayout.getVisibility());
		form.passwordEdittext.setText("alice-secret");
		form.loginButton.performClick();
		AppSession.await(() -> form.verificationCodeLayout.getVisibility() == View.VISIBLE);
		// The code the backend recorded as sent to "alice".
		String code = StandInBackend.sentCode("alice");
		// A code surely different from the sent one: "111111" when the sent code is "000000",
		// otherwise "000000".
		form.verificationCodeEdittext.setText("000000".equals(code) ? "111111" : "000000");
		form.loginButton.performClick();
		dismiss(R.string.invalid_or_expired_verification_code);
		// A refused code clears the field.
		assertEquals(0, form.verificationCodeEdittext.length());

		form.verificationCodeEdittext.setText(code);
		form.loginButton.performClick();
		AppSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(OnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// A successful activation leaves the ticket among MobileConfig's pending values.
		assertNotNull(MobileConfig.getInstance().getPendingValues().get(MobileConfig.Keys.Ticket.name()));
	}

	/** The screen is recreated (paused, its state saved) while the code is awaited: the password stays out of the preferences and the code still activates the device. */
	@Test
	public void passwordIsNotStoredWhileTheVerificationCodeIsAwaited() throws Exception {
		Intent intent = launcherIntent();
		ActivityController<GettingStartedActivity> controller = Robolectric.buildActivity(GettingStartedActivity.class, intent).setup();
		// All seven taps at once; the first test already checked that six are not enough.
		for (int i = 0; i < 7; i++) controller.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		controller.get().binding.loginWithUsernamePasswordTextview.performClick();
		controller.get().binding.loginForm.usernameEdittext.setText("alice");
		controller.get().binding.loginForm.passwordEdittext.setText("alice-secret");
		controller.get().binding.loginForm.loginButton.performClick();
		AppSession.await(() -> controller.get().binding.loginForm.verificationCodeLayout.getVisibility() == View.VISIBLE);

		// Pauses, saves state and destroys the activity, then builds a new instance;
		// controller.get() below returns that new one.
		controller.recreate();
		GettingStartedActivity activity = controller.get();
		// The preferences hold no "password" entry after the state was saved.
		assertNull(activity.getPreferences().getString("password", null));
		// The code alone completes sign-in on the recreated screen.
		activity.binding.loginForm.verificationCodeEdittext.setText(StandInBackend.sentCode("alice"));
		activity.binding.loginForm.loginButton.performClick();
		AppSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(OnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Starts the backend and brings the device online; the launcher's intent with the backend as its host. */
	private static Intent launcherIntent() throws Exception {
		String url = StandInBackend.start(0);
		AppSession.online(RuntimeEnvironment.getApplication());
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GettingStartedActivity.class).putExtra("host", url);
		return intent;
	}

	/** Waits for the dialog with this message and presses its button. */
	private static void dismiss(int message) throws InterruptedException {
		String text = RuntimeEnvironment.getApplication().getString(message);
		// Matching the message text skips any earlier dialog still reported as the latest; the
		// dialog must also be showing.
		AppSession.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the button's click posted to the main looper before the test goes on.
		ShadowLooper.idleMainLooper();
	}
}
