/*
 * Builds QueryStringValueProcessor objects from an injected Normalizer provider. get() asks the
 * provider for a Normalizer on each call and hands it to newInstance(), so whether processors
 * share a Normalizer depends on that provider.
 */
package org.gallarel.android.sdk.internal.query;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.util.Normalizer;

import provider.Provider2;

public final class QueryStringValueProcessor_Factory implements Factory<QueryStringValueProcessor> {
    private final Provider2<Normalizer> normalizerProvider;

    public QueryStringValueProcessor_Factory(Provider2<Normalizer> normalizerProvider) {
        this.normalizerProvider = normalizerProvider;
    }

    public static QueryStringValueProcessor_Factory create(Provider2<Normalizer> normalizerProvider) {
        return new QueryStringValueProcessor_Factory(normalizerProvider);
    }

    /**
     * Static path for callers that already hold a Normalizer and need no provider lookup.
     */
    public static QueryStringValueProcessor newInstance(Normalizer normalizer) {
        return new QueryStringValueProcessor(normalizer);
    }

    @Override
    public QueryStringValueProcessor get() {
        return newInstance(normalizerProvider.get());
    }
}
