/*
 * Application base that holds the app-wide dependency component. The component manager builds an
 * AppComponent from an AppModule bound to this application when generatedComponent is first
 * requested, and onCreate asks for it before super.onCreate, so it exists before the application's
 * own startup code runs.
 */
package com.evrizo.mobile.android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import modules.AppModule;

public abstract class Hilt_EvrizoApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new AppModule(Hilt_EvrizoApplication.this));
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag keeps the component from being requested again if onCreate runs more
        // than once.
        if (!injected) {
            injected = true;
            // Creates the application component
            componentManager.generatedComponent();
        }
        super.onCreate();
    }

    public boolean injected = false;
}
