/*
 * Value extension marker; every instance reports the same companion ExtensionType, keyed by this
 * class.
 */
package typeinfo

import metadata.extensions.ExtensionType
import metadata.extensions.ValueExtension

class ThirdTypeHolder : ValueExtension {
    override fun getType(): ExtensionType {
        return TYPE
    }

    companion object {
        val TYPE: ExtensionType = ExtensionType(ThirdTypeHolder::class)
    }
}
