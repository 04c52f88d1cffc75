/*
 * Marks Provider2 implementations that act as factories, and adds no methods.
 */
package app.inject;

public interface Factory<T>
        extends Provider2<T> {}
