/*
 * Produces the downloads cache directory as a File by passing a session id string and a base cache
 * File to SessionModule.Companion.providesDownloadsCacheDir. get() resolves both providers on each
 * call and keeps nothing between calls.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import java.io.File;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesDownloadsCacheDirFactory implements Factory<File> {
    private final Provider2<File> cacheFileProvider;
    private final Provider2<String> sessionIdProvider;

    /**
     * The session id provider comes first and the cache file provider second, the reverse of the
     * field declarations; the two types differ, so swapping them would not compile.
     */
    public SessionModule_Companion_ProvidesDownloadsCacheDirFactory(Provider2<String> provider, Provider2<File> provider2) {
        this.sessionIdProvider = provider;
        this.cacheFileProvider = provider2;
    }

    @Override
    public File get() {
        return providesDownloadsCacheDir(this.sessionIdProvider.get(), this.cacheFileProvider.get());
    }

    public static SessionModule_Companion_ProvidesDownloadsCacheDirFactory create(Provider2<String> provider, Provider2<File> provider2) {
        return new SessionModule_Companion_ProvidesDownloadsCacheDirFactory(provider, provider2);
    }

    public static File providesDownloadsCacheDir(String str, File file) {
        File providesDownloadsCacheDir = SessionModule.Companion.providesDownloadsCacheDir(str, file);
        ResourceUtils.checkNotNull(providesDownloadsCacheDir);
        return providesDownloadsCacheDir;
    }
}
