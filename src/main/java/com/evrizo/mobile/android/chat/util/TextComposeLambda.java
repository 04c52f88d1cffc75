/*
 * Renders a captured string through one of several composables chosen by kind. Kinds 0, 1, 2 and 7
 * emit the same plain Text, kind 6 adds a colour from a resource, and kind 8 adds subtitle1
 * typography, a resource colour and further fixed arguments. These branches use the Integer
 * argument as changed flags and skip when shouldExecute refuses. Kinds 3, 4 and 5 and every other
 * value instead forward the text to a named composable with fixed flags and ignore the Integer's
 * value.
 */
package com.evrizo.mobile.android.chat.util;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.Composer;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.chat.compose.ChatListUiKt;
import com.evrizo.mobile.android.ui.chat.compose.ChatViewUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.widgets.FilePreviewKt;
import androidx.compose.ui.text.TextStyle;

public final class TextComposeLambda implements Function2 {

    /**
     * The text is captured once and passed unchanged to whichever composable kind selects. Its
     * contents are never read here.
     */
    public final String text;
    /**
     * Selects the branch in invoke. Values outside 0 to 8 go to the default branch, which shows
     * the text through FilePreviewKt.showFileName.
     */
    public final int kind;

    public TextComposeLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * host is expected to be a Composer and changedArg an Integer. A null changedArg throws
     * NullPointerException in every branch, through intValue or getClass.
     */
    @Override
    public final Object invoke(Object host, Object changedArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) host;
                int flags = ((Integer) changedArg).intValue();
                // For example, flags 2 passes (false, 0) to shouldExecute and then skipToGroupEnd is
                // called. Flags 3 passes (true, 1).
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // All defaulted arguments are zero or null here and the text is the only real
                    // input, so kinds 1, 2 and 7 below produce identical output.
                    app.compose.ComposeCalls.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) host;
                flags = ((Integer) changedArg).intValue();
                if (!composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    app.compose.ComposeCalls.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) host;
                flags = ((Integer) changedArg).intValue();
                if (!composer3.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    app.compose.ComposeCalls.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) host;
                ((Integer) changedArg).getClass();
                // These kinds store no flags, so the constant 1 goes through updateChangedFlags on every call.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Unlike the Text branches, this branch makes no shouldExecute check and calls
                // SubtitleText on every invocation.
                ChatListUiKt.SubtitleText(text, composer4, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) host;
                ((Integer) changedArg).getClass();
                updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChatViewUiKt.ChatCreatedNotice(text, composer5, updatedFlags);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) host;
                ((Integer) changedArg).getClass();
                updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChatViewUiKt.SystemMessageText(text, composer6, updatedFlags);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) host;
                flags = ((Integer) changedArg).intValue();
                if (!composer7.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    // colorResource is called only on executing passes and with composer7, so it
                    // takes part in the same composition as the Text it colours.
                    long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.actionbar_text_color, composer7, 0);
                    app.compose.ComposeCalls.Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) host;
                flags = ((Integer) changedArg).intValue();
                if (!composer8.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    app.compose.ComposeCalls.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) host;
                flags = ((Integer) changedArg).intValue();
                if (!composer9.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    // Style and colour are read from the composer only on passes where shouldExecute returns
                    // true.
                    TextStyle textStyle = ((Typography) composer9.consume(TypographyKt.getLocalTypography())).getSubtitle1();

                    long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_color_primary, composer9, 0);

                    app.compose.ComposeCalls.Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null, textStyle, composer9, 0, 48, 63482);
                }
                return Unit.INSTANCE;
            default:
                Composer composer10 = (Composer) host;
                ((Integer) changedArg).getClass();
                updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // This branch is reached for kind 9 and for any value not matched above, including
                // negatives. Like kinds 3 to 5, it ignores the Integer's value.
                FilePreviewKt.showFileName(text, composer10, updatedFlags);
                return Unit.INSTANCE;
        }
    }

    // The first int argument is ignored; the second selects the kind.
    public TextComposeLambda(String text, int unused, int kind) {
        // This constructor sets the same two fields as the two-argument constructor, so objects
        // from either constructor behave the same for a given kind.
        this.kind = kind;
        this.text = text;
    }
}
