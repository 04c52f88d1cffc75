package com.evrizo.mobile.android.ui.fragments.compose

import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.layout.c0_2
import androidx.compose.material.g2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.viewinterop.AndroidView_androidKt

/**
 * Shows the crop view in a column padded by 16. cropImageViewRef and uri decide whether the view
 * factory is rebuilt.
 */
fun CropImageView(
    modifier: Modifier?,
    cropImageViewRef: Function1<Any?, Unit>,
    uri: Uri?,
    composer: Composer?,
    changed: Int,
) {
    val group = composer!!.h(-654618174)
    // 32 or 16 records whether cropImageViewRef changed, and 256 or 128 whether uri changed. For
    // example, only uri changing gives 16 or 256 = 272, plus the caller's bits.
    val flags = (if (group.y(cropImageViewRef)) 32 else 16) or changed or (if (group.y(uri)) 256 else 128)
    // Skipped only when flags and 0x91 equals 144 (16 + 128), meaning both arguments are unchanged
    // and bit 0 is clear.
    if (group.p(
            flags and 1,
            (flags and 0x91) != 144
        )
    ) {
        val columnModifier = androidx.compose.foundation.layout.PaddingKt.j(
            androidx.compose.foundation.layout.SizeKt.c, 16
        )
        val measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.m, group, 0)
        val compositeKeyHash = group.T.hashCode()
        val currentCompositionLocalMap = group.P()

        val materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, columnModifier)
        val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
        group.C()

        // While inserting, a new layout node is created; otherwise the existing node is reused.
        if (group.S) {
            group.B(factory)
        } else {
            group.o()
        }
        s_2.p(
            group,
            ComposeUiNode.SetMeasurePolicy,
            measurePolicy
        )
        s_2.p(
            group,
            ComposeUiNode.SetResolvedCompositionLocals,
            currentCompositionLocalMap
        )
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

        // The key hash is written on insert or when it differs from the stored one.
        if (group.S || group.w() != compositeKeyHash) {
            a0.q_2.B(
                compositeKeyHash,
                group,
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        s_2.p(
            group,
            ComposeUiNode.SetModifier,
            materialized
        )
        val refChanged = (flags and 0x70) == 32
        val shouldUpdate = group.y(uri) or refChanged
        var viewFactory = group.w()
        // Rebuilt when uri or cropImageViewRef changed, so the factory always captures the current
        // pair.
        if (shouldUpdate || viewFactory === Composer.Empty) {
            viewFactory = ak.e_2(21, cropImageViewRef, uri)
            group.q(viewFactory)
        }
        if (!(1.0f > 0.0)) {
            u.a_2.a("invalid weight; must be greater than zero")
        }
        AndroidView_androidKt.a(
            viewFactory as Function1<*, *>,
            androidx.compose.foundation.layout.SizeKt.d(LayoutWeightElement(1.0f, true), 1.0f),
            null,
            group,
            0,
            4,
        )
        group.U(true)
    } else {
        group.D()
    }
    // The restart scope keeps the same arguments so this function can be re-run by itself.
    val scope = group.W()
    if (scope != null) {
        scope.d = androidx.compose.foundation.gestures.q_2(modifier, cropImageViewRef, uri, changed, 8)
    }
}

fun CropImageDialog(
    modifier: Modifier?,
    onDismiss: Function0<Unit>,
    onDoneClick: Function0<Unit>,
    cropImageViewRef: Function1<Any?, Unit>,
    uri: Uri?,
    composer: Composer?,
    changed: Int
) {
    var modifier1 = modifier
    val group = composer!!.h(1858244755)
    // Bit 6 is always set for modifier. It is skipped only when all four other arguments are
    // unchanged: 2 + 16 + 128 + 1024 + 8192 = 9362, with bit 0 clear.
    val flags = changed or 6 or (if (group.y(onDismiss)) 32 else 16) or (if (group.y(onDoneClick)) 256 else 128) or (if (group.y(
            cropImageViewRef
        )
    ) 2048 else 1024) or (if (group.y(uri)) 16384 else 8192)
    if (group.p(flags and 1, (flags and 0x2493) != 9362)) {
        val content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(839876558, true, c0_2(
                onDismiss,
                onDoneClick,
                cropImageViewRef,
                uri
            ), group, 54)
        jf.a_2.a(
            false,
            content,
            group,
            48
        )
        // After composing, the restart scope receives the default Modifier rather than the one
        // passed in.
        modifier1 = Modifier
    } else {
        group.D()
    }
    val scope = group.W()
    if (scope != null) {
        scope.d = g2_2(modifier1, onDismiss, onDoneClick, cropImageViewRef, uri, changed, 3)
    }
}
