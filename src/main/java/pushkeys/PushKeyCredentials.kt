package pushkeys

/**
 * Body of a push-key registration: which app and device the push key belongs to.
 */
data class PushKeyCredentials(
    val application: String,
    val deviceId: String?,
    val description: String?,
    val locale: String?
)
