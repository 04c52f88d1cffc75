/*
 * Repeats steps until e lies within 0.01 of zero, calling update after each one, then runs one
 * more step if e is still not exactly zero. Fields b, c and d are reset in the finally block, so
 * each call starts from the same state whether it ends normally or by an exception.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.h_2
import androidx.compose.animation.core.k_2
import androidx.compose.animation.core.p1_2
import androidx.compose.animation.core.p_2
import androidx.compose.runtime.x0_2
import kotlin.math.abs
import kotlinx.coroutines.currentCoroutineContext

class UpdatableAnimationState(animationSpec: h_2<Float>) {
    @JvmField
    val a: p1_2<k_2> = animationSpec.a(p_2.b)
    @JvmField
    var b = Long.MIN_VALUE
    @JvmField
    var c: k_2 = f

    @JvmField
    var d = false
    @JvmField
    var e = 0f

    suspend fun animateToZero(consumeDelta: f, update: g_2) {
        // d is true only while a call is inside the try block, so a second overlapping call
        // reaches this check.
        if (d) {
            s.d_2.c("animateToZero called while previous animation is running")
        }

        // The factor is read once per call; it is 1 when the context has no element for that key.
        val timeScaleFactor = currentCoroutineContext()[androidx.compose.ui.h_2.a_2.c]?.Q() ?: 1f
        d = true

        try {
            // Runs frames until the value is near zero; a zero scale factor stops after one frame.
            while (!(abs(e) < 0.01f)) {
                x0_2.a(currentCoroutineContext()).k(q0_2(this, timeScaleFactor, consumeDelta, 0))
                update()

                if (timeScaleFactor == 0f) {
                    break
                }
            }

            // Example: e = 0.005 ends the loop because it is below 0.01, and being non-zero it
            // gets this final step.
            if (abs(e) != 0f) {
                x0_2.a(currentCoroutineContext()).k(b_2(3, this, consumeDelta))
                update()
            }
        } finally {
            b = Long.MIN_VALUE
            c = f
            d = false
        }
    }

    companion object {
        @JvmField
        val f = k_2(0f)
    }
}
