/*
 * Captures every argument that ChatViewList needs and replays them when invoked as a (Composer,
 * Int) lambda, so the list can be redrawn from the stored values alone. The incoming int is read
 * and discarded. Instead, ChatViewList receives the stored flags with bit 0 set, passed through
 * updateChangedFlags.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;

public final class ChatViewContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onClick;
    public final Function0 onScroll;
    public final Function1 onSelect;
    public final Function0 onSend;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    /**
     * Holds PaddingValues despite its name; it becomes ChatViewList's first argument.
     */
    public final PaddingValues scaffoldState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ChatViewViewModel viewModel;
    /**
     * Changed flags from the captured call; invoke() sets bit 0 on them before use and never
     * changes the stored value.
     */
    public final int flags;

    /**
     * Parameter order matches ChatViewList's own order, so each value is forwarded to the same
     * position it came from.
     */
    public ChatViewContent(PaddingValues scaffoldState, ChatViewViewModel viewModel, androidx.compose.foundation.lazy.LazyListState listState, kotlinx.coroutines.CoroutineScope scope, androidx.compose.ui.Modifier modifier, Function1 onClick, Function0 onScroll, Function1 onSelect, Function0 onSend, int flags) {
        this.scaffoldState = scaffoldState;
        this.viewModel = viewModel;
        this.listState = listState;
        this.scope = scope;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onScroll = onScroll;
        this.onSelect = onSelect;
        this.onSend = onSend;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ChatViewUiKt.ChatViewList(this.scaffoldState, this.viewModel, this.listState, this.scope, this.modifier, this.onClick, this.onScroll, this.onSelect, this.onSend, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
