package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.foundation.lazy.h0_2;
import androidx.compose.material.p3_2;
import androidx.compose.material.u2_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.i_2;

import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Single-kind scaffold for the chat view. The same scope and listState go to two slots, so both
 * act on one list.
 */
public final class ChatViewScreenContent implements kotlin.jvm.functions.Function2 {
    public final ChatViewViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onMenu;
    public final kotlin.jvm.functions.Function0 onInfo;
    public final kotlin.jvm.functions.Function0 onSearch;
    public final CoroutineScope scope;
    public final h0_2 listState;
    public final u2_2 scaffoldState;
    public final f1_2 replyTarget;
    public final f1_2 inputText;
    public final f1_2 showEmoji;

    public ChatViewScreenContent(ChatViewViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onMenu, kotlin.jvm.functions.Function0 onInfo, kotlin.jvm.functions.Function0 onSearch, CoroutineScope scope, h0_2 listState, u2_2 scaffoldState, f1_2 replyTarget, f1_2 inputText, f1_2 showEmoji) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onMenu = onMenu;
        this.onInfo = onInfo;
        this.onSearch = onSearch;
        this.scope = scope;
        this.listState = listState;
        this.scaffoldState = scaffoldState;
        this.replyTarget = replyTarget;
        this.inputText = inputText;
        this.showEmoji = showEmoji;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        i_2 composer = (i_2) composerObj;
        int changed = (Integer) changedObj;
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            // ChatViewContent3 is built with its five-argument constructor, so it gets kind 2 and
            // checks changed before rendering the sheet. Its callbacks are filled by position:
            // onMenu, onInfo and onSearch land in onOpenInfo, onAttach and onSend.
            p3_2.a(androidx.compose.foundation.layout.d_2.c, null, q0.a_2.c(-256844776, new ChatViewContent3(this.viewModel, this.onBack, this.onMenu, this.onInfo, this.onSearch), composer), q0.a_2.c(-133940839, new ComposeContentLambda(this.viewModel, this.scope, this.listState), composer), null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, q0.a_2.c(754540945, new ChatViewContent2(this.viewModel, this.listState, this.scope, this.scaffoldState, this.replyTarget, this.onSearch, this.inputText, this.showEmoji), composer), composer, 3462, 131058);
        } else {
            composer.D();
        }
        return kotlin.Unit.INSTANCE;
    }
}
