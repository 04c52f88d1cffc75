package kotlinx.json.codec

/**
 * Kept at runtime; the vararg lets one element carry several names.
 */
@Target()
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNames(vararg val names: String)
