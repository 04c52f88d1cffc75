/*
 * Turns a click into pressed-state feedback and, for a selected message, a dismissal request. When
 * invoked, it emits a synthetic press and release on the captured MutableInteractionSource, so
 * anything observing that source sees a complete click. It then reads the shared message state at
 * that moment and calls the action callback with a DismissMessage for the wrapped message only if
 * the state is MessageState.Selected. All three branches of invoke run the same steps, so lambdaId
 * changes nothing about the result.
 */
package com.evrizo.mobile.android.ui.chat.ui;

import androidx.compose.runtime.MutableState;

import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageClickHandler implements Function0 {
    /**
     * Chooses the branch in invoke: 0 and 1 have their own cases and any other value falls to
     * default, but each branch does the same work.
     */
    public final int lambdaId;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final Function1 $onMessageAction;
    public final MessageWrapper $this_MessageBubble;
    /**
     * Read when invoke runs, not when the handler is built, so the dismiss check sees the state as
     * it is at click time.
     */
    public final MutableState $messageState;

    // Emits a press and a release on the interaction source, then dispatches
    // MessageAction.DismissMessage(...) via onMessageAction when the message is selected.
    public MessageClickHandler(androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function1 onMessageAction, MessageWrapper messageWrapper, MutableState messageState, int i) {
        this.lambdaId = i;
        this.$interactionSource = interactionSource;
        this.$onMessageAction = onMessageAction;
        this.$this_MessageBubble = messageWrapper;
        this.$messageState = messageState;
    }

    /**
     * Always returns Unit.INSTANCE. The callback is only called in the Selected case, and it is
     * called at most once per invocation.
     */
    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                androidx.compose.foundation.interaction.MutableInteractionSource source = this.$interactionSource;
                // The Press event is emitted before the Release event, and both are emitted before any
                // dismiss, so every click sends both events in that order.
                androidx.compose.foundation.interaction.PressInteraction.Press press = app.compose.ComposeBridges.Press(0L);
                this.$interactionSource.tryEmit(press);
                source.tryEmit(new androidx.compose.foundation.interaction.PressInteraction.Release(press));
                // Any state other than Selected, including a null value, gets the press feedback
                // only and sends no action.
                if (this.$messageState.getValue() instanceof MessageState.Selected) {
                    this.$onMessageAction.invoke(new MessageAction.DismissMessage(this.$this_MessageBubble));
                }
                return Unit.INSTANCE;
            // Same sequence as case 0, with its own Press instance for this click.
            case 1:
                androidx.compose.foundation.interaction.MutableInteractionSource source2 = this.$interactionSource;
                androidx.compose.foundation.interaction.PressInteraction.Press press2 = app.compose.ComposeBridges.Press(0L);
                this.$interactionSource.tryEmit(press2);
                source2.tryEmit(new androidx.compose.foundation.interaction.PressInteraction.Release(press2));
                if (this.$messageState.getValue() instanceof MessageState.Selected) {
                    this.$onMessageAction.invoke(new MessageAction.DismissMessage(this.$this_MessageBubble));
                }
                return Unit.INSTANCE;
            // Reached for every lambdaId other than 0 and 1, and repeats the same press, release
            // and conditional dismiss.
            default:
                androidx.compose.foundation.interaction.MutableInteractionSource source3 = this.$interactionSource;
                androidx.compose.foundation.interaction.PressInteraction.Press press3 = app.compose.ComposeBridges.Press(0L);
                this.$interactionSource.tryEmit(press3);
                source3.tryEmit(new androidx.compose.foundation.interaction.PressInteraction.Release(press3));
                if (this.$messageState.getValue() instanceof MessageState.Selected) {
                    this.$onMessageAction.invoke(new MessageAction.DismissMessage(this.$this_MessageBubble));
                }
                return Unit.INSTANCE;
        }
    }
}
