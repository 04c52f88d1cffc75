/*
 * Keeps seven composable lambdas as fields of a singleton, so each is built once, on first use of
 * the object, and every reader gets the same instance. Each wraps a ChatComposeLambda2 or
 * ChatActionRenderer made with its own number; ChatComposeLambda2 0, 1 and 5 and
 * ChatActionRenderer 3 to 5 are already used elsewhere in this package. The suppressed visibility
 * checks let the file construct ComposableLambdaImpl directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object ChatComposables {
    val firstLambda = ComposableLambdaImpl(
        883706617,
        false,
        ChatComposeLambda2(
            2,
        ),
    )

    val secondLambda = ComposableLambdaImpl(
        1515150470,
        false,
        ChatComposeLambda2(
            3,
        ),
    )

    val thirdLambda = ComposableLambdaImpl(
        -1963419077,
        false,
        ChatActionRenderer(
            6,
        ),
    )

    val fourthLambda = ComposableLambdaImpl(
        1957069375,
        false,
        ChatComposeLambda2(
            4,
        ),
    )

    val dismissButtonText = ComposableLambdaImpl(
        -1388657767,
        false,
        ChatActionRenderer(
            7,
        ),
    )

    val confirmButtonText = ComposableLambdaImpl(
        1520107714,
        false,
        ChatActionRenderer(
            8,
        ),
    )

    val seventhLambda = ComposableLambdaImpl(
        -683482657,
        false,
        ChatActionRenderer(
            9,
        ),
    )
}
