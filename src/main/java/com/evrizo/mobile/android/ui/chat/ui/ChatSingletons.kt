/*
 * Holds contentLambda, a composable lambda built once when the object is first used, around a
 * ChatComposeLambda2 whose second argument is 6.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.evrizo.mobile.android.ui.chat.compose.ChatComposeLambda2

object ChatSingletons {
    @JvmField
    val contentLambda = ComposableLambdaImpl(-699796597, false, ChatComposeLambda2(0.toByte(), 6))

    init {
        ComposableLambdaImpl(-1045047013, false, ChatComposeLambda2(0.toByte(), 7))
    }
}
