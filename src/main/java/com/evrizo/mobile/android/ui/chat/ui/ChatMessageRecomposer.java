/*
 * Holds one set of arguments for ReceivedMessageRow and replays them when Compose invokes it with
 * a composer and a changed-flags value. The constructor stores every argument, including the two
 * raw changed masks and the defaults mask. invoke recomputes both masks through
 * updateChangedFlags, forcing bit 0 on the first one only, and then calls ReceivedMessageRow with
 * the stored values in constructor order. The second invoke argument is only dereferenced; its
 * value is never used.
 */
package com.evrizo.mobile.android.ui.chat.ui;

import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

public final class ChatMessageRecomposer implements kotlin.jvm.functions.Function2 {
    /**
     * changed and changed1 are the two changed-flag masks of the stored call; invoke never passes
     * them on raw, only through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed to ReceivedMessageRow unchanged on every replay, so parameters the stored call left
     * to their defaults stay that way.
     */
    public final int defaults;
    public final boolean enabled;
    public final boolean isSelected;
    public final MessageWrapper message;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function0 onReplyClick;
    public final kotlin.jvm.functions.Function1 onSenderClick;
    public final kotlin.jvm.functions.Function1 onTap;
    public final boolean showAvatar;
    public final boolean showSenderName;
    public final ChatViewViewModel viewModel;

    public ChatMessageRecomposer(ChatViewViewModel viewModel, boolean enabled, MessageWrapper message, kotlin.jvm.functions.Function1 onTap, kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function0 onDelete, boolean showAvatar, kotlin.jvm.functions.Function1 onSenderClick, boolean showSenderName, boolean isSelected, kotlin.jvm.functions.Function0 onReplyClick, int changed, int changed1, int defaults) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.message = message;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onDelete = onDelete;
        this.showAvatar = showAvatar;
        this.onSenderClick = onSenderClick;
        this.showSenderName = showSenderName;
        this.isSelected = isSelected;
        this.onReplyClick = onReplyClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Dereferencing the second argument makes a null value fail with NullPointerException
        // before anything is drawn; its Integer value is otherwise ignored.
        changedArg.getClass();
        // ORing 1 into the first mask sets bit 0, the same bit that shouldExecute receives as
        // flags & 1 in MessageBubbleContent; changed1 gets no such bit.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ChatViewViewModel viewModel = this.viewModel;
        boolean enabled = this.enabled;
        MessageWrapper message = this.message;
        kotlin.jvm.functions.Function1 onTap = this.onTap;
        kotlin.jvm.functions.Function1 onLongPress = this.onLongPress;
        kotlin.jvm.functions.Function0 onDelete = this.onDelete;
        boolean showAvatar = this.showAvatar;
        kotlin.jvm.functions.Function1 onSenderClick = this.onSenderClick;
        boolean showSenderName = this.showSenderName;
        boolean isSelected = this.isSelected;
        kotlin.jvm.functions.Function0 onReplyClick = this.onReplyClick;
        int defaults = this.defaults;
        // Several adjacent parameters share a type (the booleans, the kotlin.jvm.functions.Function1 callbacks), so a
        // reordered argument would still compile.
        ReceivedMessageRowKt.ReceivedMessageRow(viewModel, enabled, message, onTap, onLongPress, onDelete, showAvatar, onSenderClick, showSenderName, isSelected, onReplyClick, composer, changedFlags, changedFlags1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
