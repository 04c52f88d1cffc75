/*
 * Packs several composable call sites into one class: q_2 keeps three captured values and a
 * selector, and invoke picks a branch by the selector. In the composable branches p1 is the
 * Composer and p2 the changed-flags int. Each of these branches casts the captured values to the
 * types it needs and forwards them to an app composable. Every path returns Unit.
 */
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
     * Selector for invoke. Each value from 0 to 12 has its own branch, and any other value goes to
     * else.
     */
    @JvmField
    val c: Int = selector
    /**
     * e, k and n hold the first, second and third captured values. Their types are fixed only by
     * the cast in the chosen branch, and a mismatched type fails at that cast.
     */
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
     * Branches 4, 5, 6, 7, 9 and 10 cast p1 to Composer and p2 to Int. The empty branches do
     * nothing and fall through to the final return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = Modifier
        // This sentinel is what rememberedValue gives back when nothing has been stored yet, and
        // branch 4 compares against it.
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
                val focusRequester = firstArg as androidx.compose.ui.focus.FocusRequester
                val chatViewViewModel = secondArg as ChatViewViewModel
                val textFieldValue = thirdArg as MutableState<TextFieldValue>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the low two bits of changed decide this. For changed = 2 the first argument
                // is false and bit 0 is 0. For changed = 3 the first argument is true and bit 0 is
                // 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The padding calls stack in order: start 10.dp, vertical 4.dp, then end
                    // 40.dp. focusRequester is attached last, so the passed FocusRequester targets
                    // this padded field.
                    val boxModifier = modifier.fillMaxWidth(1f).padding(start = 10.dp).padding(vertical = 4.dp)
                        .padding(end = 40.dp).focusRequester(focusRequester)
                    val colorsLocal = LocalColors
                    // Both the text colour (onSurface) and the cursor brush (primary) are read
                    // from LocalColors during this composition.
                    val textStyle = TextStyle(color = composer.consume(colorsLocal).onSurface, fontSize = 18.sp)
                    val keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
                    val value = textFieldValue.value
                    val cursorBrush = SolidColor(composer.consume(colorsLocal).primary)
                    // The change callback is rebuilt only when a different view model instance
                    // arrives or nothing is remembered yet. Otherwise the stored instance is
                    // reused across recompositions.
                    val modelChanged = composer.changedInstance(chatViewViewModel)
                    var onValueChange = composer.rememberedValue()
                    if (modelChanged || onValueChange === empty) {
                        // The new callback captures both the view model and the text state, so
                        // edits go through them.
                        onValueChange = ModelStateLambda(19, chatViewViewModel, textFieldValue)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Arguments are positional, so their order must match
                    // ComposeCalls.BasicTextField. The decoration is ChatInputField over the same
                    // text state, wrapped by rememberComposableLambda with a fixed key.
                    ComposeCalls.BasicTextField(
                        value,
                        onValueChange as Function1<*, *>,
                        boxModifier,
                        false,
                        false,
                        textStyle,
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
                            ChatInputField(textFieldValue, 0),
                            composer,
                            54
                        ),
                        composer,
                        806879232,
                        196608,
                        15768
                    )
                } else composer.skipToGroupEnd()
            }

            5 -> {
                val inputModifier = firstArg as Modifier
                val viewModel = secondArg as ChatViewViewModel
                // Here the third captured value must be a four-argument function.
                val onMessageChange = thirdArg as Function4<*, *, *, *, *>
                val composer = p1 as Composer
                // The flags argument is not forwarded. MessageInput always receives the fixed value
                // below.
                p2 as Int
                MessageInputKt.MessageInput(inputModifier, viewModel, onMessageChange, composer, updateChangedFlags(1), 0)
            }

            6 -> {
                val layoutModifier = firstArg as Modifier
                val content = secondArg as ComposableLambdaImpl
                val leading = thirdArg as Function2<*, *, *>
                val composer = p1 as Composer
                p2 as Int
                // As in branch 5, p2 is only cast. ChatLayout always receives the flags built from
                // 433.
                ChatLayoutKt.ChatLayout(
                    layoutModifier,
                    content,
                    leading,
                    composer,
                    updateChangedFlags(433)
                )
            }

            7 -> {
                // The first captured value must be a List here, the second PaddingValues and the
                // third a no-argument function.
                val actions = firstArg as List<*>
                val contentPadding = secondArg as PaddingValues
                val onNavigationClick = thirdArg as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                ChatAppBarKt.ChatAppBar(
                    actions,
                    contentPadding,
                    onNavigationClick,
                    composer,
                    updateChangedFlags(1)
                )
            }

            8 -> {
                // Profile photo restart lambda: its UriImage composable is not in the first commit.
            }

            9 -> {
                // Branches 9 and 10 read the same first two slots, role and click handler. The
                // third slot is a dismiss function here but a Modifier in branch 10.
                val role = firstArg as Role
                val onClickItem = secondArg as Function1<*, *>
                val dismiss = thirdArg as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                RoleComposablesKt.RoleSelectionScreen(
                    role,
                    onClickItem,
                    dismiss,
                    composer,
                    updateChangedFlags(1)
                )
            }

            10 -> {
                val role = firstArg as Role
                val onClickItem = secondArg as Function1<*, *>
                val modifier = thirdArg as Modifier
                val composer = p1 as Composer
                p2 as Int
                // RoleSelectionContent gets the same fixed flags as RoleSelectionScreen above.
                RoleComposablesKt.RoleSelectionContent(
                    role,
                    onClickItem,
                    modifier,
                    composer,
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
        // Branch 3 returns this same Unit earlier, so every branch gives the same result.
        return Unit
    }
}
