/*
 * Wraps an already-built value as a Factory and Lazy whose get() returns that same object every
 * time.
 */
package app.inject;

import dagger.Lazy;

public final class InstanceFactory<T>
        implements Factory<T>, Lazy<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> of(T instance) {
        // Only of() rejects null, while the constructor accepts it.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory<T>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
