/*
 * Acts as a Compose lambda that, when the composer says it should run, hands SizeKt.c and three
 * remembered composable lambdas to ScaffoldKt.a, and otherwise skips its group. The lambdas split
 * the captured state. ChatViewContent3 gets the view model and four callbacks, and
 * ComposeContentLambda gets the view model, scope and list state. ChatViewContent2 gets the view
 * model, list state, scope, sheet state, the three MutableStates and onSearch. The same scope and
 * listState objects are shared by two of those lambdas.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ChatViewScreenContent implements kotlin.jvm.functions.Function2 {
    public final ChatViewViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onMenu;
    public final kotlin.jvm.functions.Function0 onInfo;
    public final kotlin.jvm.functions.Function0 onSearch;
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final ModalBottomSheetState scaffoldState;
    /**
     * Within this class, replyTarget, inputText and showEmoji go only to ChatViewContent2.
     */
    public final MutableState replyTarget;
    public final MutableState inputText;
    public final MutableState showEmoji;

    public ChatViewScreenContent(ChatViewViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onMenu, kotlin.jvm.functions.Function0 onInfo, kotlin.jvm.functions.Function0 onSearch, CoroutineScope scope, LazyListState listState, ModalBottomSheetState scaffoldState, MutableState replyTarget, MutableState inputText, MutableState showEmoji) {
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
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The five-argument ChatViewContent3 constructor sets kind 2, so this slot draws
            // MessageOptionsSheet behind its own skip check. onSearch is passed to both
            // ChatViewContent3 and ChatViewContent2.
            ScaffoldKt.a(androidx.compose.foundation.layout.SizeKt.c, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-256844776, true, new ChatViewContent3(this.viewModel, this.onBack, this.onMenu, this.onInfo, this.onSearch), composer, 54), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-133940839, true, new ComposeContentLambda(this.viewModel, this.scope, this.listState), composer, 54), null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(754540945, true, new ChatViewContent2(this.viewModel, this.listState, this.scope, this.scaffoldState, this.replyTarget, this.onSearch, this.inputText, this.showEmoji), composer, 54), composer, 3462, 131058);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
