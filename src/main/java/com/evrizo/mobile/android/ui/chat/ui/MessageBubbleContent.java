/*
 * Renders one of two composable bodies, selected by classId: 0 draws a chat message bubble and 1
 * forwards to ProfileSheet. Both constructors store their arguments in the same seven Object
 * fields, so each field's real type depends on classId, and invoke casts it back per branch. In
 * mode 0 a REPLY_MESSAGE first gets a quoted preview. Then MESSAGE and REPLY_MESSAGE get a
 * LabelButton, while MEDIA_MESSAGE with file info gets a FileMessage. Click handlers survive
 * across passes through rememberedValue and are rebuilt only when one of their inputs changes.
 */
package com.evrizo.mobile.android.ui.chat.ui;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.State;

import com.evrizo.mobile.android.chat.data.MessageStatus;
import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel;

import extras.MessageExtras;
import theme.ChatColors;

public final class MessageBubbleContent implements kotlin.jvm.functions.Function2 {
    // 0: message bubble body, 1: profile sheet
    public final int classId;
    /**
     * Holds a MessageWrapper in mode 0 and a ProfileViewViewModel in mode 1.
     */
    public final Object message;
    /**
     * In mode 0 a MutableState whose value MessageClickAction tests for MessageState.Selected; in
     * mode 1 the second Function0.
     */
    public final Object messageState;
    /**
     * The one typed field shared by both modes: mode 0 builds the click actions around it, and
     * mode 1 passes it to ProfileSheet.
     */
    public final kotlin.jvm.functions.Function1 onMessageAction;
    /**
     * In mode 0 the MessageWrapper that both MessageClickAction instances select; in mode 1 the
     * first Function0.
     */
    public final Object parentMessage;
    /**
     * A Function1 reply callback in mode 0, the third Function0 in mode 1.
     */
    public final Object onReplyClick;
    /**
     * A ChatViewViewModel in mode 0, used for the sender display-name flow; the Function4 content
     * in mode 1.
     */
    public final Object viewModel;
    /**
     * A MutableIntState in mode 0, whose value decides LabelButton's inRange flag; a Modifier in
     * mode 1.
     */
    public final Object modifier;

    /**
     * Mode 1 stores its arguments in fields named for mode 0: for example firstAction goes into
     * parentMessage and content into viewModel. The default branch of invoke reads them back from
     * the same fields.
     */
    public MessageBubbleContent(ProfileViewViewModel profileViewModel, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function1 onMessageAction, kotlin.jvm.functions.Function4 content, androidx.compose.ui.Modifier modifier, int changed) {
        this.classId = 1;
        this.message = profileViewModel;
        this.parentMessage = firstAction;
        this.messageState = secondAction;
        this.onReplyClick = thirdAction;
        this.onMessageAction = onMessageAction;
        this.viewModel = content;
        this.modifier = modifier;
    }

