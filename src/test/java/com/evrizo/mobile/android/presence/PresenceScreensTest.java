package com.evrizo.mobile.android.presence;

import static org.junit.Assert.*;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutDTO;
import com.evrizo.mobile.android.ui.fragments.PresenceFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** My presence screen; a shortcut sets my activity, timed, on the backend. */
@RunWith(AppTestRunner.class)
public class PresenceScreensTest extends MainScreenSession {
	/** What the backend holds now (GET with alice's ticket). */
	JSONObject get(String path) throws Exception {
		return new JSONObject(AppSession.backend("GET", path));
	}

	@Test
	public void shortcutSetsMyPresence() throws Exception {
		PresenceFragment presence = AppSession.show(main, new PresenceFragment());
		int[] row = {-1};
		// Pull to refresh (the screen loads its shortcuts on refresh and reconnect).
		presence.getSwipeRefresh().setRefreshing(true);
		presence.onRefresh();
		AppSession.await(() -> {
			for (int i = 0; i < presence.adapter.getShortcuts().size(); i++) if ("Meeting 1h".equals(presence.adapter.getShortcuts().get(i).getName())) row[0] = i;
			return row[0] >= 0 && presence.getShortcutsRecycler().findViewHolderForAdapterPosition(row[0]) != null;
		});
		presence.getShortcutsRecycler().findViewHolderForAdapterPosition(row[0]).itemView.performClick();
		AppSession.await(() -> {
			try { return get("/api/contacts/info/stand-in.test/alice/presence").getJSONObject("activity").getString("id").equals("meeting"); }
			catch (Exception e) { throw new RuntimeException(e); }
		});
		// A minutes shortcut sets a timed activity.
		assertNotEquals("never", get("/api/contacts/info/stand-in.test/alice/presence").getJSONObject("activity").getString("expiration"));
	}
}
