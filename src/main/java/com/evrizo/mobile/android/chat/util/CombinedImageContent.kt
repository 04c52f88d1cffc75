/*
 * Emits two Box layout nodes inside a ConstraintLayout scope, each holding one participant's
 * UserAvatar. Each run that is not skipped resets the scope and creates two refs. The second
 * participant's box is constrained against firstRef, sized, and shifted by an offset from 50.dp,
 * while the first participant's box carries only a fixed constraint block. Remembered values live
 * in the composer's slots in call order, so these calls must keep their order. The participants
 * list needs at least two entries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.evrizo.mobile.android.chat.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evrizo.mobile.android.chat.util.AvatarKt.UserAvatar
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper

class CombinedImageContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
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
        // Written on each run that gets past the skip check, before the scope is reset and refs
        // are handed out.
        contentTracker.value = Unit
        // Clears the refs left from the previous run, so the createRef calls below start afresh
        // and come back in the same order every time.
        scope.reset()
        val constraintScope = scope

        // Closed by endReplaceGroup at the end; the early return sits before this call, so a
        // normal run never leaves the group open.
        composer.startReplaceGroup(-1472003805)
        // The references object is created by, and belongs to, this scope.
        constraintScope.createRefs()
        val firstRef = constraintScope.createRef()
        val secondRef = constraintScope.createRef()
        // 50.dp converted to pixels at the current density, for example 100f at density 2.0; only
        // the offset block below uses it.
        val offset = (composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density).run { 50.dp.toPx() }

        // Box holding the avatar of the second participant, placed relative to the first one.
        val firstRefChanged = composer.changed(firstRef)
        // Each rememberedValue call reads the next slot, so adding, removing or reordering these
        // reads shifts every later one onto the wrong value.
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
        val sizedModifier =
            app.compose.ComposeCalls.size(
                with(constraintScope) { modifier.constrainAs(secondRef, secondConstrainBlock) },
                size,
            )
        val offsetChanged = composer.changed(offset)
        var offsetBlock = composer.rememberedValue()
        // Rebuilt when the pixel offset changes, for example after moving to a screen of another
        // density; otherwise the stored block is reused.
        if (offsetChanged || offsetBlock === empty) {
            offsetBlock = AvatarOffsetBlock(0, offset)
            composer.updateRememberedValue(offsetBlock)
        }
        // Applied after constrainAs and the size, so it moves the box away from the spot its
        // constraints give it.
        val offsetModifier = sizedModifier.offset(offsetBlock as androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset)
        val alignment = androidx.compose.ui.Alignment.TopStart
        val secondPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
        val secondKeyHash = composer.compositeKeyHashCode.hashCode()
        val secondLocalMap = composer.currentCompositionLocalMap
        val secondNodeModifier = composer.materialize(offsetModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // A node needs an applier, so a missing one is reported here before any node is started.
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
        // Updater.set runs a setter only when inserting or when the value differs from the last
        // one stored, so unchanged values cause no node update.
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(secondPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(secondLocalMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is kept in a slot and pushed to the node only on insertion or when it
        // differs from the stored one.
        if (composer.inserting || composer.rememberedValue() != secondKeyHash) {
            composer.updateRememberedValue(secondKeyHash); composer.apply(secondKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(secondNodeModifier, setModifier)
        // displayName!! throws NullPointerException when the second participant has no name.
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
        // SpreadConstraint takes nothing from this run, so it is stored once when the slot is
        // empty and then reused as is.
        if (firstConstraints === empty) {
            firstConstraints = SpreadConstraint
            composer.updateRememberedValue(firstConstraints)
        }
        // This box has neither a size nor an offset modifier, only its constraints on firstRef.
        val firstModifier =
            app.compose.ComposeCalls.constrainAs(constraintScope,
                modifier,
                firstRef,
                firstConstraints as (Any?) -> Unit,
            )
        val firstPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
        val firstKeyHash = composer.compositeKeyHashCode.hashCode()
        val firstLocalMap = composer.currentCompositionLocalMap
        val firstNodeModifier = composer.materialize(firstModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(firstPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(firstLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != firstKeyHash) {
            composer.updateRememberedValue(firstKeyHash); composer.apply(firstKeyHash, setKeyHash)
        }
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(firstNodeModifier, setModifier)
        // Emitted after the second participant's box, so it comes later among the scope's
        // children; its name must also be non-null.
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
