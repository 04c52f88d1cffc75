package com.evrizo.engine.sdk.telecom;

import android.annotation.TargetApi;
import android.os.Build;
import android.telecom.Connection;

import com.evrizo.engine.sdk.Call;

/**
 * Telecom connection backed by an engine call. Requests Telecom makes on the connection are
 * carried out on the call; they are ignored until a call is attached.
 */
@TargetApi(Build.VERSION_CODES.M)
public class CallConnection extends Connection {

    protected Call call;

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    @Override
    public void onAnswer() {
        if (call != null) call.answer();
    }

    @Override
    public void onReject() {
        if (call != null) call.decline();
    }

    @Override
    public void onDisconnect() {
        if (call != null) call.hangup();
    }

    @Override
    public void onHold() {
        if (call != null) call.hold();
    }

    @Override
    public void onUnhold() {
        if (call != null) call.resume();
    }

    @Override
    public void onPlayDtmfTone(char c) {
        if (call != null) call.sendDTMF(c);
    }
}
