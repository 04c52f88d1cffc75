package com.evrizo.mobile.android.ui.reactions.components;

import androidx.compose.material.f6_2;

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
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
        int changed = (Integer) changedObj;
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            // str always starts as "+". showPlus does not change the text; it only sets the inset
            // below.
            String str = "+";
            str = a0.q_2.h(this.count, str);
            long textColor = h1.a_2.a(composer, R.color.text_color_secondary);
            // The inset is 5 when showPlus is false and 0 when it is true. It is passed as the
            // second argument to c_2.l.
            float f = !this.showPlus ? 5 : 0;

            androidx.compose.ui.g_2 fillModifier = androidx.compose.foundation.layout.c_2.n(androidx.compose.ui.g_2.a_2.b, 0.0f, 1, 0.0f, 0.0f, 13);
            final androidx.compose.ui.g_2 paddedModifier = androidx.compose.foundation.layout.c_2.l(fillModifier, f, 0.0f, 2);
            androidx.compose.ui.e_2 alignment = androidx.compose.ui.c_2.a_2.e;
            final androidx.compose.ui.g_2 alignedModifier = androidx.compose.foundation.layout.b_2.a.a(paddedModifier, alignment);
            final m1.m_2 fontWeight = m1.m_2.n;
            final s1.g_2 textAlign = new s1.g_2(3);
            final long fontSize = t1.a_2.f(12);
            final x_2 textStyle;
            textStyle = new x_2(0L, fontSize, fontWeight, 0L, 0, 0L, 16777209);

            f6_2.b(str, alignedModifier, textColor, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65016);
        } else {
            composer.D();
        }
        return kotlin.Unit.INSTANCE;
    }
}
