/*
 * Builds the pieces of chat push notifications: launcher conversation shortcuts, Person objects
 * for senders and the device user, and the MessagingStyle a notification shows.
 * getMessageStyleForNotification is the main path. It resolves the sender and the user as Persons
 * through two in-memory caches, rebuilds the messages of an already posted notification while
 * applying edits and dropping superseded state changes, appends the new push content, and takes
 * its title from resolveTitle. Group titles come from room members that getParticipantWrapper
 * enriches with contact data. The shortcut helpers re-read the dynamic shortcut list on each call,
 * and the session is read from MatrixConfigManager each time instead of being held here.
 */
package com.evrizo.mobile.android.chat

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.Log
import androidx.core.app.NotificationCompat.MessagingStyle
import androidx.core.app.Person
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.graphics.drawable.DrawableBitmaps
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.NotificationHandler
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.contacts.core.repository.CoreContactsRepository
import com.evrizo.mobile.android.firebase.model.ChatPushMessage
import com.evrizo.mobile.android.rx.services.contacts.EvrizoCoreContactInfoManager
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.contacts.model.ContactInfoWithImage
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.ThemeHelper
import kotlinx.coroutines.flow.first
import logging.Logger2
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.members.RoomMemberQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * A process-wide singleton, so its caches and activeRoomId are shared by every caller and last as
 * long as the process.
 */
object ActiveChatHolder {
    private const val TAG = "ChatNotificationHandler"
    private const val MAX_SHORTCUTS = 4
    /**
     * Applied after each message is added in getMessageStyleForNotification, and the oldest
     * entries are dropped first.
     */
    private const val MAX_MESSAGES_TO_DISPLAY_IN_NOTIFICATION = 25
    /**
     * The first three are compared against contentMsgType to pick an emoji prefix, while
     * M_REACTION is compared against the push type instead.
     */
    private const val M_VIDEO = "m.video"
    private const val M_IMAGE = "m.image"
    private const val M_FILE = "m.file"
    private const val M_REACTION = "m.reaction"

    /**
     * Keyed by sender id, or by the user identity for createMyPerson. Nothing in this object
     * removes entries, so a Person built once, even with a placeholder avatar, is reused until the
     * process ends.
     */
    private val personCache = mutableMapOf<String, Person>()
    /**
     * Holds only non-null lookups, so a sender whose info was missing is fetched again on the next
     * call.
     */
    private val contactInfoCache = mutableMapOf<String, ContactInfoWithImage>()
    /**
     * Used by getParticipantWrapper to map room user ids to contact ids, and while it is null
     * every participant gets an empty contact id.
     */
    var contactsRepository : CoreContactsRepository? = null
    var lastKey: String = ""
    /** The room whose chat screen is open; its pushes show no notification. */
    var activeRoomId: String? = null

