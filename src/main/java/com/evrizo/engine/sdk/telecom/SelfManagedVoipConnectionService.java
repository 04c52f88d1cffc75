/*
 * Creates self-managed connections for Telecom on top of the engine instance fetched in onCreate.
 * For an outgoing request the engine call is placed first, and the outcome is reported to the call
 * service under callOpUUID, whether a connection or a failed connection is returned. For an
 * incoming request the call must already exist in the engine. Both paths build the connection the
 * same way, linking it back to the call when the call is a CallImplCS.
 */
package com.evrizo.engine.sdk.telecom;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.engine.sdk.EngineFactory;
import com.evrizo.engine.sdk.impl.CallImplCS;
import com.evrizo.engine.sdk.impl.CallServiceImpl;

/**
 * ConnectionService of the self-managed phone account. Outgoing requests place the engine call and
 * report the outcome under the request's callOpUUID; incoming requests attach a connection to the
 * engine call named by callUniqueId.
 */
@TargetApi(Build.VERSION_CODES.O)
public class SelfManagedVoipConnectionService extends ConnectionService {

    private static final String LOG_TAG = SelfManagedVoipConnectionService.class.getSimpleName();

    private Engine engine;

    @Override
    public void onCreate() {
        super.onCreate();
        engine = EngineFactory.getInstance(getApplicationContext());
    }

    private SelfManagedVoipCallConnection createConnection(Call call, Uri address) {
        SelfManagedVoipCallConnection connection = new SelfManagedVoipCallConnection(engine, call);
        // Without an address the connection keeps none; the caller name is always taken from the
        // call first.
        if (address != null) {
            connection.setAddress(address, TelecomManager.PRESENTATION_ALLOWED);
        }
        connection.setCallerDisplayName(call.getRemotePartyDisplayName(), TelecomManager.PRESENTATION_ALLOWED);
        // Linking lets the CallImplCS reach its connection; other Call types are left unlinked.
        if (call instanceof CallImplCS) {
            ((CallImplCS) call).setCallConnection(connection);
        }
        return connection;
    }

    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        Bundle extras = request.getExtras();
        // The id that ties this request to the earlier placeCall; it is read before placing so
        // that both failure and success are reported under it.
        String callOpUUID = extras.getString("callOpUUID");
        CallServiceImpl callService = (CallServiceImpl) engine.getCallService();
        // Only the scheme-specific part is dialed; for example tel:1234 gives 1234.
        Call call = callService.placeCall(request.getAddress().getSchemeSpecificPart());
        LogUtils.d(LOG_TAG, "onCreateOutgoingConnection : " + request.getAddress() + " , callOpUUID=" + callOpUUID + " , call=" + call);
        // A null call means the engine did not place it; the failure is reported before Telecom
        // gets a failed connection with cause ERROR.
        if (call == null) {
            callService.connectionServiceCallFailure(callOpUUID);
            return Connection.createFailedConnection(new DisconnectCause(DisconnectCause.ERROR));
        }
        SelfManagedVoipCallConnection connection = createConnection(call, request.getAddress());
        String displayName = extras.getString("displayName");
        // A displayName extra replaces the engine's remote party name set in createConnection.
        if (displayName != null) {
            connection.setCallerDisplayName(displayName, TelecomManager.PRESENTATION_ALLOWED);
        }
        // Success is reported only after the connection exists and is linked to the call.
        callService.connectionServiceCallSuccess(callOpUUID, call);
        return connection;
    }

    @Override
    public void onCreateOutgoingConnectionFailed(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        LogUtils.e(LOG_TAG, "onCreateOutgoingConnectionFailed : " + request.getAddress());
        ((CallServiceImpl) engine.getCallService()).connectionServiceCallFailure(request.getExtras().getString("callOpUUID"));
    }

    @Override
    public Connection onCreateIncomingConnection(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        String callUniqueId = request.getExtras().getString("callUniqueId");
        Call call = engine.getCallService().getCall(callUniqueId);
        LogUtils.d(LOG_TAG, "onCreateIncomingConnection : " + callUniqueId + " , call=" + call);
        // An unknown id yields a failed connection with cause ERROR; unlike the outgoing path, no
        // failure is reported to the call service.
        if (call == null) {
            return Connection.createFailedConnection(new DisconnectCause(DisconnectCause.ERROR));
        }
        return createConnection(call, request.getAddress());
    }
}
