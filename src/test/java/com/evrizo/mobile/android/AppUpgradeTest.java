package com.evrizo.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.evrizo.mobile.android.contacts.ContactsSyncUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * After the app is updated (MY_PACKAGE_REPLACED): the contact sync the older setting chose is taken
 * over, the vibrating call channel is dropped (a channel keeps its vibration), and the new version is stored.
 */
@RunWith(AppTestRunner.class)
public class AppUpgradeTest {
	@Test
	public void updateTakesTheSettingsOver() {
		Application app = RuntimeEnvironment.getApplication();
		MobileConfig.getInstance().putBoolean(MobileConfig.Keys.SyncFavorites, true);
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		NotificationChannel calls = new NotificationChannel("evrizo_app_voip_calls_notifications", "Calls", NotificationManager.IMPORTANCE_HIGH);
		calls.enableVibration(true);
		notifications.createNotificationChannel(calls);

		app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
		ShadowLooper.idleMainLooper();

		assertTrue(ContactsSyncUtil.Companion.isFavoriteSyncActive());
		assertNull(notifications.getNotificationChannel("evrizo_app_voip_calls_notifications"));
		assertEquals("6.20.2.10440", MobileConfig.getInstance().getString(MobileConfig.Keys.AppVersion, ""));
	}
}
