/*
 * Marks providers that ScopedProvider.of accepts for wrapping, adding nothing to Provider2.
 */
package di.provider;

public interface BaseProvider<T> extends Provider2<T> {
}
