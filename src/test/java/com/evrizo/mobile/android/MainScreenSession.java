package com.evrizo.mobile.android;

import com.evrizo.mobile.android.ui.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;

/** Test support: the signed-in app (AppSession) with its main screen open before each test, stopped after it. */
public abstract class MainScreenSession {
	protected MainFragmentActivity main;

	@Before
	public void startApp() throws Exception {
		AppSession.start();
		main = AppSession.mainScreen();
	}

	@After
	public void stopApp() {
		AppSession.stop();
	}
}
