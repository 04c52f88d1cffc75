package reactions

/**
 * One emoji reaction on a message: how many reacted with it, when it was first added, whether the
 * signed-in user is among them, and who they are.
 */
data class ReactionOption(
    @JvmField val emoji: String,
    val count: Int = 0,
    val firstTimestamp: Long = 0L,
    val addedByMe: Boolean = false,
    val userIds: List<String> = emptyList(),
    /** A reaction given as text rather than an emoji (no source in the app gives one). */
    @JvmField val isText: Boolean = false
)
