/*
 * Supplies IntegrationManagerConfigExtractor objects: create() returns the same factory held in
 * InstanceHolder every time, while get() and newInstance() each build a new extractor with no
 * arguments.
 */
package org.gallarel.android.sdk.internal.session.integrationmanager;

import app.inject.Factory;

public final class IntegrationManagerConfigExtractor_Factory implements Factory<IntegrationManagerConfigExtractor> {

    public static IntegrationManagerConfigExtractor_Factory create() {
        return IntegrationManagerConfigExtractor_Factory.InstanceHolder.instance();
    }

    public static IntegrationManagerConfigExtractor newInstance() {
        return new IntegrationManagerConfigExtractor();
    }

    @Override
    public IntegrationManagerConfigExtractor get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Built on the first instance() call, because the JVM initializes InstanceHolder lazily
         * and only once.
         */
        private static final IntegrationManagerConfigExtractor_Factory INSTANCE = new IntegrationManagerConfigExtractor_Factory();

        private InstanceHolder() {}

        public static IntegrationManagerConfigExtractor_Factory instance() {
            return INSTANCE;
        }
    }
}
