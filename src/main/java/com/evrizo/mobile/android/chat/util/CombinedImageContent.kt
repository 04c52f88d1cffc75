package com.evrizo.mobile.android.chat.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper

/**
 * Content of the sized variant. The box for participants[1] is anchored to firstRef, and the box
 * for participants[0] uses SpreadConstraint.
 */
class CombinedImageContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: androidx.constraintlayout.compose.i_2,
    private val onHelpersChanged: () -> Unit,
    private val size: Float,
    private val participants: List<ParticipantsWrapper>,
    private val authorizationHeader: String?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Returns early only when the low two bits of changed equal 2 and composer.skipping is true.
        // Then the rest, including the contentTracker write, is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        contentTracker.value = Unit
        scope.d()
        val constraintScope = scope

        composer.startReplaceGroup(-1472003805)
        // The references object is created by, and belongs to, this scope.
        constraintScope.c()
        val firstRef = constraintScope.b()
        // Both references are taken before either box, so the first box built can already name
        // firstRef.
        val secondRef = constraintScope.b()
        // The argument is 50 here and 22 in the list variant.
        val offset = (composer.consume(CompositionLocalsKt.h) as androidx.compose.ui.unit.Density).m1(50)

        // Box holding the avatar of the second participant, placed relative to the first one.
        val firstRefChanged = composer.changed(firstRef)
        var secondConstraints = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // AnchorConstraint captures firstRef, so it is rebuilt when composer.changed(firstRef) is true,
        // not only when the slot is empty.
        if (firstRefChanged || secondConstraints === empty) {
            secondConstraints = AnchorConstraint(firstRef)
            composer.updateRememberedValue(secondConstraints)
        }
        val secondConstrainBlock = secondConstraints as (Any?) -> Unit
        val modifier = androidx.compose.ui.Modifier
        // This box is sized from size, not from a fixed 40.
        val sizedModifier =
            androidx.compose.foundation.layout.SizeKt.i(
                androidx.constraintlayout.compose.i_2.a(modifier, secondRef, secondConstrainBlock),
                size,
            )
        val offsetChanged = composer.changed(offset)
        var offsetBlock = composer.rememberedValue()
        if (offsetChanged || offsetBlock === empty) {
            offsetBlock = AvatarOffsetBlock(0, offset)
            composer.updateRememberedValue(offsetBlock)
        }
        val offsetModifier = applyAvatarOffset(sizedModifier, offsetBlock as (Any?) -> Unit)
        val alignment = androidx.compose.ui.Alignment.Companion.a
        val secondPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
        val secondKeyHash = composer.compositeKeyHashCode.hashCode()
        val secondLocalMap = composer.currentCompositionLocalMap
        val secondNodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, offsetModifier)
        val nodeFactory = ComposeUiNode.Constructor
        if (composer.applier == null) {
            androidx.compose.runtime.invalidApplier()
        }
        // Everything from here to composer.endNode() belongs to this box, and the avatar call has to
        // stay inside that span.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, secondPolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.s_2.p(composer, setLocalMap, secondLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != secondKeyHash) {
            a0.q_2.A(secondKeyHash, composer, secondKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        androidx.compose.runtime.s_2.p(composer, setModifier, secondNodeModifier)
        // Throws when there are fewer than two participants or when displayName is null. Only
        // authorizationHeader may be null.
        UserAvatar(
            participants[1].avatarUrl,
            participants[1].displayName!!,
            authorizationHeader,
            size,
            composer,
            0,
        )
        composer.endNode()

        // Box holding the avatar of the first participant.
        var firstConstraints = composer.rememberedValue()
        // SpreadConstraint.instance takes no inputs. It is stored only while the slot is empty and
        // is reused after that.
        if (firstConstraints === empty) {
            firstConstraints = SpreadConstraint.instance
            composer.updateRememberedValue(firstConstraints)
        }
        val firstModifier =
            androidx.constraintlayout.compose.i_2.a(
                modifier,
                firstRef,
                firstConstraints as (Any?) -> Unit,
            )
        val firstPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
        val firstKeyHash = composer.compositeKeyHashCode.hashCode()
        val firstLocalMap = composer.currentCompositionLocalMap
        val firstNodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, firstModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, firstPolicy)
        androidx.compose.runtime.s_2.p(composer, setLocalMap, firstLocalMap)
        if (composer.inserting || composer.rememberedValue() != firstKeyHash) {
            a0.q_2.A(firstKeyHash, composer, firstKeyHash, setKeyHash)
        }
        androidx.compose.runtime.s_2.p(composer, setModifier, firstNodeModifier)
        // The same rules apply at index 0: a null displayName throws NullPointerException.
        UserAvatar(
            participants[0].avatarUrl,
            participants[0].displayName!!,
            authorizationHeader,
            size,
            composer,
            0,
        )
        composer.endNode()
        composer.endReplaceGroup()
    }
}
