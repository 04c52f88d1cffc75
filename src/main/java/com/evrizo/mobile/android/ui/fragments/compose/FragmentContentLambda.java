/*
 * Renders one of several small composable bodies that share one Function0 action, chosen by a
 * final mode fixed at construction. Modes 0, 2, 3 and 5 remember an h0_2 built around the action
 * and pass it to IconButtonKt.a with a lambda from ContentLambdas. Modes 1 and 4 call g0_2.c with
 * a title lambda, a nested instance of this class in mode 2 or 5 that carries the same action, and
 * the actionbar_color, so the action reaches the inner body through that nesting. Mode 6 draws a
 * cached add vector with a clickable modifier bound to the action, and the fallback forwards the
 * action to FilePreviewKt.showPlayButton.
 */
package com.evrizo.mobile.android.ui.fragments.compose;

import android.content.res.Configuration;

import androidx.compose.foundation.pager.h0_2;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.f3_2;
import androidx.compose.material.g0_2;
import androidx.compose.material.g3_2;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$a_2$a;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import colors.ResourceColors;
import composition.ComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import icons.AddIcon;
import app.ui.widgets.FilePreviewKt;

import kotlin.collections.EmptyList;

/**
 * One class serves several composable bodies, and mode picks which one runs in invoke. Modes 0 to
 * 6 have their own cases. Any other value, including the 7 set by the (int, Function0)
 * constructor, runs the play-button case.
 */
public final class FragmentContentLambda implements Function2 {
    /**
     * invoke reads this to pick the switch case, and because it is final one instance always
     * renders the same body.
     */
    public final int mode;
    /**
     * The single callback in every mode: wrapped in h0_2 in modes 0, 2, 3 and 5, handed to the
     * nested instance in modes 1 and 4, bound to the clickable modifier in mode 6, and passed
     * straight to showPlayButton otherwise.
     */
    public final Function0 action;

    // Always builds the play-button variant; the int argument is not used.
    public FragmentContentLambda(int ignored, Function0 action) {
        this.mode = 7;
        this.action = action;
    }

