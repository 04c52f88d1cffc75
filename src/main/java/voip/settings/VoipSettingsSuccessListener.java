/*
 * Volley success callback that emits one VoIP settings object to the RxJava emitter and then
 * completes the stream.
 */
package voip.settings;

import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.voip.model.VoipSettingDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class VoipSettingsSuccessListener implements Response.Listener<VoipSettingDTO> {

    private final ObservableEmitter<VoipSettingDTO> emitter;

    public VoipSettingsSuccessListener(ObservableEmitter<VoipSettingDTO> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(VoipSettingDTO message) {
        // A null response is replaced by a fresh VoipSettingDTO because RxJava rejects null items,
        // so subscribers still receive one item before completion.
        if (message == null) emitter.onNext(new VoipSettingDTO());
        else emitter.onNext(message);

        emitter.onComplete();

    }
}
