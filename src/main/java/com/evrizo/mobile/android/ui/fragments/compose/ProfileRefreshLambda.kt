/*
 * Supplies a padded composable body that wraps ProfileViewContentLambda in SwipeRefresh. It
 * receives padding, composer and flags. The refresh indicator follows isRefreshing, and a pull
 * calls viewModel.refreshData. The content receives the view model, the four callbacks and the
 * padding this lambda was given.
 */
package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.ComposeCalls
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.evrizo.mobile.android.chat.util.ProfileViewContentLambda
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel
import androidx.compose.foundation.layout.PaddingValues

class ProfileRefreshLambda(
    val viewModel: ProfileViewViewModel,
    val isRefreshing: State<Boolean>,
    val onRetry: () -> Unit,
    val onDismiss: Function0<Unit>,
    val onItemClick: Function1<Any?, Unit>,
    val onSelect: Function4<Any?, Any?, Any?, Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        var flags = p3 as Int
        // When the caller left the padding's bits 1-2 empty, the composer decides them: 4 if the
        // padding changed, 2 if it did not.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // 0x13 keeps bits 0, 1 and 4, and only 18 skips the body. That needs the padding's "same"
        // bit 2 to be set and bit 0 to be clear.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)
        ) {
            val vmIsRefreshing = isRefreshing.value

            // Two nested groups, each closed by an endReplaceableGroup() call below. The opens and closes must stay
            // balanced.
            composer.startReplaceableGroup(-1963273955)
            composer.startReplaceableGroup(46087865)

            var rememberedState = composer.rememberedValue()
            if (rememberedState === Composer.Empty) {
                rememberedState =
                    SwipeRefreshState(vmIsRefreshing)
                composer.updateRememberedValue(rememberedState)
            }
            val state = rememberedState as SwipeRefreshState
            composer.endReplaceableGroup()
            // This runs on every pass, so the state created once above always matches the
            // isRefreshing value read at the start of this run.
            state.isRefreshing =
                vmIsRefreshing

            composer.endReplaceableGroup()
            val model = viewModel
            val modelChanged = composer.changedInstance(model)
            var rememberedValue = composer.rememberedValue()

            // The refresh callback is rebuilt only when a different view model instance arrives,
            // so SwipeRefresh otherwise keeps one stable lambda.
            if (modelChanged || rememberedValue === Composer.Empty) {
                rememberedValue = { model.refreshData() }
                composer.updateRememberedValue(rememberedValue)
            }
            ComposeCalls.SwipeRefresh(
                state,
                rememberedValue as Function0<Unit>,
                null,
                false,
                0.0f,
                null,
                null,
                null,
                false,
                ComposeCalls.rememberComposableLambda(-639475270, true, ProfileViewContentLambda(
                        model,
                        onRetry,
                        onDismiss,
                        onItemClick,
                        onSelect,
                        paddingValues
                    ), composer, 54),
                composer,
                805306368,
                508
            )
        } else composer.skipToGroupEnd()
        return Unit

    }

}
