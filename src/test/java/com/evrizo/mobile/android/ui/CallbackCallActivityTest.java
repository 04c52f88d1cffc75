/*
 * Drives CallbackCallActivity with a "number" extra, waits for its CALLBACK_SUCCESS broadcast,
 * then checks the requested number, the broadcast's "state" extra and the screen's texts. A third
 * test sends an ordered ACTION_NEW_OUTGOING_CALL broadcast and checks that the native call is
 * cancelled and the callback screen started instead. Each test runs between AppSession.start and
 * AppSession.stop.
 */
package com.evrizo.mobile.android.ui;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.MobileConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evrizo.mobile.android.tele2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * A callback call is requested from the server; when the server refuses the number the
 * app dials it directly and says the callback failed; a native call VoIP can't place goes to the
 * callback screen (OutgoingCallReceiver).
 */
@RunWith(AppTestRunner.class)
public class CallbackCallActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before every test so each activity finds a running session; tearDown stops it
        // again.
        AppSession.start();
    }

    @After
    public void tearDown() {
        AppSession.stop();
    }

    private CallbackCallActivity call(String number) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallbackCallActivity.class).putExtra("number", number);
        CallbackCallActivity activity = Robolectric.buildActivity(CallbackCallActivity.class, intent).create().start().get();
        // Blocks until at least one CALLBACK_SUCCESS broadcast is recorded, so the tests can read
        // callbackResults().get(0) without meeting an empty list.
        AppSession.await(() -> !callbackResults().isEmpty());
        return activity;
    }

    private static List<Intent> callbackResults() {
        List<Intent> all = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Keeps only CALLBACK_SUCCESS broadcasts; any other intent the app broadcasts is ignored.
        all.removeIf(i -> !"CALLBACK_SUCCESS".equals(i.getAction()));
        return all;
    }

    @Test
    public void callbackIsRequestedFromTheServer() throws Exception {
        CallbackCallActivity activity = call("+46 70-123 45 67");
        // Spaces and hyphens are stripped before the request: "+46 70-123 45 67" reaches the
        // requester as "+46701234567", while the screen keeps the typed form.
        assertEquals("+46701234567", callback.CallbackRequester.instance.number);
        // The default is false, so only an explicit true "state" passes.
        assertTrue(callbackResults().get(0).getBooleanExtra("state", false));
        assertEquals("+46 70-123 45 67", ((TextView) activity.findViewById(R.id.calling_name)).getText().toString());
    }

    @Test
    public void refusedNumberIsDialledDirectly() throws Exception {
        CallbackCallActivity activity = call("12ab");
        // The default is true, so a missing extra fails; only an explicit false passes.
        assertEquals(false, callbackResults().get(0).getBooleanExtra("state", true));
        Intent direct = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, direct.getAction());
        assertEquals("tel:12ab", direct.getData().toString());
        assertEquals(activity.getString(R.string.calling_callback_failed), ((TextView) activity.findViewById(R.id.calling_to_message)).getText().toString());
    }

    @Test
    public void nativeCallVoipCannotPlaceOpensTheCallbackScreen() {
        // Signed out of VoIP, with callback chosen as the call setup.
        MobileConfig.getInstance().putString(MobileConfig.Keys.CallSetup, "callback");
        // A one-element array lets the anonymous receiver write the result; "unset" tells a
        // receiver that never ran apart from one that saw null.
        final String[] dialled = {"unset"};
        // Ordered broadcast with "5550100" as initial result data; the final receiver records the
        // data as left by the app's receivers.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550100"), null,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        dialled[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, "5550100", null);
        // Delivers the ordered broadcast and runs the final receiver before the checks.
        ShadowLooper.idleMainLooper();
        // Null result data means the native call was cancelled rather than dialled.
        assertNull(dialled[0]);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallbackCallActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5550100", opened.getStringExtra("number"));
    }
}
