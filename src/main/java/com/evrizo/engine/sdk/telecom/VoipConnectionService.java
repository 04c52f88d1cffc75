/*
 * Turns Telecom requests into VoipCallConnection objects backed by one engine, obtained when the
 * service is created, which also starts automatic sign-in. Incoming requests must come from this
 * service's own phone account and carry an engine call ID in their extras; the matching Call is
 * looked up and wrapped. Outgoing requests pass the dialed number and an optional display name to
 * the constructor that places the call.
 */
package com.evrizo.engine.sdk.telecom;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telecom.VideoProfile;

import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.engine.sdk.EngineFactory;

@TargetApi(Build.VERSION_CODES.M)
public class VoipConnectionService extends ConnectionService {
    public static final String VOIP_CONNECTION_SERVICE_CALL_ID = "VOIP_CONNECTION_SERVICE_CALL_ID";
    private final String LOG_TAG = VoipConnectionService.class.getSimpleName();

    @TargetApi(Build.VERSION_CODES.M)
    private Connection createConnection(ConnectionRequest request) {
        Bundle extras = request.getExtras();
        String callId = extras.getString(VoipConnectionService.VOIP_CONNECTION_SERVICE_CALL_ID);
        Call call = engine.getCallService().getCall(callId);
        Connection connection = new VoipCallConnection(engine, call);
        connection.setAddress(request.getAddress(), TelecomManager.PRESENTATION_ALLOWED);
        connection.setCallerDisplayName(call.getRemotePartyDisplayName(), TelecomManager.PRESENTATION_ALLOWED);
        connection.setVideoState(VideoProfile.STATE_AUDIO_ONLY);

        return connection;
    }

    private Engine engine;

    @Override
    public void onCreate() {
        super.onCreate();
        engine = EngineFactory.getInstance(getApplicationContext());
        engine.autoSignIn();
    }

    @Override
    public Connection onCreateIncomingConnection(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        LogUtils.d(LOG_TAG, "onCreateIncomingConnection : " + request.getAddress() + " , " + request.getExtras().toString());

        ComponentName componentName = new ComponentName(getApplicationContext().getPackageName(), VoipConnectionService.class.getName());
        PhoneAccountHandle handle = request.getAccountHandle();
        // A request with no account handle, or one for another component's account, is declined
        // with null.
        if (handle == null || !componentName.equals(handle.getComponentName())) {
            return null;
        }
        if (!request.getExtras().containsKey(VoipConnectionService.VOIP_CONNECTION_SERVICE_CALL_ID)) {
            return null;
        }
        // A request whose call ID an existing connection already wraps is declined, so the same
        // call is not wrapped twice. A NullPointerException while scanning, for example from a
        // connection with no call attached yet, also declines.
        try {
            for (Connection connection : getAllConnections()) {
                VoipCallConnection voipCallConnection = (VoipCallConnection) connection;
                String callId = request.getExtras().getString(VoipConnectionService.VOIP_CONNECTION_SERVICE_CALL_ID);
                Call call1 = voipCallConnection.getCall();
                if (call1.getUniqueId().equals(callId)) {
                    return null;
                }
            }
        }
        catch (NullPointerException e) {
            LogUtils.w(LOG_TAG,"onCreateIncomingConnection : "+ android.util.Log.getStackTraceString(e));
            e.printStackTrace();
            return null;
        }

        LogUtils.e(LOG_TAG, request.getExtras().toString());
        Connection connection = createConnection(request);
        return connection;

    }

    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        LogUtils.d(LOG_TAG, "onCreateOutgoingConnection : " + request.getAddress() + " , " + request.getExtras().toString());

        // The display name comes from the outgoing request extras and may be null; the number is
        // the address without its scheme, so tel:1001 gives 1001.
        String displayName =  request.getExtras().getString("displayName");
        Connection conn = new VoipCallConnection(engine, request.getAddress().getSchemeSpecificPart(),displayName);
        Bundle extras = new Bundle();
        extras.putString("number", request.getAddress().getSchemeSpecificPart());
        conn.setExtras(extras);

        return conn;
    }
}
