/*
 * The VoIP dialer is driven end to end inside a Robolectric activity. setUp signs a test user in,
 * attaches the dialer with the side-menu argument and binds its views. dial types digits, presses
 * the call button and drains the main looper so the queued call work runs. Each test then checks
 * the engine's call list, the controller's active ids or the started intents. tearDown hangs up,
 * restores the WifiAndMobile network policy and stops the session.
 */
package app.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.NetworkService;
import com.evrizo.mobile.android.CallsTestSupport;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.ui.voip.CallController;
import com.evrizo.mobile.android.voip.VoipForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.evrizo.mobile.android.AppTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import voip.engine.EngineManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * A number dialled in the dialer becomes a VoIP call the engine connects, then the in-call
 * controls act on it. Also the rules placeVoipCall checks.
 */
@RunWith(AppTestRunner.class)
public class VoipDialerFragmentTest {
    private EngineManager engineManager;
    private AppCompatActivity activity;
    private VoipDialerFragment dialer;

    @Before
    public void setUp() throws Exception {
        engineManager = CallsTestSupport.signIn();
        // If sign-in fails here, every dial below would fail for an unrelated reason.
        assertTrue(engineManager.engine.isLoggedIn());
        activity = CallsTestSupport.activity();
        dialer = new VoipDialerFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromLeftMenu", true);
        dialer.setArguments(args);
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dialer).commitNow();
        dialer.binding.executePendingBindings(); // the next frame binds the click handlers
    }

    @After
    public void tearDown() {
        CallsTestSupport.hangUpAll(engineManager.engine);
        MobileConfig.getInstance().putInt(MobileConfig.Keys.NetworkPolicy, NetworkService.NetworkPolicy.WifiAndMobile.getValue());
        com.evrizo.mobile.android.AppSession.stop();
    }

    private void dial(String number) {
        for (char c : number.toCharArray()) {
            dialer.actions.appendDigit(c);
        }
        // The click places the call. idleMainLooper then runs what that click posted, before the
        // assertions read any state.
        dialer.binding.fabAdd.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dialledNumberIsConnectedAndControlledInCall() {
        dial("5551234");

        List<Call> calls = CallsTestSupport.calls(engineManager.engine);
        assertEquals(1, calls.size());
        Call call = calls.get(0);
        assertEquals(Call.CallStates.Connected, call.getCallState());
        // After a call is placed, the typed number is cleared from the input field.
        assertEquals("", dialer.binding.input.getText().toString());
        assertTrue(VoipCallsController.getInstance().activeCallIds.contains(call.getUniqueId()));

        CallController controller = new CallController(null, null);
        controller.bindCall(call);
        // bindCall starts VoipForegroundService with the call's unique id as the "callId" extra.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(VoipForegroundService.class.getName(), service.getComponent().getClassName());
        assertEquals(call.getUniqueId(), service.getStringExtra("callId"));

        call.hold();
        ShadowLooper.idleMainLooper();
        // The looper is drained first so the hold has reached the state isOnHold reads.
        assertTrue(CallController.isOnHold(call));
        call.resume();
        call.mute();
        controller.sendDtmf(call, '5');
        ShadowLooper.idleMainLooper();
        assertEquals(Call.CallStates.Connected, call.getCallState());
        assertTrue(call.isMuted());
        // sendDtmf records the digit it sent in lastDtmfDigit.
        assertEquals('5', controller.lastDtmfDigit);

        call.hangup();
        ShadowLooper.idleMainLooper();
        // After hangup, the call is gone from the engine's list and its id is removed from the
        // controller's active ids.
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
        assertFalse(VoipCallsController.getInstance().activeCallIds.contains(call.getUniqueId()));
    }

    @Test
    public void noVoipCallWhenNetworkPolicyIsNone() {
        // With policy None, dialling must place no VoIP call. tearDown undoes this on the shared
        // MobileConfig.
        MobileConfig.getInstance().putInt(MobileConfig.Keys.NetworkPolicy, NetworkService.NetworkPolicy.None.getValue());
        dial("5551234");
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
    }

    @Test
    public void emergencyNumberGoesToThePhoneDialerNotVoip() {
        java.util.HashSet<String> emergency = new java.util.HashSet<>();
        emergency.add("112");
        // Once 112 is registered as an emergency number, dialling it starts an activity with a
        // tel:112 URI instead of a VoIP call, and currentCall stays null.
        MobileConfig.getInstance().setEmergencyNumbers(emergency);
        dial("112");
        assertTrue(CallsTestSupport.calls(engineManager.engine).isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:112", started.getData().toString());
        assertNull(VoipCallsController.getInstance().currentCall);
    }
}
