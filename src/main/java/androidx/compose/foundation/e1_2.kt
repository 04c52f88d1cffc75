package androidx.compose.foundation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.ui.unit.LayoutDirection

/**
 * Node that owns a [ScrollableNode] and delegates to the node provided either by the explicitly passed
 * connection ([K]) or by the locally resolved one ([O]), depending on [J].
 */
class e1_2 : androidx.compose.ui.node.h_2(),
    androidx.compose.ui.node.c_2,
    androidx.compose.ui.node.k0_2 {
    lateinit var C: androidx.compose.foundation.gestures.l0_2
    lateinit var D: Orientation

    @JvmField
    var E: Boolean = false

    @JvmField
    var F: Boolean = false

    @JvmField
    var G: androidx.compose.foundation.gestures.v_2? = null

    @JvmField
    var H: androidx.compose.foundation.interaction.k_2? = null

    @JvmField
    var I: androidx.compose.foundation.gestures.d_2? = null

    @JvmField
    var J: Boolean = false

    @JvmField
    var K: r0_2? = null

    @JvmField
    var L: ScrollableNode? = null

    @JvmField
    var M: androidx.compose.ui.node.e_2? = null

    @JvmField
    var N: s0_2? = null

    @JvmField
    var O: r0_2? = null

    @JvmField
    var P: Boolean = false

    override fun O1(): Boolean = false

    /**
     * P is computed before c2 and before the node is created, so a new ScrollableNode starts with
     * the current direction. The node is created only once, and later changes reach it through l2.
     */
    override fun R1() {
        P = d2()
        c2()
        if (L == null) {
            val node = ScrollableNode(if (J) O else K, I, G, D, C, H, E, P)
            Z1(node)
            L = node
        }
    }

    override fun S1() {
        // The delegate is released but M is kept, so c2 can delegate the same node again on the
        // next R1.
        M?.let { a2(it) }
    }

    /**
     * Delegates to the current delegate node, or resolves one from the selected connection
     * when none is held yet. Nodes that are already attached are left alone.
     */
    fun c2() {
        M?.let {
            if (!it.i().z) Z1(it)
        } ?: run {
            if (J) {
                androidx.compose.ui.node.l0_2.a(this, a0.n_2(this, 4))
            }
            val connection = if (J) O else K
            // Without a selected connection, nothing is delegated and M stays null.
            val nestedScrollDelegatableNode = (connection ?: return).i()

            if (nestedScrollDelegatableNode.i().z) return
            Z1(nestedScrollDelegatableNode)
            M = nestedScrollDelegatableNode
        }
    }

    /** Returns whether scrolling runs forward, taking right-to-left layouts on non-vertical axes into account. */
    fun d2(): Boolean {
        // When z is false, the layout direction is taken as Ltr.
        val layoutDirection = if (z) androidx.compose.ui.node.f.f(this).K else LayoutDirection.Ltr
        val orientation = D
        // For example, Rtl with Horizontal and F = false gives reverse = true, so d2 returns
        // false. Vertical ignores the layout direction.
        val reverseScrollingDirection = if (layoutDirection == LayoutDirection.Rtl &&
            orientation != Orientation.Vertical
        ) {
            !F
        } else {
            F
        }
        return reverseScrollingDirection.not()
    }

    fun e2(
        nestedScrollConnection: r0_2?,
        overscrollEffect: androidx.compose.foundation.gestures.d_2?,
        flingBehavior: androidx.compose.foundation.gestures.v_2?,
        orientation: Orientation,
        scrollableState: androidx.compose.foundation.gestures.l0_2,
        interactionSource: androidx.compose.foundation.interaction.k_2?,
        isDefaultConnection: Boolean,
        enabled: Boolean,
        reverseDirection: Boolean
    ) {
        C = scrollableState
        D = orientation
        var hasChangedDelegatingNode = false
        // J is updated before K is compared, so the check below sees the new source.
        if (J != isDefaultConnection) {
            J = isDefaultConnection
            hasChangedDelegatingNode = true
        }
        if (K != nestedScrollConnection) {
            K = nestedScrollConnection
            // While the default connection is in use, a change to K alone does not re-resolve the
            // delegate, because K is not the connection being delegated.
            if (!isDefaultConnection || hasChangedDelegatingNode) {
                hasChangedDelegatingNode = true
            }
        }

        // The delegate is re-resolved when the connection source switched or the explicit connection
        // changed while it is the one in use.
        if (hasChangedDelegatingNode) {
            M?.let { a2(it) }
            M = null
            c2()
        }
        E = enabled
        F = reverseDirection
        G = flingBehavior
        H = interactionSource
        I = overscrollEffect
        // P is recomputed after F is stored, because d2 reads F.
        P = d2()

        L?.l2(if (J) O else K, overscrollEffect, flingBehavior, orientation, scrollableState, interactionSource, enabled, P)
    }

    override fun g0() {
        val previousIsForward = P
        val newIsForward = d2()
        if (previousIsForward != newIsForward) {
            P = newIsForward
            // e2 is called with the current values, so only the direction change is passed on to
            // L.
            e2(if (J) O else K, I, G, D, C, H, J, E, F)
        }
    }

    override fun p0() {
        val currentScrollConfig = androidx.compose.ui.node.d_2.a(this, t0_2.a) as s0_2?
        if (N != currentScrollConfig) {
            N = currentScrollConfig
            O = null
            M?.let { a2(it) }
            M = null
            c2()
            L?.l2(if (J) O else K, I, G, D, C, H, E, P)
        }
    }
}
