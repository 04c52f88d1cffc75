package com.evrizo.mobile.android.chat.util

import androidx.compose.runtime.f1_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper

/**
 * Content of the sized variant. The box for participants[1] is anchored to firstRef, and the box
 * for participants[0] uses SpreadConstraint.
 */
class CombinedImageContent(
    private val contentTracker: f1_2<Unit>,
    private val scope: androidx.constraintlayout.compose.i_2,
    private val onHelpersChanged: () -> Unit,
    private val size: Float,
    private val participants: List<ParticipantsWrapper>,
    private val authorizationHeader: String?,
) : (i_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: i_2,
        changed: Int,
    ) {
        // Returns early only when the low two bits of changed equal 2 and composer.j() is true.
        // Then the rest, including the contentTracker write, is skipped.
        if ((changed and 3) == 2 && composer.j()) {
            composer.D()
            return
        }
        contentTracker.value = Unit
        scope.d()
        val constraintScope = scope

        composer.L(-1472003805)
        // The references object is created by, and belongs to, this scope.
        constraintScope.c()
        val firstRef = constraintScope.b()
        // Both references are taken before either box, so the first box built can already name
        // firstRef.
        val secondRef = constraintScope.b()
        // The argument is 50 here and 22 in the list variant.
        val offset = (composer.M(CompositionLocalsKt.h) as t1.d_2).m1(50)

        // Box holding the avatar of the second participant, placed relative to the first one.
        val firstRefChanged = composer.K(firstRef)
        var secondConstraints = composer.w()
        val empty = i_2.a_2.a
        // AnchorConstraint captures firstRef, so it is rebuilt when composer.K(firstRef) is true,
        // not only when the slot is empty.
        if (firstRefChanged || secondConstraints === empty) {
            secondConstraints = AnchorConstraint(firstRef)
            composer.q(secondConstraints)
        }
        val secondConstrainBlock = secondConstraints as (Any?) -> Unit
        val modifier = androidx.compose.ui.g_2.a_2.b
        // This box is sized from size, not from a fixed 40.
        val sizedModifier =
            androidx.compose.foundation.layout.d_2.i(
                androidx.constraintlayout.compose.i_2.a(modifier, secondRef, secondConstrainBlock),
                size,
            )
        val offsetChanged = composer.c(offset)
        var offsetBlock = composer.w()
        if (offsetChanged || offsetBlock === empty) {
            offsetBlock = AvatarOffsetBlock(0, offset)
            composer.q(offsetBlock)
        }
        val offsetModifier = applyAvatarOffset(sizedModifier, offsetBlock as (Any?) -> Unit)
        val alignment = androidx.compose.ui.c_2.a_2.a
        val secondPolicy = t.g_2.d(alignment, false)
        val secondKeyHash = composer.l().hashCode()
        val secondLocalMap = composer.n()
        val secondNodeModifier = ComposedModifierKt.c(composer, offsetModifier)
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
        androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, secondPolicy)
        val setLocalMap = ComposeUiNode.Companion.d
        androidx.compose.runtime.s_2.p(composer, setLocalMap, secondLocalMap)
        val setKeyHash = ComposeUiNode.Companion.f
        if (composer.f() || composer.w() != secondKeyHash) {
            a0.q_2.A(secondKeyHash, composer, secondKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.Companion.c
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
        composer.r()

        // Box holding the avatar of the first participant.
        var firstConstraints = composer.w()
        // SpreadConstraint.instance takes no inputs. It is stored only while the slot is empty and
        // is reused after that.
        if (firstConstraints === empty) {
            firstConstraints = SpreadConstraint.instance
            composer.q(firstConstraints)
        }
        val firstModifier =
            androidx.constraintlayout.compose.i_2.a(
                modifier,
                firstRef,
                firstConstraints as (Any?) -> Unit,
            )
        val firstPolicy = t.g_2.d(alignment, false)
        val firstKeyHash = composer.l().hashCode()
        val firstLocalMap = composer.n()
        val firstNodeModifier = ComposedModifierKt.c(composer, firstModifier)
        if (composer.k() == null) {
            androidx.compose.runtime.s_2.h()
        }
        composer.C()
        if (composer.f()) {
            composer.B(nodeFactory)
        } else {
            composer.o()
        }
        androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, firstPolicy)
        androidx.compose.runtime.s_2.p(composer, setLocalMap, firstLocalMap)
        if (composer.f() || composer.w() != firstKeyHash) {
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
        composer.r()
        composer.F()
    }
}
