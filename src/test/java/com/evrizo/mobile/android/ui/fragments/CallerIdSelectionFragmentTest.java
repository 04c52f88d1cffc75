package com.evrizo.mobile.android.ui.fragments;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.mobile.android.CallerId;
import com.evrizo.mobile.android.CallsTestSupport;
import com.evrizo.mobile.android.tele2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 12: the outgoing caller id dialog lists the user's lines from the backend (the anonymous one
 * as a switch, not a row) and hands the chosen line back under "caller_id_req_key".
 */
@RunWith(AppTestRunner.class)
public class CallerIdSelectionFragmentTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        AppSession.start();
        activity = CallsTestSupport.activity();
    }

    @After
    public void tearDown() {
        AppSession.stop();
    }

    @Test
    public void chosenLineIsHandedBack() throws Exception {
        final List<CallerId> chosen = new ArrayList<>();
        activity.getSupportFragmentManager().setFragmentResultListener("caller_id_req_key", activity, (key, result) -> chosen.add(result.getParcelable("callerid")));
        CallerIdSelectionFragment fragment = new CallerIdSelectionFragment();
        fragment.show(activity.getSupportFragmentManager(), "outboundCallerIdFragment");
        AppSession.await(() -> fragment.callerIdAdapter != null && fragment.callerIdAdapter.getCount() > 0);
        assertEquals(2, fragment.callerIdAdapter.getCount());
        assertEquals(View.VISIBLE, fragment.anonymousOptionLayout.getVisibility());
        assertEquals("+4686000001", fragment.selectedCallerId.number);

        View switchboard = fragment.callerIdAdapter.getView(1, null, fragment.callerIdList);
        switchboard.performClick();
        assertEquals("+4686000000", fragment.pendingCallerId.number);
        assertTrue(fragment.toolbar.getMenu().findItem(R.id.rp_picker_done_item) == null
                || fragment.toolbar.getMenu().findItem(R.id.rp_picker_done_item).isEnabled());

        new CallerIdMenuItemClickListener(fragment).onMenuItemClick(null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, chosen.size());
        assertEquals("+4686000000", chosen.get(0).number);
        assertFalse(fragment.isAdded());
    }
}