    /**
     * Mode 0 stores intState in the modifier field, and invoke casts it back to MutableIntState.
     */
    public MessageBubbleContent(MessageWrapper message, MutableState messageState, kotlin.jvm.functions.Function1 onMessageAction, MessageWrapper parentMessage, kotlin.jvm.functions.Function1 onReplyClick, ChatViewViewModel viewModel, MutableIntState intState) {
        this.classId = 0;
        this.message = message;
        this.messageState = messageState;
        this.onMessageAction = onMessageAction;
        this.parentMessage = parentMessage;
        this.onReplyClick = onReplyClick;
        this.viewModel = viewModel;
        this.modifier = intState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                MessageWrapper message = (MessageWrapper) this.message;
                // getType runs before the shouldExecute check, so it is called even on a skipped
                // pass.
                MessageWrapper.MessageType messageType = message.getType();
                MutableState messageState = (MutableState) this.messageState;
                MessageWrapper parentMessage = (MessageWrapper) this.parentMessage;
                kotlin.jvm.functions.Function1 onReplyClick = (kotlin.jvm.functions.Function1) this.onReplyClick;
                ChatViewViewModel viewModel = (ChatViewViewModel) this.viewModel;
                MutableIntState intState = (MutableIntState) this.modifier;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Unboxing throws NullPointerException if the second argument is null.
                int flags = (Integer) changedArg;
                // When shouldExecute returns false, nothing below is emitted and only skipToGroupEnd runs.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // extras describes the quoted message and may be null. The reply branch then
                    // skips the name lookup and passes null quoted text and null file info.
                    MessageExtras extras = message.getOriginalMessageContent();
                    MessageWrapper.MessageType replyType = MessageWrapper.MessageType.REPLY_MESSAGE;
                    androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
                    kotlin.jvm.functions.Function1 onMessageAction = this.onMessageAction;
                    // The marker rememberedValue returns when nothing has been stored in that slot
                    // yet; each cache check below compares against it.
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (messageType == replyType) {
                        // Reply preview above the message body
                        composer.startReplaceGroup(1625595514);
                        State textState;
                        // Each branch opens and closes its own group key, so the composer can tell
                        // a preview with a name lookup from one without when extras switches
                        // between null and non-null.
                        if (extras == null) {
                            composer.startReplaceGroup(1625618825);
                            composer.endReplaceGroup();
                            textState = null;
                        } else {
                            composer.startReplaceGroup(1625618826);
                            // collectAsState starts from the stored sender name and then follows
                            // whatever display name the view model's flow emits for the sender ID.
                            textState = androidx.compose.runtime.SnapshotStateKt.collectAsState(viewModel.getDisplayNameFromMatrixIdAsFlow(extras.getSenderId()), extras.getSenderName(), null, composer, 0, 2);
                            composer.endReplaceGroup();
                        }
                        String value;
                        if (textState != null) {
                            value = (String) textState.getValue();
                        } else {
                            value = null;
                        }
                        // Only a non-empty name overwrites the sender name in extras, so an empty
                        // emission keeps the previous one. This writes into the shared extras
                        // object during composition.
                        if (value != null && value.length() != 0) {
                            extras.setSenderName((String) textState.getValue());
                        }
                        float padding = 8;
                        // padding receives 8, 6, 8 and 0 as its four sizes. The result is then
                        // sized to its minimum intrinsic height and clipped to a rounded shape of
                        // radius 8.
                        androidx.compose.ui.Modifier previewModifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.IntrinsicKt.height(app.compose.ComposeCalls.padding(baseModifier,
                                padding, 6, padding, 0.0F, 8), IntrinsicSize.Min), app.compose.ComposeCalls.RoundedCornerShape(padding));
                        // quotedText fills ThumbnailFileItem's fileName slot and text fills its
                        // fileUrl slot. A missing resolved name becomes an empty string rather
                        // than null.
                        String quotedText = extras != null ? extras.getText() : null;
                        String text;
                        if (textState == null || (text = (String) textState.getValue()) == null) {
                            text = "";
                        }
                        // Plain | rather than || makes every changed and changedInstance call run on each pass.
                        // Short-circuiting would skip the later calls once an earlier one returns
                        // true.
                        boolean invalid = composer.changed(messageState) | composer.changed(onMessageAction) | composer.changedInstance(parentMessage) | composer.changed(onReplyClick) | composer.changedInstance(message);
                        // rememberedValue reads slots by position, so the click slot and the
                        // long-click slot must be read in this same order on every pass through
                        // this group.
                        Object clickAction = composer.rememberedValue();
                        // A new action is built only when the combined check is true or rememberedValue returns
                        // the empty marker; otherwise the object from rememberedValue is reused.
                        if (invalid || clickAction == empty) {
                            // MessageActionHandler captures exactly the five inputs compared
                            // above, so a change to any of them rebuilds it.
                            clickAction = new MessageActionHandler(onMessageAction, parentMessage, onReplyClick, message, messageState);
                            composer.updateRememberedValue(clickAction);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickAction;
                        // The long-click action depends only on onMessageAction and message, so a
                        // change in messageState, parentMessage or onReplyClick keeps the old
                        // instance.
                        boolean invalid1 = composer.changed(onMessageAction) | composer.changedInstance(message);
                        Object longClickAction = composer.rememberedValue();
                        if (invalid1 || longClickAction == empty) {
                            longClickAction = new ReceivedMessageRowSelectAction(onMessageAction, message);
                            composer.updateRememberedValue(longClickAction);
                        }
                        FileMessageContentKt.ThumbnailFileItem(previewModifier, quotedText, text, onClick, (kotlin.jvm.functions.Function1) longClickAction, ChatColors.replyPreview, extras != null ? extras.getFileInfo() : null, true, composer, 12779520);
                    } else {
                        // Non-reply messages still open a group, reusing the key at the other
                        // empty branch, so the endReplaceGroup below always has a group to close.
                        composer.startReplaceGroup(1615967317);
                    }
                    composer.endReplaceGroup();
                    // Only MEDIA_MESSAGE draws in this branch. Any type other than MESSAGE,
                    // REPLY_MESSAGE or MEDIA_MESSAGE gets an empty group and no body.
                    if (messageType != MessageWrapper.MessageType.MESSAGE && messageType != replyType) {
                        if (messageType == MessageWrapper.MessageType.MEDIA_MESSAGE) {
                            composer.startReplaceGroup(-917268567);
                            // A media message without file info gets an empty group and draws
                            // nothing.
                            if (message.getFileInfo() == null) {
                                composer.startReplaceGroup(1629445496);
                            } else {
                                composer.startReplaceGroup(1629445497);
                                // Padded by 8 on each side and passed to widthIn with 60, the same
                                // width arguments the text branch uses.
                                androidx.compose.ui.Modifier mediaModifier = app.compose.ComposeCalls.widthIn(app.compose.ComposeCalls.padding(baseModifier,
                                        8, 8, 8, 8, 0), 60, 0.0F, 2);
                                // rememberComposableLambda keeps one lambda per key.
                                // MessageModifierContent with id 1 supplies the content here, and
                                // id 0 in the text branch.
                                ComposableLambdaImpl content = (ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1857817930, true, app.compose.ComposeCalls.content(new MessageModifierContent(message, 1)), composer, 54);
                                // The file info is compared as well, so a new FileInfo instance
                                // rebuilds the click action even when message is the same object.
                                boolean invalid = composer.changed(messageState) | composer.changed(onMessageAction) | composer.changedInstance(parentMessage) | composer.changedInstance(message) | composer.changedInstance(message.getFileInfo());
                                Object clickAction = composer.rememberedValue();
                                if (invalid || clickAction == empty) {
                                    // The select action wraps parentMessage, not message; the text
                                    // branch does the same.
                                    // A tap on a media file fetches and opens it, then runs the select action
                                    // (the file click that R8 merged into MultiLambda, kind 23).
                                    kotlin.jvm.functions.Function0 select = new MessageClickAction(onMessageAction, parentMessage, messageState, 2);
                                    // Read once when the action is built; the lambda keeps this
                                    // FileInfo until the next rebuild.
                                    com.evrizo.mobile.android.chat.data.media.FileInfo fileInfo = message.getFileInfo();
                                    clickAction = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                                        // A file that fails isMediaPreviewable is not opened, but
                                        // select still runs after the check either way.
                                        if (media.MediaPreviewableKt.isMediaPreviewable(fileInfo)) com.evrizo.mobile.android.chat.util.MediaUtil.INSTANCE.fetchAndOpen(fileInfo);
                                        select.invoke();
                                        return kotlin.Unit.INSTANCE;
                                    };
                                    composer.updateRememberedValue(clickAction);
                                }
                                com.evrizo.mobile.android.chat.util.MessageViewsKt.FileMessage(mediaModifier, message, (kotlin.jvm.functions.Function3) (Object) content, false, (kotlin.jvm.functions.Function0) clickAction, composer, 390,
                                        8);
                            }
                            // Closes the file-info group, whichever of its two keys was opened.
                            composer.endReplaceGroup();
                        } else {
                            // Reached for types other than MESSAGE, REPLY_MESSAGE and
                            // MEDIA_MESSAGE; the group stays empty.
                            composer.startReplaceGroup(1615967317);
                        }
                        composer.endReplaceGroup();
                    } else {
                        // The text branch covers MESSAGE and also REPLY_MESSAGE, which therefore
                        // shows its preview above and its own text below.
                        composer.startReplaceGroup(1627779309);
                        float horizontal = 4;
                        float vertical = 2;
                        // padding receives 4, 2, 4 and 2 as its four sizes before widthIn with 60.
                        androidx.compose.ui.Modifier textModifier = app.compose.ComposeCalls.widthIn(app.compose.ComposeCalls.padding(baseModifier,
                                horizontal, vertical, horizontal, vertical, 0), 60, 0.0F, 2);
                        // Leading and trailing whitespace is stripped, so a message of only spaces
                        // shows as empty text.
                        String text = kotlin.text.StringsKt.trim((CharSequence) message.getMessageContent()).toString();
                        String time = message.formatTime();
                        // True for every status except NONE.
                        boolean hasStatus = message.getMessageStatus() != MessageStatus.NONE;
                        // Reading the int state here ties this body to it, so a new value reruns
                        // the bubble.
                        int stateValue = intState.getIntValue();
                        // True only for 1, 2 or 3: for example 3 gives true, while 0 and 4 give
                        // false.
                        boolean inRange = 1 <= stateValue && stateValue < 4;
                        ComposableLambdaImpl content = (ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1812972336, true, app.compose.ComposeCalls.content(new MessageModifierContent(message, 0)), composer, 54);
                        // Only the inputs of MessageClickAction are compared. message itself is
                        // left out because the action selects parentMessage.
                        boolean invalid = composer.changed(messageState) | composer.changed(onMessageAction) | composer.changedInstance(parentMessage);
                        Object clickAction = composer.rememberedValue();
                        if (invalid || clickAction == empty) {
                            // Id 1 of MessageClickAction; it emits SelectMessage only while
                            // messageState holds a Selected value.
                            clickAction = new MessageClickAction(onMessageAction, parentMessage, messageState, 1);
                            composer.updateRememberedValue(clickAction);
                        }
                        com.evrizo.mobile.android.chat.util.MessageViewsKt.LabelButton(textModifier, null, text, time, hasStatus, 0L, inRange, 0L, 0L, 0L, 0,
                                false, 0, (kotlin.jvm.functions.Function3) (Object) content, (kotlin.jvm.functions.Function0) clickAction, composer, 6, 0, 8098);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Any classId other than 0 lands here. The casts undo the field reuse of the mode
                // 1 constructor.
                ProfileViewViewModel profileViewModel = (ProfileViewViewModel) this.message;
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.parentMessage;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.messageState;
                kotlin.jvm.functions.Function0 thirdAction = (kotlin.jvm.functions.Function0) this.onReplyClick;
                kotlin.jvm.functions.Function4 content = (kotlin.jvm.functions.Function4) this.viewModel;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Built from the constant 1 alone, so every ProfileSheet replay gets the same
                // flags.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                com.evrizo.mobile.android.ui.fragments.compose.ProfileComposablesKt.ProfileSheet(profileViewModel, firstAction, secondAction, thirdAction, this.onMessageAction, content, modifier, composer, changedFlags, 0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
