/*
 * Adds, renames and deletes a presence shortcut from my presence screen and checks each change on
 * the backend. The screen is shown and refreshed before the test; row waits for a shortcut row to
 * be laid out, editor waits for the add or edit fragment's view, and menu opens a row's long-press
 * popup and runs one of its items. After each save, shortcut reads the backend list again until
 * the change appears.
 */
package com.evrizo.mobile.android.presence;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.os.SystemClock;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.AddScheduledPresenceFragment;
import com.evrizo.mobile.android.ui.fragments.EditProfileItemDialogFragment;
import com.evrizo.mobile.android.ui.fragments.PresenceFragment;
import com.evrizo.mobile.android.ui.fragments.PresencePanel;
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment;
import com.evrizo.mobile.android.ui.fragments.SetPresenceEndTimeFragment;
import com.evrizo.mobile.android.ui.fragments.SetPresenceEndTimeFragment2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** Presence shortcuts added, edited and deleted from my presence screen, on the backend. */
@RunWith(AppTestRunner.class)
public class PresenceShortcutEditTest extends MainScreenSession {
	PresenceFragment presence;

	@Before
	public void showPresence() {
		// The shortcut rows appear only after this refresh.
		presence = AppSession.show(main, new PresenceFragment());
		presence.onRefresh();
	}

	/** The shortcut of that name on the backend, or null. */
	static JSONObject shortcut(String name) {
		try {
			// The path goes to AppSession.backend with its %s placeholders unfilled.
			JSONArray all = new JSONObject(AppSession.backend("GET", "/api/presence/shortcut/%s/%s")).getJSONArray("presenceShortcut");
			for (int i = 0; i < all.length(); i++) if (name.equals(all.getJSONObject(i).optString("name"))) return all.getJSONObject(i);
			return null;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The row of the screen's shortcut list named so (or the add row for null), once it is shown. */
	View row(String name) throws Exception {
		// One-slot array so the await lambda can hand back the view it found.
		View[] v = {null};
		AppSession.await(() -> {
			for (int i = 0; i < presence.adapter.getShortcuts().size(); i++) {
				String n = presence.adapter.getShortcuts().get(i).getName();
				boolean add = presence.adapter.getShortcuts().get(i).getViewType().name().equals("AddNewShortcut");
				// A null name matches the add row, found by its view type; if several rows match,
				// the last one with a view holder wins.
				if (name == null ? add : name.equals(n)) {
					androidx.recyclerview.widget.RecyclerView.ViewHolder h = presence.getShortcutsRecycler().findViewHolderForAdapterPosition(i);
					// A row without a view holder is not laid out yet, so the wait goes on.
					if (h != null) v[0] = h.itemView;
				}
			}
			return v[0] != null;
		});
		return v[0];
	}

	SetPresenceEndTimeFragment2 editor() throws Exception {
		// Waits for the fragment to have a view, so its fields and toolbar can be used at once.
		AppSession.await(() -> presence.getChildFragmentManager().findFragmentByTag("addeditfragment") instanceof SetPresenceEndTimeFragment2
				&& presence.getChildFragmentManager().findFragmentByTag("addeditfragment").getView() != null);
		return (SetPresenceEndTimeFragment2) presence.getChildFragmentManager().findFragmentByTag("addeditfragment");
	}

	/** A long press on the row, then the popup's item. */
	void menu(String name, int item) throws Exception {
		row(name).performLongClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// Calls the popup's listener directly with the item from the popup's own menu, in place of
		// a tap on the shown menu.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
	}

	@Test
	public void shortcutAddedEditedAndDeleted() throws Exception {
		// The add row ignores a tap within a second of the last one (and of the clock's start).
		org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		row(null).performClick();
		SetPresenceEndTimeFragment2 add = editor();
		add.activityNameEdit.setText("Lunch break");
		// The assertion below expects spinner position 2 to be lunch.
		add.activitySpinner.setSelection(2);
		add.timeSpinner.setSelection(3);
		add.toolbar.getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		AppSession.await(() -> shortcut("Lunch break") != null);
		assertEquals("lunch", shortcut("Lunch break").getString("activityId"));
		// The old editor must be gone first, or editor() could return it for the next step, since
		// both share one tag.
		AppSession.await(() -> !add.isAdded());

		menu("Lunch break", R.id.item_edit);
		SetPresenceEndTimeFragment2 edit = editor();
		edit.activityNameEdit.setText("Long lunch");
		edit.toolbar.getMenu().performIdentifierAction(R.id.rp_picker_done_item, 0);
		// A rename replaces the name and does not add a second shortcut.
		AppSession.await(() -> shortcut("Long lunch") != null && shortcut("Lunch break") == null);
		AppSession.await(() -> !edit.isAdded());

		menu("Long lunch", R.id.item_delete);
		((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppSession.await(() -> shortcut("Long lunch") == null);
	}
}
