/*
 * Builds a DefaultCacheService from a ClearCacheTask and a TaskExecutor. Both providers are stored
 * at construction. Each get() reads them once, the clear-cache task first, and passes the values
 * to newInstance, which calls the service constructor. Every call therefore returns a new service.
 */
package org.gallarel.android.sdk.internal.session.cache;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.task.TaskExecutor;

import provider.Provider2;

public final class DefaultCacheService_Factory implements Factory<DefaultCacheService> {
    private final Provider2<ClearCacheTask> clearCacheTaskProvider;
    private final Provider2<TaskExecutor> taskExecutorProvider;

    public DefaultCacheService_Factory(Provider2<ClearCacheTask> provider2, Provider2<TaskExecutor> provider22) {
        this.clearCacheTaskProvider = provider2;
        this.taskExecutorProvider = provider22;
    }

    public static DefaultCacheService_Factory create(Provider2<ClearCacheTask> provider2, Provider2<TaskExecutor> provider22) {
        return new DefaultCacheService_Factory(provider2, provider22);
    }

    /**
     * This static form serves callers that already hold both dependencies.
     */
    public static DefaultCacheService newInstance(ClearCacheTask clearCacheTask, TaskExecutor taskExecutor) {
        return new DefaultCacheService(clearCacheTask, taskExecutor);
    }

    @Override
    public DefaultCacheService get() {
        return newInstance(this.clearCacheTaskProvider.get(), this.taskExecutorProvider.get());
    }
}
