package com.evrizo.mobile.android;

import android.app.Application;

import wf.d_2;
import zf.b_2;

public abstract class Hilt_EvrizoApplication extends Application implements b_2 {
    public final d_2 componentManager = new d_2(
            new Object() {

            });

    @Override
    public final Object i() {
        return componentManager.i();
    }

    @Override
    public void onCreate() {
        // Guarded so the component is requested once only, even if onCreate runs again, and before
        // super.onCreate().
        if (!injected) {
            injected = true;
            // Creates the application component
            componentManager.i();
        }
        super.onCreate();
    }

    public boolean injected = false;
}
