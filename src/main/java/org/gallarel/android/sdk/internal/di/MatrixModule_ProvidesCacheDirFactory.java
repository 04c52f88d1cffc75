/*
 * Supplies the cache directory as a File by delegating to MatrixModule.providesCacheDir with a
 * Context. get() reads that Context from the stored provider on each call. The static
 * providesCacheDir passes the result through ResourceUtils.checkNotNull before returning it, so it
 * can be called directly when a Context is already at hand.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import android.content.Context;

import java.io.File;

import provider.Provider2;

import util.ResourceUtils;

public final class MatrixModule_ProvidesCacheDirFactory implements Factory<File> {
    private final Provider2<Context> contextProvider;

    public MatrixModule_ProvidesCacheDirFactory(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MatrixModule_ProvidesCacheDirFactory create(Provider2<Context> contextProvider) {
        return new MatrixModule_ProvidesCacheDirFactory(contextProvider);
    }

    public static File providesCacheDir(Context context) {
        File file = MatrixModule.providesCacheDir(context);
        ResourceUtils.checkNotNull(file);
        return file;
    }

    @Override
    public File get() {
        return providesCacheDir(contextProvider.get());
    }
}
