@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ComposeCalls
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.ui.chat.ui.ChatInputField
import com.evrizo.mobile.android.ui.chat.ui.ChatLayoutKt
import com.evrizo.mobile.android.ui.chat.ui.MessageInputKt
import com.evrizo.mobile.android.ui.chat.ui.appBar.ChatAppBarKt
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.fragments.compose.RoleComposablesKt
import lambdas.ModelStateLambda

// Two-argument function that runs one of several actions, picked by [c], on the three captured values.
class q_2(first: Any?, selector: Int, second: Any?, third: Any?) : (Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke. Values 0 to 12 each have their own branch, and any other value
     * runs the emoji sheet branch.
     */
    @JvmField
    val c: Int = selector
    @JvmField
    val e: Any? = first
    @JvmField
    val k: Any? = second
    @JvmField
    val n: Any? = third

    // The int before the selector is ignored.
    constructor(first: Any?, second: Any?, third: Any?, unusedFlags: Int, selector: Int) :
        this(first, selector, second, third)

    /**
     * Every branch casts the captured values and both arguments to fixed types, so a selector
     * paired with the wrong values throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = Modifier
        val empty = Composer.Empty
        val thirdArg = n
        val secondArg = k
        val firstArg = e
        when (c) {
            0 -> {
                // Library-internal lambda (pointer input of a scrollable node): no public API; the app never hands it in.
            }

            1 -> {
                // Library-internal lambda (nested-scroll delta chain): no public API; the app never hands it in.
            }

            2 -> {
                // Library-internal lambda (CoreTextField restart): no public API; the app never hands it in.
            }

            3 -> {
                // Library-internal lambda (anchored-draggable thresholds): no public API; the app never hands it in.
                return Unit
            }

            4 -> {
                val colorSchemeKey = firstArg as androidx.compose.ui.focus.FocusRequester
                val chatViewViewModel = secondArg as ChatViewViewModel
                val t_model = thirdArg as MutableState<TextFieldValue>
                val n_model = p1 as Composer
                val isInEditMode = p2 as Int
                // When this check fails, the whole text field group is skipped and the earlier
                // output is kept.
                if (n_model.shouldExecute((isInEditMode and 3) != 2, isInEditMode and 1)) {
                    val boxModifier = modifier.fillMaxWidth(1f).padding(start = 10.dp).padding(vertical = 4.dp)
                        .padding(end = 40.dp).focusRequester(colorSchemeKey)
                    val colorsLocal = LocalColors
                    val timeTextStyle = TextStyle(color = n_model.consume(colorsLocal).onSurface, fontSize = 18.sp)
                    val keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
                    val value = t_model.value
                    val cursorBrush = SolidColor(n_model.consume(colorsLocal).primary)
                    // The onValueChange lambda is rebuilt only when the view model changed or
                    // nothing is remembered yet. Otherwise the same instance is reused across
                    // recompositions.
                    val modelChanged = n_model.changedInstance(chatViewViewModel)
                    var onValueChange = n_model.rememberedValue()
                    if (modelChanged || onValueChange === empty) {
                        onValueChange = ModelStateLambda(19, chatViewViewModel, t_model)
                        n_model.updateRememberedValue(onValueChange)
                    }
                    ComposeCalls.BasicTextField(
                        value,
                        onValueChange as Function1<*, *>,
                        boxModifier,
                        false,
                        false,
                        timeTextStyle,
                        keyboardOptions,
                        null,
                        false,
                        4,
                        0,
                        null,
                        null,
                        null,
                        cursorBrush,
                        ComposeCalls.rememberComposableLambda(
                            -1552526556,
                            true,
                            ChatInputField(t_model, 0),
                            n_model,
                            54
                        ),
                        n_model,
                        806879232,
                        196608,
                        15768
                    )
                } else n_model.skipToGroupEnd()
            }

            5 -> {
                val alertDialogVisible = firstArg as Modifier
                val callStateViewModel = secondArg as ChatViewViewModel
                val settings = thirdArg as Function4<*, *, *, *, *>
                val lambdaHolder = p1 as Composer
                // The flags argument is not forwarded. ChatView always receives the fixed value
                // below.
                p2 as Int
                MessageInputKt.MessageInput(alertDialogVisible, callStateViewModel, settings, lambdaHolder, updateChangedFlags(1), 0)
            }

            6 -> {
                val onValueChangeCallback = firstArg as Modifier
                val someElement = secondArg as ComposableLambdaImpl
                val onValueChangeLambda = thirdArg as Function2<*, *, *>
                val composerHandle = p1 as Composer
                // The flags argument is not forwarded. ChatLayout always receives the fixed value
                // below.
                p2 as Int
                ChatLayoutKt.ChatLayout(
                    onValueChangeCallback,
                    someElement,
                    onValueChangeLambda,
                    composerHandle,
                    updateChangedFlags(433)
                )
            }

            7 -> {
                val textModel = firstArg as List<*>
                val onViewChanged = secondArg as PaddingValues
                val onQueryChanged = thirdArg as Function0<*>
                val vmComposer = p1 as Composer
                // The flags argument is not forwarded. ChatAppBar always receives the fixed value
                // below.
                p2 as Int
                ChatAppBarKt.ChatAppBar(
                    textModel,
                    onViewChanged,
                    onQueryChanged,
                    vmComposer,
                    updateChangedFlags(1)
                )
            }

            8 -> {
                // Profile photo restart lambda: its UriImage composable is not in the first commit.
            }

            9 -> {
                val audio = firstArg as Role
                val role = secondArg as Function1<*, *>
                val modifier = thirdArg as Function0<*>
                val emptyymomomo = p1 as Composer
                // The flags argument is not forwarded. RoleSelectionScreen always receives the
                // fixed value below.
                p2 as Int
                RoleComposablesKt.RoleSelectionScreen(
                    audio,
                    role,
                    modifier,
                    emptyymomomo,
                    updateChangedFlags(1)
                )
            }

            10 -> {
                val audio = firstArg as Role
                val role = secondArg as Function1<*, *>
                val modifier = thirdArg as Modifier
                val emptyymomomo = p1 as Composer
                // The flags argument is not forwarded. RoleSelectionContent always receives the
                // fixed value below.
                p2 as Int
                RoleComposablesKt.RoleSelectionContent(
                    audio,
                    role,
                    modifier,
                    emptyymomomo,
                    updateChangedFlags(1)
                )
            }

            11 -> {
                // Profile button content: its ButtonContentLambda is not in the first commit, and
                // its colours read library-internal Material 3 tokens.
            }

            12 -> {
                // Reactions tab row: its tab label lambda (animation.core.f0_2) is not in the first commit.
            }

            else -> {
                // Emoji sheet restart lambda: its EmojiSheetContent composable is not in the first commit.
            }
        }
        // Every branch except 3 returns Unit.
        return Unit
    }
}
