/*
 * Declares a generic interface with one no-argument method, a.
 */
package io.realm;

public interface a2_2<T> {

    void a();
}
