/*
 * Declares a source that reports an e_2 descriptor and emits T values into a b_2 target.
 */
package app.bridge

import ik.e_2
import jk.b_2

interface Source2<T> {
    fun getDescriptor(): e_2
    fun emit(target: b_2, value: T)
}
