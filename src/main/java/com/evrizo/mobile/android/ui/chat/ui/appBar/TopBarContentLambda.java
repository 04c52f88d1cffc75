/*
 * Holds two unrelated composable bodies behind one Function2, picked by which constructor was
 * used. The first constructor sets lambdaId 0 and holds an app bar body. On each call it either
 * skips or draws one of two ContextualAppBar layouts, depending on the compact flag. The second
 * sets lambdaId 1 and re-invokes ProfileComposables.FieldEditDialog with its stored strings and
 * callbacks. The fields are typed loosely (Object, Function) so that both argument sets fit, and
 * invoke casts them back per branch.
 */
package com.evrizo.mobile.android.ui.chat.ui.appBar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.evrizo.mobile.android.ui.fragments.compose.ProfileComposables;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

public final class TopBarContentLambda implements Function2 {
    /**
     * Fixed by the constructor: 0 for the list/padding form, 1 for the string form. The switch in
     * invoke sends 1 to default.
     */
    public final int lambdaId;
    public final boolean $compact;
    public final Function2 $content;
    /**
     * Holds a PaddingValues in branch 0 and a String in branch 1. The casts in invoke throw
     * ClassCastException if the stored type doesn't match the branch.
     */
    public final Object $subtitle;
    public final Object $title;
    public final Object $actionLabel;
    public final Function $topContent;
    public final Function0 $onBack;

    /**
     * Sets lambdaId 0. Here title is a List, subtitle an PaddingValues, and actionLabel, content and
     * topContent are ComposableLambdaImpl.
     */
    public TopBarContentLambda(boolean compact, List title, PaddingValues subtitle, Function0 onBack, ComposableLambdaImpl actionLabel, ComposableLambdaImpl content, ComposableLambdaImpl topContent) {
        this.lambdaId = 0;
        this.$compact = compact;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onBack = onBack;
        this.$actionLabel = actionLabel;
        this.$content = content;
        this.$topContent = topContent;
    }

    /**
     * Sets lambdaId 1 for the dialog form. The trailing int is accepted but not stored.
     */
    public TopBarContentLambda(String title, String subtitle, String actionLabel, boolean compact, Function2 content, Function1 topContent, Function0 onBack, int i) {
        this.lambdaId = 1;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$actionLabel = actionLabel;
        this.$compact = compact;
        this.$content = content;
        this.$topContent = topContent;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Skipping rule on the changed flags. With changed = 2, (2 & 3) == 2 and changed &
                // 1 == 0, so the composer may skip to the group end. With changed = 3, the first
                // argument is true and the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (this.$compact) {
                        // Each branch has its own replace-group key, so switching compact replaces
                        // the group contents instead of reusing the other layout's slots.
                        composer.startReplaceGroup(1506005906);
                        ContextualAppBarLayoutKt.ContextualAppBar((List) this.$title, (PaddingValues) this.$subtitle, this.$onBack, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1506205019);
                        // The non-compact layout ignores title and onBack. It uses only the
                        // padding and the three composable lambdas.
                        ContextualAppBarScaffoldKt.ContextualAppBarSlots((PaddingValues) this.$subtitle, (ComposableLambdaImpl) this.$actionLabel, (ComposableLambdaImpl) this.$content, (ComposableLambdaImpl) this.$topContent, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming changed value is unboxed and discarded. The dialog gets
                // updateChangedFlags(1), so it is redrawn with the same stored arguments on every
                // call.
                ProfileComposables.FieldEditDialog((String) this.$title, (String) this.$subtitle, (String) this.$actionLabel, this.$compact, this.$content, (Function1) this.$topContent, this.$onBack, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
