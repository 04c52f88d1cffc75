package com.evrizo.mobile.android.ui.reactions.components;

import androidx.compose.material.TextKt;

import com.evrizo.mobile.android.tele2.R;

import app.text.saver.x_2;

/**
 * Shows a reaction count as 12-size text in the secondary text colour, centred by the alignment
 * below.
 */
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
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // str always starts as "+". showPlus does not change the text; it only sets the inset
            // below.
            String str = "+";
            str = a0.q_2.h(this.count, str);
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_color_secondary, composer, 0);
            // The inset is 5 when showPlus is false and 0 when it is true. It is passed as the
            // second argument to c_2.l.
            float f = !this.showPlus ? 5 : 0;

            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.PaddingKt.n(androidx.compose.ui.Modifier.Companion, 0.0f, 1, 0.0f, 0.0f, 13);
            final androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.l(fillModifier, f, 0.0f, 2);
            androidx.compose.ui.e_2 alignment = androidx.compose.ui.Alignment.Companion.e;
            final androidx.compose.ui.Modifier alignedModifier = androidx.compose.foundation.layout.b_2.a.a(paddedModifier, alignment);
            final androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.n;
            final androidx.compose.ui.text.style.TextAlign textAlign = new androidx.compose.ui.text.style.TextAlign(3);
            final long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
            final x_2 textStyle;
            textStyle = new x_2(0L, fontSize, fontWeight, 0L, 0, 0L, 16777209);

            TextKt.b(str, alignedModifier, textColor, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65016);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
