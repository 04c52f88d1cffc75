/*
 * Class-level annotation holding one discriminator string, kept at runtime.
 */
package kotlinx.json.codec

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonClassDiscriminator(val discriminator: String)
