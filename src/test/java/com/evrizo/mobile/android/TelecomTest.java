/*
 * Covers the Android Telecom side of calls. setUp grants the call, phone-number, phone-state and
 * audio permissions before signing in, and tearDown hangs up remaining calls and stops the
 * session. The self-managed test enables the app's phone account on the shadow TelecomManager,
 * reports a pushed call and follows its Connection from ringing through answer to disconnect,
 * checking the foreground service notification on the way. The system-managed tests deliver a push
 * through the message receiver or the engine and check the caller and the connection's end. The
 * last test feeds GSM call states through a broadcast and TelephonyManager and watches the
 * transfer notification.
 */
package com.evrizo.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.telecom.Connection;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.impl.CallImplCS;
import com.evrizo.engine.sdk.telecom.SelfManagedVoipConnectionService;
import com.evrizo.engine.sdk.telecom.VoipConnectionService;
import com.evrizo.engine.sdk.telecom.impl.TelecomConnectionServiceImpl;
import com.evrizo.engine.sdk.telecom.impl.SelfManagedTelecomConnectionServiceImpl;
import com.evrizo.mobile.android.firebase.FirebaseMessageReceiver;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.voip.VoipForegroundService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelecomManager;

import voip.engine.EngineManager;

/**
 * With the self-managed phone account a pushed call gets a Telecom connection that follows
 * the call and a foreground service notification; with the system-managed one the push reaches the
 * engine with its caller; a GSM call state change reaches the app
 * (PhoneStatusReceiver) and shows the transfer notification.
 */
