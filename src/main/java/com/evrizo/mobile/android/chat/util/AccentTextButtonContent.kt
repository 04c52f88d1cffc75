/*
 * Draws the stored label as Compose Text in the accent colour when the runtime invokes this object
 * as a composable lambda, with the composer as p2 and the change flags as p3. Each branch of the
 * variant switch, including else, runs the same steps: check whether the body should execute, look
 * up the colour, then call Text, or else skip the group. So variant never changes what appears on
 * screen. The first argument is never read, and the result is always Unit.
 */
package com.evrizo.mobile.android.chat.util

import com.evrizo.mobile.android.tele2.R

/**
 * label and variant are fixed at construction; variant only picks one of four branches, and all
 * four produce the same output.
 */
class AccentTextButtonContent(
    val label: String,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 must be a Composer and p3 an Int; any other types throw ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The branches are separate copies of the same code, so a change made to one branch has to
        // be made to every branch or the variants will start to differ.
        when (variant) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue: Int = p3 as Int

                // The first argument is false only when bit 4 is set and bit 0 is clear. For
                // example, 16 gives false, while 17 and 0 give true.
                if (composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
                    // The accent colour is looked up through composer on every call, not cached in
                    // this object.
                    val aColor = app.compose.ComposeCalls.colorResource(R.color.accent_color, composer, 0)
                    // Only label, the accent colour and composer carry real values; the other
                    // arguments are null, zero or false.
                    app.compose.ComposeCalls.Text(
                        label,
                        null,
                        aColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                } else {
                    // Runs only when composer.shouldExecute returns false, in place of drawing the label.
                    composer.skipToGroupEnd()
                }
            }

            // Same steps as variant 0; the cast rules and the flag test described there apply here
            // too.
            1 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue: Int = p3 as Int

                // Another trace of the flag test: 48 and 17 is 16, so false is passed and the
                // label is skipped, while 49 and 17 is 17, so true is passed.
                if (composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
                    val aColor = app.compose.ComposeCalls.colorResource(R.color.accent_color, composer, 0)
                    app.compose.ComposeCalls.Text(
                        label,
                        null,
                        aColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                } else {
                    // skipToGroupEnd lets the composer jump over this group and keep what it
                    // composed before, instead of emitting the Text again.
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue: Int = p3 as Int

                if (composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
                    val aColor = app.compose.ComposeCalls.colorResource(R.color.accent_color, composer, 0)
                    app.compose.ComposeCalls.Text(
                        label,
                        null,
                        aColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Catches any variant outside 0 to 2, negatives included, so an unexpected value
                // still draws the label.
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue: Int = p3 as Int

                if (composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
                    val aColor = app.compose.ComposeCalls.colorResource(R.color.accent_color, composer, 0)
                    app.compose.ComposeCalls.Text(
                        label,
                        null,
                        aColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        // Returned on every path, including the skip path; the first argument takes no part.
        return Unit
    }
}
