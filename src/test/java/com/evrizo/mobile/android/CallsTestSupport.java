package com.evrizo.mobile.android;

import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.Engine;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import voip.engine.EngineManager;
import voip.engine.TokenFetchListener;

/**
 * Signs the app's engine in the way the app does once it has a push token (TokenFetchListener), with
 * the account settings a device activation leaves in MobileConfig.
 */
public final class CallsTestSupport {
    private CallsTestSupport() {
    }

    /**
     * Activates "alice" on the backend stand-in (activation code route) and returns its answer:
     * userId, domain, ticket, baseUrl.
     */
    public static org.json.JSONObject activate(String backendUrl) throws Exception {
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(backendUrl + "/api/device/activation?uid=alice&deviceType=android&instanceId=test").openConnection();
        if (get.getResponseCode() != 200) throw new IllegalStateException("activation code: " + get.getResponseCode());
        String code = backend.StandInBackend.sentCode("alice");
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(backendUrl + "/api/device/activation?uid=alice&instanceId=test&activationCode=" + code).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().close();
        return new org.json.JSONObject(new String(post.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Signs in with a ticket the backend stand-in issued. */
    public static EngineManager signIn(org.json.JSONObject activation) throws Exception {
        EngineManager engineManager = signIn(activation.getString("baseUrl"));
        MobileConfig config = MobileConfig.getInstance();
        config.putString(MobileConfig.Keys.UserName, activation.getString("userId"));
        config.putString(MobileConfig.Keys.UserDomain, activation.getString("domain"));
        config.putString(MobileConfig.Keys.Ticket, activation.getString("ticket"));
        return engineManager;
    }

    public static EngineManager signIn(String backendUrl) {
        EvrizoApplication app = (EvrizoApplication) RuntimeEnvironment.getApplication();
        // Do-not-disturb keeps the engine's alert ringtone silent (no ringtone player here).
        Settings.Global.putInt(app.getContentResolver(), "zen_mode", 1);
        MobileConfig config = MobileConfig.getInstance();
        config.putString(MobileConfig.Keys.UserName, "alice");
        config.putString(MobileConfig.Keys.UserDomain, "example.com");
        config.putString(MobileConfig.Keys.Ticket, "ticket-alice");
        config.putString(MobileConfig.Keys.ServerAddress, backendUrl);
        config.putBoolean(MobileConfig.Keys.FeatureVoip, true);
        config.putBoolean(MobileConfig.Keys.VoipDisabled, false);
        EngineManager engineManager = app.getEngineManager();
        new TokenFetchListener(engineManager, null).onComplete(Tasks.forResult("push-token"));
        ShadowLooper.idleMainLooper();
        return engineManager;
    }

    public static List<Call> calls(Engine engine) {
        return engine.getCallService().getCalls();
    }

    /** Ends every call left by a test; the engine stand-in keeps its state for the whole JVM. */
    public static void hangUpAll(Engine engine) {
        if (engine.getCallService() == null) return;
        for (Call call : calls(engine)) {
            if (call.isIncoming() && VoipCallsController.isCallPreConnect(call)) call.decline();
            else call.hangup();
        }
        ShadowLooper.idleMainLooper();
    }

    public static AppCompatActivity activity() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.evrizo.mobile.android.tele2.R.style.AppTheme);
        return controller.setup().get();
    }
}
