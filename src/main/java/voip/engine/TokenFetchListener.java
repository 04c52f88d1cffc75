/*
 * Runs when the token request from fetchFirebaseToken finishes. It stores a changed push token in
 * the engine configuration and starts the engine. Then, depending on FeatureVoip, isVoipDisabled
 * and microphone permission, it logs in and sets the call alert tones or logs out, and finally
 * calls the completion callback.
 */
package voip.engine;

import android.text.TextUtils;
import android.util.Log;

import com.evrizo.engine.sdk.AudioController;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.engine.sdk.deviceactivation.DeviceActivationInfo;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;

import java.util.Locale;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger2;

public final class TokenFetchListener implements OnCompleteListener<String> {
    public final EngineManager engineManager;
    public final EngineManager.CompletionCallback callback;

    public TokenFetchListener(EngineManager engineManager, EngineManager.CompletionCallback callback) {
        this.engineManager = engineManager;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<String> task) {
        final EngineManager engineManager = this.engineManager;
        final Engine engine = engineManager.engine;
        // Stays null when the task fails or returns null, which skips the push URI update below.
        String token = null;
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                token = task.getResult();
            }

        } else {
            Logger2.error("EngineManager", "Failed to fetch FirebaseMessaging token", task.getException());
        }
        // Only whether a token exists is logged, never its value.
        Logger2.info("EngineManager", "Configuring engine with firebase push token : " + (token != null ? "[redacted]" : null));
        // The URI is rewritten only for a non-empty token that differs from the stored one, so an
        // unchanged token causes no configuration write.
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, engine.getConfiguration().getPushNotificationUri())) {
            engine.getConfiguration().setPushNotificationUri("com.evrizo.mobile.android.tele2", token);
        }
        Logger2.log(Log.DEBUG, "EngineManager", "starting");
        // The engine is started before any login attempt, whatever the outcome of the token fetch.
        engineManager.startEngine();
        // Login needs all three: FeatureVoip true, isVoipDisabled true, and every microphone
        // permission granted.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureVoip, false)
                && EngineManager.isVoipDisabled()
                && PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().microphonePermissions)) {
            Logger2.log(Log.DEBUG, "EngineManager", "Logging in");
            final Engine engine2 = engineManager.engine;
            if (engine2 != null && !engine2.isLoggedIn()) {
                DeviceActivationInfo deviceActivationInfo = engine2.getConfiguration().getDeviceActivationInfo();
                Logger2.log(Log.DEBUG, "EngineManager", "Cached deviceActivationInfo : " + deviceActivationInfo);
                // With no cached activation info, one is built from the stored user name, domain,
                // ticket and server address, each defaulting to an empty string.
                if (deviceActivationInfo == null) {
                    deviceActivationInfo = new DeviceActivationInfo(MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, ""), MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, ""), MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, ""), MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, ""));
                }
                engine2.login(deviceActivationInfo);
            }
            Logger2.log(Log.DEBUG, "EngineManager", "Adding audiocontroller");
            final AudioController audioController = engine.getAudioController();
            if (audioController != null) {
                // The UK outbound tone is used only when the default locale's country matches the
                // UK's; the inbound tone is set to -1.
                if (TextUtils.equals(Locale.getDefault().getCountry(), Locale.UK.getCountry())) {
                    audioController.setOutboundCallAlertToneResourceId(R.raw.alerting_uk);
                } else {
                    audioController.setOutboundCallAlertToneResourceId(R.raw.alerting);
                }

                audioController.setInboundCallAlertToneResourceId(-1);
                audioController.setEndedCallAlertToneResourceId(R.raw.hangup);
                audioController.setFailedCallAlertToneResourceId(R.raw.connect_error);
                audioController.setOutboundBusyCallAlertToneResourceId(R.raw.busy);
            }
        }
        // This is the negation of the first two login conditions, so missing microphone permission
        // alone leads to neither login nor logout.
        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureVoip, false)
                || !EngineManager.isVoipDisabled()) {
            if (engine != null && engine.isLoggedIn()) {
                Logger2.log(Log.DEBUG, "EngineManager", "Logging out");
                engine.logout();
            }
        }
        EngineManager.CompletionCallback callback = this.callback;
        // A null callback is allowed and skipped.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
