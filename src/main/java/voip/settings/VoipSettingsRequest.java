/*
 * Sends a VoIP settings update as an RxJava source. On subscription it builds a JSON body from the
 * push URI and the incoming-call flag, builds the target URL and queues a Volley request. The
 * request's success and error listeners feed the same emitter, so the observable emits when Volley
 * answers, not during subscribe.
 */
package voip.settings;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.network3.TypedJsonRequest;

import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.rx.services.voip.model.VoipSettingDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import org.json.JSONObject;

public final class VoipSettingsRequest implements ObservableOnSubscribe<VoipSettingDTO> {

    public final VoipSettingsClient network;
    public final String pnUri;
    public final boolean disableIncomingVoip;
    public final String userPath;

    public VoipSettingsRequest(VoipSettingsClient voipSettingsClient, @NonNull String unifiedPushUri, boolean disableVoIPCall, String userPath) {
        this.network = voipSettingsClient;
        this.pnUri = unifiedPushUri;
        this.disableIncomingVoip = disableVoIPCall;
        this.userPath = userPath;
    }


    @Override
    public void subscribe(ObservableEmitter<VoipSettingDTO> emitter) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pn-uri", pnUri);
        jsonObject.put("disable-incoming-voip-call", disableIncomingVoip);
        Uri.Builder urlBuilder;
        // All three values must be non-empty, yet only serverAddress goes into the URL; if any is
        // empty the request falls back to Uri.EMPTY.
        if(TextUtils.isEmpty(ApiUrls.userDomain()) || TextUtils.isEmpty(ApiUrls.serverAddress()) || TextUtils.isEmpty(ApiUrls.ticket())) {
            urlBuilder =  null;
        } else {
            String url = ApiUrls.serverAddress() + "/api/mobile/voip/settings";
            urlBuilder = Uri.parse(url).buildUpon();
            urlBuilder.appendQueryParameter("jsonver", "2");
            urlBuilder = urlBuilder.build().buildUpon();
        }
        Uri result;
        if(urlBuilder == null) {
            result = Uri.EMPTY;
        } else {
            // appendPath encodes userPath as a single segment placed before the query, so server S
            // and path u give S/api/mobile/voip/settings/u?jsonver=2.
            result = urlBuilder.appendPath(userPath).build();
        }
        TypedJsonRequest request = new TypedJsonRequest<>(result.toString(), jsonObject.toString(), new VoipSettingsSuccessListener(emitter), new VoipSettingsErrorListener(emitter));
        // requestQueue is inherited from ApiClient, and subscribe returns as soon as the request
        // is queued.
        network.requestQueue.add(request);

    }
}