@RunWith(AppTestRunner.class)
public class TelecomTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private EngineManager engineManager;

    @Before
    public void setUp() throws Exception {
        // The grants come before sign-in, so the engine starts with the call and audio permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_OWN_CALLS, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        engineManager = CallsTestSupport.signIn();
    }

    @After
    public void tearDown() {
        CallsTestSupport.hangUpAll(engineManager.engine);
        AppSession.stop();
    }

    @Test
    public void pushedCallGetsATelecomConnectionAndForegroundNotification() {
        // The account the app registered on an earlier run, which the device's Telecom enables.
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        new SelfManagedTelecomConnectionServiceImpl(app).enableTelecomConnectionService();
        // The handle's id "SelfManaged" and SelfManagedVoipConnectionService identify the account
        // being enabled.
        shadowOf(telecom).enablePhoneAccount(new PhoneAccountHandle(new ComponentName(app, SelfManagedVoipConnectionService.class), "SelfManaged"), true);
        // ALLOW_ALL makes the shadow accept call requests by itself, so the incoming call gets a
        // Connection without a separate allow step.
        shadowOf(telecom).setCallRequestMode(ShadowTelecomManager.CallRequestMode.ALLOW_ALL);
        // The engine started with the app, before these grants: it takes the account up as at its
        // next start.
        engineManager.engine.useSelfManagedConnectionService(true);

        engineManager.engine.getCallService().reportPendingIncomingCallFromPushPayload("t1", "cti-t1", "Bob", "5550001", "bob@example.com", 10000);
        ShadowLooper.idleMainLooper();
        CallImplCS call = (CallImplCS) VoipCallsController.getCallByCallId("t1");
        // The extras of the only incoming Telecom call carry the engine call's unique id under
        // "callUniqueId", which links the two.
        assertEquals(call.getUniqueId(), shadowOf(telecom).getOnlyIncomingCall().extras.getString("callUniqueId"));
        Connection connection = call.getCallConnection();
        assertEquals(Connection.STATE_RINGING, connection.getState());

        // Answering through the Connection, as Telecom would, must connect the engine's call and
        // make the connection active.
        connection.onAnswer();
        ShadowLooper.idleMainLooper();
        assertEquals(Call.CallStates.Connected, call.getCallState());
        assertEquals(Connection.STATE_ACTIVE, connection.getState());

        // What the call screen does when it shows the call (CallController.bindCall).
        engineManager.showCallNotification(call);
        // Started services are read in order and skipped until the startforeground action turns
        // up, since other services may start first.
        Intent start = shadowOf(app).getNextStartedService();
        while (!"com.evrizo.mobile.android.voip.startforeground".equals(start.getAction())) start = shadowOf(app).getNextStartedService();
        assertEquals(call.getUniqueId(), start.getStringExtra("callId"));
        // Creates the service and delivers that intent the way the system would; its last
        // foreground notification must carry the caller's name.
        VoipForegroundService service = Robolectric.buildService(VoipForegroundService.class, start).create().startCommand(0, 1).get();
        assertEquals("Bob", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle().toString());

        call.hangup();
        ShadowLooper.idleMainLooper();
        // A hangup on the engine side must also disconnect the Telecom connection.
        assertEquals(Connection.STATE_DISCONNECTED, connection.getState());
    }

    @Test
    public void callPushedThroughTheSystemAccountKeepsItsCaller() {
        // The system-managed account the engine registered, enabled by the user, is the one in use.
        engineManager.engine.useSelfManagedConnectionService(false);
        new TelecomConnectionServiceImpl(app).enableTelecomConnectionService();
        shadowOf(app.getSystemService(TelecomManager.class)).enablePhoneAccount(new PhoneAccountHandle(new ComponentName(app, VoipConnectionService.class), "SystemManaged"), true);
        Bundle push = new Bundle();
        // The push's from must match the app's gcm_defaultSenderId resource; the other keys carry
        // the call id, CTI id and caller fields a call push holds.
        push.putString("from", app.getString(R.string.gcm_defaultSenderId));
        push.putString("callId", "t2");
        push.putString("X-Evrizo-CTI-Call-ID", "cti-t2");
        push.putString("remotePartyDisplayName", "Bob");
        push.putString("remotePartyDisplayNumber", "5550001");
        push.putString("remotePartyId", "bob@example.com");
        // The receiver is built as a service and given the push directly, as the messaging library
        // would deliver it.
        Robolectric.setupService(FirebaseMessageReceiver.class).onMessageReceived(new RemoteMessage(push));
        ShadowLooper.idleMainLooper();
        assertEquals("Bob", VoipCallsController.getRemotePartyName(VoipCallsController.getCallByCallId("t2")));
    }

    @Test
    public void systemManagedConnectionEndsWithTheCall() {
        engineManager.engine.useSelfManagedConnectionService(false);
        // Only the system-managed connection service is in use for this call.
        engineManager.engine.useSystemManagedConnectionService(true);
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        shadowOf(telecom).enablePhoneAccount(new PhoneAccountHandle(new ComponentName(app, VoipConnectionService.class), "SystemManaged"), true);
        engineManager.engine.getCallService().reportPendingIncomingCallFromPushPayload("t3", "cti-t3", "Bob", "5550001", "bob@example.com", 10000);
        ShadowLooper.idleMainLooper();
        // Here the shadow holds the incoming call until allowIncomingCall, which returns the
        // Connection the service created for it.
        Connection connection = shadowOf(telecom).allowIncomingCall(shadowOf(telecom).getOnlyIncomingCall());
        assertEquals(Connection.STATE_RINGING, connection.getState());

        // Declining in the engine must end the Telecom connection too.
        VoipCallsController.getCallByCallId("t3").decline();
        ShadowLooper.idleMainLooper();
        assertEquals(Connection.STATE_DISCONNECTED, connection.getState());
    }

    @Test
    public void gsmCallStateReachesTheApp() {
        // Turns the HTTP transfer feature on with a prefix before the GSM call starts.
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureHTTPTransfer, true);
        MobileConfig.getInstance().putString(MobileConfig.Keys.TransferPrefix, "*5");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Lookups by the active data subscription's id get this same manager, so the call state
        // set next is the one the app reads.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(SubscriptionManager.getActiveDataSubscriptionId(), telephony);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // The broadcast carries the off-hook state; after the looper runs, the notification with
        // id 123891 must be shown.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", TelephonyManager.EXTRA_STATE_OFFHOOK));
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(notifications).getNotification(123891));

        // The idle state is set on TelephonyManager with no further broadcast, yet the
        // notification must be cancelled and MidCallNotifier must still be registered.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(123891));
        assertTrue(MidCallNotifier.getInstance().registered);
    }
}
