package reactions

/**
 * One emoji reaction on a message: how many reacted with it, when it was first added, whether the
 * signed-in user is among them, and who they are.
 */
data class ReactionOption(
    val emoji: String,
    val count: Int = 0,
    val firstTimestamp: Long = 0L,
    val addedByMe: Boolean = false,
    val userIds: List<String> = emptyList()
)
