package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Pieces of composable content used by the chat menus. */
object ChatMenuComposables {
    @JvmField
    val placeholderLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(854274667, false, androidx.compose.foundation.ScrollState(28))

    /**
     * Renders ChatActionRenderer kind 1, the collaboration_leave label.
     */
    @JvmField
    val leaveCollaborationLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(606945271, false, ChatActionRenderer(1))

    /**
     * Renders ChatActionRenderer kind 2, the call label.
     */
    @JvmField
    val callMenuLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(427805408, false, ChatActionRenderer(2))

    @JvmField
    val optionLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(-1139721682, false, xg.b_2(1))
}
