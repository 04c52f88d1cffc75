package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.text.selection.b2_2
import androidx.compose.foundation.text.selection.c2_2
import androidx.compose.material.w0_2
import androidx.compose.material.w1
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.v1_2
import androidx.compose.runtime.w2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

import t.u0_2

/**
 * Variant 0 emits the weighted input box with the text field and the send button;
 * any other variant emits a row with the content alpha provided and nests variant 0 in it.
 */
class ChatInputContent(
    val inputFocused: androidx.compose.runtime.c0_2<Boolean>,
    val messageState: f1_2<MessageWrapper?>,
    val onSend: (String, Boolean, Boolean, MessageWrapper?) -> Unit,
    val lastMessage: f1_2<MessageWrapper?>,
    val focusRequester: androidx.compose.ui.focus.q_2,
    val viewModel: ChatViewViewModel,
    val textFieldValue: f1_2<androidx.compose.ui.text.input.c0_2>,
    val arity: Int
) : (androidx.compose.runtime.i_2, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        when (arity) {
            0 -> {
                // composer.p gets false as its second argument only when the low two bits of
                // changed equal 2. When it lets the body run, the box and the button are emitted;
                // otherwise composer.D runs instead.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // This guards the weight given to LayoutWeightElement below. With the literal
                    // 1.0f it never reports, so keep both values in step.
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight only applies under a row or column parent, which is why the other
                    // variant nests this one inside a row.
                    val boxModifier: androidx.compose.ui.g_2 = androidx.compose.foundation.layout.c_2.n(
                        androidx.compose.foundation.layout.d_2.f(
                            LayoutWeightElement(1.0f, true),
                            defaultInputHeight,
                            Float.NaN
                        ),
                        0.0f, 0.0f, 3, 0.0f, 11
                    )
                    val measurePolicy: androidx.compose.ui.layout.d0_2 =
                        t.g_2.d(androidx.compose.ui.c_2.a_2.f, false)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap: q1_2 = composer.n()
                    val materialized: androidx.compose.ui.g_2 = ComposedModifierKt.c(composer, boxModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.k() == null) {
                        androidx.compose.runtime.s_2.h()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.B(factory)
                    } else {
                        composer.o()
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.e, measurePolicy)
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.d, localMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.f
                    // The key hash is written when composer.f() is true or when the value from
                    // composer.w() differs from it, so an unchanged hash is not set again.
                    if (composer.f() || composer.w() != compositeKeyHash) {
                        a0.q_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.c, materialized)

                    val localColors: w2_2 = androidx.compose.material.n0_2.a
                    // The handle and the selection background both start from the same f() color.
                    // The background differs only in alpha.
                    val handleColor = (composer.M(localColors) as androidx.compose.material.m0_2).f()
                    val primaryColor = (composer.M(localColors) as androidx.compose.material.m0_2).f()
                    val contentColor =
                        (composer.M(androidx.compose.material.s0_2.a_5) as androidx.compose.ui.graphics.v_2).a
                    // Which side of 0.5 counts as high contrast flips with h(): above 0.5 when it
                    // is true, below 0.5 when it is false.
                    val highContrast = if ((composer.M(localColors) as androidx.compose.material.m0_2).h()) {
                        androidx.compose.ui.graphics.j_2.l(contentColor) > 0.5
                    } else {
                        androidx.compose.ui.graphics.j_2.l(contentColor) < 0.5
                    }
                    // The alpha is 0.74 under high contrast and 0.6 otherwise, so an opaque
                    // primary color becomes 74% or 60% opaque.
                    val selectionBackground =
                        androidx.compose.ui.graphics.v_2.b(primaryColor, if (highContrast) 0.74f else 0.6f)
                    val selectionColors = b2_2(handleColor, selectionBackground)
                    val providedSelectionColors: v1_2 = c2_2.a.a(selectionColors)
                    androidx.compose.runtime.u_2.a(
                        providedSelectionColors,
                        q0.a_2.c(
                            -1485783513,
                            androidx.compose.foundation.gestures.q_2(focusRequester, 4, viewModel, textFieldValue),
                            composer
                        ),
                        composer,
                        56
                    )

                    val buttonShape: w.f = w.g_2.a(8)
                    val buttonElevation: w0_2 = androidx.compose.material.o_2.f(0, composer, 6, 14)
                    val buttonModifier: androidx.compose.ui.g_2 =
                        androidx.compose.foundation.layout.d_2.i(androidx.compose.ui.g_2.a_2.b, 36)
                    // Full color only when the input is unfocused and the typed text differs from
                    // messageState's content. A null messageState differs from any text. Every
                    // other case dims to 0.05 alpha. This mirrors the condition under which
                    // SendMessageAction actually sends.
                    val focused = inputFocused.value
                    val buttonColor: Long
                    if (!focused) {
                        val value = messageState.value
                        if (value?.messageContent != textFieldValue.value.a.e) {
                            composer.L(191682704)
                            buttonColor = (composer.M(localColors) as androidx.compose.material.m0_2).f()
                            composer.F()
                        } else {
                            // Both dimmed branches share group key 191679040, and the full-color
                            // branch has its own key.
                            composer.L(191679040)
                            buttonColor = androidx.compose.ui.graphics.v_2.b(
                                (composer.M(localColors) as androidx.compose.material.m0_2).f(),
                                0.05f
                            )
                            composer.F()
                        }
                    } else {
                        composer.L(191679040)
                        buttonColor = androidx.compose.ui.graphics.v_2.b(
                            (composer.M(localColors) as androidx.compose.material.m0_2).f(),
                            0.05f
                        )
                        composer.F()
                    }

                    // remembered send action, recreated when any of its inputs changes
                    val invalid = composer.K(inputFocused) or composer.K(messageState) or
                        composer.K(onSend) or composer.K(lastMessage)
                    var onClick = composer.w()
                    if (invalid || onClick === androidx.compose.runtime.i_2.a_2.a) {
                        // textFieldValue is not among the checked inputs. The action reads the
                        // state at click time, so a remembered instance still sends the current
                        // text.
                        val action = SendMessageAction(onSend, inputFocused, messageState, textFieldValue, lastMessage)
                        composer.q(action)
                        onClick = action
                    }
                    w1.a(
                        onClick as () -> Unit,
                        buttonModifier,
                        buttonShape,
                        buttonColor,
                        0L,
                        buttonElevation,
                        q0.a_2.c(1376010089, androidx.compose.material.v_2(messageState, 3, 0.toByte()), composer),
                        composer,
                        12582960,
                        36
                    )
                    composer.r()
                } else {
                    composer.D()
                }
            }
            else -> {
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val rowModifier: androidx.compose.ui.g_2 =
                        androidx.compose.foundation.layout.c_2.j(androidx.compose.ui.g_2.a_2.b, 2)
                    val measurePolicy: u0_2 = t.t0_2.a(t.e_2.a, androidx.compose.ui.c_2.a_2.l, composer, 48)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap: q1_2 = composer.n()
                    val materialized: androidx.compose.ui.g_2 = ComposedModifierKt.c(composer, rowModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.k() == null) {
                        androidx.compose.runtime.s_2.h()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.B(factory)
                    } else {
                        composer.o()
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.e, measurePolicy)
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.d, localMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.f
                    if (composer.f() || composer.w() != compositeKeyHash) {
                        a0.q_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.c, materialized)

                    // The highContrast rule and the 0.74/0.6 values are the same ones variant 0
                    // uses for the selection background.
                    val localContentAlpha: androidx.compose.runtime.i0_2 = androidx.compose.material.r0_2.a
                    val contentColor =
                        (composer.M(androidx.compose.material.s0_2.a_5) as androidx.compose.ui.graphics.v_2).a
                    val highContrast =
                        if ((composer.M(androidx.compose.material.n0_2.a) as androidx.compose.material.m0_2).h()) {
                            androidx.compose.ui.graphics.j_2.l(contentColor) > 0.5
                        } else {
                            androidx.compose.ui.graphics.j_2.l(contentColor) < 0.5
                        }
                    val providedAlpha: v1_2 = localContentAlpha.a(if (highContrast) 0.74f else 0.6f)
                    // This nests a variant 0 instance built from the same fields, so both variants
                    // always see identical inputs.
                    androidx.compose.runtime.u_2.a(
                        providedAlpha,
                        q0.a_2.c(
                            1384371553,
                            ChatInputContent(
                                inputFocused,
                                messageState,
                                onSend,
                                lastMessage,
                                focusRequester,
                                viewModel,
                                textFieldValue,
                                0
                            ),
                            composer
                        ),
                        composer,
                        56
                    )
                    composer.r()
                } else {
                    composer.D()
                }
            }
        }
    }
}
