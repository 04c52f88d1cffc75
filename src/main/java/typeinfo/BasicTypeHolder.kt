/*
 * Property extension marker with no state; getType returns the single ExtensionType that the
 * companion builds from this class.
 */
package typeinfo

import metadata.extensions.ExtensionType
import metadata.extensions.PropertyExtension

class BasicTypeHolder : PropertyExtension {
    override fun getType(): ExtensionType {
        return TYPE
    }

    companion object {
        val TYPE: ExtensionType = ExtensionType(BasicTypeHolder::class)
    }
}
