/*
 * Replays a call to MessageViewsKt.LabelButton with the fifteen values captured at construction,
 * when invoked with a Composer and an Integer. The Integer is only checked for type, so its value
 * never reaches LabelButton. Only the stored flags do, with bit 0 set.
 */
package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLambda implements Function2 {

        public final Modifier modifier;
        public final Modifier leadingModifier;
        public final String hint;
        public final String label;
        public final boolean enabled;
        public final long textColor;
        public final boolean readOnly;
        public final long backgroundColor;
        public final long borderColor;
        public final long hintColor;
        /**
         * maxLines and minLines are stored and passed as given, and nothing here checks that they
         * are positive or ordered.
         */
        public final int maxLines;
        public final boolean singleLine;
        public final int minLines;
        public final Function3 trailingContent;
        public final Function0 onClick;
        /**
         * These are the changed flags for the replayed call. invoke forces bit 0 on, so 6 becomes
         * 7 and 7 stays 7.
         */
        public final int flags;

        public TextFieldLambda(Modifier modifier, Modifier leadingModifier, String hint, String label, boolean enabled, long textColor, boolean readOnly, long backgroundColor, long borderColor, long hintColor, int maxLines, boolean singleLine, int minLines, Function3 trailingContent, Function0 onClick, int flags) {
            this.modifier = modifier;
            this.leadingModifier = leadingModifier;
            this.hint = hint;
            this.label = label;
            this.enabled = enabled;
            this.textColor = textColor;
            this.readOnly = readOnly;
            this.backgroundColor = backgroundColor;
            this.borderColor = borderColor;
            this.hintColor = hintColor;
            this.maxLines = maxLines;
            this.singleLine = singleLine;
            this.minLines = minLines;
            this.trailingContent = trailingContent;
            this.onClick = onClick;
            this.flags = flags;
        }

        @Override
        public final Object invoke(Object host, Object unused) {
            Composer composer = (Composer) host;
            ((Integer) unused).getClass();
            int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // The two trailing int arguments are fixed at 0 on every call, and nothing stored in
            // this object feeds them.
            MessageViewsKt.LabelButton(modifier, leadingModifier, hint, label, enabled, textColor, readOnly, backgroundColor, borderColor, hintColor, maxLines, singleLine, minLines, trailingContent, onClick, composer, updatedFlags, 0, 0);
            return Unit.INSTANCE;
        }
}
