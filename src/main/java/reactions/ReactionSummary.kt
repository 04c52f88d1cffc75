package reactions

/**
 * The reactions shown under a message: [reactions] mine first then by count, the index of mine
 * ([defaultReaction], -1 when none), the number of kinds shown and the capped and full totals.
 */
data class ReactionSummary(
    val reactions: List<ReactionOption>,
    val defaultReaction: Int,
    val topReactions: Boolean,
    val totalTypes: Int,
    val topReactionsTotal: Int,
    val total: Int
)
