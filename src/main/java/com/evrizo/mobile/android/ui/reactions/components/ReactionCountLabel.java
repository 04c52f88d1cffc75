/*
 * Function2 composable that draws a small centred count label such as "+3" in the secondary text
 * colour. It builds the string from count and showPlus, stacks padding and BoxScope alignment on
 * an empty Modifier, and renders the result as 12 sp normal-weight text. When the composer reports
 * that nothing needs redrawing, the group is skipped and the earlier output stays.
 */
package com.evrizo.mobile.android.ui.reactions.components;

import app.compose.ComposeCalls;

import com.evrizo.mobile.android.tele2.R;


public final class ReactionCountLabel implements kotlin.jvm.functions.Function2 {
    public final int count;
    public final boolean showPlus;

    public ReactionCountLabel(int count, boolean showPlus) {
        this.count = count;
        this.showPlus = showPlus;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changed = (Integer) changedObj;
        // The first argument is false only when the low two bits of changed equal 2, and
        // shouldExecute makes the final decision.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // str starts with "+" only when showPlus is set; without it the inset below pads the
            // bare count.
            String str = this.showPlus ? "+" : "";
            // For example, count 3 with showPlus gives "+3", and count 3 without it gives "3".
            str = str + this.count;
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_color_secondary, composer, 0);
            // The inset is 5 when showPlus is false and 0 when it is true. It is used as the
            // start and end padding.
            float f = !this.showPlus ? 5 : 0;

            // Adds 1 in the second padding slot, which is the top slot by the same order the next
            // line uses.
            androidx.compose.ui.Modifier fillModifier = ComposeCalls.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 1, 0.0f, 0.0f, 13);
            final androidx.compose.ui.Modifier paddedModifier = ComposeCalls.padding(fillModifier, f, 0.0f, f, 0.0f, 10);
            androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
            // The alignment comes from BoxScopeInstance, so centring takes effect only when this
            // lambda is placed inside a Box.
            final androidx.compose.ui.Modifier alignedModifier = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(paddedModifier, alignment);
            final androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            final androidx.compose.ui.text.style.TextAlign textAlign = ComposeCalls.textAlign(3);
            final long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
            final androidx.compose.ui.text.TextStyle textStyle;
            textStyle = ComposeCalls.TextStyle(0L, fontSize, fontWeight, 0L, 0, 0L, 16777209);

            // The Text call uses the built string, alignedModifier, the resource colour, textAlign
            // and textStyle, and leaves the other slots at zero or null.
            ComposeCalls.Text(str, alignedModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65016);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
