@file:Suppress("UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.SwipeableState
import androidx.compose.material.f6_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.i_2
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
    @JvmField val expandedState: f1_2<Boolean>,
    @JvmField val onReply: () -> Unit
) : (t.j_2, SwipeableState<*>, Float, Float, i_2, Int) -> Unit {

    override fun invoke(
        scope: t.j_2,
        state: SwipeableState<*>,
        offset: Float,
        progress: Float,
        composer: i_2,
        changed: Int
    ) {
        // 0x2001 is 8193, so the second argument is false only when bit 0 of changed is clear and
        // bit 13 (8192) is set. The result of p chooses between emitting the row and calling D().
        if (composer.p(changed and 1, (changed and 0x2001) != 8192)) {
            val modifier = androidx.compose.ui.g_2.a_2.b
            val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val participantChanged = composer.y(participant)
            var clickAction = composer.w()
            val empty = i_2.a_2.a
            // The click action is rebuilt when y() reports a different participant. Otherwise the
            // value returned by w() is kept, so a tap always acts on the participant shown.
            if (participantChanged || clickAction === empty) {
                clickAction = ParticipantClickAction(1, participant, expandedState)
                composer.q(clickAction)
            }
            var noOpAction = composer.w()
            // No inputs are compared for this action, so it is built once, when w() returns the
            // empty marker.
            if (noOpAction === empty) {
                noOpAction = coil3.o_2(15)
                composer.q(noOpAction)
            }
            val clickableModifier = androidx.compose.foundation.q_2.d(
                fullWidth,
                clickAction as () -> Unit,
                noOpAction as () -> Unit
            )

            // Outer box, content centered
            val center = androidx.compose.ui.c_2.a_2.e
            val outerPolicy = t.g_2.d(center, false)
            val outerKeyHash = composer.l().hashCode()
            val outerLocals = composer.n()
            val outerModifier = ComposedModifierKt.c(composer, clickableModifier)
            val constructor = ComposeUiNode.Companion.b
            if (composer.k() == null) {
                androidx.compose.runtime.s_2.h()
            }
            // Every C() in this method has one matching r(). There are four opens (outer box, row,
            // menu box, name box) and four closes.
            composer.C()
            if (composer.f()) {
                composer.B(constructor)
            } else {
                composer.o()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.e
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, outerPolicy)
            val setLocals = ComposeUiNode.Companion.d
            androidx.compose.runtime.s_2.p(composer, setLocals, outerLocals)
            val setKeyHash = ComposeUiNode.Companion.f
            // The key hash is written on first insertion, or when it differs from the value read
            // back.
            if (composer.f() || composer.w() != outerKeyHash) {
                a0.q_2.A(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.c
            androidx.compose.runtime.s_2.p(composer, setModifier, outerModifier)

            // Row: spacer, menu anchor, avatar and name
            val rowModifier = androidx.compose.foundation.layout.d_2.p(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            )
            val rowPolicy = t.t0_2.a(t.e_2.a, androidx.compose.ui.c_2.a_2.k, composer, 48)
            val rowKeyHash = composer.l().hashCode()
            val rowLocals = composer.n()
            val rowNodeModifier = ComposedModifierKt.c(composer, rowModifier)
            if (composer.k() == null) {
                androidx.compose.runtime.s_2.h()
            }
            composer.C()
            if (composer.f()) {
                composer.B(constructor)
            } else {
                composer.o()
            }
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, rowPolicy)
            androidx.compose.runtime.s_2.p(composer, setLocals, rowLocals)
            if (composer.f() || composer.w() != rowKeyHash) {
                a0.q_2.A(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.s_2.p(composer, setModifier, rowNodeModifier)
            // An 8f spacer leads the row, before the menu anchor.
            t.q0_2.a(composer, androidx.compose.foundation.layout.d_2.m(modifier, 8f))

            // Box anchoring the dropdown menu
            val topStart = androidx.compose.ui.c_2.a_2.a
            val menuPolicy = t.g_2.d(topStart, false)
            val menuKeyHash = composer.l().hashCode()
            val menuLocals = composer.n()
            val menuModifier = ComposedModifierKt.c(composer, modifier)
            if (composer.k() == null) {
                androidx.compose.runtime.s_2.h()
            }
            composer.C()
            if (composer.f()) {
                composer.B(constructor)
            } else {
                composer.o()
            }
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, menuPolicy)
            androidx.compose.runtime.s_2.p(composer, setLocals, menuLocals)
            if (composer.f() || composer.w() != menuKeyHash) {
                a0.q_2.A(menuKeyHash, composer, menuKeyHash, setKeyHash)
            }
            androidx.compose.runtime.s_2.p(composer, setModifier, menuModifier)
            // Menu visibility follows expandedState on every pass. The dismiss action is built
            // once, with no inputs compared.
            val expanded = expandedState.value
            var dismissAction = composer.w()
            if (dismissAction === empty) {
                dismissAction = androidx.compose.foundation.lazy.p_2(expandedState, 9)
                composer.q(dismissAction)
            }
            androidx.compose.material.x_2.a(
                expanded,
                dismissAction as () -> Unit,
                androidx.compose.foundation.layout.b_2.a.a(modifier, center),
                0L,
                null,
                null,
                q0.a_2.c(-233885021, ParticipantMenuContent(onReply, expandedState, 0), composer),
                composer,
                1572912,
                56
            )
            // This closes the menu box, so the avatar and the name box below become siblings
            // inside the row.
            composer.r()
            AvatarKt.Avatar(participant.displayName.toString(), null, participant.avatarUrl, false, 36, composer, 24624, 8)

            // Box holding the participant name
            val nameModifier = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.c_2.j(modifier, 16f),
                235f
            )
            val namePolicy = t.g_2.d(topStart, false)
            val nameKeyHash = composer.l().hashCode()
            val nameLocals = composer.n()
            val nameNodeModifier = ComposedModifierKt.c(composer, nameModifier)
            if (composer.k() == null) {
                androidx.compose.runtime.s_2.h()
            }
            composer.C()
            if (composer.f()) {
                composer.B(constructor)
            } else {
                composer.o()
            }
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, namePolicy)
            androidx.compose.runtime.s_2.p(composer, setLocals, nameLocals)
            if (composer.f() || composer.w() != nameKeyHash) {
                a0.q_2.A(nameKeyHash, composer, nameKeyHash, setKeyHash)
            }
            androidx.compose.runtime.s_2.p(composer, setModifier, nameNodeModifier)
            val name: String
            // The signed-in user sees the R.string.you text instead of their own display name.
            if (MobileConfig.getInstance().getUserId() == participant.userId) {
                // Each branch pairs L() with F() under its own key, so either path leaves the
                // calls balanced.
                composer.L(-1680608386)
                name = h1.e_2.a(composer, R.string.you)
                composer.F()
            } else {
                composer.L(-1680604719)
                composer.F()
                name = participant.displayName.toString()
            }
            f6_2.b(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830)
            // These three closes end the name box, the row and the outer box, in that order.
            composer.r()
            composer.r()
            composer.r()
        } else {
            composer.D()
        }
    }
}
