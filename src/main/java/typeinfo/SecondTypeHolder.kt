/*
 * Type extension marker whose getType returns the shared ExtensionType created once from this
 * class.
 */
package typeinfo

import metadata.extensions.ExtensionType
import metadata.extensions.TypeExtension

class SecondTypeHolder : TypeExtension {
    override fun getType(): ExtensionType {
        return TYPE
    }

    companion object {
        val TYPE: ExtensionType = ExtensionType(SecondTypeHolder::class)
    }
}
