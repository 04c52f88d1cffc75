/*
 * Builds and posts the app's notifications on the three channels that createNotificationChannels
 * sets up: silent high-importance VoIP calls, silent low-importance general notices, and chat with
 * sound. Each posting path creates the channels first, since a notification on a channel that does
 * not exist yet is not shown. showChatNotification moves to the coroutine IO dispatcher, blocks
 * there on contact and message lookups, and keeps one notification per room under the room id as
 * tag and the fixed id 123879. getVoipCallNotification returns an ongoing call notification at
 * once and, when no avatar is cached, starts a contact load whose observer reposts it.
 */
package com.evrizo.mobile.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.telephony.TelephonyCompat;
import com.evrizo.mobile.android.chat.ActiveChatHolder;
import com.evrizo.mobile.android.contacts.core.repository.CoreContactsRepository;
import com.evrizo.mobile.android.firebase.model.ChatPushMessage;
import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactInfoWithImage;
import com.evrizo.mobile.android.tele2.R;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Builds the app's notifications.
 */
public final class NotificationHandler {

    /** Missed calls and voicemails notified so far; the call-log sync adds each batch's counts. */
    public static int missedCallCount;
    public static int voicemailCount;

    /** The persisted set of call-log ids already notified; created on first use by the call-log sync. */
    public static PersistedNotificationHistory mHistoryPreferences;

    /** Preferences that keep which call-log entries were notified (key "call_log_notifications"). */
    public static final class PersistedNotificationHistory {
        /**
         * Shared by whoever holds this instance; the call-log ids themselves live in this
         * preferences file.
         */
        public final android.content.SharedPreferences prefs;

        public PersistedNotificationHistory(Context context) {
            // MODE_PRIVATE keeps the file to this app, and the same name gives back the same
            // preferences instance within the process.
            prefs = context.getSharedPreferences("notification_history", Context.MODE_PRIVATE);
        }
    }

    /** Title of the missed-call / voicemail notification from one batch's counts; zero counts are left out. */
    public static String getMissedCallTitle(int missedCount, int voicemailCount) {
        // For counts 2 and 1 the title is the missed-call text with " (2)", a comma, then the
        // voicemail text with " (1)"; both zero give an empty title.
        Context context = getAppContext();
        StringBuilder title = new StringBuilder();
        if (missedCount > 0) {
            title.append(context.getString(R.string.missed_call_single_notification_text)).append(" (").append(missedCount).append(')');
        }
        if (voicemailCount > 0) {
            // The separator is written only when the missed-call part is already there.
            if (title.length() > 0) {
                title.append(", ");
            }
            title.append(context.getString(R.string.voicemail)).append(" (").append(voicemailCount).append(')');
        }
        return title.toString();
    }

