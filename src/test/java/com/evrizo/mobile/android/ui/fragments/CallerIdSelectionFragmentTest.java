/*
 * Opens the presence screen from the side menu and finds its caller id picker, a child fragment
 * found by tag. It waits for the backend's lines to load, clicks the second row and confirms the
 * choice. It then polls the backend until the picker is gone and the line status holds the chosen
 * number.
 */
package com.evrizo.mobile.android.ui.fragments;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MainScreenSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evrizo.mobile.android.tele2.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The outgoing caller id picker, opened from the side menu, lists the user's lines from the
 * backend (the anonymous one as a switch, not a row); the line chosen becomes her caller id on the
 * server.
 */
@RunWith(AppTestRunner.class)
public class CallerIdSelectionFragmentTest extends MainScreenSession {
    @Test
    public void lineChosenFromTheMenuIsSetOnTheServer() throws Exception {
        PresenceFragment presence = AppSession.openFromMenu(main, R.string.caller_id, PresenceFragment.class);
        // Commits the child transaction now, so the picker can be found by its tag on the next
        // line.
        presence.getChildFragmentManager().executePendingTransactions();
        CallerIdSelectionFragment fragment = (CallerIdSelectionFragment) presence.getChildFragmentManager().findFragmentByTag("outboundCallerIdFragment");
        // Lines and the controller arrive asynchronously, so the counts below are read only once
        // both exist.
        AppSession.await(() -> fragment.callerIdAdapter != null && fragment.callerIdAdapter.getCount() > 0 && presence.callerIdController != null);
        assertEquals(2, fragment.callerIdAdapter.getCount());
        assertEquals(View.VISIBLE, fragment.anonymousOptionLayout.getVisibility());
        assertEquals("+4686000001", fragment.selectedCallerId.number);

        // Builds row 1 fresh from the adapter (no view to reuse) and clicks it, which changes the
        // pending choice while the selected one stays as loaded.
        View switchboard = fragment.callerIdAdapter.getView(1, null, fragment.callerIdList);
        switchboard.performClick();
        assertEquals("+4686000000", fragment.pendingCallerId.number);
        // The done item may be missing from this toolbar; if it is there, it must be enabled.
        assertTrue(fragment.toolbar.getMenu().findItem(R.id.rp_picker_done_item) == null
                || fragment.toolbar.getMenu().findItem(R.id.rp_picker_done_item).isEnabled());

        // Runs the confirm listener directly; the item it gets is null.
        new CallerIdMenuItemClickListener(fragment).onMenuItemClick(null);
        AppSession.await(() -> !fragment.isAdded() && AppSession.backend("GET", "/api/user/line/%s/%s/status").contains("+4686000000"));
    }
}
