/*
 * Turns a provider into a scoped one. The first get() calls the wrapped provider under a lock,
 * caches the result and drops the provider, and every later get() returns the cached value. The
 * static helpers wrap only when the provider is not already a ScopedProvider (scope) or a Lazy
 * (fromProvider).
 */
package app.inject;

import dagger.Lazy;
import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider2<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider2<T> provider;

    public ScopedProvider(Provider2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Lazy<T> fromProvider(P p) {
        Provider2<T> provider = Providers.asProvider(p);
        return provider instanceof Lazy
                ? (Lazy<T>) provider
                : new ScopedProvider<T>(provider);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static <F extends Factory<T>, T> Provider2<T> fromFactory(F f) {
        return scope(Providers.asProvider(f));
    }

    @SuppressWarnings("unchecked")
    public static <T> Provider2<T> scope(Provider2<T> provider2) {
        if (provider2 instanceof ScopedProvider) {
            return provider2;
        }
        return (Provider2<T>) new ScopedProvider(provider2);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // This is a double-checked read: because instance is volatile, the lock is skipped once a
        // value is stored.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized(this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // provider.get() can re-enter this method on the same thread, since the lock
                    // is reentrant. If that inner call already stored a different value, the cycle
                    // is reported instead of overwritten, while a matching value is accepted.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively "
                                        + "returning different results: "
                                        + currentInstance + " & " + result + ". "
                                        + "This is likely due to a circular dependency.");
                    }
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
