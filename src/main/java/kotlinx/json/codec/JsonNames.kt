/*
 * Property annotation holding any number of name strings, kept at runtime.
 */
package kotlinx.json.codec

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNames(vararg val names: String)