    /**
     * Pushes a long-lived conversation shortcut for a chat unless one with the same id already
     * exists, in which case the existing shortcut keeps its old label, icon and intent. When the
     * list is full, the entry at index 0 of the fetched list is removed first, so with A, B, C, D
     * present, adding E removes A. Failures while building or pushing are logged and swallowed.
     */
    fun createDynamicShortcut(
        context: Context,
        shortcutId: String,
        label: String,
        person: Person?,
        icon: Bitmap?,
        chatPushMessage: ChatPushMessage
    ) {
        // Fetched once, and the list is not re-read after the removal below.
        val existingShortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
        Logger2.d(TAG, "createDynamicShortcut, existingShortcuts ${existingShortcuts.size}, $existingShortcuts")

        if (!shortcutExists(shortcutId)) {
            // Check if adding this shortcut would exceed the limit (4 shortcuts max)
            if (existingShortcuts.size >= MAX_SHORTCUTS) {
                existingShortcuts.forEach {
                    Logger2.d(TAG, "existing shortcut with id: ${it.id}")
                }
                // Remove the first shortcut
                val firstShortcutId = existingShortcuts[0].id
                removeShortcut(firstShortcutId)
            }

            // Tapping the shortcut delivers roomId, eventId and ntype as extras to the launched
            // activity.
            val launchIntent = Intent(NotificationHandler.getAppContext(), MainFragmentActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("roomId", chatPushMessage.roomId)
                putExtra("eventId", chatPushMessage.eventId)
                putExtra("ntype", 13)
            }

            val shortcutData = ShortcutInfoCompat.Builder(context, shortcutId).apply {
                // Conversation notifications can only link to long-lived shortcuts, and
                // removeShortcut matches this by using removeLongLivedShortcuts.
                setLongLived(true)
                setIntents(arrayOf(launchIntent))
                setShortLabel(label)
                // Person and icon are optional, and a null one is simply not set.
                person?.let {
                    setPersons(arrayOf(it))
                }
                icon?.let {
                    setIcon(IconCompat.createWithBitmap(it))
                }
            }

            try {
                // build() throws when the label is empty or there is no intent.
                ShortcutManagerCompat.pushDynamicShortcut(context, shortcutData.build())
            } catch (e: Exception) {
                Logger2.e(
                    TAG, "Failed to build and create dynamic shortcut with id : $shortcutId. Exception: ${
                        Log.getStackTraceString(
                            e
                        )
                    }"
                )
            }
        }
    }

    /**
     * Removes both the dynamic and the long-lived copies of the shortcut, working through the
     * application context rather than a caller's context.
     */
    fun removeShortcut(shortcutId: String) {
        Logger2.d(TAG, "Removing shortcut with id: $shortcutId")
        ShortcutManagerCompat.removeLongLivedShortcuts(NotificationHandler.getAppContext(), arrayListOf(shortcutId))
    }

    /** The user left roomId: it is no longer the open chat and its conversation shortcut goes. */
    fun clearActiveChat(roomId: String) {
        // Reset to an empty string rather than null, and only when roomId is the open one, so
        // leaving some other room keeps the current active room.
        if (activeRoomId == roomId) activeRoomId = ""
        if (shortcutExists(roomId)) removeShortcut(roomId)
    }

    /** Drops the conversation shortcut of roomId once the user is no longer a member of it. */
    fun updateRoom(roomId: String) {
        val membership = MatrixConfigManager.session?.roomService()?.getRoomSummary(roomId)?.membership
        // A missing session or summary gives a null membership, which also counts as not active,
        // so the shortcut is removed in that case too.
        if (membership?.isActive() != true && shortcutExists(roomId)) removeShortcut(roomId)
    }

    /**
     * Returns false when the key is null, the session is null or the room has no summary, and true
     * only for an explicit isDirect of true.
     */
    fun isDirectRoom(session: Session?, roomKey: String?): Boolean {
        if (roomKey == null) return false
        return session?.roomService()?.getRoomSummary(roomKey)?.isDirect == true
    }

    fun shortcutExists(shortcutId: String): Boolean {
        // Queried live on every call, so the answer reflects removals made earlier in the same
        // flow.
        val existingShortcuts = ShortcutManagerCompat.getDynamicShortcuts(NotificationHandler.getAppContext())
        return existingShortcuts.isNotEmpty() && existingShortcuts.any { it.id == shortcutId }
    }

    /**
     * Builds a group title from the push room name, the sender contact and the room members. When
     * the display name helper returns empty, the push's fallback room name is used, or an empty
     * string if that is null too.
     */
    private suspend fun calculateGroupChatTitle(
        roomId: String?,
        session: Session?,
        summary: RoomSummary?,
        dto: ContactDTO?,
        chatPushMessage: ChatPushMessage
    ): String {
        val room = session?.roomService()?.getRoom(roomId.orEmpty())
        // Members are listed only when the room has a summary. Those with an empty display name
        // are left out, but every membership state is kept, and a missing room yields a null list
        // that becomes an empty wrapper list.
        val participantList = if (summary != null) {
            room?.membershipService()?.getRoomMembers(
                RoomMemberQueryParams(
                    displayName = QueryStringValue.IsNotEmpty, memberships = Membership.all()
                )
            )
        } else {
            emptyList()
        }

        val wrappedParticipants = getParticipantWrapper(participantList)
        val matrixTitle = ChatUtil.getRoomDisplayName(
            chatPushMessage.roomName.orEmpty(),
            false,
            dto,
            wrappedParticipants,
            roomId.orEmpty()
        )

        return matrixTitle.ifEmpty { chatPushMessage.fallbackRoomName.orEmpty() }
    }

    /**
     * Builds the Person for the device user, cached under the user identity. A null identity fails
     * at the non-null assertion below once the cache check misses.
     */
    private suspend fun createMyPerson(): Person {
        val myselfJid = MobileConfig.getInstance().userIdentity
        // Check cache first for ourselves
        if (personCache.containsKey(myselfJid)) {
            return personCache[myselfJid]!!
        }

        // Fetch our own contact info
        val userInfo = EvrizoCoreContactInfoManager.fetchCombinedContactInfo(myselfJid!!)

        // Named with the localized string for the user rather than the contact name, and the icon
        // stays null when no circular bitmap is produced.
        val myName = NotificationHandler.getAppContext().getString(R.string.im_message_me);
        val myIcon = ThemeHelper.toCircleBitmap(userInfo?.bitmap)?.let {
            IconCompat.createWithBitmap(it)
        }

        val newMyself = Person.Builder().apply {
            setName(myName)
            setIcon(myIcon)
            setUri(null) // custom JID
            // This key is what getMessageStyleForNotification compares with old message senders to
            // reuse this Person.
            setKey(myselfJid)
            setBot(false)
            setImportant(true)
        }.build()
        personCache[myselfJid] = newMyself

        return newMyself
    }

    /**
     * The cache is consulted only for a non-empty id, so a null or empty id always builds a fresh
     * Person that is never cached.
     */
    suspend fun createPerson(senderId: String?, senderName: String?): Person {
        if (senderId != null) {
            if (senderId.isNotEmpty() && personCache.containsKey(senderId)) {
                return personCache[senderId]!!
            }
        }

        var senderUserInfo = getContactInfoWithImage(senderId)
        var displayName = senderName
        val contactStored = senderUserInfo?.contactDTO

        // The contact's display name wins over the name carried by the push, and senderName is
        // used only when the contact or its name is missing.
        contactStored?.let {
            it.displayName?.let { name ->
                displayName = name
            }
        }

        // Without a contact picture, an avatar placeholder is drawn from the display name, which
        // is an empty string when both names are null.
        var senderIcon = ThemeHelper.toCircleBitmap(senderUserInfo?.bitmap)
                ?: ThemeHelper.toCircleBitmap(DrawableBitmaps.toBitmap(ChatUtil.createAvatarPlaceholder(displayName.orEmpty()), 4))

        val newPerson = Person.Builder().apply {
            setName(displayName)
            setIcon(senderIcon?.let {
                IconCompat.createWithBitmap(it)
            })
            setUri(null)
            // The Person key is the contact id, not senderId, so it is null when no contact info
            // was found, while the cache still stores the Person under senderId.
            setKey(contactStored?.id)
            setBot(false)
            setImportant(true)
        }.build()

        senderId?.let { key ->
            if (key.isNotEmpty()) {
                personCache[key] = newPerson
            }
        }
        return newPerson
    }

    /**
     * Returns cached info, or else the first value of the contact flow for this id, and stores
     * only non-null results.
     */
    suspend fun getContactInfoWithImage(senderId: String?): ContactInfoWithImage? {
        // Fetch combined info for this person if we don't have it yet
        if (senderId.isNullOrEmpty()) return null
        return if (contactInfoCache.containsKey(senderId))
            contactInfoCache[senderId]
        else
            EvrizoCoreContactInfoManager.fetchContactInfoWithImageAsFlow(senderId).first().also {
                it?.let { user -> contactInfoCache[senderId] = user }
            }
    }

    /**
     * Returns the full style for one chat notification: old messages recovered from the existing
     * notification, then the new push. In an edit, an old message stored eventId "A", and a push
     * with eventId "B" and collapseKey "A" replaces that message's text with the new body, keeps
     * its time and extras, and adds nothing new. Without an existing notification, the style holds
     * only the new message.
     */
    suspend fun getMessageStyleForNotification(
        roomId: String?,
        chatPushMessage: ChatPushMessage,
        dto: ContactDTO?,
        currentInvitationContent: String?,
        existingNotificationContent: Notification?,
        timelineEvent: TimelineEvent?
    ): MessagingStyle? {

        // The sender is looked up by the dto contact id, and its key is compared with old message
        // senders below so that contact's earlier messages reuse this Person.
        val sender = createPerson(dto?.id, chatPushMessage.senderDisplayName)
        val me = createMyPerson()
        val newMessages = mutableListOf<MessagingStyle.Message>()

        var isEdit = false
        val session = MatrixConfigManager.session
        // Without a session the chat counts as not direct, which enables the reply prefix below,
        // while the group flag is then left unset.
        val isDirectChat = session?.let { isDirectRoom(it, roomId) } ?: false

        // An existing notification means this push updates it. Its builder is recovered and its
        // style cast to the platform MessagingStyle, which throws if the notification carries
        // another style, and each old message is then considered for newMessages.
        if (existingNotificationContent != null) {
            // We already have this notification, this must be an update
            val builder =
                Notification.Builder.recoverBuilder(NotificationHandler.getAppContext(), existingNotificationContent)

            (builder.style as Notification.MessagingStyle).messages.forEach { oldMessage ->

                val oldSender = oldMessage.senderPerson
                val oldKey = oldSender?.key

                // Add messages from the existing notification, with correct person object
                val person = when {
                    oldSender == null -> null // Edge case, should mostly not happen
                    oldKey == null -> Person.fromAndroidPerson(oldSender)
                    oldKey == me.key -> me
                    oldKey == sender.key -> sender
                    else -> createPerson(oldKey, oldSender.name?.toString())
                }

                // These extras are the ones written on each new message further down, so messages
                // without them never match the two checks below and are kept.
                val oldEventId = oldMessage.extras.getString("eventId")
                val oldMsgSender = oldMessage.extras.getString("sender")
                val oldMsgType = oldMessage.extras.getString("type")
                val oldRelatesToEventId =
                    oldMessage.extras.getString("m.relates_to.event_id")

                // This is the edit case: the push carries a collapse key that differs from its own
                // event id, and this old message stored that key, so its text is swapped for the
                // new body.
                val oldContent = if (!chatPushMessage.collapseKey.isNullOrEmpty()
                    && chatPushMessage.eventId != chatPushMessage.collapseKey
                    && oldEventId != null
                    && oldEventId == chatPushMessage.collapseKey
                ) {
                    isEdit = true
                    MessagingStyle.Message(
                        chatPushMessage.contentBody,
                        oldMessage.timestamp,
                        person
                    )
                        .apply { extras.putAll(oldMessage.extras) }
                } else {
                    // Type, sender and related event must all be present and equal to the push.
                    // The old entry is then dropped and, unless an edit was also found, the new
                    // message is appended at the end instead, so a second reaction by the same
                    // sender to the same event replaces the first.
                    if (oldMsgType != null
                        && oldMsgType == chatPushMessage.type
                        && oldMsgSender != null
                        && oldMsgSender == chatPushMessage.sender
                        && oldRelatesToEventId != null
                        && oldRelatesToEventId == chatPushMessage.relatesToEventId
                    ) {
                        // This is a state change, not a new message
                        null
                    } else {
                        MessagingStyle.Message(
                            oldMessage.text,
                            oldMessage.timestamp,
                            person
                        )
                            .apply { extras.putAll(oldMessage.extras) }
                    }
                }
                // A null result, meaning a dropped state change, is not carried over.
                oldContent?.let { newMessages.add(it) }
            }
        }


        // Create the message notification style containing everything (old messages + this new one)
        val messagingStyle =
            MessagingStyle(if (isEdit) sender else if (currentInvitationContent.isNullOrEmpty()) sender else me)

        // An edit changes an existing message only, so no new entry is added. The style's user
        // person, set just above, is the user only when this push carries invitation content, and
        // otherwise it is the sender.
        if (!isEdit) {
            // Non-empty invitation content is shown as a message from the user with the current
            // time and no extras, so later pushes never match it as an edit or state change.
            val currentContentMessage = if (!currentInvitationContent.isNullOrEmpty()) {
                MessagingStyle.Message(
                    currentInvitationContent,
                    System.currentTimeMillis(),
                    me
                )
            } else {
                val content = when (chatPushMessage.contentMsgType) {
                    M_VIDEO -> "\uD83D\uDCF9 ${chatPushMessage.contentBody}" // 📹
                    M_IMAGE -> "\uD83D\uDCF7 ${chatPushMessage.contentBody}" // 📷
                    M_FILE -> "\uD83D\uDCC4 ${chatPushMessage.contentBody}"  // 📄
                    else -> {
                        // Reaction text comes from the push body, then from a preview of the
                        // timeline event, and when both are empty only the reaction itself is
                        // named.
                        if (chatPushMessage.type == M_REACTION) {
                            val reaction = chatPushMessage.contentReaction
                            var content = chatPushMessage.contentBody
                            if (content.isNullOrEmpty()) {
                                content = timelineEvent?.let { ChatUtil.getMessagePreview(it) }.orEmpty()
                            }
                            if (content.isEmpty()) {
                                NotificationHandler.getAppContext().getString(R.string.reaction_with, reaction)
                            } else {
                                NotificationHandler.getAppContext().getString(
                                    R.string.reaction_with_on_the_message,
                                    reaction,
                                    content
                                )
                            }
                        } else {
                            // Replies get a bold prefix only outside direct chats. The span covers
                            // just the prefix because it is set before the body is appended.
                            if (chatPushMessage.contentReply.toBoolean() && !isDirectChat) {
                                val spannableStringBuilder = SpannableStringBuilder()
                                val boldSpan = StyleSpan(Typeface.BOLD)

                                spannableStringBuilder.append(NotificationHandler.getAppContext().getString(R.string.replied_to_you))
                                spannableStringBuilder.setSpan(
                                    boldSpan,
                                    0,
                                    spannableStringBuilder.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )

                                spannableStringBuilder.append(chatPushMessage.contentBody)
                                // Copied into a SpannedString so the bold styling stays with the
                                // message text.
                                SpannedString(spannableStringBuilder)
                            } else {
                                chatPushMessage.contentBody
                            }
                        }
                    }
                }

                MessagingStyle.Message(content, System.currentTimeMillis(), sender)
                    .apply {
                        // Stores the collapse key, not the event id, under eventId. The rebuild
                        // loop reads these four extras on the next push to detect edits and state
                        // changes.
                        extras.putString("eventId", chatPushMessage.collapseKey)
                        extras.putString("sender", chatPushMessage.sender)
                        extras.putString(
                            "m.relates_to.event_id",
                            chatPushMessage.relatesToEventId
                        )
                        extras.putString("type", chatPushMessage.type)
                    }
            }

            newMessages.add(currentContentMessage)
        }

        val title = resolveTitle(
            roomId, chatPushMessage, dto
        )

        // The group conversation flag is set from isDirectChat only when a session exists, and
        // without one the style keeps its default.
        if (MatrixConfigManager.session != null) {
            Logger2.d(
                TAG,
                "Matrix Session is initialised and Room with id $roomId, isDirectChat: $isDirectChat"
            )
            messagingStyle.setGroupConversation(!isDirectChat)
        }

        messagingStyle.setConversationTitle(title)

        // Each added message may push the list over the cap, and the oldest is removed at once.
        // With 25 recovered messages plus the new one, the list reaches 26 and its first entry is
        // dropped, leaving 25.
        newMessages.forEach { newMessage ->
            messagingStyle.messages.add(newMessage)

            // Avoid adding too much data to the notification history
            if (messagingStyle.messages.size > MAX_MESSAGES_TO_DISPLAY_IN_NOTIFICATION) {
                messagingStyle.messages.removeAt(0)
            }
        }
        Logger2.d(
            TAG,
            "MessagingStyle for $roomId, title: ${messagingStyle.conversationTitle}, isGroup: ${messagingStyle.isGroupConversation}"
        )
        return messagingStyle
    }

    /**
     * Direct rooms use the contact display name, then the push room name, then the fallback name
     * or an empty string. Other rooms, including those with no summary or session, go through
     * calculateGroupChatTitle, and both branches yield a non-null string.
     */
    suspend fun resolveTitle(
        roomId: String?,
        newMmeData: ChatPushMessage,
        userInfo: ContactDTO?
    ): String? {
        var title: String? = null

        val currentSession = MatrixConfigManager.session
        val summary = currentSession?.roomService()?.getRoomSummary(roomId.orEmpty())

        val isOneToOne = summary?.isDirect == true

        if (isOneToOne) {
            title = userInfo?.displayName ?: newMmeData.roomName ?: newMmeData.fallbackRoomName.orEmpty()
        } else {
            val groupChatTitle = calculateGroupChatTitle(
                roomId,
                currentSession,
                summary,
                userInfo,
                newMmeData
            )
            title = groupChatTitle
        }
        return title
    }

    /**
     * Enriches room members with contact data one at a time, each waiting for the first value of
     * its contact flow, and a null list gives an empty result.
     */
    private suspend fun getParticipantWrapper(participants: List<RoomMemberSummary>?): List<ParticipantsWrapper> {

        // early return when there are no participants
        if (participants == null) return emptyList()

        // else map to ParticipantsWrapper List
        val participantsList =
            mutableListOf<ParticipantsWrapper>().apply {
                for (eachParticipant in participants) {
                    // Empty when there is no repository or no mapping for the user id.
                    val evrizoContactId =
                        contactsRepository?.getEvrizoContactId(eachParticipant.userId).orEmpty()
                    val evrizoContact = EvrizoCoreContactInfoManager.fetchEvrizoContactAsFlow(
                        evrizoContactId = evrizoContactId,
                        fetchImage = false,
                        fetchVcard = false
                    ).first()

                    // The contact picture wins over the room avatar.
                    val membersAdapterContactPicDrawable =
                        if (evrizoContact != null) evrizoContact.imageUrl
                        else eachParticipant.avatarUrl
                    // The presence icon is 0 without a contact or presence, and the in-call icon
                    // takes priority. Otherwise it is green or red by availability when
                    // activityAccess is set and not NONE, and 0 in every other case.
                    val membersAdapterContactPresenceDrawable = when {
                        evrizoContact == null -> 0
                        evrizoContact.presence == null -> 0
                        evrizoContact.incall -> R.drawable.ic_line_state
                        evrizoContact.presence?.activityAccess != null &&
                            evrizoContact.presence?.activityAccess != "NONE" ->
                            if (evrizoContact.presence?.isAvailable == true) R.drawable.ic_presence_green
                            else R.drawable.ic_presence_red

                        else -> 0
                    }
                    val participantsWrapper =
                        ParticipantsWrapper(
                            eachParticipant.membership,
                            eachParticipant.userId,
                            evrizoContactId,
                            evrizoContact?.displayName ?: eachParticipant.displayName.toString(),
                            evrizoContact?.firstname,
                            evrizoContact?.lastname,
                            membersAdapterContactPresenceDrawable,
                            membersAdapterContactPicDrawable,
                            evrizoContact
                        )
                    add(participantsWrapper)
                }
            }
        return participantsList.toList()
    }

    /**
     * Refreshes the token and initializes chat first, then asks the session present after that
     * call for background sync, and with no session only the first step runs.
     */
    suspend fun initializeChat() {
        EvrizoApplication.instance.updateJwtAndInitializeChat()
        MatrixConfigManager.session?.syncService()?.requireBackgroundSync()
    }
}
