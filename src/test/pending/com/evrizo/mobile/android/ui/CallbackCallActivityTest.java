package com.evrizo.mobile.android.ui;

import com.evrizo.mobile.android.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evrizo.mobile.android.CallsTestSupport;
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
 * Job 11: a callback call is requested from the server; when the server refuses the number the
 * app dials it directly and says the callback failed.
 */
@RunWith(AppTestRunner.class)
public class CallbackCallActivityTest {

    @Before
    public void setUp() throws Exception {
        CallsTestSupport.signIn(CallsTestSupport.activate(backend.StandInBackend.start(0)));
    }

    @After
    public void tearDown() {
        backend.StandInBackend.stop();
    }

    private CallbackCallActivity call(String number) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallbackCallActivity.class).putExtra("number", number);
        CallbackCallActivity activity = Robolectric.buildActivity(CallbackCallActivity.class, intent).create().start().get();
        for (int i = 0; i < 500 && callbackResults().isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static List<Intent> callbackResults() {
        List<Intent> all = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        all.removeIf(i -> !"CALLBACK_SUCCESS".equals(i.getAction()));
        return all;
    }

    @Test
    public void callbackIsRequestedFromTheServer() throws Exception {
        CallbackCallActivity activity = call("+46 70-123 45 67");
        assertEquals("+46701234567", callback.CallbackRequester.instance.number);
        assertTrue(callbackResults().get(0).getBooleanExtra("state", false));
        assertEquals("+46 70-123 45 67", ((TextView) activity.findViewById(R.id.calling_name)).getText().toString());
    }

    @Test
    public void refusedNumberIsDialledDirectly() throws Exception {
        CallbackCallActivity activity = call("12ab");
        assertEquals(false, callbackResults().get(0).getBooleanExtra("state", true));
        Intent direct = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, direct.getAction());
        assertEquals("tel:12ab", direct.getData().toString());
        assertEquals(activity.getString(R.string.calling_callback_failed), ((TextView) activity.findViewById(R.id.calling_to_message)).getText().toString());
    }
}
