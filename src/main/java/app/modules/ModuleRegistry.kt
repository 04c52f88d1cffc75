/*
 * Exposes the reaction options from a new ReactionsProvider as one shared list, built once on
 * first use.
 */
package app.modules

import reactions.ReactionOption
import ui.popup.ReactionsProvider

object ModuleRegistry {
    /** Options supplied by [ReactionsProvider]. */
    @JvmField
    val modules: List<ReactionOption> = ReactionsProvider().getReactions()
}
