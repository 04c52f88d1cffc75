@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.text

import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.evrizo.mobile.android.ui.fragments.CallbackFunction
import com.evrizo.mobile.android.ui.fragments.DispatchFunction4
import com.evrizo.mobile.android.ui.fragments.ProfileViewAction
import com.evrizo.mobile.android.ui.fragments.ProfileViewFragment
import com.evrizo.mobile.android.ui.fragments.compose.ProfileSheet
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

// Several three-argument lambda bodies sharing one class; [c] selects the body, [e] is the captured value.
class x1_2(captured: Any?, kind: Int) : (Any?, Any?, Any?) -> Any? {
    @JvmField
    val c: Int = kind

    @JvmField
    val e: Any? = captured

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        val captured = e
        when (c) {
            0 -> {
                // Library case (the text field's minimum-size measure of y1_2, itself left out): its state class is the library's.
                return Unit
            }
            1 -> {
                // Library case (the text field node's set-selection action): private library node fields.
                return Unit
            }
            2 -> {
                // Chat app bar title: ChatAppBar.AppBarTitle is not in the first commit; nothing builds this kind.
                return Unit
            }
            3 -> {
                // Chat date chip: nothing builds this kind; its lowered node emission waits for the chat view set.
                return Unit
            }
            4 -> {
                // Chat media icon: nothing builds this kind; it waits for the chat view set.
                return Unit
            }
            5 -> {
                val fragment = captured as ProfileViewFragment
                val composer = o1 as androidx.compose.runtime.Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val viewModel = fragment.viewModel
                    // Each callback is remembered in its own slot and rebuilt only when the
                    // fragment changes. The reads are positional, so their order must not change
                    // between compositions.
                    val changed0 = composer.changed(fragment)
                    var firstAction = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (changed0 || firstAction === empty) {
                        firstAction = ProfileViewAction(fragment, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirst = firstAction as () -> Any?
                    val changed1 = composer.changed(fragment)
                    var secondAction = composer.rememberedValue()
                    if (changed1 || secondAction === empty) {
                        secondAction = ProfileViewAction(fragment, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    val onSecond = secondAction as () -> Any?
                    val changed2 = composer.changed(fragment)
                    var thirdAction = composer.rememberedValue()
                    if (changed2 || thirdAction === empty) {
                        thirdAction = ProfileViewAction(fragment, 2)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val onThird = thirdAction as () -> Any?
                    val changed3 = composer.changed(fragment)
                    var callback = composer.rememberedValue()
                    if (changed3 || callback === empty) {
                        callback = CallbackFunction(fragment, 3)
                        composer.updateRememberedValue(callback)
                    }
                    val onCallback = callback as (Any?) -> Any?
                    val changed4 = composer.changed(fragment)
                    var dispatch = composer.rememberedValue()
                    if (changed4 || dispatch === empty) {
                        dispatch = DispatchFunction4(fragment, 0)
                        composer.updateRememberedValue(dispatch)
                    }
                    ProfileSheet.ProfileViewScreen(viewModel, onFirst, onSecond, onThird, onCallback,
                            dispatch as (Any?, Any?, Any?, Any?) -> Any?, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val content = captured as ComposableLambdaImpl
                val composer = o1 as androidx.compose.runtime.Composer
                // This kind ignores o and o2 and always passes 0 as the changed flags.
                content.invoke(composer, 0)
                return Unit
            }
            7 -> {
                // Reaction row item: AnimatedEmojiIcon.ReactionItem is not in the first commit; nothing builds this kind.
                return Unit
            }
            8 -> {
                // Reactions tab indicator: nothing builds this kind; it waits for the reactions set.
                return Unit
            }
            9 -> {
                // Library case (the coroutine mutex's unlock on cancel): private kotlinx.coroutines fields.
                return Unit
            }
            10 -> {
                val semaphore = captured as SemaphoreAndMutexImpl
                semaphore.release()
                return Unit
            }
            else -> {
                // Any kind above 10 forwards o, as a nullable Throwable, to the callback.
                val callback = captured as CallbackFunction
                val error = o as Throwable?
                callback.invoke(error)
                return Unit
            }
        }
    }
}
