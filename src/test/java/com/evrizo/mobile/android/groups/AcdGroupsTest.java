/*
 * Checks the ACD group screens against the test backend. The tests toggle the user's own login in
 * the Support group, have a supervisor log another agent in, see a login change reverted after
 * AppSession.stop, and write a note on a group call log item. Rows are found by the text they
 * show, through row and text, which see only the rows the RecyclerView has laid out; the dialog's
 * input is found through the depth-first editText. agent, logItem and get read the backend's JSON,
 * so each check is on what was stored, not only on what the screen shows.
 */
package com.evrizo.mobile.android.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.DistributionGroupFragment;
import com.evrizo.mobile.android.ui.fragments.DistributionGroupsFragment;
import com.evrizo.mobile.android.ui.fragments.GroupCallLogDetailFragment;
import com.evrizo.mobile.android.ui.fragments.GroupCallLogFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The group (ACD) call log with its detail, notes and handled status; ACD groups and agent login. */
@RunWith(AppTestRunner.class)
public class AcdGroupsTest extends MainScreenSession {
	/** Alice logs herself out of Support; as its supervisor she opens its agents and logs bob in. */
	@Test
	public void agentLogsOutAndSupervisorLogsAnAgentIn() throws Exception {
		DistributionGroupsFragment groups = AppSession.show(main, new DistributionGroupsFragment());
		AppSession.await(() -> row(groups.recyclerView, R.id.groupName, "Support") != null);
		View support = row(groups.recyclerView, R.id.groupName, "Support");
		assertEquals(main.getString(R.string.logged_in), text(support, R.id.login));
		support.findViewById(R.id.login_layout).performClick();
		AppSession.await(() -> !agent(10, "alice").optBoolean("isLoggedIn"));
		// The row is looked up again rather than reusing support, since a rebind can put the group
		// in a different view.
		AppSession.await(() -> main.getString(R.string.logged_out).equals(text(row(groups.recyclerView, R.id.groupName, "Support"), R.id.login)));

		row(groups.recyclerView, R.id.groupName, "Support").findViewById(R.id.groupEditButton).performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof DistributionGroupFragment);
		RecyclerView agents = main.findViewById(R.id.agents_recyclerview);
		// The agent's name is the text of the login toggle itself, so the toggle's id doubles as
		// the name column.
		AppSession.await(() -> row(agents, R.id.agent_login_toggle, "Bob Baker") != null);
		row(agents, R.id.agent_login_toggle, "Bob Baker").findViewById(R.id.agent_login_toggle).performClick();
		AppSession.await(() -> agent(10, "bob").optBoolean("isLoggedIn"));
	}

	/** A login change the backend can't take leaves the group shown as it is on the backend. */
	@Test
	public void failedLogoutRevertsTheToggle() throws Exception {
		DistributionGroupsFragment groups = AppSession.show(main, new DistributionGroupsFragment());
		AppSession.await(() -> row(groups.recyclerView, R.id.groupName, "Support") != null);
		// With the session stopped, the change the click sends can't be stored.
		AppSession.stop();
		row(groups.recyclerView, R.id.groupName, "Support").findViewById(R.id.login_layout).performClick();
		// The toggle flips to logged out at once, before any answer comes; the wait below sees it
		// revert to logged in with the switch checked.
		assertEquals(main.getString(R.string.logged_out), text(row(groups.recyclerView, R.id.groupName, "Support"), R.id.login));
		AppSession.await(() -> main.getString(R.string.logged_in).equals(text(row(groups.recyclerView, R.id.groupName, "Support"), R.id.login)));
		assertTrue(((android.widget.CompoundButton) row(groups.recyclerView, R.id.groupName, "Support").findViewById(R.id.groupToggle)).isChecked());
	}

	/** From the groups the log lists their calls; a missed call opens its detail, where alice writes a note. */
	@Test
	public void groupLogDetailTakesANote() throws Exception {
		DistributionGroupsFragment groups = AppSession.show(main, new DistributionGroupsFragment());
		// The groups have to be loaded before the group log menu item is used.
		AppSession.await(() -> groups.groups != null);
		org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.menu_group_log);
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof GroupCallLogFragment);
		GroupCallLogFragment log = (GroupCallLogFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
		RecyclerView rows = main.findViewById(R.id.rv_group_log_items);
		AppSession.await(() -> log.adapter.getItemCount() == 3);
		// Only laid-out children are searched, so the list is scrolled until the third item has a
		// view.
		rows.scrollToPosition(2);
		AppSession.await(() -> row(rows, R.id.caller_id_tv, "+46811100001") != null);
		row(rows, R.id.caller_id_tv, "+46811100001").findViewById(R.id.group_log_item_layout).performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof GroupCallLogDetailFragment);
		RecyclerView details = main.findViewById(R.id.log_items_rv);
		AppSession.await(() -> details.getChildCount() > 0);
		details.getChildAt(0).findViewById(R.id.pencil_icon).performClick();
		// The note dialog is taken as the latest dialog shown, right after the pencil's click.
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		editText(dialog.getWindow().getDecorView()).setText("Called back");
		((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// The note is stored under the handledStatus of call log item 501.
		AppSession.await(() -> "Called back".equals(logItem(501).optJSONObject("handledStatus").optString("note")));
		AppSession.await(() -> "Called back".equals(text(details.getChildAt(0), R.id.note_detailed)));
	}

	/**
	 * Searches depth-first, in child order: it returns the view itself if it is an EditText,
	 * otherwise the first EditText beneath it, or null when there is none.
	 */
	static android.widget.EditText editText(View view) {
		if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			android.widget.EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	static String text(View row, int id) {
		// A null row gives null, so callers can pass row's result straight in while they wait.
		return row == null ? null : String.valueOf(((TextView) row.findViewById(id)).getText());
	}

	/** The shown row whose text view {@code id} reads {@code value}. */
	static View row(RecyclerView list, int id, String value) {
		// Returns the first laid-out row whose view id reads exactly value; a null list, as before
		// a screen has a view, gives null.
		if (list == null) return null;
		for (int i = 0; i < list.getChildCount(); i++) if (value.equals(text(list.getChildAt(i), id))) return list.getChildAt(i);
		return null;
	}

	JSONObject agent(int group, String uid) {
		try {
			JSONArray agents = get("/api/user/acd-attendant-group/%s/%s/" + group).getJSONArray("agents");
			// Agent ids carry a suffix after @, so an id such as bob@domain matches uid bob, while
			// bobby@domain does not.
			for (int i = 0; i < agents.length(); i++) if (agents.getJSONObject(i).getString("id").startsWith(uid + "@")) return agents.getJSONObject(i);
			// AssertionError is an Error, so the catch below doesn't wrap it, and it reaches the
			// caller as it is.
			throw new AssertionError(uid);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	JSONObject logItem(long itemId) {
		try {
			// Finds the group call log entry by itemId; a missing id fails with that id.
			JSONArray items = get("/api/user/distgroup/%s/%s/calllog").getJSONArray("callLogItem");
			for (int i = 0; i < items.length(); i++) if (items.getJSONObject(i).getLong("itemId") == itemId) return items.getJSONObject(i);
			throw new AssertionError(itemId);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** What the backend holds, read as alice. */
	JSONObject get(String path) {
		try {
			return new JSONObject(AppSession.backend("GET", path));
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
	}
}
