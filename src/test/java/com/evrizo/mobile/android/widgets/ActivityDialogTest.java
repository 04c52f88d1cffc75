package com.evrizo.mobile.android.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserBaseBinding;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.PersonalPresenceManager;
import com.evrizo.mobile.android.tele2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The widget's activity row opens the list of the user's activities (as the presence
 * manager's broadcast hands them to the widget); choosing one sets it on the server and closes the list.
 */
@RunWith(AppTestRunner.class)
public class ActivityDialogTest {
	@After
	public void tearDown() {
		AppSession.stop();
	}

	@Test
	public void choosingAnActivityFromTheWidgetSetsIt() throws Exception {
		AppSession.start();
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(PresenceWidgetProvider.class, R.layout.widget_presence_new);
		PersonalPresenceManager.getInstance().refreshPresence(); // its answer hands the activities to the widget
		// Tapped until the widget has been redrawn with the activities.
		Intent[] started = new Intent[1];
		AppSession.await(() -> {
			widgets.getViewFor(id).findViewById(R.id.activityRow).performClick();
			ShadowLooper.idleMainLooper();
			started[0] = shadowOf(app).getNextStartedActivity();
			return started[0] != null && !started[0].getParcelableArrayListExtra("acts").isEmpty();
		});
		assertEquals(ActivityDialogNew.class.getName(), started[0].getComponent().getClassName());
		ActivityDialogNew dialog = Robolectric.buildActivity(ActivityDialogNew.class, started[0]).setup().get();
		RecyclerView list = dialog.findViewById(R.id.list);
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		for (int i = 0; i < list.getChildCount(); i++) {
			UserBaseBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
			if (row.presenceText.getText().toString().equals("Lunch")) row.getRoot().performClick();
		}
		AppSession.await(() -> AppSession.backend("GET", "/api/contacts/info/%s/%s/presence").contains("\"lunch\""));
		assertTrue(dialog.isFinishing());
	}
}
