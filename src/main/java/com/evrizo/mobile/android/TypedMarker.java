/*
 * Empty generic marker interface with no methods, carrying only a type parameter.
 */
package com.evrizo.mobile.android;

public interface TypedMarker<T> {
}
