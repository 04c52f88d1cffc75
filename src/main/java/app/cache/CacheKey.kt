package app.cache

/**
 * Key identifying a cacheable request. Two keys are equal when their [cacheKey] values are equal.
 */
public abstract class CacheKey {
    abstract val cacheKey: String
    abstract val extra: Any?

    final override fun equals(other: Any?): Boolean =
        this === other || (other is CacheKey && cacheKey == other.cacheKey)

    /**
     * Hashes only cacheKey, matching equals, so keys that differ only in extra are treated as the
     * same key.
     */
    final override fun hashCode(): Int = cacheKey.hashCode()

    final override fun toString(): String = "${CacheKey::class.simpleName}(cacheKey=$cacheKey)"
}
