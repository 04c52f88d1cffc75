package voip.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.voip.model.VoipSettingDTO;

import rx.ResultEmitter;

public final class VoipSettingsErrorListener implements Response.ErrorListener {

    private final ResultEmitter<VoipSettingDTO> emitter;

    public VoipSettingsErrorListener(ResultEmitter<VoipSettingDTO> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Forwards the Volley error unchanged; no item or completion is emitted on this path.
        emitter.tryOnError(error);
    }
}
