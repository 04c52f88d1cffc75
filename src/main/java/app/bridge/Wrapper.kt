/*
 * Wrapper adds nothing to kk.b_2 and only passes its type parameter T through.
 */
package app.bridge

class Wrapper<T> : kk.b_2<T>()
