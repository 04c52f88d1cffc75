/*
 * Emits two Box layout nodes inside a ConstraintLayout scope for list rows, each holding one
 * participant's UserAvatar. Each run that is not skipped resets the scope and creates two refs.
 * The second participant's box is sized, constrained with firstRef and shifted by an offset from
 * 22.dp, while the first participant's box is constrained with secondRef and then sized.
 * Remembered values sit in the composer's slots in call order, so the calls must keep that order.
 * The participants list needs at least two entries.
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

class CombinedImageForListContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val participants: List<ParticipantsWrapper>,
    private val authorizationHeader: String,
    private val size: Float,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Returns early only when the low two bits of changed equal 2 and composer.skipping is true. In
        // that case nothing below runs, not even the contentTracker write.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Written on each run that gets past the skip check, ahead of the scope reset.
        contentTracker.value = Unit
        // Clears the previous run's refs so the two createRef calls below yield refs in the same
        // order every time.
        scope.reset()
        val constraintScope = scope

        // Closed by endReplaceGroup at the end; the early return comes before it, so a normal run
        // never leaves it open.
        composer.startReplaceGroup(-51716459)
        // The references object is created by, and belongs to, this scope.
        constraintScope.createRefs()
        val firstRef = constraintScope.createRef()
        val secondRef = constraintScope.createRef()
        // 22.dp converted to pixels at the current density, for example 66f at density 3.0; only
        // the offset block uses it.
        val offset = (composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density).run { 22.dp.toPx() }
        // Both boxes get this value for width and height, independent of the size handed to the
        // avatars.
        val boxSize = 40f
        val modifier = androidx.compose.ui.Modifier

        // Box holding the avatar of the second participant.
        val sizedModifier =
            app.compose.ComposeCalls.height(
                app.compose.ComposeCalls.width(modifier, boxSize),
                boxSize,
            )
        // SpreadStartConstraint takes nothing from this run, so it is stored once in an empty slot
        // and reused after that; each rememberedValue call reads the next slot, so their order
        // must not change.
        var firstConstraints = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (firstConstraints === empty) {
            firstConstraints = SpreadStartConstraint
            composer.updateRememberedValue(firstConstraints)
        }
        val constrainedModifier =
            app.compose.ComposeCalls.constrainAs(constraintScope,
                sizedModifier,
                firstRef,
                firstConstraints as (Any?) -> Unit,
            )
        val offsetChanged = composer.changed(offset)
        var offsetBlock = composer.rememberedValue()
        // The block is rebuilt when composer.changed(offset) is true or the slot is empty. Otherwise the
        // stored block, built with an earlier offset, is reused.
        if (offsetChanged || offsetBlock === empty) {
            // The first argument is 1 here, where the full-size content passes 0.
            offsetBlock = AvatarOffsetBlock(1, offset)
            composer.updateRememberedValue(offsetBlock)
        }
        // Applied last, after size and constraints, so it shifts the box from where its
        // constraints place it.
        val offsetModifier = constrainedModifier.offset(offsetBlock as androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset)
        val alignment = androidx.compose.ui.Alignment.TopStart
        val firstPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
        val firstKeyHash = composer.compositeKeyHashCode.hashCode()
        val firstLocalMap = composer.currentCompositionLocalMap
        val firstNodeModifier = composer.materialize(offsetModifier)
        val nodeFactory = ComposeUiNode.Constructor
        if (composer.applier == null) {
            androidx.compose.runtime.invalidApplier()
        }
        // Everything from here to composer.endNode() belongs to this box, and the avatar call has to
        // stay inside that span.
        composer.startReusableNode()
        // First composition builds a node from ComposeUiNode.Constructor; later runs reuse the
        // node at this position.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set runs a setter only when inserting or when the value differs from the last
        // one stored.
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(firstPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(firstLocalMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is kept in a slot and pushed to the node only on insertion or when it
        // changed.
        if (composer.inserting || composer.rememberedValue() != firstKeyHash) {
            composer.updateRememberedValue(firstKeyHash); composer.apply(firstKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(firstNodeModifier, setModifier)
        // toString turns a null displayName into the text "null" instead of throwing.
        UserAvatar(
            participants[1].avatarUrl,
            participants[1].displayName.toString(),
            authorizationHeader,
            size,
            composer,
            0,
        )
        composer.endNode()

        // Box holding the avatar of the first participant.
        var secondConstraints = composer.rememberedValue()
        // VerticalAnchorConstraint is stored once in an empty slot and reused, as it needs nothing
        // from this run.
        if (secondConstraints === empty) {
            secondConstraints = VerticalAnchorConstraint
            composer.updateRememberedValue(secondConstraints)
        }
        // Constraints come first here, then width and height; this box gets no offset.
        val secondModifier =
            app.compose.ComposeCalls.height(
                app.compose.ComposeCalls.width(
                    app.compose.ComposeCalls.constrainAs(constraintScope,
                        modifier,
                        secondRef,
                        secondConstraints as (Any?) -> Unit,
                    ),
                    boxSize,
                ),
                boxSize,
            )
        val secondPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
        val secondKeyHash = composer.compositeKeyHashCode.hashCode()
        val secondLocalMap = composer.currentCompositionLocalMap
        val secondNodeModifier = composer.materialize(secondModifier)
        if (composer.applier == null) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(secondPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(secondLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != secondKeyHash) {
            composer.updateRememberedValue(secondKeyHash); composer.apply(secondKeyHash, setKeyHash)
        }
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(secondNodeModifier, setModifier)
        UserAvatar(
            participants[0].avatarUrl,
            participants[0].displayName.toString(),
            authorizationHeader,
            size,
            composer,
            0,
        )
        composer.endNode()
        composer.endReplaceGroup()
    }
}
