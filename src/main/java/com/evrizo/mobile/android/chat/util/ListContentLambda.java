/*
 * Serves three composable calls from one class, chosen by the variant field: CombinedImage,
 * CombinedImageForList or EmojiTextView. The content field is shared between branches. It holds an
 * ArrayList for variants 0 and 1 or a Modifier for the emoji text, so each branch casts it back to
 * the type its constructor stored. text, width and changedFlags feed every branch the same way.
 */
package com.evrizo.mobile.android.chat.util;

import java.util.ArrayList;

import com.evrizo.mobile.android.ui.reactions.components.EmojiTextViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int variant;
    public final String text;
    public final float width;
    public final Object content;
    public final int changedFlags;

    /**
     * Fixes variant at 2, which reaches the default branch and draws EmojiTextView with the stored
     * Modifier.
     */
    public ListContentLambda(String text, float width, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.variant = 2;
        this.text = text;
        this.width = width;
        this.content = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * variant should be 0 or 1 here. Any other value reaches the default branch, whose Modifier
     * cast fails on the ArrayList kept in content.
     */
    public ListContentLambda(ArrayList arrayList, float width, String text, int changedFlags, int variant) {
        this.variant = variant;
        this.content = arrayList;
        this.width = width;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                ArrayList arrayList = (ArrayList) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number)p2).intValue();
                // Each branch sets the lowest bit before calling updateChangedFlags, and all three
                // discard the incoming int.
                int flags = this.changedFlags | 1;
                ChatUtilKt.CombinedImage(arrayList, this.width, this.text, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList arrayList = (ArrayList) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number)p2).intValue();
                int flags = this.changedFlags | 1;
                ChatUtilKt.CombinedImageForList(arrayList, this.width, this.text, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number)p2).intValue();
                int flags = this.changedFlags | 1;
                EmojiTextViewKt.EmojiTextView(this.text, this.width, modifier, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }
}
