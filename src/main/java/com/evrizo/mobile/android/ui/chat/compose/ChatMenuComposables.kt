@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Pieces of composable content used by the chat menus. */
object ChatMenuComposables {
    // The contents of placeholderLambda and optionLambda, R8's merged lambda classes
    // androidx.compose.foundation.c1_2 (kind 28) and xg.b_2 (kind 1), are not in the first commit, and
    // nothing reads these two lambdas: their contents are left out.
    @JvmField
    val placeholderLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(854274667, false, null)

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
        ComposableLambdaImpl(-1139721682, false, null)
}
