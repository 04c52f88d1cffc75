/*
 * Assembles DefaultRawService from a GetUrlTask and a CleanRawCacheTask, each obtained through its
 * own injected provider. The providers are typed by these interfaces rather than the Default
 * classes, so whatever implementations are bound to them reach the service. get() resolves both on
 * each call and builds a new service through newInstance().
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;

import provider.Provider2;

public final class DefaultRawService_Factory implements Factory<DefaultRawService> {
    private final Provider2<GetUrlTask> getUrlTaskProvider;

    private final Provider2<CleanRawCacheTask> cleanRawCacheTaskProvider;

    public DefaultRawService_Factory(Provider2<GetUrlTask> getUrlTaskProvider, Provider2<CleanRawCacheTask> cleanRawCacheTaskProvider) {
        this.getUrlTaskProvider = getUrlTaskProvider;
        this.cleanRawCacheTaskProvider = cleanRawCacheTaskProvider;
    }

    public static DefaultRawService_Factory create(Provider2<GetUrlTask> getUrlTaskProvider, Provider2<CleanRawCacheTask> cleanRawCacheTaskProvider) {
        return new DefaultRawService_Factory(getUrlTaskProvider, cleanRawCacheTaskProvider);
    }

    public static DefaultRawService newInstance(GetUrlTask getUrlTask, CleanRawCacheTask cleanRawCacheTask) {
        return new DefaultRawService(getUrlTask, cleanRawCacheTask);
    }

    @Override
    public DefaultRawService get() {
        return newInstance(getUrlTaskProvider.get(), cleanRawCacheTaskProvider.get());
    }
}
