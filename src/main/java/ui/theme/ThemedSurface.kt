/*
 * Composes a themed surface. It reads the first two FourColors colors, seeds a remembered state
 * from Spacing5.first, and wraps content in ContentLambda. It then provides the second color and
 * an elevation through composition locals around an i4_2 lambda. That lambda receives the
 * modifier, shape, first color, elevation, state value and wrapped content. When the body is
 * skipped, restarter.D runs instead. Either way, a g2_2 holding the original arguments is attached
 * to any scope W returns.
 */
package ui.theme

import androidx.compose.material.g2_2
import androidx.compose.material.i4_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.s_2
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.State
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color

object ThemedSurface {
    fun surface
        (
            modifier: androidx.compose.ui.Modifier?,
            shape: Shape?,
            colors: FourColors?,
            spacing: Spacing5?,
            content: ComposableLambdaImpl,
            composer: androidx.compose.runtime.Composer?,
            changed: Int
        ) {
        val restarter: ComposerImpl = composer!!.h(1359693790)
        // For shape, colors and spacing, the higher bit (32, 256 or 2048) is ORed in when
        // restarter.K returns true, and the lower one otherwise. The bits for content are fixed at
        // 24576.
        val changed19: Int = changed or (if (restarter.K(shape)) 32 else 16) or (if (restarter.K(colors)) 256 else 128) or (if (restarter.K(spacing)) 2048 else 1024) or 24576

        if (restarter.p(changed19 and 1, (74899 and changed19) != 74898)) {
            restarter.v0()
            if ((changed and 0x1) != 0 && !restarter.c0()) {
                restarter.D()
            }
            restarter.V()
            // colors and spacing are asserted non-null here, so a null for either throws despite
            // the nullable types. modifier and shape may stay null and are passed on as they are.
            val firstColor: Color = colors!!.first
            val secondColor: Color = colors.second
            val initialSpacing: androidx.compose.ui.unit.Dp = spacing!!.first
            restarter.L(-1763481333)
            restarter.L(167751211)
            var rememberedValue: Any? = restarter.w()
            val empty = androidx.compose.runtime.Composer.Empty
            // The state is built from spacing.first only when the slot is still Empty. Later
            // passes reuse the stored state, so a new spacing.first does not reset value.
            if (rememberedValue == empty) {
                rememberedValue = s_2.m(initialSpacing)
                restarter.q(rememberedValue)
            }
            val metrics: State<*> = rememberedValue as MutableState<*>
            restarter.U(false)
            restarter.U(false)
            val value: androidx.compose.ui.unit.Dp = metrics.value as androidx.compose.ui.unit.Dp
            val contentLambda: ComposableLambdaImpl =
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-97109725, true, ContentLambda(content), restarter, 54)
            val compositionLocal = LocalColors.defaultColorLocal
            // Adding 0f keeps c unchanged, so the elevation provided below equals the value M
            // returns for the same local.
            val elevation = androidx.compose.ui.unit.Dp((restarter.M(compositionLocal) as androidx.compose.ui.unit.Dp).c + 0f)
            // Pairs secondColor with DefaultColors.defaultColor and elevation with
            // LocalColors.defaultColorLocal, so code inside the surface sees these values.
            val equation = arrayOf(
                DefaultColors.defaultColor.a(secondColor),
                compositionLocal.a(elevation)
            )
            CompositionLocalKt.b(
                equation,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(421772006, true, i4_2(modifier, shape, firstColor, elevation, value, contentLambda, 1), restarter, 54),
                restarter,
                0x38
            )
        } else {
            restarter.D()
        }
        val scope: RecomposeScopeImpl? = restarter.W()
        if (scope != null) {
            scope.d =
                g2_2(modifier, shape, colors, spacing, content, changed, 7)
        }
    }
}
