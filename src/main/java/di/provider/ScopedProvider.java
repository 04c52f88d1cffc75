/*
 * Wraps a provider so it runs at most once and every later get returns the cached result.
 * Double-checked locking on volatile fields makes concurrent first calls share one value.
 */
package di.provider;

public final class ScopedProvider<T> implements Provider2<T> {
    /**
     * Marks "not yet computed", so a provider that returns null still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile BaseProvider<T> provider;

    public static <T> Provider2<T> of(BaseProvider<T> baseProvider) {
        // An already scoped provider is returned as is, so no second cache layer is added.
        if ((Object) baseProvider instanceof ScopedProvider) {
            return baseProvider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.provider = baseProvider;
        return scopedProvider;
    }

    @Override
    public final T get() {
        T t = (T) this.instance;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            // Double-checked initialization; the wrapped provider is released once a value is stored
            synchronized (this) {
                t = (T) this.instance;
                if (t == obj) {
                    t = this.provider.get();
                    T t2 = (T) this.instance;
                    // If provider.get() re-entered this method and stored a different value, the
                    // cycle is reported. A recursive call that returned the same object is
                    // accepted.
                    if (t2 != obj && t2 != t) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + t2 + " & " + t + ". This is likely due to a circular dependency.");
                    }
                    this.instance = t;
                    this.provider = null;
                }
            }
        }
        return t;
    }
}
