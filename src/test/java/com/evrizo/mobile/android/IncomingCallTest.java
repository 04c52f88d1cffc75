/*
 * Drives incoming calls through the signed-in engine: each test reports a pending call as a push
 * payload would, runs the main looper so the app picks it up, then checks what VoipCallsController
 * reports after answering, declining or ringing a second call. setUp keeps the EngineManager from
 * CallsTestSupport.signIn, and tearDown hangs up every call on its engine before stopping
 * AppSession, so no call or session carries into the next test. Two more tests check the ringing
 * call's notification and that a user config without the mobileVoIP feature signs the engine out.
 */
package com.evrizo.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evrizo.engine.sdk.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import voip.engine.EngineManager;

/**
 * A call reported from a push rings in the app, is answered or declined; the incoming
 * calls limit the controller checks.
 */
@RunWith(AppTestRunner.class)
public class IncomingCallTest {
    private EngineManager engineManager;

    @Before
    public void setUp() throws Exception {
        engineManager = CallsTestSupport.signIn();
    }

    @After
    public void tearDown() {
        CallsTestSupport.hangUpAll(engineManager.engine);
        AppSession.stop();
    }

    /**
     * Reports a pending incoming call with the given id, a CTI id made by prefixing "cti-" (so
     * "c1" gives "cti-c1") and caller Bob. It idles the main looper so the work the engine posts
     * runs, then returns the controller's call for that id.
     */
    private Call ring(String callId, String number) {
        engineManager.engine.getCallService().reportPendingIncomingCallFromPushPayload(callId, "cti-" + callId, "Bob", number, "bob@example.com", 10000);
        ShadowLooper.idleMainLooper();
        return VoipCallsController.getCallByCallId(callId);
    }

    @Test
    public void pushedCallRingsAndIsAnswered() {
        Call call = ring("c1", "5550001");
        assertTrue(call.isIncoming());
        // The call may still be in its pre-connect stage or already ringing, so either state
        // passes.
        assertTrue(VoipCallsController.isCallPreConnect(call) || call.getCallState() == Call.CallStates.Ringing);
        assertSame(call, VoipCallsController.getActiveCall());
        assertEquals("Bob", VoipCallsController.getRemotePartyName(call));

        call.answer();
        ShadowLooper.idleMainLooper();
        assertEquals(Call.CallStates.Connected, call.getCallState());
        assertTrue(VoipCallsController.isCallOngoing(call));
    }

    @Test
    public void pushedCallIsDeclined() {
        Call call = ring("c2", "5550002");
        call.decline();
        ShadowLooper.idleMainLooper();
        assertTrue(VoipCallsController.getSortedCalls().isEmpty());
        assertFalse(VoipCallsController.hasLiveCall());
    }

    @Test
    public void noFurtherIncomingCallOnceTheLimitIsReached() {
        // Before any call rings the controller accepts incoming calls; after two reported calls it
        // reports the limit as exceeded.
        assertTrue(VoipCallsController.canAcceptIncomingCall());
        ring("c3", "5550003");
        ring("c4", "5550004");
        assertTrue(VoipCallsController.isCallLimitExceeded());
    }

    /** The ringing call's notification shows the caller's contact picture once it is loaded. */
    @Test
    public void incomingCallNotificationShowsTheCallersPicture() throws Exception {
        engineManager.engine.getCallService().reportPendingIncomingCallFromPushPayload("c5", "cti-c5", "Bob", "+46700000002", "bob@stand-in.test", 10000);
        ShadowLooper.idleMainLooper();
        // What the call screen does when it shows the call (CallController.bindCall).
        engineManager.showCallNotification(VoipCallsController.getCallByCallId("c5"));
        android.app.NotificationManager notifications = EvrizoApplication.getInstance().getSystemService(android.app.NotificationManager.class);
        // The title can be read at once by the notification's id, but the large icon is added only
        // once the picture loads, so the next line polls for it.
        assertEquals("Bob", org.robolectric.Shadows.shadowOf(notifications).getNotification(123882).extras.getString(android.app.Notification.EXTRA_TITLE));
        AppSession.await(() -> org.robolectric.Shadows.shadowOf(notifications).getNotification(123882).getLargeIcon() != null);
    }

    /** VoIP taken away by the administrator: the next user config signs the engine out. */
    @Test
    public void voipTakenFromTheUserConfigSignsTheEngineOut() throws Exception {
        backend.StandInBackend.feature("mobileVoIP", false);
        UserConfigManager.getInstance().requestUpdate();
        // The sign-out follows the config update asynchronously, so the engine's login state is
        // polled rather than checked once.
        AppSession.await(() -> !engineManager.engine.isLoggedIn());
    }
}
