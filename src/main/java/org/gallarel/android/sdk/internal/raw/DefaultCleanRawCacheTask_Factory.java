/*
 * Builds DefaultCleanRawCacheTask objects around a DatabaseWriteScheduler taken from an injected
 * provider. get() requests the scheduler again on every call and passes it to newInstance(), which
 * constructs the task. create() stores the provider without calling it.
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class DefaultCleanRawCacheTask_Factory implements Factory<DefaultCleanRawCacheTask> {
    private final Provider2<DatabaseWriteScheduler> monarchyProvider;

    public DefaultCleanRawCacheTask_Factory(Provider2<DatabaseWriteScheduler> monarchyProvider) {
        this.monarchyProvider = monarchyProvider;
    }

    public static DefaultCleanRawCacheTask_Factory create(Provider2<DatabaseWriteScheduler> monarchyProvider) {
        return new DefaultCleanRawCacheTask_Factory(monarchyProvider);
    }

    /**
     * Usable directly when a scheduler is already in hand, bypassing the provider.
     */
    public static DefaultCleanRawCacheTask newInstance(DatabaseWriteScheduler monarchy) {
        return new DefaultCleanRawCacheTask(monarchy);
    }

    @Override
    public DefaultCleanRawCacheTask get() {
        return newInstance(monarchyProvider.get());
    }
}
