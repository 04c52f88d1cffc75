package io.realm;

import org.jetbrains.annotations.Nullable;

/**
 * Compares two values, either of which may be null.
 */
public abstract class a0_2<K, V> {

    /**
     * Both first and second may be null; implementations must accept either.
     */
    abstract public boolean a(@Nullable V first, @Nullable V second);
}
