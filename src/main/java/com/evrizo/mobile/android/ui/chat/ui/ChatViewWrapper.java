/*
 * Stores the arguments of one MessageBubble call and replays them when Compose invokes it with a
 * composer. The nine stored values go through in constructor order, and the changed flags are
 * built from the constant 1, so every replay hands MessageBubble the same flags.
 */
package com.evrizo.mobile.android.ui.chat.ui;

import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

public final class ChatViewWrapper implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean isSelected;
    public final MessageWrapper message;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function1 onTap;
    public final boolean showSender;
    public final boolean showStatus;
    public final ChatViewViewModel viewModel;

    public ChatViewWrapper(ChatViewViewModel viewModel, boolean enabled, MessageWrapper message, kotlin.jvm.functions.Function1 onTap, boolean isSelected, kotlin.jvm.functions.Function1 onLongPress, boolean showStatus, boolean showSender, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.message = message;
        this.onTap = onTap;
        this.isSelected = isSelected;
        this.onLongPress = onLongPress;
        this.showStatus = showStatus;
        this.showSender = showSender;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Fails with NullPointerException on a null second argument; the value itself is not read.
        changedArg.getClass();
        // Built from the constant 1 alone rather than from a stored mask, so this value is
        // identical on every replay.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ChatViewViewModel viewModel = this.viewModel;
        boolean enabled = this.enabled;
        MessageWrapper message = this.message;
        kotlin.jvm.functions.Function1 onTap = this.onTap;
        boolean isSelected = this.isSelected;
        kotlin.jvm.functions.Function1 onLongPress = this.onLongPress;
        boolean showStatus = this.showStatus;
        boolean showSender = this.showSender;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        // Three booleans and two kotlin.jvm.functions.Function1 callbacks sit near each other here, so a swapped argument
        // compiles silently.
        MessageBubbleKt.MessageBubble(viewModel, enabled, message, onTap, isSelected, onLongPress, showStatus, showSender, onDismiss, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
