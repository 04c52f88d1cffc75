/*
 * Provider type used by the inject helpers, adding nothing to javax.inject.Provider.
 */
package app.inject;


public interface Provider2<T> extends javax.inject.Provider<T> {}
