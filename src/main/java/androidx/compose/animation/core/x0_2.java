/*
 * Converts or acts on a single argument, choosing the branch by kind. Many branches form inverse
 * pairs that convert between a two-component l_2 and a type packing two 32-bit values into one
 * long (8/9, 10/11, 12/13 for floats; 14/15 and 16/17 for ints, with rounding on the way back).
 * Branches 18/19 copy four components between u0.d_2 and n_2. The remaining branches cast and
 * discard the argument, run a side effect and return Unit, or look up composition locals.
 */
package androidx.compose.animation.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsProperties;

import kotlin.Lazy;

// Single-argument conversions and callbacks; the kind picks which one.
public final class x0_2 implements kotlin.jvm.functions.Function1 {
    /**
     * Only read inside invoke; 22 and any unlisted value fall to the default branch.
     */
    public final int kind;

    public x0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        float f;
        int selected = this.kind;
        // Stays null; branch 25 returns it when no configuration is provided.
        androidx.compose.foundation.b_2 fallback = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (selected) {
            case 0:
                // The cast only checks the type; a mismatched argument throws ClassCastException.
                g_2 animationValue = (g_2) value;
                return unit;
            case 1:
                p0_2 observed = (p0_2) value;
                // getClass forces a NullPointerException on a null argument before anything is
                // registered.
                observed.getClass();
                ((androidx.compose.runtime.snapshots.v_2) ((Lazy) k1_2.b).getValue()).c(observed, k1_2.a, null);
                return unit;
            case 2:
                ((kotlin.jvm.functions.Function0) value).invoke();
                return unit;
            case 3:
                return new k_2(((Float) value).floatValue());
            case 4:
                return new k_2(((Integer) value).intValue());
            case 5:
                f = ((k_2) value).a;
                // The cast truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
                return Integer.valueOf((int) f);
            case 6:
                return new k_2(((t1.g_2) value).c);
            case 7:
                f = ((k_2) value).a;
                return new t1.g_2(f);
            case 8:
                // Two floats packed into one long: high 32 bits and low 32 bits.
                long packedPair = ((t1.h_2) value).a;
                // Casting to int keeps only the low 32 bits, so the sign extension from >> has no
                // effect; for example, 0x3F800000_40000000 yields (1.0f, 2.0f).
                return new l_2(Float.intBitsToFloat((int) (packedPair >> 32)), Float.intBitsToFloat((int) (packedPair & 4294967295L)));
            case 9:
                l_2 offsetPair = (l_2) value;
                float offsetX = offsetPair.a;
                f = offsetPair.b;
                // Masking is needed because a negative float has negative raw bits, and widening
                // them to long would fill the high half and overwrite x.
                return new t1.h_2((Float.floatToRawIntBits(f) & 4294967295L) | (((long) Float.floatToRawIntBits(offsetX)) << 32));
            case 10:
                long packedFloats = ((u0.f) value).a;
                return new l_2(Float.intBitsToFloat((int) (packedFloats >> 32)), Float.intBitsToFloat((int) (packedFloats & 4294967295L)));
            case 11:
                l_2 sizePair = (l_2) value;
                float sizeWidth = sizePair.a;
                f = sizePair.b;
                // Same packing as branch 9: width goes in the high half and the masked height in
                // the low half.
                return new u0.f((Float.floatToRawIntBits(f) & 4294967295L) | (((long) Float.floatToRawIntBits(sizeWidth)) << 32));
            case 12:
                long packedCoordinates = ((u0.c_2) value).a;
                return new l_2(Float.intBitsToFloat((int) (packedCoordinates >> 32)), Float.intBitsToFloat((int) (packedCoordinates & 4294967295L)));
            case 13:
                l_2 pointPair = (l_2) value;
                float pointX = pointPair.a;
                f = pointPair.b;
                // Same packing again, with x in the high half.
                return new u0.c_2((Float.floatToRawIntBits(f) & 4294967295L) | (((long) Float.floatToRawIntBits(pointX)) << 32));
            case 14:
                long packedInts = ((t1.k_2) value).a;
                // The low half is reinterpreted as a signed int, so 0x00000003_FFFFFFFF becomes
                // (3, -1).
                return new l_2((int) (packedInts >> 32), (int) (packedInts & 4294967295L));
            case 15:
                f = ((l_2) value).a;
                // Math.round rounds halves up, so 2.5f gives 3 and -2.5f gives -2; the result is
                // widened to long before shifting.
                long roundedX = (long) Math.round(f) << 32;
                f = ((l_2) value).b;
                int roundedY = Math.round(f);
                // The mask keeps a negative rounded y from sign-extending into the x bits.
                return new t1.k_2((roundedY & 4294967295L) | roundedX);
            case 16:
                long packedDimensions = ((t1.m_2) value).a;
                return new l_2((int) (packedDimensions >> 32), (int) (packedDimensions & 4294967295L));
            case 17:
                // Negative components are clamped to zero.
                f = ((l_2) value).a;
                int clampedX = Math.round(f);
                // For example, (-0.6f, 3.4f) rounds to (-1, 3) and is then clamped to (0, 3).
                if (clampedX < 0) {
                    clampedX = 0;
                }
                f = ((l_2) value).b;
                int clampedY = Math.round(f);
                if (clampedY < 0) {
                    clampedY = 0;
                }
                // Both halves are non-negative here, so the mask leaves y unchanged.
                return new t1.m_2((clampedY & 4294967295L) | (((long) clampedX) << 32));
            case 18:
                u0.d_2 bounds = (u0.d_2) value;
                // The four components are copied in order a, b, c, d; branch 19 reverses the copy.
                return new n_2(bounds.a, bounds.b, bounds.c, bounds.d);
            case 19:
                return new u0.d_2(((n_2) value).a, ((n_2) value).b, ((n_2) value).c, ((n_2) value).d);
            case 20:
                return Float.valueOf(((k_2) value).a);
            case 21:
                ((v0.b_2) value).I1();
                return unit;
            default:
                // Reached by kind 22 and every unlisted kind; a non-u0.c_2 argument throws
                // ClassCastException.
                u0.c_2 offset = (u0.c_2) value;
                return unit;
            case 23:
                androidx.compose.ui.layout.r0_2.a_2 layoutScope = (androidx.compose.ui.layout.r0_2.a_2) value;
                return unit;
            case 24:
                ((Long) value).longValue();
                return unit;
            case 25:
                androidx.compose.runtime.t_2 localScope = (androidx.compose.runtime.t_2) value;
                int foundationConstant = androidx.compose.foundation.c_2.a;
                // Reads three locals from the same scope: the Android Context, the density and an
                // optional p0_2 configuration.
                Context context = (Context) localScope.e(AndroidCompositionLocals_androidKt.b);
                t1.d_2 density = (t1.d_2) localScope.e(CompositionLocalsKt.h);
                androidx.compose.foundation.p0_2 configuration = (androidx.compose.foundation.p0_2) localScope.e(androidx.compose.foundation.q0_2.a);
                if (configuration != null) {
                    // A b_2 is built only when the configuration local holds a value; its a and b
                    // fields are passed through.
                    return new androidx.compose.foundation.b_2(context, density, configuration.a, configuration.b);
                }
                return fallback;
            case 26:
                androidx.compose.ui.semantics.z_2 semanticsScope = (androidx.compose.ui.semantics.z_2) value;
                androidx.compose.ui.semantics.i_2 semanticsValue = androidx.compose.ui.semantics.i_2.b;
                oh.j_2<Object>[] properties = androidx.compose.ui.semantics.x_2.a;
                androidx.compose.ui.semantics.y_2 semanticsKey = SemanticsProperties.c;
                oh.j_2<Object> property = androidx.compose.ui.semantics.x_2.a[1];
                semanticsKey.getClass();
                // Records the shared i_2.b value under SemanticsProperties.c in the given scope.
                semanticsScope.b(semanticsKey, semanticsValue);
                return unit;
            case 27:
                // Creates a new d1_2 from the unboxed Integer on every call.
                return new androidx.compose.foundation.d1_2(((Integer) value).intValue());
            case 28:
                // Leanback (TV) devices get a different behaviour.
                Object behavior;
                // Looks up the Context local and queries the package manager on every call; the
                // result is not cached.
                if (!((Context) ((androidx.compose.runtime.t_2) value).e(AndroidCompositionLocals_androidKt.b)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    androidx.compose.foundation.gestures.d_2.a.getClass();
                    behavior = androidx.compose.foundation.gestures.d_2.a_2.c;
                } else {
                    behavior = androidx.compose.foundation.gestures.e_2.b;
                }
                return behavior;
        }
    }
}
