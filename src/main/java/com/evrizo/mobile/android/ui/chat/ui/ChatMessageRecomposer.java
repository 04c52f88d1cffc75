package com.evrizo.mobile.android.ui.chat.ui;

import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

/**
 * Holds one ReceivedMessageRow call, including its two flag words and the defaults value, so the
 * call can be repeated with identical arguments.
 */
public final class ChatMessageRecomposer implements hh.p_2 {
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final boolean enabled;
    public final boolean isSelected;
    public final MessageWrapper message;
    public final hh.a_2 onDelete;
    public final hh.l_2 onLongPress;
    public final hh.a_2 onReplyClick;
    public final hh.l_2 onSenderClick;
    public final hh.l_2 onTap;
    public final boolean showAvatar;
    public final boolean showSenderName;
    public final ChatViewViewModel viewModel;

    public ChatMessageRecomposer(ChatViewViewModel viewModel, boolean enabled, MessageWrapper message, hh.l_2 onTap, hh.l_2 onLongPress, hh.a_2 onDelete, boolean showAvatar, hh.l_2 onSenderClick, boolean showSenderName, boolean isSelected, hh.a_2 onReplyClick, int changed, int changed1, int defaults) {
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
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        // Throws NullPointerException if changedArg is null; the value itself is not used.
        changedArg.getClass();
        // Only the first flag word gets its low bit forced on. For example, changed 0x10 becomes
        // 0x11, while changed1 is passed on without that bit.
        int changedFlags = androidx.compose.runtime.s_2.s(this.changed | 1);
        int changedFlags1 = androidx.compose.runtime.s_2.s(this.changed1);
        ChatViewViewModel viewModel = this.viewModel;
        boolean enabled = this.enabled;
        MessageWrapper message = this.message;
        hh.l_2 onTap = this.onTap;
        hh.l_2 onLongPress = this.onLongPress;
        hh.a_2 onDelete = this.onDelete;
        boolean showAvatar = this.showAvatar;
        hh.l_2 onSenderClick = this.onSenderClick;
        boolean showSenderName = this.showSenderName;
        boolean isSelected = this.isSelected;
        hh.a_2 onReplyClick = this.onReplyClick;
        // defaults is passed exactly as captured, with no bit added.
        int defaults = this.defaults;
        // Several adjacent parameters share a type (the booleans, the hh.l_2 callbacks), so a
        // reordered argument would still compile.
        ReceivedMessageRowKt.ReceivedMessageRow(viewModel, enabled, message, onTap, onLongPress, onDelete, showAvatar, onSenderClick, showSenderName, isSelected, onReplyClick, composer, changedFlags, changedFlags1, defaults);
        return ug.n_2.a;
    }
}
