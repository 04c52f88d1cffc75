/*
 * Runs as the callback that receives new layout coordinates for a text field. It records them on
 * the shared state z0_2 and refreshes selection and cursor handle flags when e is true. Then, if
 * an input session is open, it pushes the updated text layout position to that session.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.p2_2

/**
 * c is the shared field state, n is the selection manager whose handles are queried, q is the
 * value whose range b is checked, and r is the offset mapping handed to CoreTextFieldKt.f and the
 * session.
 */
class x_2(
    @JvmField val c: z0_2,
    @JvmField val e: Boolean,
    @JvmField val k: androidx.compose.ui.platform.f2_2,
    @JvmField val n: TextFieldSelectionManager,
    @JvmField val q: androidx.compose.ui.text.input.c0_2,
    @JvmField val r: androidx.compose.ui.text.input.v_2
) : (androidx.compose.ui.layout.p_2) -> Unit {

    override fun invoke(p0: androidx.compose.ui.layout.p_2) {
        val state = this.c
        val cursorHandleState = state.o
        // The coordinates are stored on both the state and the current layout result, if one
        // exists, because the session update below reads them back from the layout result's b.
        state.h = p0
        val coordinates = p0
        val layoutResult = state.d()
        if (layoutResult != null) {
            layoutResult.b = coordinates
        }
        // When e is false only the coordinates are stored, and handles, the CoreTextFieldKt.f call
        // and the session update are all skipped.
        if (this.e) {
            val handleState = state.a()
            val manager = n
            val value = this.q
            if (handleState == HandleState.Selection) {
                // In the Selection state, manager.t() runs only when state.l is true and k.a()
                // holds; otherwise manager.q() runs.
                if ((state.l as p2_2).value as Boolean && k.a()) {
                    manager.t()
                } else {
                    manager.q()
                }
                val startVisible = androidx.compose.foundation.text.selection.v1_2.b(manager, true)
                (state.m as p2_2).value = startVisible
                val endVisible = androidx.compose.foundation.text.selection.v1_2.b(manager, false)
                (state.n as p2_2).value = endVisible
                // The cursor flag takes the result of i1.w_2.c on the selection range q.b.
                val collapsed = i1.w_2.c(value.b)
                (cursorHandleState as p2_2).value = collapsed
            } else if (state.a() == HandleState.Cursor) {
                val cursorVisible = androidx.compose.foundation.text.selection.v1_2.b(manager, true)
                (cursorHandleState as p2_2).value = cursorVisible
            }
            val mapping = this.r
            CoreTextFieldKt.f(state, value, mapping)
            val currentLayout = state.d()
            if (currentLayout != null) {
                val session = state.e
                // The session update needs an open session, state.b() true, inner coordinates
                // whose b() holds, and decoration coordinates. If any of these is missing, nothing
                // is sent.
                if (session != null && state.b()) {
                    val innerCoordinates = currentLayout.b
                    if (innerCoordinates != null && innerCoordinates.b()) {
                        val decorationCoordinates = currentLayout.c
                        if (decorationCoordinates != null) {
                            val textLayout = currentLayout.a
                            val transform = k0_2(innerCoordinates, 1)
                            val visibleRect = androidx.compose.foundation.text.selection.c1_2.c(innerCoordinates)
                            val bounds = innerCoordinates.N(decorationCoordinates, false)
                            // Only the session that is still active may update the text layout position.
                            if (session.a.b.get() as androidx.compose.ui.text.input.h0_2? == session) {
                                session.b.c(value, mapping, textLayout, transform, visibleRect, bounds)
                            }
                        }
                    }
                }
            }
        }
    }
}
