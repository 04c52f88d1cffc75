package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.text.selection.b2_2
import androidx.compose.foundation.text.selection.c2_2
import androidx.compose.material.f6_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel
import theme.ChatColors

/**
 * One class serves two bodies, chosen by variant. The four fields hold different types per variant
 * and are cast back in invoke.
 */
class ChatListContent : (i_2, Int) -> Unit {
    val variant: Int
    val first: Any
    val second: Any
    val third: Any
    val fourth: Function<*>

    /**
     * Sets variant 1, the edit group name dialog body.
     */
    constructor(
        selectionColors: b2_2,
        groupName: f1_2<String>,
        dialogVisible: f1_2<Boolean>,
        onSave: (String) -> Unit
    ) {
        variant = 1
        first = selectionColors
        second = groupName
        third = dialogVisible
        fourth = onSave
    }

    /**
     * Sets variant 0, a single chat list item.
     */
    constructor(
        roomData: RoomDataWrapper,
        viewModel: ChatListViewModel,
        onItemClick: Function2<*, *, *>,
        onAction: Function2<*, *, *>,
        changed: Int
    ) {
        variant = 0
        first = roomData
        second = viewModel
        third = onItemClick
        fourth = onAction
    }

    override fun invoke(
        composer: i_2,
        changed: Int
    ) {
        // Each cast must match the constructor that set variant, or a ClassCastException is
        // thrown.
        when (variant) {
            // Recomposes a single chat list item
            0 -> {
                val roomData = first as RoomDataWrapper
                val viewModel = second as ChatListViewModel
                val onItemClick = third as Function2<*, *, *>
                val onAction = fourth as Function2<*, *, *>
                ChatListItem(roomData, viewModel, onItemClick, onAction, composer, s_2.s(1))
            }
            // Body of the edit group name dialog
            else -> {
                val selectionColors = first as b2_2
                val groupName = second as f1_2<String>
                val dialogVisible = third as f1_2<Boolean>
                val onSave = fourth as (String) -> Unit
                // When composer.p rejects the flags, composer.D runs and nothing below is emitted.
                if (composer.p(
                        changed and 0x1,
                        (changed and 0x3) != 0x2
                    )
                ) {
                    // Uses the light background when h() returns true and the dark one otherwise.
                    val background = if ((composer.M(androidx.compose.material.n0_2.a) as androidx.compose.material.m0_2).h())
                        ChatColors.dialogBackgroundLight else ChatColors.dialogBackgroundDark
                    // The same 8 is the corner radius and three of the four padding values; the
                    // remaining one is 12.
                    val cornerRadius = 8f
                    val shape = w.g_2.a(cornerRadius)
                    val modifierCompanion = androidx.compose.ui.g_2.a_2.b
                    val wrapperModifier = androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.e_2.c(modifierCompanion, background, shape),
                            cornerRadius, 12f, cornerRadius, cornerRadius
                        ),
                        1.0f
                    )

                    // keyHash, localMap and the materialized modifier are read before the column
                    // node is created or reused.
                    val columnPolicy = t.k_2.a(t.e_2.c, androidx.compose.ui.c_2.a_2.m, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val columnModifier = ComposedModifierKt.c(composer, wrapperModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // composer.k() must not be null here; otherwise s_2.h() runs and a
                    // NullPointerException is thrown.
                    if (composer.k() == null) {
                        s_2.h()
                        throw NullPointerException()
                    }
                    composer.C()
                    // A new node comes from nodeFactory when composer.f() is true; otherwise the
                    // existing node is kept through composer.o().
                    if (composer.f()) {
                        composer.B(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.e
                    s_2.p(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = ComposeUiNode.Companion.d
                    s_2.p(composer, setLocalMap, localMap)
                    val setKeyHash = ComposeUiNode.Companion.f
                    // The key hash is written only for a new node or when the stored value
                    // differs.
                    if (composer.f() || composer.w() != keyHash) {
                        a0.q_2.A(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.c
                    s_2.p(composer, setModifier, columnModifier)

                    f6_2.b(
                        h1.e_2.a(composer, R.string.edit_group_name),
                        androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                        0L, 0L, null, 0L, s1.g_2(3), 0L,
                        0, false, 0, 0, null, composer, 48, 0, 130556
                    )

                    // selectionColors are provided around the text field content built from
                    // groupName.
                    androidx.compose.runtime.u_2.a(
                        c2_2.a.a(selectionColors),
                        q0.a_2.c(106024602, androidx.compose.material.v_2(groupName, 2, 0.toByte()), composer),
                        composer,
                        56
                    )

                    // The button row reuses nodeFactory and the setters from the column, and is
                    // opened inside it.
                    val rowModifier = HorizontalAlignElement(androidx.compose.ui.c_2.a_2.o)
                    val rowPolicy = t.t0_2.a(t.e_2.a, androidx.compose.ui.c_2.a_2.j, composer, 0)
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocalMap = composer.n()
                    val rowMaterializedModifier = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.k() == null) {
                        s_2.h()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.B(nodeFactory)
                    } else {
                        composer.o()
                    }
                    s_2.p(composer, setMeasurePolicy, rowPolicy)
                    s_2.p(composer, setLocalMap, rowLocalMap)
                    if (composer.f() || composer.w() != rowKeyHash) {
                        a0.q_2.A(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    s_2.p(composer, setModifier, rowMaterializedModifier)

                    // The dismiss handler is rebuilt only when dialogVisible changes or nothing
                    // was stored.
                    val dismissChanged = composer.K(dialogVisible)
                    var onDismiss = composer.w()
                    val emptyMarker = i_2.a_2.a
                    if (dismissChanged || onDismiss === emptyMarker) {
                        onDismiss = androidx.compose.foundation.lazy.p_2(dialogVisible, 21)
                        composer.q(onDismiss)
                    }
                    androidx.compose.material.k0_2.b(
                        onDismiss as () -> Unit, null, null, ChatComposables.dismissButtonText, composer, 510
                    )

                    // Only onSave keys this handler, so a new groupName state object alone does
                    // not replace the captured one.
                    val saveChanged = composer.K(onSave)
                    var onConfirm = composer.w()
                    if (saveChanged || onConfirm === emptyMarker) {
                        onConfirm = StateCallbackAction(8, onSave, groupName)
                        composer.q(onConfirm)
                    }
                    androidx.compose.material.k0_2.b(
                        onConfirm as () -> Unit, null, null, ChatComposables.confirmButtonText, composer, 510
                    )

                    // The first call closes the row and the second closes the column, matching the
                    // two node openings above.
                    composer.r()
                    composer.r()
                } else {
                    composer.D()
                }
            }
        }
    }
}
