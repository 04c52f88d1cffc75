/*
 * Renders one map entry as "key=value" for the annotation string that createAnnotationInstance
 * builds. Every primitive array type and object arrays print by content, so key "ids" with an
 * IntArray of 1 and 2 gives "ids=[1, 2]". Any other value uses its own toString.
 */
package app.util2

object EntryFormatter : (Map.Entry<String, Any>) -> String {

    override fun invoke(entry: Map.Entry<String, Any>): String {
        val key = entry.key
        val value = entry.value
        val valueString: String
        if (value is BooleanArray) {
            valueString = value.contentToString()
        } else if (value is CharArray) {
            valueString = value.contentToString()
        } else if (value is ByteArray) {
            valueString = value.contentToString()
        } else if (value is ShortArray) {
            valueString = value.contentToString()
        } else if (value is IntArray) {
            valueString = value.contentToString()
        } else if (value is FloatArray) {
            valueString = value.contentToString()
        } else if (value is LongArray) {
            valueString = value.contentToString()
        } else if (value is DoubleArray) {
            valueString = value.contentToString()
        } else if (value is Array<*>) {
            valueString = value.contentToString()
        } else {
            valueString = value.toString()
        }
        return "$key=$valueString"
    }
}