    /**
     * obj must be an Composer and obj2 an Integer in every mode. Any other type throws
     * ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fields are copied into locals before the switch, and only mode 6 reads this.action
        // again, which holds the same reference as the local.
        int mode = this.mode;
        // getEmpty() is the Compose marker for a slot with nothing remembered yet, and modes 0, 2,
        // 3, 5 and 6 compare rememberedValue() to it by reference to detect the first composition.
        Composer$a_2$a empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Function0 action = this.action;
        switch (mode) {
            // Cases 0, 2, 3 and 5 differ only in the h0_2 tag (8, 11, 10, 12) and the icon content
            // passed to IconButtonKt.a.
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // With changed = 2 the second argument is false, while 0, 1 and 3 give true. When
                // composer.p returns false nothing is emitted and only composer.skipToGroupEnd() runs.
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    // Evaluated into a local before the test, so changed(action) runs on every
                    // executing pass; placed after onClick == empty inside the ||, it would be
                    // skipped on the first composition.
                    boolean actionChanged = composer.changed(action);
                    Object onClick = composer.rememberedValue();
                    // A new h0_2 is built and passed to composer.q only when composer.changed(action) is
                    // true or composer.rememberedValue() returned the empty marker. Otherwise the stored object
                    // is reused.
                    if (actionChanged || onClick == empty) {
                        onClick = new h0_2(8, action);
                        composer.updateRememberedValue(onClick);
                    }
                    // The remembered object is the h0_2 this case stored in the slot, and here it
                    // is used as the click Function0.
                    IconButtonKt.a((Function0) onClick, null, false, ContentLambdas.iconButtonContent, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    // The third argument is a mode 2 instance of this class wrapped by
                    // ComposableLambdas.create under key -2014282744, so the action of this mode 1
                    // instance ends up in case 2's h0_2.
                    g0_2.c(ContentLambdas.firstTopBarTitle, null,
                            ComposableLambdas.create(-2014282744, new FragmentContentLambda(action, 2, (byte) 0), composer),
                            null,
                            ResourceColors.colorFor(composer, com.evrizo.mobile.android.tele2.R.color.actionbar_color),
                            0L, 0.0F, composer, 390, 106);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    boolean actionChanged = composer.changed(action);
                    Object onClick = composer.rememberedValue();
                    if (actionChanged || onClick == empty) {
                        // Mode 2 runs as the nested slot that case 1 creates, so this remember
                        // block lives inside that outer g0_2.c call's composition.
                        onClick = new h0_2(11, action);
                        composer.updateRememberedValue(onClick);
                    }
                    IconButtonKt.a((Function0) onClick, null, false, ContentLambdas.firstTopBarNavigationIcon, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    boolean actionChanged = composer.changed(action);
                    Object onClick = composer.rememberedValue();
                    if (actionChanged || onClick == empty) {
                        // Mode 3 is the instance that ScaffoldContentLambda creates for its
                        // onNavigate callback, so that callback is what this h0_2 wraps.
                        onClick = new h0_2(10, action);
                        composer.updateRememberedValue(onClick);
                    }
                    IconButtonKt.a((Function0) onClick, null, false, ContentLambdas.scaffoldNavigationIcon, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    // Mirrors case 1 with secondTopBarTitle and key 793168, nesting a mode 5
                    // instance that receives this instance's action.
                    g0_2.c(ContentLambdas.secondTopBarTitle, null,
                            ComposableLambdas.create(793168, new FragmentContentLambda(action, 5, (byte) 0), composer),
                            null,
                            ResourceColors.colorFor(composer, com.evrizo.mobile.android.tele2.R.color.actionbar_color),
                            0L, 0.0F, composer, 390, 106);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    boolean actionChanged = composer.changed(action);
                    Object onClick = composer.rememberedValue();
                    if (actionChanged || onClick == empty) {
                        // Mode 5 is reached through the instance that case 4 nests.
                        onClick = new h0_2(12, action);
                        composer.updateRememberedValue(onClick);
                    }
                    IconButtonKt.a((Function0) onClick, null, false, ContentLambdas.secondTopBarNavigationIcon, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The "Filled.Add" vector is built once and cached.
                    androidx.compose.ui.graphics.vector.ImageVector addIcon = AddIcon.cached;
                    // Only a null AddIcon.cached leads into the builder, and once the result is
                    // assigned below, every later mode 6 composition goes straight to the remember
                    // step.
                    if (addIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Add",
                                24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        EmptyList emptyPath = androidx.compose.ui.graphics.vector.j_2.a;
                        SolidColor fill = new SolidColor(Color.b);
                        androidx.compose.ui.graphics.vector.d_2 path = new androidx.compose.ui.graphics.vector.d_2();
                        path.h(19.0F, 13.0F);
                        path.e(-6.0F);
                        path.l(6.0F);
                        path.e(-2.0F);
                        path.l(-6.0F);
                        path.d(5.0F);
                        path.l(-2.0F);
                        path.e(6.0F);
                        path.k(5.0F);
                        path.e(2.0F);
                        path.l(6.0F);
                        path.e(6.0F);
                        path.l(2.0F);
                        path.a();
                        androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, path.a, fill);
                        addIcon = builder.b();
                        AddIcon.cached = addIcon;
                    }
                    // Unlike the click wrappers in the icon cases, this slot has no changed()
                    // guard, so the object made on the first composition is kept for as long as
                    // the slot exists, whatever action later holds.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new androidx.compose.foundation.interaction.l_2();
                        composer.updateRememberedValue(remembered);
                    }
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) remembered;
                    g3_2 indication = f3_2.a(20, 4, 0L, false);
                    // The tint depends on whether night mode is active.
                    IconKt.b(addIcon, "", ClickableKt.a(androidx.compose.ui.Modifier.Companion, interactionSource, indication, false, null, this.action, 28),
                            (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) == 32
                            ? Color.d : Color.b, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // This fallback has no shouldExecute check and no skipToGroupEnd branch, so
                // showPlayButton is called on every invocation.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only cast and its value is unused. showPlayButton always
                // receives androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), whatever the caller passed.
                FilePreviewKt.showPlayButton(action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte parameter only keeps this overload apart from the (int, Function0) one. Here
     * the caller's mode is stored unchanged.
     */
    public FragmentContentLambda(Function0 action, int mode, byte marker) {
        // Callers in this document pass 2, 3 and 5 here, and the value is stored without any range
        // check.
        this.mode = mode;
        this.action = action;
    }
}
