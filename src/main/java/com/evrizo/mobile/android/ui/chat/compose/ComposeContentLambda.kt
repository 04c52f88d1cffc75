@file:Suppress("UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.u2_2
import androidx.compose.material.y1_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.i_2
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

    constructor(viewModel: ChatViewViewModel, scope: CoroutineScope, listState: androidx.compose.foundation.lazy.h0_2) {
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
                val sheetState = extra as u2_2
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
                val listState = extra as androidx.compose.foundation.lazy.h0_2
                val composer = arg0 as i_2
                val changed = arg1 as Int
                // (changed and 3) != 2 is false only when the two low bits are exactly binary 10.
                // In that case D() runs and nothing is emitted.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val boxModifier = androidx.compose.foundation.layout.d_2.p(
                        androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.g_2.a_2.b, 1.0f)
                    )
                    val measurePolicy = t.g_2.d(androidx.compose.ui.c_2.a_2.a, false)
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val nodeModifier = ComposedModifierKt.c(composer, boxModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.k() == null) {
                        s_2.h()
                    }
                    // The box opened here is closed by r() after MessageInput, so the divider and
                    // the input are both its children.
                    composer.C()
                    if (composer.f()) {
                        composer.B(constructor)
                    } else {
                        composer.o()
                    }
                    s_2.p(composer, ComposeUiNode.Companion.e, measurePolicy)
                    s_2.p(composer, ComposeUiNode.Companion.d, locals)
                    val setKeyHash = ComposeUiNode.Companion.f
                    if (composer.f() || composer.w() != keyHash) {
                        a0.q_2.A(keyHash, composer, keyHash, setKeyHash)
                    }
                    s_2.p(composer, ComposeUiNode.Companion.c, nodeModifier)
                    androidx.compose.material.d1_2.a(
                        null,
                        if ((composer.M(androidx.compose.material.n0_2.a) as androidx.compose.material.m0_2).h()) {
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
                    val inputsChanged = composer.y(viewModel) or composer.y(scope) or composer.K(listState)
                    var inputHandler = composer.w()
                    if (inputsChanged || inputHandler === i_2.a_2.a) {
                        inputHandler = MessageInputHandler(viewModel, scope, listState)
                        composer.q(inputHandler)
                    }
                    MessageInputKt.MessageInput(
                        null,
                        viewModel,
                        inputHandler as (Any?, Any?, Any?, Any?) -> Unit,
                        composer,
                        0
                    )
                    composer.r()
                } else {
                    composer.D()
                }
                return Unit
            }
            2 -> {
                val message = primary as MessageWrapper
                val viewModel = secondary as ChatViewViewModel
                val onReact = extra as (Any?, Any?) -> Unit
                val composer = arg0 as i_2
                // The changed argument here is derived by s_2.s(1), and arg1 is not read.
                ChatViewUiKt.MessageReactionsView(message, viewModel, onReact, composer, s_2.s(1))
                return Unit
            }
            3 -> {
                val viewModel = primary as CreateEditGroupViewModel
                val state = secondary as f1_2<*>
                val callback = extra as () -> Unit
                val composer = arg0 as i_2
                val changed = arg1 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // The group click action follows the same rule: a change in viewModel, state
                    // or callback replaces it.
                    val inputsChanged = composer.y(viewModel) or composer.K(state) or composer.K(callback)
                    var clickAction = composer.w()
                    if (inputsChanged || clickAction === i_2.a_2.a) {
                        clickAction = CreateEditGroupClickAction(viewModel, state, callback)
                        composer.q(clickAction)
                    }
                    y1_2.a(
                        clickAction as () -> Unit,
                        null,
                        false,
                        CreateEditGroupComposables.buttonContent,
                        composer,
                        24576,
                        14
                    )
                } else {
                    composer.D()
                }
                return Unit
            }
            else -> {
                // This is the fallback for every variant not listed above. primary must be the
                // field text, and extra must be the value-change callback.
                val text = primary as String
                val state = secondary as f1_2<*>
                val onValueChange = extra as (Any?) -> Unit
                val composer = arg0 as i_2
                InputFieldKt.InputField(text, state, onValueChange, composer, s_2.s(49))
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
