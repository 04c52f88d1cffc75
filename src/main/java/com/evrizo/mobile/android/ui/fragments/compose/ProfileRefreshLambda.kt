package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p2_2
import androidx.work.impl.w_2
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.evrizo.mobile.android.chat.util.ProfileViewContentLambda
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel
import t.l0_2

/**
 * Scaffold body for the profile view. It wraps the content in SwipeRefresh, whose state follows
 * isRefreshing.
 */
class ProfileRefreshLambda(
    val viewModel: ProfileViewViewModel,
    val isRefreshing: MutableState<Boolean>,
    val onRetry: () -> Unit,
    val onDismiss: Function0<Unit>,
    val onItemClick: Function1<Any?, Unit>,
    val onSelect: Function4<Any?, Any?, Any?, Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as l0_2
        val composer = p2 as Composer
        var flags = p3 as Int
        // Same padding comparison as the other scaffold bodies: 4 means the padding changed and 2
        // means unchanged.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.K(paddingValues)) 4 else 2)
        }
        if (composer.p(
                flags and 1,
                (flags and 0x13) != 18
            )
        ) {
            // Read during composition, so a change to isRefreshing recomposes this lambda.
            val vmIsRefreshing = isRefreshing.value

            // Two nested groups, each closed by a J() call below. The opens and closes must stay
            // balanced.
            composer.v(-1963273955)
            composer.v(46087865)

            // Created once with the first value. Later values are copied into it below instead of
            // creating a new state.
            var rememberedState = composer.w()
            if (rememberedState === Composer.Empty) {
                rememberedState =
                    SwipeRefreshState(vmIsRefreshing)
                composer.q(rememberedState)
            }
            val state = rememberedState as SwipeRefreshState
            // Closes the inner group, then copies the current refreshing flag into the remembered
            // state on every pass.
            composer.J()
            (state.c as p2_2<Any?>).value =
                vmIsRefreshing

            composer.J()
            val model = viewModel
            val modelChanged = composer.y(model)
            var rememberedValue = composer.w()

            // The refresh callback is rebuilt whenever the view model instance changes, so it
            // never calls a replaced model.
            if (modelChanged || rememberedValue === Composer.Empty) {
                rememberedValue = w_2(model, 11)
                composer.q(rememberedValue)
            }
            // The content lambda has a fixed key and captures the padding, so content is laid out
            // inside the scaffold insets.
            SwipeRefresh(
                state,
                rememberedValue as Function0<Unit>,
                null,
                false,
                0.0f,
                null,
                null,
                null,
                false,
                q0.a_2.c(
                    -639475270,
                    ProfileViewContentLambda(
                        model,
                        onRetry,
                        onDismiss,
                        onItemClick,
                        onSelect,
                        paddingValues
                    ),
                    composer
                ),
                composer,
                805306368,
                508
            )
        } else composer.D()
        return Unit

    }

}
