/*
 * Holds five composable lambdas, each built once when the object is first used and each wrapping a
 * ChatComposeLambda2 with a different second argument; ChatUiKt uses the first three as icon
 * button content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.evrizo.mobile.android.ui.chat.compose.ChatComposeLambda2

object ChatItemSingletons {
    /**
     * JvmField exposes each lambda as a plain static field with no getter.
     */
    @JvmField
    val firstLambda = ComposableLambdaImpl(408338668, false, ChatComposeLambda2(0.toByte(), 8))

    @JvmField
    val secondLambda = ComposableLambdaImpl(-1855080242, false, ChatComposeLambda2(0.toByte(), 9))

    @JvmField
    val thirdLambda = ComposableLambdaImpl(-466364294, false, ChatComposeLambda2(0.toByte(), 10))

    @JvmField
    val fourthLambda = ComposableLambdaImpl(310589443, false, ChatComposeLambda2(0.toByte(), 11))

    @JvmField
    val fifthLambda = ComposableLambdaImpl(-463463166, false, ChatComposeLambda2(0.toByte(), 12))
}
