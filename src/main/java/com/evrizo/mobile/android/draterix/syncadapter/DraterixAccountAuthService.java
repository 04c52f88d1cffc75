/*
 * Hands the system the binder of a StubAccountAuthenticator created in onCreate. onBind relies on
 * Android calling onCreate before onBind, since the field is null until then.
 */
package com.evrizo.mobile.android.draterix.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.sync.StubAccountAuthenticator;

/**
 * Authenticator service that returns the authenticator's binder in onBind()
 */
public class DraterixAccountAuthService extends Service {
    public StubAccountAuthenticator authenticator;

    @Override
    public final IBinder onBind(Intent i) {
        return authenticator.getIBinder();
    }

    @Override
    public final void onCreate() {
        authenticator = new StubAccountAuthenticator(this);
    }
}
