/*
 * Adapts any javax.inject.Provider to Provider2.
 */
package app.inject;

import javax.inject.Provider;

public final class Providers {

    @SuppressWarnings("unchecked")
    public static <T> Provider2<T> asProvider(Provider<T> provider) {
        // getClass() throws NullPointerException on a null provider. A Provider2 passes through
        // unchanged, and any other provider gets a wrapper that calls the original on each get().
        provider.getClass();
        return provider instanceof Provider2
                ? (Provider2<T>) provider
                : new Provider2<T>() {
            @Override
            public T get() {
                return provider.get();
            }
        };
    }

}
