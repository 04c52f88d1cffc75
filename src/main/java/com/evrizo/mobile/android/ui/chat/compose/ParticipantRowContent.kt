@file:Suppress("UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.SwipeableState
import androidx.compose.material.TextKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.util.AvatarKt
import com.evrizo.mobile.android.tele2.R

/**
 * Row for one participant: tapping anywhere in it opens a dropdown menu built from onReply and
 * expandedState, next to the avatar and the name.
 */
class ParticipantRowContent(
    @JvmField val participant: ParticipantsWrapper,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val onReply: () -> Unit
) : (androidx.compose.foundation.layout.BoxScope, SwipeableState<*>, Float, Float, Composer, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.layout.BoxScope,
        state: SwipeableState<*>,
        offset: Float,
        progress: Float,
        composer: Composer,
        changed: Int
    ) {
        // 0x2001 is 8193, so the second argument is false only when bit 0 of changed is clear and
        // bit 13 (8192) is set. The result of p chooses between emitting the row and calling D().
        if (composer.shouldExecute((changed and 0x2001) != 8192, changed and 1)) {
            val modifier = androidx.compose.ui.Modifier
            val fullWidth = androidx.compose.foundation.layout.SizeKt.d(modifier, 1.0f)
            val participantChanged = composer.changedInstance(participant)
            var clickAction = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The click action is rebuilt when y() reports a different participant. Otherwise the
            // value returned by w() is kept, so a tap always acts on the participant shown.
            if (participantChanged || clickAction === empty) {
                clickAction = ParticipantClickAction(1, participant, expandedState)
                composer.updateRememberedValue(clickAction)
            }
            var noOpAction = composer.rememberedValue()
            // No inputs are compared for this action, so it is built once, when w() returns the
            // empty marker.
            if (noOpAction === empty) {
                noOpAction = coil3.o_2(15)
                composer.updateRememberedValue(noOpAction)
            }
            val clickableModifier = androidx.compose.foundation.ClickableKt.d(
                fullWidth,
                clickAction as () -> Unit,
                noOpAction as () -> Unit
            )

            // Outer box, content centered
            val center = androidx.compose.ui.Alignment.Companion.e
            val outerPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false)
            val outerKeyHash = composer.compositeKeyHashCode.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            // Every C() in this method has one matching r(). There are four opens (outer box, row,
            // menu box, name box) and four closes.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, outerPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.s_2.p(composer, setLocals, outerLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insertion, or when it differs from the value read
            // back.
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                a0.q_2.A(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            androidx.compose.runtime.s_2.p(composer, setModifier, outerModifier)

            // Row: spacer, menu anchor, avatar and name
            val rowModifier = androidx.compose.foundation.layout.SizeKt.p(
                androidx.compose.foundation.layout.SizeKt.d(modifier, 1.0f)
            )
            val rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a, androidx.compose.ui.Alignment.Companion.k, composer, 48)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, rowPolicy)
            androidx.compose.runtime.s_2.p(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                a0.q_2.A(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.s_2.p(composer, setModifier, rowNodeModifier)
            // An 8f spacer leads the row, before the menu anchor.
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.m(modifier, 8f), composer, 0)

            // Box anchoring the dropdown menu
            val topStart = androidx.compose.ui.Alignment.Companion.a
            val menuPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
            val menuKeyHash = composer.compositeKeyHashCode.hashCode()
            val menuLocals = composer.currentCompositionLocalMap
            val menuModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, menuPolicy)
            androidx.compose.runtime.s_2.p(composer, setLocals, menuLocals)
            if (composer.inserting || composer.rememberedValue() != menuKeyHash) {
                a0.q_2.A(menuKeyHash, composer, menuKeyHash, setKeyHash)
            }
            androidx.compose.runtime.s_2.p(composer, setModifier, menuModifier)
            // Menu visibility follows expandedState on every pass. The dismiss action is built
            // once, with no inputs compared.
            val expanded = expandedState.value
            var dismissAction = composer.rememberedValue()
            if (dismissAction === empty) {
                dismissAction = androidx.compose.foundation.lazy.p_2(expandedState, 9)
                composer.updateRememberedValue(dismissAction)
            }
            androidx.compose.material.AndroidMenu_androidKt.a(
                expanded,
                dismissAction as () -> Unit,
                androidx.compose.foundation.layout.b_2.a.a(modifier, center),
                0L,
                null,
                null,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-233885021, true, ParticipantMenuContent(onReply, expandedState, 0), composer, 54),
                composer,
                1572912,
                56
            )
            // This closes the menu box, so the avatar and the name box below become siblings
            // inside the row.
            composer.endNode()
            AvatarKt.Avatar(participant.displayName.toString(), null, participant.avatarUrl, false, 36, composer, 24624, 8)

            // Box holding the participant name
            val nameModifier = androidx.compose.foundation.layout.SizeKt.m(
                androidx.compose.foundation.layout.PaddingKt.j(modifier, 16f),
                235f
            )
            val namePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
            val nameKeyHash = composer.compositeKeyHashCode.hashCode()
            val nameLocals = composer.currentCompositionLocalMap
            val nameNodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, nameModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, namePolicy)
            androidx.compose.runtime.s_2.p(composer, setLocals, nameLocals)
            if (composer.inserting || composer.rememberedValue() != nameKeyHash) {
                a0.q_2.A(nameKeyHash, composer, nameKeyHash, setKeyHash)
            }
            androidx.compose.runtime.s_2.p(composer, setModifier, nameNodeModifier)
            val name: String
            // The signed-in user sees the R.string.you text instead of their own display name.
            if (MobileConfig.getInstance().getUserId() == participant.userId) {
                // Each branch pairs L() with F() under its own key, so either path leaves the
                // calls balanced.
                composer.startReplaceGroup(-1680608386)
                name = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.you, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1680604719)
                composer.endReplaceGroup()
                name = participant.displayName.toString()
            }
            TextKt.b(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830)
            // These three closes end the name box, the row and the outer box, in that order.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
