@file:Suppress("UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.ui.MessageInputKt
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel
import kotlinx.coroutines.CoroutineScope
import reaction.ReactionOption
import theme.AppColors

/**
 * The variant chooses the branch. 0 applies a reaction, 1 shows the message input area, 2 shows
 * the reactions view, 3 shows the group button, and any other value shows the input field. Fields
 * are cast per branch, so the variant must match what the constructor stored.
 */
class ComposeContentLambda : (Any?, Any?) -> Any? {
    @JvmField val variant: Int
    @JvmField val secondary: Any?
    @JvmField val primary: Any?
    @JvmField val extra: Any?

    constructor(viewModel: ChatViewViewModel, scope: CoroutineScope, listState: androidx.compose.foundation.lazy.LazyListState) {
        variant = 1
        secondary = viewModel
        primary = scope
        extra = listState
    }

    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = primary as CoroutineScope
                val viewModel = secondary as ChatViewViewModel
                val sheetState = extra as ModalBottomSheetState
                // arg0 is the chosen reaction and arg1 is the message it applies to. Both are
                // handed to the launched coroutine.
                val reactionOption = arg0 as ReactionOption
                val message = arg1 as MessageWrapper
                kotlinx.coroutines.b0_2.s(
                    scope,
                    null,
                    null,
                    `ChatViewUiKt$ChatViewUI$5$1$1`(viewModel, reactionOption, message, sheetState, null),
                    3
                )
                return Unit
            }
            1 -> {
                val viewModel = secondary as ChatViewViewModel
                val scope = primary as CoroutineScope
                val listState = extra as androidx.compose.foundation.lazy.LazyListState
                val composer = arg0 as Composer
                val changed = arg1 as Int
                // (changed and 3) != 2 is false only when the two low bits are exactly binary 10.
                // In that case D() runs and nothing is emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val boxModifier = androidx.compose.foundation.layout.SizeKt.p(
                        androidx.compose.foundation.layout.SizeKt.d(androidx.compose.ui.Modifier, 1.0f)
                    )
                    val measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.a, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val nodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    // The box opened here is closed by r() after MessageInput, so the divider and
                    // the input are both its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    s_2.p(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    s_2.p(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        a0.q_2.A(keyHash, composer, keyHash, setKeyHash)
                    }
                    s_2.p(composer, ComposeUiNode.SetModifier, nodeModifier)
                    androidx.compose.material.d1_2.a(
                        null,
                        if ((composer.consume(androidx.compose.material.ColorsKt.a) as androidx.compose.material.Colors).h()) {
                            AppColors.dividerLight
                        } else {
                            AppColors.dividerDark
                        },
                        0.5f,
                        8f,
                        composer,
                        3456,
                        1
                    )
                    // The handler is rebuilt when viewModel, scope or listState change. `or` runs
                    // all three checks every time.
                    val inputsChanged = composer.changedInstance(viewModel) or composer.changedInstance(scope) or composer.changed(listState)
                    var inputHandler = composer.rememberedValue()
                    if (inputsChanged || inputHandler === androidx.compose.runtime.Composer.Empty) {
                        inputHandler = MessageInputHandler(viewModel, scope, listState)
                        composer.updateRememberedValue(inputHandler)
                    }
                    MessageInputKt.MessageInput(
                        null,
                        viewModel,
                        inputHandler as (Any?, Any?, Any?, Any?) -> Unit,
                        composer,
                        0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val message = primary as MessageWrapper
                val viewModel = secondary as ChatViewViewModel
                val onReact = extra as (Any?, Any?) -> Unit
                val composer = arg0 as Composer
                // The changed argument here is derived by androidx.compose.runtime.updateChangedFlags(1), and arg1 is not read.
                ChatViewUiKt.MessageReactionsView(message, viewModel, onReact, composer, androidx.compose.runtime.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val viewModel = primary as CreateEditGroupViewModel
                val state = secondary as MutableState<*>
                val callback = extra as () -> Unit
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The group click action follows the same rule: a change in viewModel, state
                    // or callback replaces it.
                    val inputsChanged = composer.changedInstance(viewModel) or composer.changed(state) or composer.changed(callback)
                    var clickAction = composer.rememberedValue()
                    if (inputsChanged || clickAction === androidx.compose.runtime.Composer.Empty) {
                        clickAction = CreateEditGroupClickAction(viewModel, state, callback)
                        composer.updateRememberedValue(clickAction)
                    }
                    IconButtonKt.a(
                        clickAction as () -> Unit,
                        null,
                        false,
                        CreateEditGroupComposables.buttonContent,
                        composer,
                        24576,
                        14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This is the fallback for every variant not listed above. primary must be the
                // field text, and extra must be the value-change callback.
                val text = primary as String
                val state = secondary as MutableState<*>
                val onValueChange = extra as (Any?) -> Unit
                val composer = arg0 as Composer
                InputFieldKt.InputField(text, state, onValueChange, composer, androidx.compose.runtime.updateChangedFlags(49))
                return Unit
            }
        }
    }

    constructor(primary: Any?, variant: Int, secondary: Any?, extra: Any?) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * The content function is stored in extra, which branches 2 and the fallback cast to a
     * callback.
     */
    constructor(primary: Any?, secondary: Any?, content: Function<*>, changed: Int, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        extra = content
    }
}
