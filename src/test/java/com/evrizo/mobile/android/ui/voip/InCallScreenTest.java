/*
 * Signs in through CallsTestSupport and opens MainFragmentActivity before each test, then creates
 * calls from the engine or the backend and taps the call fragment's buttons. It checks call state,
 * audio, dialpad text, and that the screen leaves once no calls remain. ring turns a push payload
 * into a pending incoming call, screen finds the fragment tagged "call" and flushes its bindings,
 * and click runs the looper and the bindings after each tap so the next assertion sees updated
 * views. tearDown hangs up every call and stops StandInBackend so that no call carries into the
 * next test.
 */
package com.evrizo.mobile.android.ui.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.CallsTestSupport;
import com.evrizo.mobile.android.EvrizoCallsManager;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.firebase.FirebaseMessageReceiver;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.StandInBackend;
import voip.engine.EngineManager;

/**
 * On the in-call screen the main screen opens for a call: a pushed call answered and
 * controlled with the screen's buttons, declined there or rejected on the server, and two calls
 * joined by an attended transfer.
 */
@RunWith(AppTestRunner.class)
public class InCallScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in setUp from the sign-in; its engine is used to ring calls, list them and hang them up.
     */
    private EngineManager engineManager;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        engineManager = CallsTestSupport.signIn();
        activity = Robolectric.setupActivity(MainFragmentActivity.class);
    }

    @After
    public void tearDown() {
        CallsTestSupport.hangUpAll(engineManager.engine);
        StandInBackend.stop();
    }

    private Call ring(String callId) {
        // Reports an incoming call as if a push had arrived with this id, with the CTI id built as
        // "cti-" plus the id, so "c1" gives "cti-c1"; idling lets the controller register the call
        // before it is looked up by id.
        engineManager.engine.getCallService().reportPendingIncomingCallFromPushPayload(callId, "cti-" + callId, "Bob", "5550001", "bob@example.com", 10000);
        ShadowLooper.idleMainLooper();
        return VoipCallsController.getCallByCallId(callId);
    }

    private CallActions screen() {
        // executePendingBindings pushes the current data-binding values into the views now instead
        // of on the next frame.
        CallActions screen = (CallActions) activity.getSupportFragmentManager().findFragmentByTag("call");
        screen.binding.executePendingBindings();
        return screen;
    }

    private static void click(View button, CallActions screen) {
        button.performClick();
        // The looper runs before the bindings are flushed, so state changes posted by the click
        // are already in the model that gets bound.
        ShadowLooper.idleMainLooper();
        screen.binding.executePendingBindings();
    }

    @Test
    public void pushedCallIsAnsweredControlledAndHungUpOnTheScreen() {
        Call call = ring("c1");
        CallActions screen = screen();
        click(screen.binding.actionBar.answerButton, screen);
        assertEquals(Call.CallStates.Connected, call.getCallState());

        click(screen.binding.control.seventhLayout, screen); // audio route: no headset, the speaker
        assertTrue(app.getSystemService(AudioManager.class).isSpeakerphoneOn());
        click(screen.binding.control.sixthLayout, screen); // mute
        assertTrue(call.isMuted());
        assertTrue(screen.binding.control.secondIcon.isSelected());
        click(screen.binding.control.secondLayout, screen); // record
        assertTrue(call.isRecording());

        click(screen.binding.control.fourthLayout, screen); // keypad replaces the controls
        assertEquals(View.VISIBLE, screen.binding.dialpad.getRoot().getVisibility());
        assertEquals(View.GONE, screen.binding.control.getRoot().getVisibility());
        click(screen.binding.dialpad.rowSpeaker, screen);
        click(screen.binding.dialpad.rowContacts, screen);
        // After the two dialpad taps, the status must read "1#", in tap order.
        assertEquals("1#", screen.binding.dialpad.dialerStatus.getText().toString());

        click(screen.binding.actionBar.hangupButton, screen);
        // Hanging up the only call leaves the engine with no calls and removes the call fragment.
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
        assertFalse(screen.isAdded());
    }

    @Test
    public void pushedCallIsDeclinedOnTheScreenOrRejectedOnTheServerWithoutMicrophone() throws Exception {
        ring("c2");
        CallActions screen = screen();
        // Tapped before answering, the hangup button declines the ringing call.
        click(screen.binding.actionBar.hangupButton, screen);
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
        assertFalse(screen.isAdded());

        // Without the microphone the push never rings: the server is told this device rejects it.
        shadowOf(app).denyPermissions(PermissionsHandler.getInstance().microphonePermissions);
        // The backend creates a call and returns its id; the push bundle carries that id and the
        // sender id from resources, and it is handed straight to a service instance.
        String callId = StandInBackend.incomingCall("alice", "+46700000009");
        Bundle push = new Bundle();
        push.putString("from", activity.getString(com.evrizo.mobile.android.tele2.R.string.gcm_defaultSenderId));
        push.putString("callId", callId);
        Robolectric.setupService(FirebaseMessageReceiver.class).onMessageReceived(new RemoteMessage(push));
        // Waits until the backend's communication log mentions the caller's number, the sign that
        // the rejection reached the server.
        AppSession.await(() -> AppSession.backend("GET", "/api/communicationlog/%s/%s").contains("+46700000009"));
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("call"));
    }

    /** In a call: the transfer button's contact search lists contacts (a search made before, from its cache), and a picked one gets the call. */
    @Test
    public void callIsTransferredToAContactPickedInTheSearch() throws Exception {
        ring("c4");
        CallActions screen = screen();
        click(screen.binding.actionBar.answerButton, screen);
        // This tap opens the contact search as an activity; the intent it started is used to build
        // that activity here.
        click(screen.binding.control.ninthLayout, screen);
        VoipContactSearchActivity search = Robolectric.buildActivity(VoipContactSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppSession.await(() -> names(search).contains("Bob Baker"));
        // Typing "dun" narrows the list to a single contact, and clearing the query brings the
        // full list back.
        search.onQueryTextChange("dun");
        AppSession.await(() -> names(search).equals("Dave Dunn;"));
        search.onQueryTextChange("");
        AppSession.await(() -> names(search).contains("Bob Baker"));

        androidx.recyclerview.widget.RecyclerView rows = search.binding.recyclerView;
        // Measuring and laying out at 1000 by 2000 makes the rows children of the list; child i
        // lines up with adapter index i because layout starts at the first item.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (search.adapter.contacts.get(i).getDisplayName().equals("Bob Baker")) rows.getChildAt(i).performClick();
        // Confirming the transfer dialog hands the call over, after which the engine has no calls
        // left.
        com.evrizo.mobile.android.CallTransferManager.transferDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
    }

    /**
     * Appends ";" after each display name, so a single contact "X" gives "X;", which the exact
     * comparison above relies on.
     */
    static String names(VoipContactSearchActivity search) {
        StringBuilder b = new StringBuilder();
        for (com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO c : search.adapter.contacts) b.append(c.getDisplayName()).append(';');
        return b.toString();
    }

    @Test
    public void heldCallIsTransferredToTheSecondCallFromTheScreen() {
        // The first outgoing call is put on hold before a second call starts; with one held and
        // one active call, the transfer button becomes visible.
        EvrizoCallsManager.getInstance().startCall("5551111", activity, null, null);
        ShadowLooper.idleMainLooper();
        CallActions screen = screen();
        click(screen.binding.control.thirdLayout, screen); // hold
        EvrizoCallsManager.getInstance().startCall("5552222", activity, null, null);
        ShadowLooper.idleMainLooper();
        screen.binding.executePendingBindings();
        assertEquals(View.VISIBLE, screen.binding.transferButton.getVisibility());

        // The transfer joins the two calls, after which the engine has none left and the call
        // screen is removed.
        click(screen.binding.transferButton, screen);
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
        assertFalse(screen.isAdded());
    }
}
