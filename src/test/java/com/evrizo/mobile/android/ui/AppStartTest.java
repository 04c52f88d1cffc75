package com.evrizo.mobile.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.EvrizoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import enginestub.ShadowEnginesdkJNI;

/** The app starts from its manifest and opens the activation screen. */
@RunWith(AppTestRunner.class)
public class AppStartTest {
	@Test
	public void appStartsItsEngineAndNetworkAndTheLauncherIsActivation() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof EvrizoApplication);
		assertSame(app, EvrizoApplication.getInstance());
		EvrizoApplication evrizo = (EvrizoApplication) app;
		assertNotNull(evrizo.volleyManager.requestQueue);
		assertNotNull(evrizo.engineManager.engine);
		// The API access set up before the engine ran reached it when it started.
		assertNotNull(ShadowEnginesdkJNI.apiAccess);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(GettingStartedActivity.class.getName(), launch.getComponent().getClassName());
	}
}
