/*
 * Renders the chat screen's content for the given padding by building the gesture modifier and
 * callbacks that ChatViewContent needs and then delegating to it. A tap anywhere dismisses the
 * open message action. Three callback objects are cached in the composer's slot table and rebuilt
 * only when the instances they capture change. The rememberedValue calls are matched by position,
 * so their order must stay the same on every recomposition; inserting, removing or reordering one
 * would hand a callback another slot's object and fail the casts below.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

/**
 * Holds the screen's shared state holders; the selection, editing and reply-target states are not
 * read here and are only passed into the callbacks.
 */
class ChatViewContent2(
    private val viewModel: ChatViewViewModel,
    private val lazyListState: LazyListState,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val editingState: androidx.compose.runtime.MutableState<MessageWrapper?>,
    private val onAction: () -> Unit,
    private val selectionState: androidx.compose.runtime.MutableState<MessageWrapper?>,
    private val replyTargetState: androidx.compose.runtime.MutableState<MessageWrapper?>,
) : kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1–2 of the change mask describe padding; when neither is set, the composer is asked
        // directly and 4 is recorded for changed or 2 for unchanged, so changed = 0 with new
        // padding gives dirty = 4.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }
        // Masking with 0x13 keeps the padding bits and bit 0x10, and the body may be skipped only
        // when they equal 18, that is padding unchanged plus 0x10; dirty = 4 gives 4 != 18, so the
        // body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val viewModel = viewModel

            // Remembered pointer handler, recreated when the view model changes
            val viewModelChanged = composer.changedInstance(viewModel)
            // Comparing against Composer.Empty detects the first composition, when this slot holds
            // no stored value yet.
            var pointerHandler = composer.rememberedValue()
            if (viewModelChanged || pointerHandler === Composer.Empty) {
                pointerHandler = PointerInputEventHandler {
                    // Tapping sends a DismissMessage with no target to the view model.
                    detectTapGestures(onTap = { viewModel.handleAction(MessageAction.DismissMessage(null)) })
                }
                composer.updateRememberedValue(pointerHandler)
            }
            val modifier = Modifier.pointerInput(Unit, pointerHandler as PointerInputEventHandler)

            val viewModelChanged2 = composer.changedInstance(viewModel)
            var viewModelCallback = composer.rememberedValue()
            if (viewModelChanged2 || viewModelCallback === Composer.Empty) {
                viewModelCallback = ViewModelCallback(viewModel, 0)
                composer.updateRememberedValue(viewModelCallback)
            }

            val scope = scope
            val snackbarHostState = snackbarHostState
            // Uses or rather than || so every changedInstance call runs and records its argument
            // in the slot table, even after an earlier one has already reported a change.
            val snackbarInputsChanged = composer.changedInstance(viewModel) or
                composer.changedInstance(scope) or
                composer.changedInstance(snackbarHostState)
            var snackbarCallback = composer.rememberedValue()
            if (snackbarInputsChanged || snackbarCallback === Composer.Empty) {
                snackbarCallback = SnackbarCallback(viewModel, scope, selectionState, snackbarHostState)
                composer.updateRememberedValue(snackbarCallback)
            }

            // editingState is checked with changed, which compares by equality, while the other
            // inputs are compared by instance.
            val stateInputsChanged = composer.changed(editingState) or
                composer.changedInstance(viewModel) or
                composer.changedInstance(scope) or
                composer.changedInstance(snackbarHostState)
            var stateCallback = composer.rememberedValue()
            if (stateInputsChanged || stateCallback === Composer.Empty) {
                val created = ChatStateCallback(
                    viewModel,
                    scope,
                    selectionState,
                    editingState,
                    replyTargetState,
                    snackbarHostState
                )
                composer.updateRememberedValue(created)
                stateCallback = created
            }

            // Passing dirty and 0xe forwards only the padding bits, so ChatViewContent can skip
            // work when padding is unchanged.
            ChatViewContent(
                padding,
                viewModel,
                lazyListState,
                scope,
                modifier,
                viewModelCallback as ViewModelCallback,
                snackbarCallback as SnackbarCallback,
                stateCallback as ChatStateCallback,
                onAction,
                composer,
                dirty and 0xe
            )
        } else {
            // Skipping keeps the previously emitted content and remembered callbacks in place.
            composer.skipToGroupEnd()
        }
    }
}
