/*
 * Builds one of three composable bodies depending on kind, taking the composer from p2 and closing
 * over action. Kind 0 returns a Modifier: it derives a Boolean Transition from a remembered
 * interaction source and maps each state to 0.6f or 1.0f. It animates between those two values and
 * wraps the result in a clickable that runs action through ClickAction. Kind 1 composes
 * AppBarButton, and every other kind composes an icon button whose onClick wraps action. Group
 * start and end calls must stay balanced and in the same order on every composition, or remembered
 * slots are read at the wrong positions.
 */
package com.evrizo.mobile.android.ui.chat.common.extension

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.i_2
import androidx.compose.animation.core.k1_2
import androidx.compose.animation.core.p_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.f
import androidx.compose.foundation.interaction.l_2
import androidx.compose.foundation.pager.h0_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.material.IconButtonKt
import androidx.compose.material.z4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.b0_2
import animation.TransitionStateLambda
import com.evrizo.mobile.android.ui.chat.ui.AppBarButton
import com.evrizo.mobile.android.ui.fragments.compose.ContentLambdas

class ComposeLambdaDispatcher(
    val kind: Int,
    val action: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kind 0 returns a Modifier and reads p1 and p2, while the other kinds return Unit and read p2
     * and p3; an argument of the wrong type fails with a ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val i = p2 as Composer
                i.startReplaceGroup(-951461021)

                // The slot holds Composer.Empty only on first composition, so the interaction
                // source is created once; the same instance then reaches both f.b and the
                // clickable.
                var interaction = i.rememberedValue()
                if (interaction === Composer.Empty) {
                    interaction = l_2()
                    i.updateRememberedValue(interaction)
                }
                val interactionSource = interaction as MutableInteractionSource
                val isPressed = f.b(interactionSource, i).value as Boolean
                val bouncingTransition = k1_2.d(
                    isPressed,
                    "BouncingClickableTransition",
                    i,
                    0x30,
                    0,
                )
                val transitionState = bouncingTransition.a
                val converter = p_2.b

                // 시킹 중이 아니면 처음 상태를 읽기 관찰 없이 한 번만 기억한다.
                val isPressedProgress: Any?
                if (!bouncingTransition.f()) {
                    // The two branches use different group keys so their remembered slots stay
                    // apart and switching branch never reads the other branch's value.
                    i.startReplaceGroup(1666599280)
                    val transitionChanged = i.changed(bouncingTransition)
                    var initialState = i.rememberedValue()
                    // The value is recomputed whenever the transition instance changes, and
                    // because it is read without observation, later state changes do not recompose
                    // through this read.
                    if (transitionChanged || initialState === Composer.Empty) {
                        initialState = Snapshot.withoutReadObservation { transitionState.a() }
                        i.updateRememberedValue(initialState)
                    }
                    i.endReplaceGroup()
                    isPressedProgress = initialState
                } else {
                    i.startReplaceGroup(1666853325)
                    i.endReplaceGroup()
                    isPressedProgress = transitionState.a()
                }

                i.startReplaceGroup(-1143421576)
                // A true state gives 0.6f and false gives 1.0f, so after a release the animation
                // runs from 0.6f back to 1.0f.
                val scaleX0_6 = if (isPressedProgress as Boolean) 0.6f else 1.0f
                i.endReplaceGroup()

                val targetChanged = i.changed(bouncingTransition)
                var targetState = i.rememberedValue()
                if (targetChanged || targetState === Composer.Empty) {
                    // This state is keyed on the transition, so a new transition gets a fresh
                    // derived state rather than one still bound to the old instance.
                    targetState = s_2.g(TransitionStateLambda(bouncingTransition, 2))
                    i.updateRememberedValue(targetState)
                }
                val isLongPressing = (targetState as State<*>).value as Boolean

                i.startReplaceGroup(-1143421576)
                val scaleY0_6 = if (isLongPressing) 0.6f else 1.0f
                i.endReplaceGroup()

                val segmentChanged = i.changed(bouncingTransition)
                var bouncingClickableScaleFactor = i.rememberedValue()
                if (segmentChanged || bouncingClickableScaleFactor === Composer.Empty) {
                    bouncingClickableScaleFactor = s_2.g(TransitionStateProvider(bouncingTransition))
                    i.updateRememberedValue(bouncingClickableScaleFactor)
                }
                (bouncingClickableScaleFactor as State<*>).value

                i.startReplaceGroup(-985243360)
                val spec = i_2.c(
                    7,
                    null,
                )
                i.endReplaceGroup()
                val scaleState =
                    k1_2.c(
                        bouncingTransition,
                        scaleX0_6,
                        scaleY0_6,
                        spec,
                        converter,
                        i,
                        196608,
                    )
                // The wrapper is rebuilt only when scaleState changes, which keeps the instance
                // stable across recompositions that see the same state.
                val composer = i.changed(scaleState)
                var scale0 = i.rememberedValue()
                if (composer || scale0 === Composer.Empty) {
                    scale0 = z4_2(scaleState, 1)
                    i.updateRememberedValue(scale0)
                }
                val scale = b0_2.a(modifier, scale0 as z4_2)
                var scale02 = i.rememberedValue()
                // With no key, this holder is created once with the value 0L and kept across
                // recompositions, and it goes to ClickAction together with action.
                if (scale02 === Composer.Empty) {
                    scale02 = s_2.k(0L)
                    i.updateRememberedValue(scale02)
                }
                val e1_ = scale02 as e1_2
                val gestureModifier =
                    ClickableKt.a(
                        scale,
                        interactionSource,
                        null,
                        false,
                        null,
                        ClickAction(0, action, e1_),
                        28,
                    )
                i.endReplaceGroup()
                gestureModifier
            }
            1 -> {
                val i = p2 as Composer
                val changed = p3 as Int
                // For changed = 0x10 the masked value is 16, so the body runs only when bit 0
                // forces it; for changed = 0x11 the masked value is 17 and the body runs.
                if (i.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppBarButton(action, i, 0)
                } else {
                    i.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any kind other than 0 or 1, such as 2 or -1, takes this branch.
                val i = p2 as Composer
                val changed = p3 as Int
                if (i.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val actionChanged = i.changed(action)
                    var onClick = i.rememberedValue()
                    // onClick is rebuilt when action changes, so the button never keeps a stale
                    // lambda.
                    if (actionChanged || onClick === Composer.Empty) {
                        onClick = h0_2(7, action)
                        i.updateRememberedValue(onClick)
                    }
                    IconButtonKt.a(onClick as h0_2, null, false, ContentLambdas.iconContent, i, 24576, 14)
                } else {
                    i.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
