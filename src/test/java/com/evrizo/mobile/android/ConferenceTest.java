package com.evrizo.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.voip.CallActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import voip.engine.EngineManager;

/**
 * On the in-call screen, which the main screen opens for a new call, two held calls are merged into a conference one after the other, a
 * party is removed from the conference's list and the user leaves it.
 */
@RunWith(AppTestRunner.class)
public class ConferenceTest {
    private EngineManager engineManager;
    private AppCompatActivity activity;
    private CallActions screen;

    @Before
    public void setUp() throws Exception {
        engineManager = CallsTestSupport.signIn();
        activity = org.robolectric.Robolectric.setupActivity(com.evrizo.mobile.android.ui.MainFragmentActivity.class);
    }

    @After
    public void tearDown() {
        CallsTestSupport.hangUpAll(engineManager.engine);
        AppSession.stop();
    }

    /** Holds the shown call, places another one and merges it in. */
    private void addCall(String number) {
        screen.binding.executePendingBindings();
        screen.binding.control.thirdLayout.performClick();
        EvrizoCallsManager.getInstance().startCall(number, activity, null, null);
        ShadowLooper.idleMainLooper();
        screen.binding.executePendingBindings();
        screen.binding.control.fifthLayout.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void callsAreMergedAPartyIsRemovedAndTheUserLeaves() {
        EvrizoCallsManager.getInstance().startCall("5551111", activity, null, null);
        ShadowLooper.idleMainLooper();
        // The main screen opens the in-call screen for the call the engine created.
        screen = (CallActions) activity.getSupportFragmentManager().findFragmentByTag("call");
        addCall("5552222");
        addCall("5553333");

        List<Call> calls = CallsTestSupport.calls(engineManager.engine);
        assertEquals(1, calls.size());
        Call conference = calls.get(0);
        assertTrue(conference.isConference());
        assertEquals(3, conference.getParticipants().size());

        // The call row's list: the call, its three parties, then "end conference".
        Spinner parties = screen.binding.callRow.includedLayout.spinner;
        assertEquals(5, parties.getAdapter().getCount());
        parties.getAdapter().getDropDownView(3, null, parties).findViewById(R.id.leave).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, conference.getParticipants().size());
        assertEquals("5552222", conference.getParticipants().get(1).getRemotePartyDisplayName());

        screen.binding.executePendingBindings();
        screen.binding.actionBar.hangupButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
        assertFalse(screen.isAdded());
    }
}
