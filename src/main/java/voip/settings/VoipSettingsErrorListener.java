/*
 * Volley error callback that ends a VoIP settings RxJava stream with the Volley error.
 */
package voip.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.voip.model.VoipSettingDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class VoipSettingsErrorListener implements Response.ErrorListener {

    private final ObservableEmitter<VoipSettingDTO> emitter;

    public VoipSettingsErrorListener(ObservableEmitter<VoipSettingDTO> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // tryOnError drops the error if the emitter is already disposed or terminated, instead of
        // sending it to the global RxJava error handler.
        emitter.tryOnError(error);
    }
}
