@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Static-content Compose blocks lifted out of the call sites. */
object ChatComposables2 {
    // Its content, R8's merged lambda class androidx.compose.foundation.c1_2 (kind 27), is not in the first
    // commit, and nothing reads this lambda: the content is left out.
    @JvmField
    val fallbackLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(-1708228601, false, null)

    /**
     * The first argument is the group key. It should stay fixed and distinct from the keys of
     * other lambdas.
     */
    @JvmField
    val removeMenuItemLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(1621628576, false, ChatActionRenderer(0))
}
