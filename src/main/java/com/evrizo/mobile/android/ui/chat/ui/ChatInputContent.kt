/*
 * Builds the chat input bar as a composable lambda object. The outer variant emits a padded row,
 * provides a content alpha and composes a second instance with arity 0. That instance emits a
 * weighted box holding the text field content and a square send button. Both variants build their
 * layout node in the same order: start a reusable node, create or reuse it, set the measure
 * policy, composition locals, key hash and modifier, compose the children, then end the node. The
 * state objects passed to the constructor are shared with the remembered SendMessageAction, which
 * reads them on click. So the button colour and the click outcome rest on the same focus and text
 * comparison.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.ComposeCalls
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.node.ComposeUiNode

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel


/**
 * Variant 0 emits the weighted input box with the text field and the send button;
 * any other variant emits a row with the content alpha provided and nests variant 0 in it.
 */
class ChatInputContent(
    val inputFocused: androidx.compose.runtime.MutableState<Boolean>,
    val messageState: androidx.compose.runtime.State<MessageWrapper?>,
    val onSend: (String, Boolean, Boolean, MessageWrapper?) -> Unit,
    val lastMessage: androidx.compose.runtime.State<MessageWrapper?>,
    val focusRequester: androidx.compose.ui.focus.FocusRequester,
    val viewModel: ChatViewViewModel,
    val textFieldValue: MutableState<androidx.compose.ui.text.input.TextFieldValue>,
    val arity: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // arity alone chooses the branch; the other branch composes a copy of this object with
        // arity 0, so both layouts share one class and one set of constructor values.
        when (arity) {
            0 -> {
                // composer.shouldExecute gets false as its first argument only when the low two bits of
                // changed equal 2. When it lets the body run, the box and the button are emitted;
                // otherwise composer.skipToGroupEnd runs instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the box take the row's remaining width;
                    // heightIn sets defaultInputHeight as a minimum with no maximum, so taller
                    // content can grow the box, and the 3 dp end padding is applied inside that
                    // size.
                    val boxModifier: androidx.compose.ui.Modifier =
                        LayoutWeightElement(1.0f, true).heightIn(defaultInputHeight, Dp.Unspecified).padding(end = 3.dp)
                    // Children of the box are placed at the centre of its end edge; false means
                    // the box's minimum constraints are not passed down to its children.
                    val measurePolicy: androidx.compose.ui.layout.MeasurePolicy =
                        maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.CenterEnd, false)
                    // The key hash, current locals and materialized modifier are read before the
                    // node is started; materialize resolves composed modifier elements against the
                    // locals in effect here.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // Without an applier no node can be created, so invalidApplier is called to
                    // stop composition with an error.
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    // This startReusableNode is closed by the endNode at the end of the branch,
                    // and everything composed between them becomes a child of this node.
                    composer.startReusableNode()
                    // On the first composition a new node is built from the ComposeUiNode
                    // constructor; on later passes the existing node is reused and only changed
                    // properties are written.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater set writes its property only when inserting or when the value
                    // differs from the one remembered for it, so an unchanged policy or locals map
                    // causes no update.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when composer.inserting is true or when the value from
                    // composer.rememberedValue() differs from it, so an unchanged hash is not set again.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val localColors = LocalColors
                    // The handle and the selection background both start from the same primary color.
                    // The background differs only in alpha.
                    val handleColor = composer.consume(localColors).primary
                    val primaryColor = composer.consume(localColors).primary
                    val contentColor = composer.consume(LocalContentColor)
                    // Which side of 0.5 counts as high contrast flips with isLight: above 0.5 when it
                    // is true, below 0.5 when it is false.
                    val highContrast = if (composer.consume(localColors).isLight) {
                        contentColor.luminance() > 0.5
                    } else {
                        contentColor.luminance() < 0.5
                    }
                    // Example: with isLight true and white content colour, luminance 1.0 is above
                    // 0.5, so the background is primary at alpha 0.74; black content, luminance 0,
                    // gives 0.6.
                    val selectionBackground =
                        primaryColor.copy(alpha = if (highContrast) 0.74f else 0.6f)
                    val selectionColors = TextSelectionColors(handleColor, selectionBackground)
                    val providedSelectionColors: ProvidedValue<*> = LocalTextSelectionColors.provides(selectionColors)
                    // LocalTextSelectionColors is overridden only for the content built by q_2
                    // from focusRequester, viewModel and textFieldValue; the button composed after
                    // this call keeps the outer selection colours.
                    ComposeCalls.CompositionLocalProvider(
                        providedSelectionColors,
                        ComposeCalls.rememberComposableLambda(-1485783513, true, androidx.compose.foundation.gestures.q_2(focusRequester, 4, viewModel, textFieldValue), composer, 54),
                        composer,
                        56
                    )

                    // The integer form of RoundedCornerShape is a percentage, so the 36 dp button
                    // gets corners of about 2.9 dp; zero is passed for each elevation value.
                    val buttonShape: androidx.compose.ui.graphics.Shape = RoundedCornerShape(8)
                    val buttonElevation: FloatingActionButtonElevation = ComposeCalls.FabElevation(0f, 0f, 0f, 0f, composer, 6, 14)
                    val buttonModifier: androidx.compose.ui.Modifier =
                        androidx.compose.ui.Modifier.size(36.dp)
                    // The colour follows the same test the send action uses: full primary only
                    // when the input is unfocused and its text differs from messageState's
                    // content, otherwise primary at alpha 0.05. Example: with no message in
                    // messageState, null never equals the field text, so even an empty unfocused
                    // field gets full primary.
                    val focused = inputFocused.value
                    val buttonColor: androidx.compose.ui.graphics.Color
                    if (!focused) {
                        val value = messageState.value
                        if (value?.messageContent != textFieldValue.value.text) {
                            composer.startReplaceGroup(191682704)
                            buttonColor = composer.consume(localColors).primary
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(191679040)
                            buttonColor = composer.consume(localColors).primary.copy(alpha = 0.05f)
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(191679040)
                        buttonColor = composer.consume(localColors).primary.copy(alpha = 0.05f)
                        composer.endReplaceGroup()
                    }

                    // remembered send action, recreated when any of its inputs changes
                    val invalid = composer.changed(inputFocused) or composer.changed(messageState) or
                        composer.changed(onSend) or composer.changed(lastMessage)
                    // The or above does not short-circuit, so all four changed calls run and
                    // record their values on every pass; rememberedValue returns Composer.Empty on
                    // the first pass, which also forces the action to be built.
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                        val action = SendMessageAction(onSend, inputFocused, messageState, textFieldValue, lastMessage)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    // buttonColor is passed as its packed bits converted to Long; the content
                    // comes from sendButtonIcon, so the icon follows messageState.
                    ComposeCalls.FloatingActionButton(
                        onClick as () -> Unit,
                        buttonModifier,
                        null,
                        buttonShape,
                        buttonColor.value.toLong(),
                        0L,
                        buttonElevation,
                        ComposeCalls.rememberComposableLambda(1376010089, true, sendButtonIcon(messageState), composer, 54),
                        composer,
                        12582960,
                        36
                    )
                    // Closes the box node; the text field content and the button, composed in that
                    // order, are its children and both take the CenterEnd alignment.
                    composer.endNode()
                } else {
                    // When the pass may be skipped, the box and button emitted earlier stay as
                    // they were.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val rowModifier: androidx.compose.ui.Modifier =
                        androidx.compose.ui.Modifier.padding(2.dp)
                    // Children are laid out from the start and aligned to the row's bottom edge,
                    // inside the 2 dp padding on every side.
                    val measurePolicy = ComposeCalls.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Companion.Bottom, composer, 48)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = composer.materialize(rowModifier)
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
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val localContentAlpha = LocalContentAlpha
                    val contentColor = composer.consume(LocalContentColor)
                    val highContrast =
                        if (composer.consume(LocalColors).isLight) {
                            contentColor.luminance() > 0.5
                        } else {
                            contentColor.luminance() < 0.5
                        }
                    // Same contrast rule as the selection colours; for example a dark theme with
                    // black content, luminance 0 below 0.5, provides alpha 0.74 to everything in
                    // the nested box.
                    val providedAlpha: ProvidedValue<*> = localContentAlpha.provides(if (highContrast) 0.74f else 0.6f)
                    // A fresh ChatInputContent with arity 0 and the same state objects is the
                    // provider's content, so the box and button read the alpha provided here.
                    ComposeCalls.CompositionLocalProvider(
                        providedAlpha,
                        ComposeCalls.rememberComposableLambda(1384371553, true, ChatInputContent(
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

/**
 * Content of the send button: a send icon, or a check while a message is being edited. The
 * first commit builds it as an R8-merged lambda class whose file it lacks.
 */
fun sendButtonIcon(editState: androidx.compose.runtime.State<MessageWrapper?>): @androidx.compose.runtime.Composable () -> Unit = {
    androidx.compose.material.Icon(
        if (editState.value != null) androidx.compose.material.icons.Icons.Filled.Check
        else androidx.compose.material.icons.Icons.AutoMirrored.Filled.Send,
        contentDescription = null
    )
}