    /** The context notifications and shortcuts are posted with. */
    public static Context getAppContext() {
        return EvrizoApplication.AppContextProvider.getInstance();
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void cancelNotification(int id) {
        // This is the untagged cancel, so chat notifications and any showNotification posted with
        // a tag are not removed by it.
        getNotificationManager().cancel(id);
    }

    /**
     * True when the app may post notifications and the VoIP calls channel is not turned off.
     */
    public static boolean areVoipNotificationsEnabled() {
        NotificationManager manager = getNotificationManager();
        // Null until createNotificationChannels has run, so the answer is false before then.
        NotificationChannel channel = manager.getNotificationChannel("evrizo_app_voip_calls_notifications");
        // Importance NONE is what the user sets by turning the channel off in system settings.
        return manager.areNotificationsEnabled() && channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * Creates the channels the app posts on (creating an existing channel changes nothing).
     */
    public static void createNotificationChannels() {
        Context context = EvrizoApplication.AppContextProvider.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The user's settings win once a channel exists, so changes here to sound or importance
        // reach only installs where the channel is new.
        NotificationChannel calls = new NotificationChannel("evrizo_app_voip_calls_notifications", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        // No sound on the call channel, but high importance still lets it show as a heads-up.
        calls.setSound(null, null);
        manager.createNotificationChannel(calls);
        // Low importance with sound and vibration removed: notices appear in the shade without
        // alerting.
        NotificationChannel silent = new NotificationChannel("evrizo_app_notifications_without_sound_vibration_channel", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        silent.setSound(null, null);
        silent.enableVibration(false);
        manager.createNotificationChannel(silent);
        // The chat channel keeps the default sound and vibration, and is named after the chat menu
        // rather than the app.
        NotificationChannel chat = new NotificationChannel("evrizo_app_chat_notifications_with_sound_channel", context.getString(R.string.menu_chat), NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(chat);
    }

    /**
     * Posts or updates the chat notification of the push's room (tag: room id, id 123879) with the
     * room's recent messages; replyText, when not empty, is added as my reply. The sender's contact
     * and the messages are looked up off the main thread.
     */
    public static void showChatNotification(ChatPushMessage chatPushMessage, String replyText, TimelineEvent timelineEvent) {
        // The context is taken and the channels created on the calling thread, before the work
        // moves off it.
        Context context = getAppContext();
        createNotificationChannels();
        // The lookups below use runBlocking, which would freeze the main thread if run there.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            String roomId = chatPushMessage.getRoomId();
            Notification existing = null;
            // At most one active notification matches, since tag and id together identify it; its
            // earlier messages are handed to the style builder so the room's history carries over.
            for (StatusBarNotification active : getNotificationManager().getActiveNotifications()) {
                if (active.getId() == 123879 && TextUtils.equals(active.getTag(), roomId)) {
                    existing = active.getNotification();
                }
            }
            CoreContactsRepository repository = ActiveChatHolder.INSTANCE.getContactsRepository();
            String sender = chatPushMessage.getSender();
            // A separate local is needed because existing is reassigned in the loop and so cannot
            // be captured by the lambdas below.
            Notification previous = existing;
            ContactInfoWithImage info;
            NotificationCompat.MessagingStyle style;
            try {
                // With no repository or no sender the contact id stays null and is passed on as
                // such.
                String contactId = repository == null || sender == null ? null
                        : BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.getEvrizoContactId(sender, cont));
                // Each runBlocking holds this IO thread until its suspend call returns, so the
                // three lookups run in order.
                info = BuildersKt.<ContactInfoWithImage>runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> ActiveChatHolder.INSTANCE.getContactInfoWithImage(contactId, cont));
                ContactDTO dto = info == null ? null : info.getContactDTO();
                style = BuildersKt.<NotificationCompat.MessagingStyle>runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> ActiveChatHolder.INSTANCE.getMessageStyleForNotification(roomId, chatPushMessage, dto, replyText, previous, timelineEvent, cont));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            // A null style posts nothing and leaves any notification already showing for the room
            // as it was.
            if (style == null) {
                return;
            }
            String title = style.getConversationTitle() == null ? "" : style.getConversationTitle().toString();
            // The person of the last message in the style, or null when it has none, becomes the
            // shortcut's person.
            Person person = style.getMessages().isEmpty() ? null : style.getMessages().get(style.getMessages().size() - 1).getPerson();
            // The shortcut is keyed by room id, so without one none is made, though setShortcutId
            // below still receives the null.
            if (roomId != null) {
                ActiveChatHolder.INSTANCE.createDynamicShortcut(context, roomId, title, person, info == null ? null : info.getBitmap(), chatPushMessage);
            }

            // The screens and the receiver are named, not linked, so this class compiles without them.
            Intent openIntent = new Intent(Intent.ACTION_VIEW)
                    .setClassName(context, "com.evrizo.mobile.android.ui.MainFragmentActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("roomId", roomId)
                    .putExtra("eventId", chatPushMessage.getEventId())
                    .putExtra("ntype", 13);
            // The reply intent also carries the whole push object, which the mark-as-read intent
            // does not.
            Intent replyIntent = new Intent("ACTION_REPLY")
                    .setClassName(context, "com.evrizo.mobile.android.chat.ChatNotificationReceiver")
                    .putExtra("roomId", roomId)
                    .putExtra("eventId", chatPushMessage.getEventId())
                    .putExtra("chatPushMessageObject", chatPushMessage);
            // Each room gets its own PendingIntents; a null room id gives request code 0. The
            // reply and read intents share the code but differ by action, so they stay separate.
            int requestCode = roomId == null ? 0 : roomId.hashCode();
            // FLAG_MUTABLE is needed so the system can add the typed text under "key_text_reply"
            // to the broadcast; an immutable intent would arrive without it.
            NotificationCompat.Action reply = new NotificationCompat.Action.Builder(R.drawable.ic_reply, context.getString(R.string.reply),
                    PendingIntent.getBroadcast(context, requestCode, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                    .addRemoteInput(new RemoteInput.Builder("key_text_reply").setLabel(context.getString(R.string.reply)).build())
                    .build();
            Intent readIntent = new Intent("ACTION_MARK_AS_READ")
                    .setClassName(context, "com.evrizo.mobile.android.chat.ChatNotificationReceiver")
                    .putExtra("roomId", roomId)
                    .putExtra("eventId", chatPushMessage.getEventId());
            // Mark-as-read needs nothing filled in by the system, so its intent is immutable.
            NotificationCompat.Action read = new NotificationCompat.Action.Builder(R.drawable.ic_modal_check, context.getString(R.string.mark_as_read),
                    PendingIntent.getBroadcast(context, requestCode, readIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build();
            // Auto-cancel removes it once tapped, and the shortcut id ties it to the room's
            // conversation shortcut.
            Notification notification = new NotificationCompat.Builder(context, "evrizo_app_chat_notifications_with_sound_channel")
                    .setSmallIcon(R.drawable.ic_content_chat_normal)
                    .setStyle(style)
                    .setShortcutId(roomId)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setContentIntent(PendingIntent.getActivity(context, requestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .addAction(reply)
                    .addAction(read)
                    .setAutoCancel(true)
                    .build();
            // Posting under the same tag and id replaces the room's earlier notification, which
            // the scan above then finds next time.
            getNotificationManager().notify(roomId, 123879, notification);
        });
    }

    /**
     * Posts a notification with the given id (a later one with the same id replaces it); tag, when
     * given, is the notification's tag.
     */
    public static void showNotification(int id, String ticker, String title, String text, long when, String tag) {
        Context context = EvrizoApplication.AppContextProvider.getInstance();
        createNotificationChannels();
        // A null tag gives a plain id-keyed notification, which cancelNotification(id) can remove.
        Notification notification = new NotificationCompat.Builder(context, "evrizo_app_notifications_without_sound_vibration_channel")
                .setSmallIcon(R.drawable.ic_stat_notify_transfer)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(when)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(tag, id, notification);
    }

    /**
     * The ongoing notification of a VoIP call, titled with the remote party and showing the given
     * state text; tapping it opens the call screen. Null when the engine has no call with that id.
     */
    public static Notification getVoipCallNotification(String text, String callId) {
        // Null for an id the engine does not know, so callers must handle having no notification.
        Call call = VoipCallsController.getCallByUniqueId(callId);
        if (call == null) {
            return null;
        }
        Context context = EvrizoApplication.AppContextProvider.getInstance();
        Intent intent = VoipCallsController.createCallIntent("com.evrizo.mobile.android.voipcall", callId);
        // The fixed request code 123882 makes intents that differ only in extras share one
        // PendingIntent, whose extras FLAG_UPDATE_CURRENT replaces with those of the latest call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 123882, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setOngoing keeps the user from swiping it away while the call lasts.
        Notification.Builder builder = new Notification.Builder(context, "evrizo_app_voip_calls_notifications")
                .setSmallIcon(R.drawable.ic_stat_notify_call)
                .setContentTitle(VoipCallsController.getRemotePartyName(call))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setCategory(Notification.CATEGORY_CALL);
        // The builder goes to TelephonyCompat only from API 31, the level from which the system
        // may delay showing foreground-service notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            TelephonyCompat.setForegroundServiceImmediate(builder);
        }
        // The caller's picture: the one cached under the remote party's contact id, else its load
        // through ContactAvatarObserver, which posts this notification again with it.
        String contactId = call.getRemotePartyId();
        // A null or empty contact id skips both the cache and the load, leaving the notification
        // without a large icon.
        Bitmap avatar = TextUtils.isEmpty(contactId) ? null : MessageNotifier.cachedAvatar(contactId);
        if (avatar != null) {
            builder.setLargeIcon(avatar);
        } else if (!TextUtils.isEmpty(contactId)) {
            // The load runs on an IO thread and reports on the main thread; the observer gets the
            // builder, not the notification returned below.
            CombinedContactLoader.loadCombinedContact(context, contactId, false).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ContactAvatarObserver(builder, contactId));
        }
        // Built at once without waiting for the load, so the first version may lack the avatar.
        return builder.build();
    }
}
