package com.evrizo.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.voip.CallController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.dialer.VoipDialerFragment;
import voip.engine.EngineManager;

/**
 * A VoIP call blind-transferred from the dialer, and the server-side (HTTP) transfer of a
 * phone call with its failure path.
 */
@RunWith(AppTestRunner.class)
public class CallTransferManagerTest {
    /**
     * Set by setUp; tearDown needs it to reach the engine and end leftover calls.
     */
    private EngineManager engineManager;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        engineManager = CallsTestSupport.signIn();
        activity = CallsTestSupport.activity();
    }

    @After
    public void tearDown() {
        CallsTestSupport.hangUpAll(engineManager.engine);
        backend.StandInBackend.stop();
    }

    @Test
    public void voipCallIsBlindTransferredFromTheDialer() {
        // Starts one outgoing call; idling lets the engine register it. The call list is then
        // expected to hold only this call, so taking the first entry works.
        EvrizoCallsManager.getInstance().startCall("5551234", activity, null, null);
        ShadowLooper.idleMainLooper();
        Call call = CallsTestSupport.calls(engineManager.engine).get(0);
        new CallController(null, null).bindCall(call);

        VoipDialerFragment dialer = new VoipDialerFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromLeftMenu", true);
        dialer.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dialer).commitNow();
        dialer.binding.executePendingBindings(); // the next frame binds the click handlers
        // Feeds the target number one digit at a time, as key presses do, before transferCall asks
        // for confirmation.
        for (char c : "5559999".toCharArray()) dialer.actions.appendDigit(c);
        dialer.actions.transferCall();
        // Confirms the blind transfer in the dialog the manager keeps in its static field; idling
        // delivers the engine's result and the toast.
        CallTransferManager.transferDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // A completed blind transfer leaves alice's engine with no calls at all.
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
        assertEquals(activity.getString(R.string.transfer_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondHttpTransferFailsWhileOneIsInProgress() throws Exception {
        Application app = activity.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Robolectric has no per-subscription manager unless one is registered (a device always has one).
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(android.telephony.SubscriptionManager.getActiveDataSubscriptionId(), telephony);
        // With this flag off, the manager would not pick the HTTP transport.
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureHTTPTransfer, true);
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // HTTP transfer needs Wi-Fi or fast mobile data (Robolectric's default: mobile, no bandwidth, not validated).
        android.net.NetworkCapabilities wifi = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // Each callback adds one string in arrival order, so the first transfer's outcome is at
        // index 0 and the second's at index 1.
        final List<String> results = new ArrayList<>();
        CallTransferManager.TransferCallback callback = new CallTransferManager.TransferCallback() {
            @Override
            public void onTransferRequested(String error) {
                results.add("failed: " + error);
            }

            @Override
            public void onTransferResult(CallTransferManager.Transport transport, MobileConfig.TransferTypes transferType) {
                results.add(transport + " " + transferType);
            }
        };

        // This attended transfer is expected to succeed over HTTP; the enums' toString values give
        // "HTTP ATTENDED_TRANSFER".
        CallTransferManager.transferCall(activity, "5559999", MobileConfig.TransferTypes.ATTENDED_TRANSFER, callback);
        await(results, 1);
        assertEquals("HTTP ATTENDED_TRANSFER", results.get(0));

        // The first transfer still counts as in progress, so this one fails. Its message joins
        // transfer_failed and transfer_already_in_progress with " - ".
        CallTransferManager.transferCall(activity, "5558888", MobileConfig.TransferTypes.BLIND_TRANSFER, callback);
        await(results, 2);
        assertEquals("failed: " + activity.getString(R.string.transfer_failed) + " - " + activity.getString(R.string.transfer_already_in_progress), results.get(1));
    }

    /** Two screens follow transfer ability; when one leaves, the other still hears the phone's call states. */
    @Test
    public void otherListenerStillHearsPhoneCallStatesWhenOneIsRemoved() {
        Application app = activity.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(android.telephony.SubscriptionManager.getActiveDataSubscriptionId(), telephony);
        List<Boolean> heard = new ArrayList<>();
        // Only the staying listener records the booleans it receives; the leaving one ignores
        // them.
        ConnectivityListener staying = heard::add, leaving = connected -> { };
        CallTransferManager.addCallTransferListener(staying);
        CallTransferManager.addCallTransferListener(leaving);
        CallTransferManager.removeCallTransferListener(leaving);
        ShadowLooper.idleMainLooper();
        // Drops whatever registering delivered, so the single offhook change below is all that
        // gets counted.
        heard.clear();

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        ShadowLooper.idleMainLooper();
        // Exactly one entry after one state change shows that removing the other listener kept the
        // phone-state listening alive.
        assertEquals(1, heard.size());
    }

    /** Volley answers on its own threads and delivers on the main looper. */
    private static void await(List<String> results, int count) throws InterruptedException {
        // Polls for at most 500 rounds of about 10 ms (roughly 5 s). It returns without failing
        // when time runs out, so the caller's assertion reports what is missing.
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
