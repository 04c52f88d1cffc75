/*
 * Extends inject.Provider without new members; ScopedProvider implements it, and of returns it.
 */
package di.provider;

public interface Provider2<T> extends inject.Provider<T> {
}
