package ui.theme

import androidx.compose.material.g2_2
import androidx.compose.material.i4_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.k_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v2_2
import androidx.compose.runtime.x1_2
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.graphics.v_2

object ThemedSurface {
    fun surface
        (
            modifier: androidx.compose.ui.g_2?,
            shape: q0_2?,
            colors: FourColors?,
            spacing: Spacing5?,
            content: ComposableLambdaImpl,
            composer: androidx.compose.runtime.i_2?,
            changed: Int
        ) {
        val restarter: k_2 = composer!!.h(1359693790)
        // Bits 32/16, 256/128 and 2048/1024 record the K results; 24576 is always set. Example:
        // changed = 0 with every K true gives 32 + 256 + 2048 + 24576 = 26912.
        val changed19: Int = changed or (if (restarter.K(shape)) 32 else 16) or (if (restarter.K(colors)) 256 else 128) or (if (restarter.K(spacing)) 2048 else 1024) or 24576

        if (restarter.p(changed19 and 1, (74899 and changed19) != 74898)) {
            restarter.v0()
            if ((changed and 0x1) != 0 && !restarter.c0()) {
                restarter.D()
            }
            restarter.V()
            // colors and spacing must be non-null here; !! throws otherwise.
            val firstColor: v_2 = colors!!.first
            val secondColor: v_2 = colors.second
            val initialSpacing: t1.g_2 = spacing!!.first
            restarter.L(-1763481333)
            restarter.L(167751211)
            // The state is created only while the slot is empty, so later spacing values never
            // reset it.
            var rememberedValue: Any? = restarter.w()
            val empty = androidx.compose.runtime.i_2.a_2.a
            if (rememberedValue == empty) {
                rememberedValue = s_2.m(initialSpacing)
                restarter.q(rememberedValue)
            }
            val metrics: v2_2<*> = rememberedValue as f1_2<*>
            // These two U(false) calls close the two L calls above and must stay paired with them.
            restarter.U(false)
            restarter.U(false)
            val value: t1.g_2 = metrics.value as t1.g_2
            val contentLambda: ComposableLambdaImpl =
                q0.a_2.c(-97109725, ContentLambda(content), restarter)
            val compositionLocal = LocalColors.defaultColorLocal
            // The current local's c plus 0f, which is then provided back through the same local.
            val elevation = t1.g_2((restarter.M(compositionLocal) as t1.g_2).c + 0f)
            // Inside the content, the DefaultColors local holds secondColor.
            val equation = arrayOf(
                DefaultColors.defaultColor.a(secondColor),
                compositionLocal.a(elevation)
            )
            u_2.b(
                equation,
                q0.a_2.c(421772006, i4_2(modifier, shape, firstColor, elevation, value, contentLambda, 1), restarter),
                restarter,
                0x38
            )
        } else {
            restarter.D()
        }
        // Runs after either branch; whenever W() returns a scope, it gets a restart lambda with
        // the same arguments.
        val scope: x1_2? = restarter.W()
        if (scope != null) {
            scope.d =
                g2_2(modifier, shape, colors, spacing, content, changed, 7)
        }
    }
}
