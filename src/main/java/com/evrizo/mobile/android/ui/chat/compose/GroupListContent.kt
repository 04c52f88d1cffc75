/*
 * Builds the participants lazy list in three parts, in this order: a header item from
 * GroupParticipantsItem, one row per entry of members drawn by GroupParticipantsEmptyResult, and a
 * footer item from CreateEditGroupSlot with index 1, which shows the divider once the group
 * exists. An empty members list still yields the header and footer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel

internal class GroupListContent(
    private val members: List<*>,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val viewModel: CreateEditGroupViewModel,
    private val success: GroupDataWrapper,
    private val changeCover: () -> Unit,
    private val dividerState: MutableState<Boolean>,
) : (Any?) -> Any {
    override fun invoke(state: Any?): Any {
        val enabled = (state as LazyListScope)
        app.compose.ComposeCalls.item(
            enabled, null, null, ComposableLambdaImpl(
                1303130191,
                true,
                GroupParticipantsItem(onPrimaryAction, onSecondaryAction, viewModel, success, changeCover),
            ),
        )
        // ChatComposeLambda2 5 is cast to a two-argument function and given to ParticipantItemKey
        // with members; the cast throws if that instance is not such a function.
        val keySelector = ChatComposeLambda2(5) as (Any?, Any?) -> Any?
        val items = members
        app.compose.ComposeCalls.items(
            enabled,
            items.size,
            ParticipantItemKey(keySelector, items),
            ParticipantItemContentType(items),
            ComposableLambdaImpl(
                2039820996,
                true,
                GroupParticipantsEmptyResult(items, success, viewModel),
            ),
        )
        app.compose.ComposeCalls.item(
            enabled, null, null, ComposableLambdaImpl(
                -1244216456,
                true,
                CreateEditGroupSlot(viewModel, dividerState, 1),
            ),
        )
        return Unit
    }
}
