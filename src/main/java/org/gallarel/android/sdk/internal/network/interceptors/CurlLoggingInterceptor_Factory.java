/*
 * Supplies CurlLoggingInterceptor objects through the Factory interface. create() hands out one
 * shared factory held in InstanceHolder. get() and newInstance() build a new interceptor on every
 * call, since the interceptor takes no dependencies.
 */
package org.gallarel.android.sdk.internal.network.interceptors;

import app.inject.Factory;

public final class CurlLoggingInterceptor_Factory implements Factory<CurlLoggingInterceptor> {
    public static CurlLoggingInterceptor_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static CurlLoggingInterceptor newInstance() {
        return new CurlLoggingInterceptor();
    }

    @Override
    public CurlLoggingInterceptor get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Built once, when the JVM initializes InstanceHolder on the first getInstance() call.
         */
        private static final CurlLoggingInterceptor_Factory INSTANCE = new CurlLoggingInterceptor_Factory();

        private InstanceHolder() {}

        public static CurlLoggingInterceptor_Factory getInstance() {
            return INSTANCE;
        }
    }
}
