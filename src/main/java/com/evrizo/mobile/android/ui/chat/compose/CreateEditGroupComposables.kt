/*
 * Holds five composable lambdas as singleton fields, each built once on first use of the object.
 * They wrap ChatComposeLambda2 0 and 1 and ChatActionRenderer 3 to 5, numbers that ChatComposables
 * does not reuse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object CreateEditGroupComposables {
    val firstLambda = ComposableLambdaImpl(
        1277922692,
        false,
        ChatComposeLambda2(
            0,
        ),
    )

    val secondLambda = ComposableLambdaImpl(
        -4599270,
        false,
        ChatActionRenderer(
            3,
        ),
    )

    val thirdLambda = ComposableLambdaImpl(
        -1505932461,
        false,
        ChatActionRenderer(
            4,
        ),
    )

    val fourthLambda = ComposableLambdaImpl(
        175310986,
        false,
        ChatActionRenderer(
            5,
        ),
    )

    val fifthLambda = ComposableLambdaImpl(
        -2058167392,
        false,
        ChatComposeLambda2(
            1,
        ),
    )
}
