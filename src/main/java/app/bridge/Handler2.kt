/*
 * Extends Source2 with handle, which maps an a_2 argument to a T.
 */
package app.bridge

import jk.a_2

interface Handler2<T> : Source2<T> {
    fun handle(value: a_2): T
}
