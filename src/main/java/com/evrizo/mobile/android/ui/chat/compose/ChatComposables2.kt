package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Static-content Compose blocks lifted out of the call sites. */
object ChatComposables {
    @JvmField
    val fallbackLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(-1708228601, false, androidx.compose.foundation.ScrollState(27))

    /**
     * The first argument is the group key. It should stay fixed and distinct from the keys of
     * other lambdas.
     */
    @JvmField
    val removeMenuItemLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(1621628576, false, ChatActionRenderer(0))
}
