/*
 * Checks the details screen's edit and delete items against the meeting's organiser, then renames
 * and deletes alice's meeting. The helpers find the fragment in the main content frame and find a
 * list row by its bound event's title. To open a meeting's details they click that row, wait for
 * the details view and rebuild the options menu, so its items match the meeting shown.
 */
package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;

import app.databinding.EventSummaryBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** A meeting's details from the list; only its organiser may edit or delete it: alice renames hers, then deletes it. */
@RunWith(AppTestRunner.class)
public class EventsTest extends MainScreenSession {
	@Test
	public void onlyTheOrganiserEditsOrDeletes() throws Exception {
		AppSession.show(main, new EventListFragment());
		details("Weekly sync");
		Menu menu = Shadows.shadowOf(main).getOptionsMenu();
		assertFalse(menu.findItem(R.id.edit).isVisible());
		assertFalse(menu.findItem(R.id.delete).isVisible());
		// Goes back to the list, which the next details call waits for before it looks up a row.
		main.onBackPressed();

		EventDetailsFragment mine = details("Budget review");
		menu = Shadows.shadowOf(main).getOptionsMenu();
		assertTrue(menu.findItem(R.id.edit).isVisible());
		Shadows.shadowOf(main).clickMenuItem(R.id.edit);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		EventDetailFragment form = (EventDetailFragment) main.getSupportFragmentManager().findFragmentByTag("edit_event");
		form.binding.descriptionEdit.setText("Budget review Q1");
		// Runs the form toolbar's action with id 1; the details fragment still open is then polled
		// until its title changes.
		form.binding.toolbar.getMenu().performIdentifierAction(1, 0);
		AppSession.await(() -> "Budget review Q1".equals(mine.eventView.title));
		Shadows.shadowOf(main).clickMenuItem(R.id.delete);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// "Budget review Q1" contains "Budget review", so this waits until the renamed meeting is
		// gone from the backend too.
		AppSession.await(() -> !AppSession.backend("GET", "/api/event/v1/%s/%s").contains("Budget review"));
		AppSession.await(() -> current() instanceof EventListFragment && row("Weekly sync") != null && row("Budget review Q1") == null);
	}

	/** Opens the details of the listed meeting {@code title} (its row's details area). */
	EventDetailsFragment details(String title) throws Exception {
		AppSession.await(() -> current() instanceof EventListFragment && row(title) != null);
		DataBindingUtil.<EventSummaryBinding>getBinding(row(title)).actionsLayout.performClick();
		AppSession.await(() -> current() instanceof EventDetailsFragment && current().getView() != null);
		// The shadow's options menu is only rebuilt on invalidation, so without this the edit and
		// delete visibility would belong to the previous screen.
		main.invalidateOptionsMenu();
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		return (EventDetailsFragment) current();
	}

	androidx.fragment.app.Fragment current() {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
	}

	View row(String title) {
		RecyclerView list = main.findViewById(R.id.event_view_recyclerview);
		// A null list means the list screen isn't showing, and then no row is found.
		for (int i = 0; list != null && i < list.getChildCount(); i++) {
			Object b = DataBindingUtil.getBinding(list.getChildAt(i));
			// Rows with another binding or no bound event are skipped.
			if (b instanceof EventSummaryBinding && ((EventSummaryBinding) b).mEvent != null && title.equals(((EventSummaryBinding) b).mEvent.title)) return list.getChildAt(i);
		}
		return null;
	}
}
