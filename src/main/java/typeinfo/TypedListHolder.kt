/*
 * Function extension that reports the companion ExtensionType built from this class and carries
 * its own mutable items list, starting empty with capacity zero.
 */
package typeinfo

import metadata.extensions.ExtensionType
import metadata.extensions.FunctionExtension

class TypedListHolder : FunctionExtension {
    override fun getType(): ExtensionType {
        return TYPE
    }

    val items: ArrayList<Any> = ArrayList(0)

    companion object {
        val TYPE: ExtensionType = ExtensionType(TypedListHolder::class)
    }
}
