/*
 * Builds DefaultGetUrlTask objects from two injected providers, one for the RawAPI and one for the
 * DatabaseWriteScheduler. get() asks both providers on every call, RawAPI first, and passes the
 * results to newInstance(). newInstance() calls the task's constructor with the arguments in that
 * same order.
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class DefaultGetUrlTask_Factory implements Factory<DefaultGetUrlTask> {
    private final Provider2<RawAPI> rawAPIProvider;

    private final Provider2<DatabaseWriteScheduler> monarchyProvider;

    public DefaultGetUrlTask_Factory(Provider2<RawAPI> rawAPIProvider, Provider2<DatabaseWriteScheduler> monarchyProvider) {
        this.rawAPIProvider = rawAPIProvider;
        this.monarchyProvider = monarchyProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public static DefaultGetUrlTask_Factory create(Provider2<RawAPI> rawAPIProvider, Provider2<DatabaseWriteScheduler> monarchyProvider) {
        return new DefaultGetUrlTask_Factory(rawAPIProvider, monarchyProvider);
    }

    public static DefaultGetUrlTask newInstance(RawAPI rawAPI, DatabaseWriteScheduler monarchy) {
        return new DefaultGetUrlTask(rawAPI, monarchy);
    }

    @Override
    public DefaultGetUrlTask get() {
        return newInstance(rawAPIProvider.get(), monarchyProvider.get());
    }
}
