/*
 * Stores a title, subtitle, label, flag, callbacks, content and state, and when invoked with a
 * Composer and an Integer, hands them to g0_2.c as three nested composable lambdas plus the
 * actionbar_color. The title goes to a TextComposeLambda, onNavigate goes to a mode 3
 * FragmentContentLambda, and a TopBarLambda receives onNavigate again along with every remaining
 * field. The instance never reads its values itself beyond forwarding them.
 */
package com.evrizo.mobile.android.ui.fragments.compose;

import androidx.compose.material.g0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import colors.ResourceColors;
import com.evrizo.mobile.android.chat.util.TextComposeLambda;
import composition.ComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScaffoldContentLambda implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final String label;
    public final Function0 onNavigate;
    public final Function1 onSearch;
    /**
     * state is not read in this class; TopBarLambda is its only receiver.
     */
    public final MutableState state;
    public final String subtitle;
    public final String title;

    /**
     * The parameters are stored in the order given, without null checks, even though that order
     * differs from the field declarations.
     */
    public ScaffoldContentLambda(String title, Function0 onNavigate, String subtitle, boolean enabled, Function1 onSearch, Function2 content, String label, MutableState state) {
        this.title = title;
        this.onNavigate = onNavigate;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onSearch = onSearch;
        this.content = content;
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // With changed = 2 the second argument is false. When composer.p returns false only
        // composer.skipToGroupEnd() runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Each nested lambda is wrapped by ComposableLambdas.create under its own fixed key:
            // 1699484805, 825819203 and -34130566.
            g0_2.c(ComposableLambdas.create(1699484805, new TextComposeLambda(this.title, 6), composer), null,
                    ComposableLambdas.create(825819203, new FragmentContentLambda(this.onNavigate, 3, (byte) 0), composer),
                    ComposableLambdas.create(-34130566, new TopBarLambda(this.subtitle, this.onNavigate, this.enabled, this.onSearch, this.content, this.label, this.state), composer),
                    ResourceColors.colorFor(composer, com.evrizo.mobile.android.tele2.R.color.actionbar_color), 0L, 0.0F, composer, 3462, 98);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
