package com.evrizo.mobile.android.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.DistributionGroupsFragment;
import com.evrizo.mobile.android.ui.fragments.GroupCallLogDetailFragment;
import com.evrizo.mobile.android.ui.fragments.GroupCallLogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;

import backend.StandInBackend;

/** The group call log's type tabs, its paging to the end, and a missed call's handled status set from its row. */
@RunWith(AppTestRunner.class)
public class GroupCallLogTest extends MainScreenSession {
	GroupCallLogFragment openLog() throws Exception {
		DistributionGroupsFragment groups = AppSession.show(main, new DistributionGroupsFragment());
		// The log menu item is clicked only once the groups fragment has its groups.
		AppSession.await(() -> groups.groups != null);
		Shadows.shadowOf(main).clickMenuItem(R.id.menu_group_log);
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof GroupCallLogFragment);
		return (GroupCallLogFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
	}

	/** With 35 more missed calls at Support (and one at Sales), Support's Missed tab lists 30, then the other 6 on scrolling, and ends. */
	@Test
	public void groupAndTypeFiltersPageToTheEnd() throws Exception {
		for (int i = 0; i < 35; i++) StandInBackend.groupCall(10, "MISSED", "+468111" + (20000 + i), Instant.parse("2024-05-03T08:00:00Z").plusSeconds(60L * i));
		// A call at group 11 gives the Support filter something to exclude; the check after the
		// filter expects only group 10 items.
		StandInBackend.groupCall(11, "MISSED", "+46811130000", Instant.parse("2024-05-04T08:00:00Z"));
		GroupCallLogFragment log = openLog();
		// The first page holds 30 items, and the All tab starts selected.
		AppSession.await(() -> log.adapter.getItemCount() == 30 && log.allTab.isSelected());
		Shadows.shadowOf(main).clickMenuItem(R.id.menu_choose_filter);
		AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
		// Clicks every entry whose text is Support; with no such entry nothing is chosen and the
		// group check below fails.
		for (int i = 0; i < filter.getListView().getCount(); i++) if ("Support".equals(String.valueOf(filter.getListView().getItemAtPosition(i)))) filter.getListView().performItemClick(null, i, i);
		filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppSession.await(() -> log.adapter.items.stream().allMatch(it -> it.groupId == 10));
		log.missedTab.performClick();
		AppSession.await(() -> log.adapter.getItemCount() == 30 && log.adapter.items.stream().allMatch(it -> it.itemType == GroupsLogItem.GroupCallItemType.MISSED && it.groupId == 10));
		// The loop's calls are a minute apart, so i = 34 gives the latest one, +468111 + 20034 =
		// +46811120034; it coming first means the newest is listed first.
		assertEquals("+46811120034", log.adapter.items.get(0).callerNumber);
		((RecyclerView) main.findViewById(R.id.rv_group_log_items)).scrollBy(0, 100000);
		// A scroll far past the end loads the next page: 30 plus 6 makes 36.
		AppSession.await(() -> log.adapter.getItemCount() == 36);
		// The 36th item is not one of the loop's calls, which run from +46811120000 to
		// +46811120034.
		assertEquals("+46811100001", log.adapter.items.get(35).callerNumber);
		assertFalse(log.loadOnStart);
	}

	/** With 35 missed calls from one caller at Support, that caller's detail lists 30, then the other 5 on scrolling. */
	@Test
	public void callerDetailPagesToTheEnd() throws Exception {
		// All 35 calls share one caller number, so the detail for that caller holds every one of
		// them.
		for (int i = 0; i < 35; i++) StandInBackend.groupCall(10, "MISSED", "+46811120000", Instant.parse("2024-05-03T08:00:00Z").plusSeconds(60L * i));
		openLog();
		RecyclerView rows = main.findViewById(R.id.rv_group_log_items);
		// row only searches laid-out children, so this waits until the caller's row is attached.
		AppSession.await(() -> row(rows, "+46811120000") != null);
		row(rows, "+46811120000").findViewById(R.id.group_log_item_layout).performClick();
		AppSession.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof GroupCallLogDetailFragment);
		GroupCallLogDetailFragment detail = (GroupCallLogDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
		AppSession.await(() -> detail.adapter.getItemCount() == 30);
		((RecyclerView) main.findViewById(R.id.log_items_rv)).scrollBy(0, 100000);
		AppSession.await(() -> detail.adapter.getItemCount() == 35);
	}

	/** Alice takes the unhandled missed call from its receiver bubble, then marks it handled. */
	@Test
	public void missedCallIsAssignedThenHandled() throws Exception {
		GroupCallLogFragment log = openLog();
		RecyclerView rows = main.findViewById(R.id.rv_group_log_items);
		AppSession.await(() -> log.adapter.getItemCount() == 3);
		// Row 2 may be off screen; scrolling attaches it so row can find it.
		rows.scrollToPosition(2);
		AppSession.await(() -> row(rows, "+46811100001") != null);
		row(rows, "+46811100001").findViewById(R.id.receiver_layout).performClick();
		choose(main.getString(R.string.assign_to_me));
		// Item 501 is the backend item behind this row; assigning moves its state to INPROGRESS.
		AppSession.await(() -> "INPROGRESS".equals(state(501)));
		// The receiver bubble then shows +46700000001 in place of its earlier text.
		AppSession.await(() -> "+46700000001".equals(((TextView) row(rows, "+46811100001").findViewById(R.id.receiver_tv)).getText().toString()));
		row(rows, "+46811100001").findViewById(R.id.receiver_layout).performClick();
		choose(main.getString(R.string.handled));
		AppSession.await(() -> "HANDLED".equals(state(501)));
	}

	/** Picks the entry {@code title} of the popup menu shown. */
	static void choose(String title) {
		// A popup list sits in its own window, so every window's view tree is searched; each
		// window is checked only for its first ListView.
		for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
			ListView list = find(window, ListView.class);
			for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
				if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
					list.performItemClick(null, i, i);
					return;
				}
			}
		}
		throw new AssertionError("no popup entry " + title);
	}

	/**
	 * Depth-first, pre-order search: returns the view itself if it matches, otherwise the first
	 * match among its descendants, or null.
	 */
	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * Only attached children are checked, so a scrolled-out row is not found; every child must
	 * have a caller_id_tv TextView.
	 */
	static View row(RecyclerView list, String caller) {
		for (int i = 0; list != null && i < list.getChildCount(); i++)
			if (caller.equals(((TextView) list.getChildAt(i).findViewById(R.id.caller_id_tv)).getText().toString())) return list.getChildAt(i);
		return null;
	}

	/** The handled state the backend holds for a group log item. */
	static String state(long itemId) {
		try {
			// The path goes to AppSession.backend with its %s placeholders unfilled.
			JSONArray items = new JSONObject(AppSession.backend("GET", "/api/user/distgroup/%s/%s/calllog")).getJSONArray("callLogItem");
			for (int i = 0; i < items.length(); i++)
				if (items.getJSONObject(i).getLong("itemId") == itemId) return items.getJSONObject(i).getJSONObject("handledStatus").optString("state");
			// Returns null when no item has that id; a handledStatus without state gives an empty
			// string.
			return null;
		} catch (Exception e) {
			// Wrapped unchecked so it can be called inside await lambdas.
			throw new AssertionError(e);
		}
	}
}
