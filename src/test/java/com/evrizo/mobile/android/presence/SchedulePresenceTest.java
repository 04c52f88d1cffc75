package com.evrizo.mobile.android.presence;


import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment;
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The month view of my scheduled presence shows the recurring lunch from the backend; a contact's, opened from their details, shows theirs. */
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

	@Test
	public void contactsScheduleFromTheirDetails() throws Exception {
		AppSession.start();
		MainFragmentActivity main = AppSession.mainScreen();
		ContactDetailsFragment details = AppSession.contactDetails(main, "Bob Baker");
		// Bob's daily rota in today's part of his details, then his month from its "more".
		AppSession.await(() -> shown(details.getView()).contains("Support rota"));
		details.getView().findViewById(R.id.future_more).performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		SchedulePresenceFragment schedule = (SchedulePresenceFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
		AppSession.await(() -> shown(schedule.getView()).contains("Phones on;In a meeting;Support rota;"));
		// His, not mine, and no "nothing scheduled" over his rows.
		org.junit.Assert.assertFalse(shown(schedule.getView()).contains("Lunch") || shown(schedule.getView()).contains("Nothing scheduled"));
	}

	/** The texts the screen shows, in order. */
	static String shown(android.view.View v) {
		if (v instanceof android.widget.TextView) return v.isShown() ? ((android.widget.TextView) v).getText() + ";" : "";
		StringBuilder b = new StringBuilder();
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(shown(((android.view.ViewGroup) v).getChildAt(i)));
		return b.toString();
	}
}
