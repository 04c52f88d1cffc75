package callback;

import android.content.Intent;

import com.evrizo.mobile.android.EvrizoApplication;

import java.io.Serializable;

/**
 * The callback call being requested from the server: the number, and the outcome broadcast as
 * "CALLBACK_SUCCESS" (extra "state", and on failure the reason in "reson").
 */
public final class CallbackRequester {
    public static CallbackRequester instance;

    public String number;

    public final void sendResult(boolean success, Serializable reason) {
        Intent intent = new Intent("CALLBACK_SUCCESS");
        intent.setPackage("com.evrizo.mobile.android.tele2");
        intent.putExtra("state", success);
        if (reason != null) {
            intent.putExtra("reson", reason);
        }
        EvrizoApplication.AppContextProvider.getInstance().sendBroadcast(intent);
    }
}
