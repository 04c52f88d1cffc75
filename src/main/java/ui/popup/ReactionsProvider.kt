package ui.popup

import reactions.ReactionOption

/** The quick reactions offered on every message, none of them added yet. */
class ReactionsProvider {
    fun getReactions(): List<ReactionOption> =
        listOf("\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E", "\uD83D\uDE22", "\uD83D\uDE4F").map { ReactionOption(it) }
}
