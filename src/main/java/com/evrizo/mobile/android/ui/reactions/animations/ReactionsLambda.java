/*
 * Puts three reaction composables behind one Function2, picked by a final mode that each
 * constructor fixes. Mode 0 forwards to ReactionVisibilityKt.ReactionVisibility with the stored
 * content, and mode 1 forwards to EmojiBarKt.AnimatedEmojiIcon with a modifier. Mode 2 renders an
 * EmojiTextView of the reaction string, followed by a Text of count when enabled is false. Modes 0
 * and 1 drop the value of the incoming Integer and always run, while mode 2 checks shouldExecute
 * and otherwise skips to the group end.
 */
package com.evrizo.mobile.android.ui.reactions.animations;

import androidx.compose.foundation.layout.VerticalAlignElement;
import app.compose.ComposeCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evrizo.mobile.android.ui.reactions.components.EmojiBarKt;
import com.evrizo.mobile.android.ui.reactions.components.EmojiTextViewKt;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * data holds a different type per mode: ComposableLambdaImpl for 0, Modifier for 1, and String for 2
 * and above. Each constructor fixes mode and data together, so the cast in invoke matches the
 * stored object.
 */
public final class ReactionsLambda implements Function2 {
    public final int count;
    public final Object data;
    public final boolean enabled;
    public final int mode;

    public ReactionsLambda(int count, Modifier modifier, boolean enabled, int ignored) {
        this.mode = 1;
        this.count = count;
        this.data = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 2, set by the String constructor, has no label of its own and is handled by
        // default.
        switch (this.mode) {
            case 0 :
                ComposableLambdaImpl content = (ComposableLambdaImpl)this.data;
                ((Integer) obj2).intValue();
                // Always passes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), whatever the incoming Integer, which is only cast.
                ReactionVisibilityKt.ReactionVisibility(this.enabled, this.count, (Function2) content, (Composer)obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), 0);
                break;
            case 1 :
                Modifier modifier = (Modifier)this.data;
                ((Integer) obj2).intValue();
                // Follows case 0's pattern with a fixed updateChangedFlags(1), and the incoming
                // Integer is only cast.
                EmojiBarKt.AnimatedEmojiIcon(this.count, modifier, this.enabled, (Composer)obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default : {
                String reaction = (String) this.data;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // This is the only case that tests the incoming value: changed = 2 gives (2 & 3)
                // != 2 as false and 2 & 1 as 0, while changed = 3 gives true and 1.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The reaction is drawn at 16.0F with a modifier that fills the available
                    // height at fraction 1.0F.
                    EmojiTextViewKt.EmojiTextView(reaction, 16.0F,
                            androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F), composer, 432);
                    // The count label is only shown when the flag is off.
                    if (!this.enabled) {
                        // Each branch passes its own key to composer.startReplaceGroup, and both reach the single
                        // composer.endReplaceGroup() below. A new branch would keep that same pairing.
                        composer.startReplaceGroup(-557324150);
                        // The count is aligned to the vertical centre through
                        // VerticalAlignElement, and ComposeCalls.padding then adds 2 as its first
                        // padding amount.
                        Modifier countModifier = ComposeCalls.padding(new VerticalAlignElement(androidx.compose.ui.Alignment.Companion.getCenterVertically()), 2, 0.0F, 0.0F,
                                0.0F, 14);
                        // String.valueOf gives count's plain decimal text, so 0 shows as "0" and a
                        // negative count keeps its sign, in text_color_primary at 12 sp.
                        ComposeCalls.Text(String.valueOf(this.count), countModifier,
                                androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.evrizo.mobile.android.tele2.R.color.text_color_primary, composer, 0),
                                androidx.compose.ui.unit.TextUnitKt.getSp(12), null, null, null, 0L, null, ComposeCalls.textAlign(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                                130544);
                    } else {
                        // When enabled is true, the group opened here holds nothing, so only the
                        // emoji is emitted.
                        composer.startReplaceGroup(-563656923);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 2 constructor: data holds the string that EmojiTextView renders.
     */
    public ReactionsLambda(String reaction, int count, boolean enabled) {
        this.mode = 2;
        this.data = reaction;
        this.enabled = enabled;
        this.count = count;
    }

    /**
     * Mode 0 constructor: data holds content, which case 0 casts back and passes to
     * ReactionVisibility as a Function2.
     */
    public ReactionsLambda(boolean enabled, int count, ComposableLambdaImpl content, int ignored) {
        this.mode = 0;
        this.enabled = enabled;
        this.count = count;
        this.data = content;
    }
}
