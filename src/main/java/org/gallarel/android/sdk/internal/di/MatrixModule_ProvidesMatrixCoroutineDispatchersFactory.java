/*
 * Supplies MatrixCoroutineDispatchers by delegating to
 * MatrixModule.providesMatrixCoroutineDispatchers and passing the result through
 * ResourceUtils.checkNotNull. The factory has no dependencies, so create() returns the single
 * INSTANCE kept in the nested InstanceHolder instead of allocating a new one. get() constructs
 * nothing itself and asks the module again on every call.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;

import util.ResourceUtils;

public final class MatrixModule_ProvidesMatrixCoroutineDispatchersFactory implements Factory<MatrixCoroutineDispatchers> {
    public static MatrixModule_ProvidesMatrixCoroutineDispatchersFactory create() {
        return InstanceHolder.getInstance();
    }

    public static MatrixCoroutineDispatchers providesMatrixCoroutineDispatchers() {
        MatrixCoroutineDispatchers dispatchers = MatrixModule.providesMatrixCoroutineDispatchers();
        ResourceUtils.checkNotNull(dispatchers);
        return dispatchers;
    }

    @Override
    public MatrixCoroutineDispatchers get() {
        return providesMatrixCoroutineDispatchers();
    }

    public static final class InstanceHolder {
        /**
         * Initialized when InstanceHolder is first loaded, which happens on the first create()
         * call, so repeated create() calls share this one object.
         */
        private static final MatrixModule_ProvidesMatrixCoroutineDispatchersFactory INSTANCE = new MatrixModule_ProvidesMatrixCoroutineDispatchersFactory();

        private InstanceHolder() {
        }

        public static MatrixModule_ProvidesMatrixCoroutineDispatchersFactory getInstance() {
            return INSTANCE;
        }
    }
}
