/*
 * Implements one-argument callbacks for the chat screens. The variant field chooses the branch,
 * and primary, secondary and extra hold the values that branch casts back, so a constructor call
 * must store types matching its variant's casts. Variant 0 hands a lambda over the view model, the
 * entered text and the sheet state to kotlinx.coroutines.b0_2.s with the coroutine scope. Variant
 * 1 fills a lazy list with the current participants. Any other variant fills a lazy list with one
 * item per user who reacted to a message, the current user first.
 */
@file:Suppress("UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.appcompat.widget.SearchView
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.State
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.CoroutineScope
import reaction.ReactionOption

class ChatListLambda(
    @JvmField val primary: Any?,
    @JvmField val variant: Int,
    @JvmField val secondary: Any?,
    @JvmField val extra: Any?
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = primary as CoroutineScope
                val viewModel = secondary as ChatViewViewModel
                val sheetState = extra as ModalBottomSheetState
                val text = arg as String
                kotlinx.coroutines.b0_2.s(
                    scope,
                    null,
                    null,
                    `ChatViewUiKt$ChatViewUI$4$1$1`(viewModel, text, sheetState, null),
                    3
                )
                return Unit
            }
            1 -> {
                val participantsState = primary as State<*>
                val viewModel = secondary as AddParticipantsViewModel
                val searchView = extra as SearchView
                val listScope = arg as androidx.compose.foundation.lazy.LazyListScope
                // The list is read from the state when invoke runs, so count, keys and item
                // content all see one snapshot of participants.
                val participants = participantsState.value as List<*>
                val count = participants.size
                val keys = `AddParticipantsViewUiKt$b`(participants)
                val itemContent = `AddParticipantsViewUiKt$c`(participants, viewModel, searchView)
                listScope.b(count, null, keys, ComposableLambdaImpl(802480018, true, itemContent))
                return Unit
            }
            else -> {
                val message = primary as MessageWrapper
                val onReact = secondary as (Any?, Any?) -> Unit
                val state = extra as State<*>
                val listScope = arg as androidx.compose.foundation.lazy.LazyListScope
                val reactions = message.reactions
                // One entry per reacting user, mapped to the reaction they picked
                val reactionsByUser: Map<String, ReactionOption> = if (reactions != null) {
                    // toMap keeps the last pair for a repeated user id: option A with users u1 and
                    // u2 and option B with u2 give u1 to A and u2 to B, in that order.
                    reactions.options
                        .flatMap { option -> option.userIds.map { userId -> Pair(userId, option) } }
                        .toMap()
                } else {
                    emptyMap()
                }
                val session = MatrixConfigManager.session
                val myUserId = session?.myUserId ?: ""
                // The current user's reaction is listed first
                val orderedReactions = emptyMap<String, ReactionOption>().toMutableMap()
                // With the current user as u2 in the example above, the result is u2 to B then u1
                // to A; without a match, the original order is kept.
                if (reactionsByUser.containsKey(myUserId)) {
                    orderedReactions[myUserId] = reactionsByUser[myUserId]!!
                    for ((userId, option) in reactionsByUser) {
                        if (userId != myUserId) {
                            orderedReactions[userId] = option
                        }
                    }
                } else {
                    orderedReactions.putAll(reactionsByUser)
                }
                // Keys, count and item content all come from this one list, so an index means the
                // same user in each.
                val userIds = orderedReactions.keys.toList()
                val count = userIds.size
                val keys = `ChatViewUiKt$a`(userIds)
                val itemContent = `ChatViewUiKt$b`(userIds, orderedReactions, onReact, message, state)
                listScope.b(count, null, keys, ComposableLambdaImpl(802480018, true, itemContent))
                return Unit
            }
        }
    }
}
