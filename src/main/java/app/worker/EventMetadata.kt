package app.worker

/**
 * Equality comes from the generated equals over these three fields, and the custom hashCode uses
 * the same fields.
 */
data class EventMetadata(
    val sessionId: String,
    val additionalCustomKeys: Map<String, String>,
    val timestamp: Long,
) {
    // Fields are hashed and printed in the order sessionId, timestamp, additionalCustomKeys.
    override fun hashCode(): Int =
        (sessionId.hashCode() * 31 + timestamp.hashCode()) * 31 + additionalCustomKeys.hashCode()

    /**
     * Prints timestamp before additionalCustomKeys, unlike the constructor order.
     */
    override fun toString(): String =
        "EventMetadata(sessionId=$sessionId, timestamp=$timestamp, additionalCustomKeys=$additionalCustomKeys)"
}
