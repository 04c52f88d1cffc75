package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.text.selection.b2_2
import androidx.compose.foundation.text.selection.c2_2
import androidx.compose.material.w0_2
import androidx.compose.material.w1
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.v1_2
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

import androidx.compose.foundation.layout.RowMeasurePolicy

/**
 * Variant 0 emits the weighted input box with the text field and the send button;
 * any other variant emits a row with the content alpha provided and nests variant 0 in it.
 */
class ChatInputContent(
    val inputFocused: androidx.compose.runtime.MutableState<Boolean>,
    val messageState: MutableState<MessageWrapper?>,
    val onSend: (String, Boolean, Boolean, MessageWrapper?) -> Unit,
    val lastMessage: MutableState<MessageWrapper?>,
    val focusRequester: androidx.compose.ui.focus.q_2,
    val viewModel: ChatViewViewModel,
    val textFieldValue: MutableState<androidx.compose.ui.text.input.TextFieldValue>,
    val arity: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (arity) {
            0 -> {
                // composer.p gets false as its second argument only when the low two bits of
                // changed equal 2. When it lets the body run, the box and the button are emitted;
                // otherwise composer.D runs instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This guards the weight given to LayoutWeightElement below. With the literal
                    // 1.0f it never reports, so keep both values in step.
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight only applies under a row or column parent, which is why the other
                    // variant nests this one inside a row.
                    val boxModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.PaddingKt.n(
                        androidx.compose.foundation.layout.SizeKt.f(
                            LayoutWeightElement(1.0f, true),
                            defaultInputHeight,
                            Float.NaN
                        ),
                        0.0f, 0.0f, 3, 0.0f, 11
                    )
                    val measurePolicy: androidx.compose.ui.layout.MeasurePolicy =
                        androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.f, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when composer.inserting is true or when the value from
                    // composer.rememberedValue() differs from it, so an unchanged hash is not set again.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        a0.q_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.SetModifier, materialized)

                    val localColors: ProvidableCompositionLocal = androidx.compose.material.ColorsKt.a
                    // The handle and the selection background both start from the same f() color.
                    // The background differs only in alpha.
                    val handleColor = (composer.consume(localColors) as androidx.compose.material.Colors).f()
                    val primaryColor = (composer.consume(localColors) as androidx.compose.material.Colors).f()
                    val contentColor =
                        (composer.consume(androidx.compose.material.ContentColorKt.a_5) as androidx.compose.ui.graphics.Color).a
                    // Which side of 0.5 counts as high contrast flips with h(): above 0.5 when it
                    // is true, below 0.5 when it is false.
                    val highContrast = if ((composer.consume(localColors) as androidx.compose.material.Colors).h()) {
                        androidx.compose.ui.graphics.ColorKt.l(contentColor) > 0.5
                    } else {
                        androidx.compose.ui.graphics.ColorKt.l(contentColor) < 0.5
                    }
                    // The alpha is 0.74 under high contrast and 0.6 otherwise, so an opaque
                    // primary color becomes 74% or 60% opaque.
                    val selectionBackground =
                        androidx.compose.ui.graphics.Color.b(primaryColor, if (highContrast) 0.74f else 0.6f)
                    val selectionColors = b2_2(handleColor, selectionBackground)
                    val providedSelectionColors: v1_2 = c2_2.a.a(selectionColors)
                    androidx.compose.runtime.CompositionLocalKt.a(
                        providedSelectionColors,
                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1485783513, true, androidx.compose.foundation.gestures.q_2(focusRequester, 4, viewModel, textFieldValue), composer, 54),
                        composer,
                        56
                    )

                    val buttonShape: w.f = androidx.compose.foundation.shape.RoundedCornerShapeKt.a(8)
                    val buttonElevation: w0_2 = androidx.compose.material.o_2.f(0, composer, 6, 14)
                    val buttonModifier: androidx.compose.ui.Modifier =
                        androidx.compose.foundation.layout.SizeKt.i(androidx.compose.ui.Modifier, 36)
                    // Full color only when the input is unfocused and the typed text differs from
                    // messageState's content. A null messageState differs from any text. Every
                    // other case dims to 0.05 alpha. This mirrors the condition under which
                    // SendMessageAction actually sends.
                    val focused = inputFocused.value
                    val buttonColor: Long
                    if (!focused) {
                        val value = messageState.value
                        if (value?.messageContent != textFieldValue.value.a.e) {
                            composer.startReplaceGroup(191682704)
                            buttonColor = (composer.consume(localColors) as androidx.compose.material.Colors).f()
                            composer.endReplaceGroup()
                        } else {
                            // Both dimmed branches share group key 191679040, and the full-color
                            // branch has its own key.
                            composer.startReplaceGroup(191679040)
                            buttonColor = androidx.compose.ui.graphics.Color.b(
                                (composer.consume(localColors) as androidx.compose.material.Colors).f(),
                                0.05f
                            )
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(191679040)
                        buttonColor = androidx.compose.ui.graphics.Color.b(
                            (composer.consume(localColors) as androidx.compose.material.Colors).f(),
                            0.05f
                        )
                        composer.endReplaceGroup()
                    }

                    // remembered send action, recreated when any of its inputs changes
                    val invalid = composer.changed(inputFocused) or composer.changed(messageState) or
                        composer.changed(onSend) or composer.changed(lastMessage)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                        // textFieldValue is not among the checked inputs. The action reads the
                        // state at click time, so a remembered instance still sends the current
                        // text.
                        val action = SendMessageAction(onSend, inputFocused, messageState, textFieldValue, lastMessage)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    w1.a(
                        onClick as () -> Unit,
                        buttonModifier,
                        buttonShape,
                        buttonColor,
                        0L,
                        buttonElevation,
                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1376010089, true, androidx.compose.material.v_2(messageState, 3, 0.toByte()), composer, 54),
                        composer,
                        12582960,
                        36
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val rowModifier: androidx.compose.ui.Modifier =
                        androidx.compose.foundation.layout.PaddingKt.j(androidx.compose.ui.Modifier, 2)
                    val measurePolicy: RowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a, androidx.compose.ui.Alignment.Companion.l, composer, 48)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        a0.q_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.SetModifier, materialized)

                    // The highContrast rule and the 0.74/0.6 values are the same ones variant 0
                    // uses for the selection background.
                    val localContentAlpha: androidx.compose.runtime.DynamicProvidableCompositionLocal = androidx.compose.material.ContentAlpha.a
                    val contentColor =
                        (composer.consume(androidx.compose.material.ContentColorKt.a_5) as androidx.compose.ui.graphics.Color).a
                    val highContrast =
                        if ((composer.consume(androidx.compose.material.ColorsKt.a) as androidx.compose.material.Colors).h()) {
                            androidx.compose.ui.graphics.ColorKt.l(contentColor) > 0.5
                        } else {
                            androidx.compose.ui.graphics.ColorKt.l(contentColor) < 0.5
                        }
                    val providedAlpha: v1_2 = localContentAlpha.a(if (highContrast) 0.74f else 0.6f)
                    // This nests a variant 0 instance built from the same fields, so both variants
                    // always see identical inputs.
                    androidx.compose.runtime.CompositionLocalKt.a(
                        providedAlpha,
                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1384371553, true, ChatInputContent(
                                inputFocused,
                                messageState,
                                onSend,
                                lastMessage,
                                focusRequester,
                                viewModel,
                                textFieldValue,
                                0
                            ), composer, 54),
                        composer,
                        56
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
