package ui.theme

import a0.q_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import t.k_2
import t.m_2
import t.o_2

class ContentLambda(val content: ComposableLambdaImpl) : (androidx.compose.runtime.i_2, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.i_2, int: Int) {
        // Passes bit 0 and whether the low two bits differ from 2. Example: int = 2 gives (0,
        // false); int = 3 gives (1, true). When p returns false, D() runs instead.
        if (composer.p(int and 0x1, (int and 0x3) != 2)) {
            val policy: m_2 = k_2.a(t.e_2.c, androidx.compose.ui.c_2.a_2.m, composer, 0)
            val compositeKeyHash: Int = composer.G()
            val compositionLocalMap: q1_2 = composer.n()
            val materialized: androidx.compose.ui.g_2 = ComposedModifierKt.c(composer, androidx.compose.ui.g_2.a_2.b)
            val factory = ComposeUiNode.Companion.b
            // A null k() always ends in a throw, so the node steps below never run without it.
            if (composer.k() == null) {
                s_2.h()
                throw NullPointerException()
            }
            composer.C()
            // f() decides between building a new node from factory and calling o().
            if (composer.f()) {
                composer.B(factory)
            } else {
                composer.o()
            }
            s_2.p(composer, ComposeUiNode.Companion.e, policy)
            s_2.p(composer, ComposeUiNode.Companion.d, compositionLocalMap)
            val setKeyHash = ComposeUiNode.Companion.f
            if (composer.f() || composer.w() != compositeKeyHash) {
                q_2.A(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            s_2.p(composer, ComposeUiNode.Companion.c, materialized)
            val integer2: Int = 6
            content.invoke(o_2.a, composer, integer2)
            // Reached only on the composing branch, after the node setup and the content call.
            composer.r()
        } else {
            composer.D()
        }
    }
}
