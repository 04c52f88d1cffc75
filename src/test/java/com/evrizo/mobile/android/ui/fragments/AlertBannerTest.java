package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Alerts the manager broadcasts show as a banner on the main screen, most urgent first, leave with their cross, and their actions reach their handlers. */
@RunWith(AppTestRunner.class)
public class AlertBannerTest {
	@After
	public void tearDown() {
		AppSession.stop();
	}

	@Test
	public void broadcastAlertShowsOnTheMainScreenAndItsCrossRemovesIt() {
		MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		AlertFragment alerts = (AlertFragment) activity.getSupportFragmentManager().findFragmentById(R.id.alert_fragment_container);
		EvrizoAlertsManager manager = EvrizoAlertsManager.getInstance();

		manager.addAlert(EvrizoAlertsManager.ALERTS.WARNING_701.name(), "701 BCS user disabled", false);
		manager.addAlert(EvrizoAlertsManager.ALERTS.WARNING_NETWORK.name(), "No network", true);
		idle();
		// The network warning sorts before 701, so it is the one shown, with its cross (persistent).
		View banner = alerts.alertContainer.findViewWithTag(EvrizoAlertsManager.ALERTS.WARNING_NETWORK.name());
		assertEquals("No network", ((TextView) banner.findViewById(R.id.error_header_text)).getText().toString());
		assertEquals(View.VISIBLE, banner.findViewById(R.id.cross_icon).getVisibility());
		assertEquals(1, alerts.alertContainer.getChildCount());
		assertEquals(0f, alerts.alertContainer.getTranslationY(), 0f);

		tap(banner.findViewById(R.id.cross_icon));
		idle();
		// The 701 warning comes next: the server's "701 BCS" text is replaced by the localized one; no cross.
		View next = alerts.alertContainer.findViewWithTag(EvrizoAlertsManager.ALERTS.WARNING_701.name());
		assertEquals(activity.getString(R.string.http_warning_701), ((TextView) next.findViewById(R.id.error_header_text)).getText().toString());
		assertEquals(View.GONE, next.findViewById(R.id.cross_icon).getVisibility());
		assertEquals(1, alerts.alertContainer.getChildCount());

		manager.removeAlert(EvrizoAlertsManager.ALERTS.WARNING_701.name());
		idle();
		assertEquals(0, alerts.alertContainer.getChildCount());
		assertTrue(alerts.alertContainer.getTranslationY() < 0);
	}

	/** The attended transfer's banner asks whether to cancel it; its Cancel transfer button cancels it on the server. */
	@Test
	public void transferBannerActionCancelsTheTransferOnTheServer() throws Exception {
		AppSession.start();
		MainFragmentActivity activity = AppSession.mainScreen();
		// A phone call in progress, which the server transfers.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(telephony).setTelephonyManagerForSubscriptionId(SubscriptionManager.getActiveDataSubscriptionId(), telephony);
		CallTransferManager.transferCall(activity, "5559999", MobileConfig.TransferTypes.ATTENDED_TRANSFER, new CallTransferManager.TransferCallback() {
			@Override
			public void onTransferRequested(String error) {
			}

			@Override
			public void onTransferResult(CallTransferManager.Transport transport, MobileConfig.TransferTypes transferType) {
			}
		});
		AlertFragment alerts = (AlertFragment) activity.getSupportFragmentManager().findFragmentById(R.id.alert_fragment_container);
		AppSession.await(() -> alerts.alertContainer.findViewWithTag("transfer_cancel") != null);
		idle();
		assertTrue(transferOnServer());
		TextView cancel = alerts.alertContainer.findViewWithTag("transfer_cancel").findViewById(R.id.action2_button);
		assertEquals(activity.getString(R.string.cancel_transfer), cancel.getText().toString());
		// The finger lands on the button, as the window hands it on.
		int[] at = new int[2];
		cancel.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + cancel.getWidth() / 2f, at[1] + cancel.getHeight() / 2f, 0));
		}
		AppSession.await(() -> !transferOnServer());
	}

	/** Whether the backend holds a transfer of alice's call. */
	static boolean transferOnServer() {
		try {
			AppSession.backend("GET", "/api/calls/%s/%s/transfer");
			return true;
		} catch (AssertionError e) {
			return false;
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
