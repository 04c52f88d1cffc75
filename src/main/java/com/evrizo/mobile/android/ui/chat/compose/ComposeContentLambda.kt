/*
 * Packs several chat-screen callbacks into one two-argument function object. The variant field,
 * set by one of three constructors, picks the branch invoke runs, and primary, secondary and extra
 * hold the values each branch casts back. Variant 0 sends a chosen reaction for a message in a
 * coroutine. Variant 1 is composable content that emits a full-width box holding a divider and the
 * message input. Variant 2 forwards to MessageReactionsView, and the rest return Unit. The stored
 * values must match the casts of their variant, or invoke throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.ui.MessageInputKt
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.CoroutineScope
import reactions.ReactionOption
import theme.ChatColors

class ComposeContentLambda : (Any?, Any?) -> Any? {
    @JvmField val variant: Int
    @JvmField val secondary: Any?
    @JvmField val primary: Any?
    @JvmField val extra: Any?

    constructor(viewModel: ChatViewViewModel, scope: CoroutineScope, listState: androidx.compose.foundation.lazy.LazyListState) {
        // The fields are filled to match the casts in branch 1: view model in secondary, scope in
        // primary, list state in extra.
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
                val reactionOption = arg0 as ReactionOption
                val message = arg1 as MessageWrapper
                // The send runs inside a coroutine launched on scope, so invoke returns Unit
                // before the reaction is sent.
                scope.launch { object : ReactionOptionSend {}.sendReactionOption(viewModel, reactionOption, message, sheetState) }
                return Unit
            }
            1 -> {
                val viewModel = secondary as ChatViewViewModel
                val scope = primary as CoroutineScope
                val listState = extra as androidx.compose.foundation.lazy.LazyListState
                val composer = arg0 as Composer
                // changed carries the Compose change flags for this call; its low bits feed
                // shouldExecute below.
                val changed = arg1 as Int
                // (changed and 3) != 2 is false only when the two low bits are exactly binary 10.
                // In that case skipToGroupEnd() runs and nothing is emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val boxModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                    val measurePolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.TopStart, false)
                    // The composite key hash identifies this node's position in the composition
                    // and is pushed to the node below only when it changes.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val nodeModifier = composer.materialize(boxModifier)
                    val constructor = ComposeUiNode.Constructor
                    // A composition without an applier cannot create nodes, so invalidApplier is
                    // called before any node work.
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    // The box opened here is closed by endNode() after MessageInput, so the divider and
                    // the input are both its children.
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the node
                    // already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is remembered in the slot table, so SetCompositeKeyHash is applied
                    // on insertion or when the hash differs from the stored one, not on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
                    // The divider color follows the current Material theme: LocalColors.isLight
                    // picks the light or dark chat divider color.
                    app.compose.ComposeCalls.Divider(
                        null,
                        if ((composer.consume(androidx.compose.material.LocalColors) as androidx.compose.material.Colors).isLight) {
                            ChatColors.dividerLight
                        } else {
                            ChatColors.dividerDark
                        },
                        0.5f,
                        8f,
                        composer,
                        3456,
                        1
                    )
                    // or, unlike ||, evaluates all three checks, so each input's slot is updated
                    // on every pass even when an earlier one already changed.
                    val inputsChanged = composer.changedInstance(viewModel) or composer.changedInstance(scope) or composer.changed(listState)
                    var inputHandler = composer.rememberedValue()
                    // Composer.Empty marks a slot never written, so the handler is also built on
                    // the first composition.
                    if (inputsChanged || inputHandler === androidx.compose.runtime.Composer.Empty) {
                        inputHandler = MessageSendHandler(viewModel, scope, listState)
                        composer.updateRememberedValue(inputHandler)
                    }
                    MessageInputKt.MessageInput(
                        null,
                        viewModel,
                        inputHandler as (Any?, Any?, Any?, Any?) -> Unit,
                        composer,
                        0,
                        1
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
                // Create/edit group navigation button: its click action (CreateEditGroupClickAction)
                // and icon content are not in the first commit.
                return Unit
            }
            else -> {
                // Text input restart lambda: its InputField composable is not in the first commit.
                return Unit
            }
        }
    }

    /**
     * General constructor: any variant and its three values are stored as given, so the caller
     * must match the casts of that variant's branch.
     */
    constructor(primary: Any?, variant: Int, secondary: Any?, extra: Any?) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * The content function is stored in extra, the slot that branch 2 reads as its two-argument
     * reaction callback.
     */
    constructor(primary: Any?, secondary: Any?, content: Function<*>, changed: Int, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        extra = content
    }
}
