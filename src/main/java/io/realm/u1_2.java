/*
 * Single-method callback that receives a model of type T along with a t0_2 value.
 */
package io.realm;

public interface u1_2<T extends o1_2> {
    void a(T realmModel, t0_2 realmMarkerInterface);
}
