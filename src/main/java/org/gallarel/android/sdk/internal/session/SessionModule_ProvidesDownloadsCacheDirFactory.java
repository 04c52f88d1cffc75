/*
 * Builds the downloads cache directory File from the session ID and a base cache File via
 * SessionModule.providesDownloadsCacheDir. Both inputs come from providers that are resolved on
 * every get(), and ResourceUtils.checkNotNull runs on the result before it is returned.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import java.io.File;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesDownloadsCacheDirFactory implements Factory<File> {
    private final Provider2<File> cacheFileProvider;
    private final Provider2<String> sessionIdProvider;

    /**
     * Parameters arrive session ID first and cache File second, the reverse of the field
     * declarations; create, providesDownloadsCacheDir and get() all keep that order.
     */
    public SessionModule_ProvidesDownloadsCacheDirFactory(Provider2<String> sessionIdProvider, Provider2<File> cacheFileProvider) {
        this.sessionIdProvider = sessionIdProvider;
        this.cacheFileProvider = cacheFileProvider;
    }

    public static SessionModule_ProvidesDownloadsCacheDirFactory create(Provider2<String> sessionIdProvider, Provider2<File> cacheFileProvider) {
        return new SessionModule_ProvidesDownloadsCacheDirFactory(sessionIdProvider, cacheFileProvider);
    }

    public static File providesDownloadsCacheDir(String sessionId, File cacheFile) {
        File downloadsCacheDir = SessionModule.providesDownloadsCacheDir(sessionId, cacheFile);
        ResourceUtils.checkNotNull(downloadsCacheDir);
        return downloadsCacheDir;
    }

    @Override
    public File get() {
        return providesDownloadsCacheDir(this.sessionIdProvider.get(), this.cacheFileProvider.get());
    }
}
