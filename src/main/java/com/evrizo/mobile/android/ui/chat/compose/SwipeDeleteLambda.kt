/*
 * Composes the delete action shown behind a swipeable row. It is called with a row scope, a
 * SwipeableState, a float, a Composer and changed flags. It records whether the row scope and the
 * state changed, builds the outlined delete vector once and caches it in a static slot, and
 * remembers a click callback bound to the coroutine scope, onDelete and the swipe state. It then
 * passes the icon, colours, size 20 and the callback to DeleteAction.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composer
import com.evrizo.mobile.android.chat.util.DeleteAction
import java.util.ArrayList
import theme.DeleteSwipeColor

class SwipeDeleteLambda(
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val onDelete: Function0<*>
) : kotlin.jvm.functions.Function5 {
    @Suppress("UNCHECKED_CAST")
    override fun c(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val rowScope = o as androidx.compose.foundation.layout.RowScope
        val state = o1 as SwipeableState
        // The float argument is only cast, so any other type throws here, and the value itself is
        // never used.
        o2 as Float
        val composer = o3 as Composer
        val flags = o4 as Int
        var dirty: Int
        // When the caller has not already encoded rowScope's status in flags, the composer is
        // asked directly: 4 means changed and 2 means the same.
        if ((flags and 6) == 0) {
            dirty = (if (composer.changed(rowScope)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        // The swipe state uses the next bit field: 32 means changed and 16 means the same.
        if ((flags and 0x30) == 0) {
            dirty = dirty or if (composer.changed(state)) 32 else 16
        }
        // The body is skipped only when the bits masked by 0x413 read exactly 1042 (0x412):
        // rowScope reported as 2, state as 16, bit 0x400 set, and no force bit.
        if (composer.shouldExecute((dirty and 0x413) != 1042, dirty and 1)) {
            // Lazily builds and caches the outlined delete icon.
            var icon = e0.c_2.a
            // The vector is built the first time it is needed and stored in e0.c_2.a. Every later
            // composition reuses that stored instance.
            if (icon == null) {
                // The icon has a 24 by 24 size and viewport.
                val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
                    "Outlined.Delete",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                )
                val emptyPath = androidx.compose.ui.graphics.vector.j_2.a
                val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.b)
                val path = androidx.compose.ui.graphics.vector.d_2()
                path.h(16.0f, 9.0f)
                path.l(10.0f)
                path.d(8.0f)
                path.k(9.0f)
                path.e(8.0f)
                val relativeLine = androidx.compose.ui.graphics.vector.e_2.n_2(-1.5f, -6.0f)
                // This relative line is added directly to the path's node list, so it sits between
                // the preceding and following commands.
                val nodes: ArrayList<androidx.compose.ui.graphics.vector.e_2> = path.a
                nodes.add(relativeLine)
                path.e(-5.0f)
                path.g(-1.0f, 1.0f)
                path.d(5.0f)
                path.l(2.0f)
                path.e(14.0f)
                path.k(4.0f)
                path.e(-3.5f)
                path.g(-1.0f, -1.0f)
                path.a()
                path.h(18.0f, 7.0f)
                path.d(6.0f)
                path.l(12.0f)
                path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.e(8.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.k(7.0f)
                path.a()
                // The finished path nodes are added to the builder with a solid fill before the
                // ImageVector is built.
                androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, nodes, fill)
                icon = builder.b()
                e0.c_2.a = icon
            }
            val iconColor = androidx.compose.ui.graphics.Color.d
            val swipeColor = DeleteSwipeColor
            val iconSize = 20f
            val coroutineScope = scope
            val scopeChanged = composer.changedInstance(coroutineScope)
            // The callback is rebuilt when the state bits report a change (32), when the coroutine
            // scope instance differs, or when onDelete changed.
            val invalid = ((dirty and 0x70) == 32) or (scopeChanged or composer.changed(onDelete))
            var onClick = composer.rememberedValue()
            if (invalid || onClick == androidx.compose.runtime.Composer.Empty) {
                onClick = SwipeDeleteClickLambda(coroutineScope, 0, onDelete, state)
                composer.updateRememberedValue(onClick)
            }
            // Only rowScope's flag bits (0xe) are carried over from dirty; they are combined with
            // a constant for the remaining arguments.
            DeleteAction(
                rowScope,
                icon,
                iconColor,
                swipeColor,
                iconSize,
                onClick as Function0<Unit>,
                composer,
                (dirty and 0xe) or 0x1b6d80
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
