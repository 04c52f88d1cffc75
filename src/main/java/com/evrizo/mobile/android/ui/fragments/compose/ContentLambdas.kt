/*
 * Defines shared top-level composable lambdas. Each one wraps a renderer object in a
 * ComposableLambdaImpl with its own fixed group key and the tracked flag set to false. Top-level
 * vals are built once, when the file's class initializes, so every caller reuses the same
 * instance; TopBarLambda, for one, passes contentLambda21 as its icon content. The number in each
 * name matches the index handed to the wrapped object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.evrizo.mobile.android.ui.chat.compose.ChatActionRenderer
import com.evrizo.mobile.android.ui.chat.compose.ChatComposeLambda2

val contentLambda15 = ComposableLambdaImpl(
    2121673389,
    false,
    ChatComposeLambda2(0.toByte(), 15)
)

val contentLambda16 = ComposableLambdaImpl(
    502023115,
    false,
    ChatComposeLambda2(0.toByte(), 16)
)

val contentLambda17 = ComposableLambdaImpl(
    1588895996,
    false,
    ChatComposeLambda2(0.toByte(), 17)
)

val contentLambda18 = ComposableLambdaImpl(
    664785486,
    false,
    ChatComposeLambda2(0.toByte(), 18)
)

val contentLambda19 = ComposableLambdaImpl(
    -394422804,
    false,
    ChatComposeLambda2(0.toByte(), 19)
)

/**
 * Entries 10, 11 and 12 wrap ChatActionRenderer, which takes only the index; all the others wrap
 * ChatComposeLambda2 with a zero byte before the index.
 */
val contentLambda10 = ComposableLambdaImpl(
    1032136305,
    false,
    ChatActionRenderer(10)
)

val contentLambda11 = ComposableLambdaImpl(
    -1830019424,
    false,
    ChatActionRenderer(11)
)

val contentLambda20 = ComposableLambdaImpl(
    -861804249,
    false,
    ChatComposeLambda2(0.toByte(), 20)
)

val contentLambda21 = ComposableLambdaImpl(
    -679736042,
    false,
    ChatComposeLambda2(0.toByte(), 21)
)

val contentLambda22 = ComposableLambdaImpl(
    1808344906,
    false,
    ChatComposeLambda2(0.toByte(), 22)
)

val contentLambda23 = ComposableLambdaImpl(
    1344725740,
    false,
    ChatComposeLambda2(0.toByte(), 23)
)

val contentLambda12 = ComposableLambdaImpl(
    -1473350493,
    false,
    ChatActionRenderer(12)
)
