package com.evrizo.mobile.android.chat.util

import androidx.compose.runtime.f1_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper

/**
 * Content of the list variant. It builds two 40-sided boxes, the first for participants[1] and the
 * second for participants[0], so participants needs at least two entries.
 */
class CombinedImageForListContent(
    private val contentTracker: f1_2<Unit>,
    private val scope: androidx.constraintlayout.compose.i_2,
    private val onHelpersChanged: () -> Unit,
    private val participants: List<ParticipantsWrapper>,
    private val authorizationHeader: String,
    private val size: Float,
) : (i_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: i_2,
        changed: Int,
    ) {
        // Returns early only when the low two bits of changed equal 2 and composer.j() is true. In
        // that case nothing below runs, not even the contentTracker write.
        if ((changed and 3) == 2 && composer.j()) {
            composer.D()
            return
        }
        contentTracker.value = Unit
        scope.d()
        val constraintScope = scope

        composer.L(-51716459)
        // The references object is created by, and belongs to, this scope.
        constraintScope.c()
        val firstRef = constraintScope.b()
        val secondRef = constraintScope.b()
        // The argument is 22 here and 50 in the other variant.
        val offset = (composer.M(CompositionLocalsKt.h) as t1.d_2).m1(22)
        // This side length goes to both size calls, whatever size is. Size itself reaches only
        // UserAvatar.
        val boxSize = 40f
        val modifier = androidx.compose.ui.g_2.a_2.b

        // Box holding the avatar of the second participant.
        val sizedModifier =
            androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.m(modifier, boxSize),
                boxSize,
            )
        var firstConstraints = composer.w()
        val empty = i_2.a_2.a
        // SpreadStartConstraint.instance takes no inputs. It is stored only while the slot still
        // holds the empty marker, and is reused after that.
        if (firstConstraints === empty) {
            firstConstraints = SpreadStartConstraint.instance
            composer.q(firstConstraints)
        }
        val constrainedModifier =
            androidx.constraintlayout.compose.i_2.a(
                sizedModifier,
                firstRef,
                firstConstraints as (Any?) -> Unit,
            )
        val offsetChanged = composer.c(offset)
        var offsetBlock = composer.w()
        // The block is rebuilt when composer.c(offset) is true or the slot is empty. Otherwise the
        // stored block, built with an earlier offset, is reused.
        if (offsetChanged || offsetBlock === empty) {
            offsetBlock = AvatarOffsetBlock(1, offset)
            composer.q(offsetBlock)
        }
        val offsetModifier = applyAvatarOffset(constrainedModifier, offsetBlock as (Any?) -> Unit)
        val alignment = androidx.compose.ui.c_2.a_2.a
        val firstPolicy = t.g_2.d(alignment, false)
        val firstKeyHash = composer.l().hashCode()
        val firstLocalMap = composer.n()
        val firstNodeModifier = ComposedModifierKt.c(composer, offsetModifier)
        val nodeFactory = ComposeUiNode.Companion.b
        if (composer.k() == null) {
            androidx.compose.runtime.s_2.h()
        }
        // Everything from here to composer.r() belongs to this box, and the avatar call has to
        // stay inside that span.
        composer.C()
        if (composer.f()) {
            composer.B(nodeFactory)
        } else {
            composer.o()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.e
        androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, firstPolicy)
        val setLocalMap = ComposeUiNode.Companion.d
        androidx.compose.runtime.s_2.p(composer, setLocalMap, firstLocalMap)
        val setKeyHash = ComposeUiNode.Companion.f
        if (composer.f() || composer.w() != firstKeyHash) {
            a0.q_2.A(firstKeyHash, composer, firstKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.Companion.c
        androidx.compose.runtime.s_2.p(composer, setModifier, firstNodeModifier)
        // Reads index 1, which throws IndexOutOfBoundsException when there are fewer than two
        // participants.
        UserAvatar(
            participants[1].avatarUrl,
            participants[1].displayName.toString(),
            authorizationHeader,
            size,
            composer,
            0,
        )
        composer.r()

        // Box holding the avatar of the first participant.
        var secondConstraints = composer.w()
        // VerticalAnchorConstraint.instance also takes no inputs, so it is stored once, while the
        // slot is empty.
        if (secondConstraints === empty) {
            secondConstraints = VerticalAnchorConstraint.instance
            composer.q(secondConstraints)
        }
        val secondModifier =
            androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.m(
                    androidx.constraintlayout.compose.i_2.a(
                        modifier,
                        secondRef,
                        secondConstraints as (Any?) -> Unit,
                    ),
                    boxSize,
                ),
                boxSize,
            )
        val secondPolicy = t.g_2.d(alignment, false)
        val secondKeyHash = composer.l().hashCode()
        val secondLocalMap = composer.n()
        val secondNodeModifier = ComposedModifierKt.c(composer, secondModifier)
        if (composer.k() == null) {
            androidx.compose.runtime.s_2.h()
        }
        composer.C()
        if (composer.f()) {
            composer.B(nodeFactory)
        } else {
            composer.o()
        }
        androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, secondPolicy)
        androidx.compose.runtime.s_2.p(composer, setLocalMap, secondLocalMap)
        if (composer.f() || composer.w() != secondKeyHash) {
            a0.q_2.A(secondKeyHash, composer, secondKeyHash, setKeyHash)
        }
        androidx.compose.runtime.s_2.p(composer, setModifier, secondNodeModifier)
        UserAvatar(
            participants[0].avatarUrl,
            participants[0].displayName.toString(),
            authorizationHeader,
            size,
            composer,
            0,
        )
        composer.r()
        composer.F()
    }
}
