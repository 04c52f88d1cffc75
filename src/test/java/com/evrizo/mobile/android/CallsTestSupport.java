package com.evrizo.mobile.android;

import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.mobile.android.permissions.PermissionsHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import voip.engine.EngineManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The VoIP engine as the signed-in app has it, and the calls it holds.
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

    /**
     * Signs the app in as alice (AppSession) with her microphone granted, as the onboarding's VoIP
     * step leaves it: her user config's VoIP feature then signs the engine in (UserConfigManager,
     * TokenFetchListener).
     */
    public static EngineManager signIn() throws Exception {
        EvrizoApplication app = (EvrizoApplication) RuntimeEnvironment.getApplication();
        // Do-not-disturb keeps the engine's alert ringtone silent (no ringtone player here).
        Settings.Global.putInt(app.getContentResolver(), "zen_mode", 1);
        shadowOf(app).grantPermissions(PermissionsHandler.getInstance().microphonePermissions);
        AppSession.start();
        EngineManager engineManager = app.getEngineManager();
        AppSession.await(engineManager.engine::isLoggedIn);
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
