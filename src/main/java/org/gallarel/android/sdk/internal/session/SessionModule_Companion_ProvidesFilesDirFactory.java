/*
 * Produces the session's files directory by passing the userMd5 string, a session id string and an
 * Android Context to SessionModule.Companion.providesFilesDir. Each get() resolves all three
 * providers afresh and stores nothing.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import android.content.Context;

import java.io.File;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesFilesDirFactory implements Factory<File> {
    private final Provider2<Context> contextProvider;
    private final Provider2<String> sessionIdProvider;
    private final Provider2<String> userMd5Provider;

    /**
     * The first two parameters are both Provider2<String>, so the compiler cannot catch a swap:
     * the first must supply the userMd5 value and the second the session id, because get()
     * forwards them in that order.
     */
    public SessionModule_Companion_ProvidesFilesDirFactory(Provider2<String> provider, Provider2<String> provider2, Provider2<Context> provider3) {
        this.userMd5Provider = provider;
        this.sessionIdProvider = provider2;
        this.contextProvider = provider3;
    }

    @Override
    public File get() {
        return providesFilesDir(this.userMd5Provider.get(), this.sessionIdProvider.get(), this.contextProvider.get());
    }

    public static SessionModule_Companion_ProvidesFilesDirFactory create(Provider2<String> provider, Provider2<String> provider2, Provider2<Context> provider3) {
        return new SessionModule_Companion_ProvidesFilesDirFactory(provider, provider2, provider3);
    }

    public static File providesFilesDir(String str, String str2, Context context) {
        File providesFilesDir = SessionModule.Companion.providesFilesDir(str, str2, context);
        ResourceUtils.checkNotNull(providesFilesDir);
        return providesFilesDir;
    }
}
