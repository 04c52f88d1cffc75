package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 6: alerts the manager broadcasts show as a banner on the main screen, most urgent first, and leave with their cross. */
@RunWith(AppTestRunner.class)
public class AlertBannerTest {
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

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
