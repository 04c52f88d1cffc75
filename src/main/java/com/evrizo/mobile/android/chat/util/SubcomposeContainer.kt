package com.evrizo.mobile.android.chat.util

import androidx.compose.material.e2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.SubcomposeLayoutKt

object SubcomposeContainer {

    @JvmStatic
    @Composable
    fun subcomposeContent(
        modifier: androidx.compose.ui.Modifier?,
        content: ComposableLambdaImpl?,
    ) {
        // The measure policy is created once and kept across recompositions
        val measurePolicy = remember { e2_2(content, 2) }

        SubcomposeLayoutKt.a(modifier, measurePolicy)
    }
}
