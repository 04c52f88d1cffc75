/*
 * Stores the fourteen display arguments of one ReceivedMessageRowWithSender call and replays them
 * with a composer when Compose invokes it. It keeps no changed or defaults mask. invoke therefore
 * builds the flags from the constant 1, and every replay sends the same flags in constructor
 * order.
 */
package com.evrizo.mobile.android.ui.chat.ui;

import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

public final class MessageContentRecomposer implements kotlin.jvm.functions.Function2 {
    public final ChatViewViewModel viewModel;
    public final boolean enabled;
    public final MessageWrapper message;
    public final kotlin.jvm.functions.Function1 onTap;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final boolean showAvatar;
    public final String senderName;
    /**
     * A boxed Integer, so a null avatar id can be stored and is passed on as is.
     */
    public final Integer senderAvatarId;
    public final boolean showSenderName;
    public final String senderInitials;
    public final kotlin.jvm.functions.Function1 onSenderClick;
    public final boolean isSelected;
    public final kotlin.jvm.functions.Function0 onReplyClick;

    public MessageContentRecomposer(ChatViewViewModel viewModel, boolean enabled, MessageWrapper message, kotlin.jvm.functions.Function1 onTap, kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function0 onDelete, boolean showAvatar, String senderName, Integer senderAvatarId, boolean showSenderName, String senderInitials, kotlin.jvm.functions.Function1 onSenderClick, boolean isSelected, kotlin.jvm.functions.Function0 onReplyClick, int changed) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.message = message;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onDelete = onDelete;
        this.showAvatar = showAvatar;
        this.senderName = senderName;
        this.senderAvatarId = senderAvatarId;
        this.showSenderName = showSenderName;
        this.senderInitials = senderInitials;
        this.onSenderClick = onSenderClick;
        this.isSelected = isSelected;
        this.onReplyClick = onReplyClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Throws NullPointerException on a null second argument; the value itself is unused.
        changedArg.getClass();
        // Only bit 0 is set, since no stored mask exists to combine it with.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ChatViewViewModel viewModel = this.viewModel;
        boolean enabled = this.enabled;
        MessageWrapper message = this.message;
        kotlin.jvm.functions.Function1 onTap = this.onTap;
        kotlin.jvm.functions.Function1 onLongPress = this.onLongPress;
        kotlin.jvm.functions.Function0 onDelete = this.onDelete;
        boolean showAvatar = this.showAvatar;
        String senderName = this.senderName;
        Integer senderAvatarId = this.senderAvatarId;
        boolean showSenderName = this.showSenderName;
        String senderInitials = this.senderInitials;
        kotlin.jvm.functions.Function1 onSenderClick = this.onSenderClick;
        boolean isSelected = this.isSelected;
        kotlin.jvm.functions.Function0 onReplyClick = this.onReplyClick;
        // Argument order must match ReceivedMessageRowWithSender exactly. Several neighbours share
        // a type (the booleans, the strings, the kotlin.jvm.functions.Function1 callbacks), so a swap would still compile.
        ReceivedMessageRowKt.ReceivedMessageRowWithSender(viewModel, enabled, message, onTap, onLongPress, onDelete, showAvatar, senderName, senderAvatarId, showSenderName, senderInitials, onSenderClick, isSelected, onReplyClick, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
