/*
 * Observes the voip-settings request stream. When the stream completes, the engine is logged out
 * if it is logged in. The same happens on a Volley ClientError with status 404 or with no network
 * response. Any other error is dropped.
 */
package voip.engine;

import com.android.volley.ClientError;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.mobile.android.rx.services.voip.model.VoipSettingDTO;

import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class VoipSettingObserver implements Observer {
    public final EngineManager engineManager;

    public VoipSettingObserver(EngineManager engineManager) {
        this.engineManager = engineManager;
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable d) {}

    @Override
    public final void onComplete() {
        Engine engine = engineManager.engine;
        // Logout runs only on a logged-in engine, so a repeated completion does nothing more.
        if (engine != null && engine.isLoggedIn()) {
            engineManager.engine.logout();
        }
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        if (e instanceof ClientError) {
            try {
                int errorCode = ((ClientError) e).networkResponse.statusCode;
                if (errorCode == 404) {
                    onComplete();
                }
            } catch (NullPointerException npe) {
                onComplete();
            }
        }
    }

    @Override
    public final void onNext(@NotNull Object o) {
        VoipSettingDTO dto = (VoipSettingDTO) o;
    }
}
