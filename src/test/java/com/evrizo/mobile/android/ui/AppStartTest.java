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

import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.MobileConfig;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.StandInBackend;

/** Job 1: the app starts from its manifest and opens the activation screen. */
@RunWith(AppTestRunner.class)
public class AppStartTest {
	private String url;

	@Before
	public void startBackend() throws Exception {
		url = StandInBackend.start(0);
		// A device always has an ANDROID_ID; Robolectric's settings start without one.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
	}

	@After
	public void stopBackend() {
		StandInBackend.stop();
	}

	/** Runs the main looper until the condition holds (Volley answers on its own threads). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
	}

	private GettingStartedActivity launcher() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GettingStartedActivity.class).putExtra("host", url);
		return Robolectric.buildActivity(GettingStartedActivity.class, intent).setup().get();
	}

	@Test
	public void appStartsItsEngineAndNetworkAndTheLauncherIsActivation() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof EvrizoApplication);
		assertSame(app, EvrizoApplication.getInstance());
		EvrizoApplication evrizo = (EvrizoApplication) app;
		assertNotNull(evrizo.volleyManager.requestQueue);
		assertNotNull(evrizo.engineManager.engine);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(GettingStartedActivity.class.getName(), launch.getComponent().getClassName());
	}
}
