/*
 * Supplies UrlsExtractor objects: create() returns the one factory kept in InstanceHolder, and
 * each get() builds a new extractor with no arguments.
 */
package org.gallarel.android.sdk.internal.session.media;

import app.inject.Factory;

public final class UrlsExtractor_Factory implements Factory<UrlsExtractor> {

    public static UrlsExtractor_Factory create() {
        return UrlsExtractor_Factory.InstanceHolder.instance();
    }

    public static UrlsExtractor newInstance() {
        return new UrlsExtractor();
    }

    @Override
    public UrlsExtractor get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Initialized lazily and only once, when InstanceHolder is first used.
         */
        private static final UrlsExtractor_Factory INSTANCE = new UrlsExtractor_Factory();

        private InstanceHolder() {}

        public static UrlsExtractor_Factory instance() {
            return INSTANCE;
        }
    }
}
