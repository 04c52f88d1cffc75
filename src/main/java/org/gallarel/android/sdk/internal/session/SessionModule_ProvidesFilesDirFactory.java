/*
 * Produces the session's files directory from three inputs, a user hash string, the session ID and
 * an Android Context, which SessionModule.providesFilesDir combines. Each get() resolves all three
 * providers in the order userMd5, sessionId, context, then returns the checked result.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import android.content.Context;

import java.io.File;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesFilesDirFactory implements Factory<File> {
    private final Provider2<Context> contextProvider;
    private final Provider2<String> sessionIdProvider;
    private final Provider2<String> userMd5Provider;

    /**
     * userMd5Provider and sessionIdProvider share the type Provider2<String>, so swapping them at
     * a call site compiles yet feeds each value into the other's slot. Keep the argument order
     * identical here, in create and in providesFilesDir.
     */
    public SessionModule_ProvidesFilesDirFactory(Provider2<String> userMd5Provider, Provider2<String> sessionIdProvider, Provider2<Context> contextProvider) {
        this.userMd5Provider = userMd5Provider;
        this.sessionIdProvider = sessionIdProvider;
        this.contextProvider = contextProvider;
    }

    public static SessionModule_ProvidesFilesDirFactory create(Provider2<String> userMd5Provider, Provider2<String> sessionIdProvider, Provider2<Context> contextProvider) {
        return new SessionModule_ProvidesFilesDirFactory(userMd5Provider, sessionIdProvider, contextProvider);
    }

    public static File providesFilesDir(String userMd5, String sessionId, Context context) {
        File filesDir = SessionModule.providesFilesDir(userMd5, sessionId, context);
        ResourceUtils.checkNotNull(filesDir);
        return filesDir;
    }

    @Override
    public File get() {
        return providesFilesDir(this.userMd5Provider.get(), this.sessionIdProvider.get(), this.contextProvider.get());
    }
}
