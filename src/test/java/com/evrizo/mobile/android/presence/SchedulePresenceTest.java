package com.evrizo.mobile.android.presence;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 19: the month view of my scheduled presence shows the recurring lunch from the backend. */
@RunWith(AppTestRunner.class)
public class SchedulePresenceTest {
	@After
	public void tearDown() {
		AppSession.stop();
	}

	@Test
	public void monthShowsMyScheduledLunch() throws Exception {
		AppSession.start();
		MainFragmentActivity main = AppSession.mainScreen();
		SchedulePresenceFragment schedule = AppSession.show(main, new SchedulePresenceFragment());
		// Today's occurrence of the weekday lunch, with its note.
		AppSession.await(() -> shown(schedule.getView()).contains("Back at one;Lunch;"));
	}

	/** The texts the screen shows, in order. */
	static String shown(android.view.View v) {
		if (v instanceof android.widget.TextView) return v.isShown() ? ((android.widget.TextView) v).getText() + ";" : "";
		StringBuilder b = new StringBuilder();
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(shown(((android.view.ViewGroup) v).getChildAt(i)));
		return b.toString();
	}
}
