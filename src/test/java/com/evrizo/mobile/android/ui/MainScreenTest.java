package com.evrizo.mobile.android.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.MainMenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Job 4: the main screen opens with its side menu, which puts its first screen in the content frame. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
	@Test
	public void mainScreenShowsTheMenuAndItsFirstScreen() {
		MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		Fragment menu = activity.getSupportFragmentManager().findFragmentById(R.id.main_menu_list);
		assertTrue(menu instanceof MainMenuFragment);
		assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame));
	}
}
