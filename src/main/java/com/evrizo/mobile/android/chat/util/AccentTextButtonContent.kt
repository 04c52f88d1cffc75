package com.evrizo.mobile.android.chat.util

import androidx.compose.material.f6_2
import com.evrizo.mobile.android.tele2.R

/**
 * All four variant branches make the same calls, so every variant value draws the label
 * identically in the accent colour.
 */
class AccentTextButtonContent(
    val label: String,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 must be an i_2 and p3 an Int; any other types throw ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val impl = p2 as androidx.compose.runtime.i_2
                val intValue: Int = p3 as Int

                // The second argument is false only when bit 4 is set and bit 0 is clear. For
                // example, 16 gives false, while 17 and 0 give true.
                if (impl.p(intValue and 1, intValue and 17 != 16)) {
                    // The accent colour is looked up through impl on every call, not cached in
                    // this object.
                    val aColor = h1.a_2.a(impl, R.color.accent_color)
                    f6_2.b(
                        label,
                        null,
                        aColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        131066
                    )
                } else {
                    // Runs only when impl.p returns false, in place of drawing the label.
                    impl.D()
                }
            }

            // Same steps as variant 0.
            1 -> {
                val impl = p2 as androidx.compose.runtime.i_2
                val intValue: Int = p3 as Int

                if (impl.p(intValue and 1, intValue and 17 != 16)) {
                    val aColor = h1.a_2.a(impl, R.color.accent_color)
                    f6_2.b(
                        label,
                        null,
                        aColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        131066
                    )
                } else {
                    impl.D()
                }
            }

            // Same steps as variant 0.
            2 -> {
                val impl = p2 as androidx.compose.runtime.i_2
                val intValue: Int = p3 as Int

                if (impl.p(intValue and 1, intValue and 17 != 16)) {
                    val aColor = h1.a_2.a(impl, R.color.accent_color)
                    f6_2.b(
                        label,
                        null,
                        aColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        131066
                    )
                } else {
                    impl.D()
                }
            }

            else -> {
                // Same steps as variant 0, for any variant value other than 0 to 2.
                val impl = p2 as androidx.compose.runtime.i_2
                val intValue: Int = p3 as Int

                if (impl.p(intValue and 1, intValue and 17 != 16)) {
                    val aColor = h1.a_2.a(impl, R.color.accent_color)
                    f6_2.b(
                        label,
                        null,
                        aColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        131066
                    )
                } else {
                    impl.D()
                }
            }
        }

        return Unit
    }
}
