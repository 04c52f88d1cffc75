/*
 * Turns one chat room's event timeline into the list of display rows a chat screen shows, and
 * sends read state and drafts back to the room. Timeline callbacks and paging calls all feed raw
 * events through buildMessageList, which asks toMessageWrapper for each row and then adds member
 * headers, delivery status, date headers and a new-messages divider before the result is posted to
 * the messages LiveData. The room, timeline, unread count and read-marker fields are shared state
 * that setupTimeline fills from the room summary. roomId must be set before setupTimeline or the
 * draft calls run, and the session can be swapped or cleared at any time through the session
 * listener callbacks.
 */
package com.evrizo.mobile.android.chat.repositoryImpl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.SessionScopes
import com.evrizo.mobile.android.chat.MatrixSessionListener
import com.evrizo.mobile.android.chat.data.MessageStatus
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.MessageWrapper.MessageType
import com.evrizo.mobile.android.chat.data.MessageWrapper.MessageType.CREATED
import com.evrizo.mobile.android.chat.data.MessageWrapper.MessageType.HEADER_MEMBER_ADDED
import com.evrizo.mobile.android.chat.data.MessageWrapper.MessageType.HEADER_MEMBER_LEFT
import com.evrizo.mobile.android.chat.data.MessageWrapper.MessageType.HEADER_MEMBER_REMOVED
import com.evrizo.mobile.android.chat.data.MessageWrapper.MessageType.MEDIA_MESSAGE
import com.evrizo.mobile.android.chat.data.MessageWrapper.MessageType.MESSAGE
import com.evrizo.mobile.android.chat.data.MessageWrapper.MessageType.NONE
import com.evrizo.mobile.android.chat.data.MessageWrapper.MessageType.REPLY_MESSAGE
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.chat.util.DateFormatter
import com.evrizo.mobile.android.chat.util.MediaUtil
import com.evrizo.mobile.android.tele2.R
import extras.MessageExtras
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import logging.Logger2
import app.text.extractMention
import app.modules.ModuleRegistry
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.events.model.isAttachmentMessage
import org.gallarel.android.sdk.api.session.events.model.toModel
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberContent
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.RoomCreateContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.gallarel.android.sdk.api.session.room.send.UserDraft
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings
import org.gallarel.android.sdk.api.session.room.timeline.getLastMessageContent
import org.gallarel.android.sdk.api.session.room.timeline.getRelationContent
import org.gallarel.android.sdk.api.session.room.timeline.getTextEditableContent
import org.gallarel.android.sdk.api.session.room.timeline.hasBeenEdited
import org.gallarel.android.sdk.api.session.room.timeline.isEdition
import org.gallarel.android.sdk.api.session.room.timeline.isReply
import org.gallarel.android.sdk.api.util.ContentUtils
import org.gallarel.android.sdk.api.util.Optional
import ui.popup.ReactionsProvider
import reactions.ReactionOption
import reactions.ReactionSummary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Listens both to the open timeline and to session changes, so each instance is tied to one room
 * through roomId and to whichever session is current.
 */
class ChatViewRepositoryImpl(session: Session?) : Timeline.Listener,
    MatrixSessionListener {
    /**
     * Must be assigned before setupTimeline, deleteDraft or saveDraft run; reading a lateinit
     * property before assignment throws.
     */
    lateinit var roomId: String
    var room: Room? = null
    var timeline: Timeline? = null
    /**
     * Copied from the room summary in setupTimeline and checked by buildMessageList to decide
     * whether a new-messages divider row is inserted.
     */
    var hasNewMessages = false
    /**
     * Refreshed from the room summary on every rebuild and on every new-events callback, so
     * observers see the latest unread count.
     */
    val notificationCount = MutableLiveData<Int?>()
    /**
     * Set from the room summary at setup and again after sendMarker; buildMessageList places the
     * divider near the row whose message id equals this value.
     */
    var readMarkerId: String? = ""
    val messages = MutableLiveData<List<MessageWrapper>>()
    /**
     * Replaced with a copy of the raw snapshot on every buildMessageList call, so it always
     * matches the rows last built.
     */
    var currentMessages: ArrayList<TimelineEvent> = ArrayList()
    /**
     * Holds the running backward-paging job, so that loadMoreMessage can refuse to start a second
     * one and cancelLoadingMessages has something to cancel.
     */
    private var loadJob: Job? = null
    var session: Session? = session
    /**
     * Appears only in markAsRead's log line, where it counts calls starting from 1.
     */
    private var markAsReadCount = 1

    companion object {
        /**
         * Builds a synthetic row that is tied to no event: it gets a random integer as its id, an
         * empty sender id, and krSender as its text, which is why date headers pass the formatted
         * date in that slot.
         */
        fun createHeaderMessage(
            krSender: String,
            timeStamp: Date?,
            messageType: MessageType
        ): MessageWrapper {
            return MessageWrapper(
                "",
                Random().nextInt().toString(),
                messageType,
                krSender,
                false,
                timeStamp,
                "",
                "",
                null,
                emptyList(),
                false,
                MessageStatus.NONE,
                null,
                reactionsMenuModel = ReactionsProvider().getReactions(),
                isVisible = true
            )
        }

        /**
         * Wraps the row's current text, which holds a member's display name, in the matching
         * added, removed or left string. Each row should pass through it only once, because a
         * second call would format the already formatted text again.
         */
        fun setMemberHeaderText(item: MessageWrapper) {
            when (item.type) {
                MessageType.HEADER_MEMBER_ADDED -> {
                    item.messageContent = EvrizoApplication.instance.getString(
                        R.string.group_chat_one_participant_added,
                        item.messageContent
                    )
                }

                MessageType.HEADER_MEMBER_REMOVED -> {
                    item.messageContent = EvrizoApplication.instance.getString(
                        R.string.group_chat_someone_is_removed, item.messageContent
                    )
                }

                MessageType.HEADER_MEMBER_LEFT -> {
                    item.messageContent = EvrizoApplication.instance.getString(
                        R.string.group_chat_someone_has_left, item.messageContent
                    )
                }

                else -> {
                    //do nothing
                }
            }
        }
    }

    init {
        Logger2.log(3, "ChatViewRepositoryImpl", "init is called for ChatViewRepositoryImpl")
        // Registering here means that onSessionSet and onSessionCleared keep the session field
        // current for the whole life of the instance.
        MatrixConfigManager.addSessionConfigListener(this)
    }

    override fun onSessionSet(session: Session) {
        Logger2.log(3, "ChatViewRepositoryImpl", "onSessionConfigure called setting new session")
        this.session = session
    }

    override fun onSessionCleared() {
        session = null
    }

    /**
     * Hands the current load job to CancelLoadingMessagesWaiter on a main-thread coroutine.
     * Nothing happens if no load has ever started, and loadJob is not cleared here.
     */
    fun cancelLoadingMessages() {
        Logger2.log(3, "ChatViewRepositoryImpl", "cancelLoadingMessages")
        loadJob?.let {
            CoroutineScope(Dispatchers.Main).launch {
                CancelLoadingMessagesWaiter(it).run()
            }
        }
    }

    /**
     * Runs on the session's scope and looks the room up again by roomId inside the coroutine; no
     * room found means nothing is deleted.
     */
    fun deleteDraft() {
        session?.let {
            SessionScopes.getSessionScope(it).launch {
                session!!.getRoom(roomId)?.draftService()?.deleteDraft()
            }
        }
    }

    /**
     * Builds display rows from one snapshot in four passes: events to rows with member headers,
     * delivery status on own messages, grouping by date with a date header per group, and an
     * optional new-messages divider.
     */
    fun buildMessageList(snapshot: List<TimelineEvent>): ArrayList<MessageWrapper> {
        // The summary count is pushed to observers before the rows are built, so the badge and the
        // list come from the same moment.
        notificationCount.value = room?.roomSummary()?.notificationCount
        currentMessages = ArrayList(snapshot)
        val messageList = ArrayList<MessageWrapper>()
        val snapshotSize = snapshot.size
        val unReadCount = room?.roomSummary()?.notificationCount
        val unreadCountLiveData = notificationCount.value
        val myReadReceipt =
            room?.readService()?.getUserReadReceipt(session?.myUserId.orEmpty())
        Logger2.log(
            3,
            "ChatViewRepositoryImpl",
            "onTimelineUpdated with snapshot size: $snapshotSize, notificationCount: $unReadCount, unReadCount: $unreadCountLiveData" + "MyReadReceipt: $myReadReceipt"
        )
        // Join headers wait in this buffer until a message, a leave or the room-create event
        // flushes them; any joins still buffered when the snapshot ends produce no row.
        val memberHeaders = ArrayList<MessageWrapper>()
        // Direct rooms skip the member-event branch entirely, so they never show join or leave
        // rows.
        val isDirect = room?.roomSummary()?.isDirect!!
        for (item in snapshot) {
            when (item.root.clearType) {
                // At the room-create event, the buffered joins collapse into a single summary row
                // placed just before the create row.
                EventType.STATE_ROOM_CREATE -> {

                    val createContent = item.root.content.toModel<RoomCreateContent>()
                    if (memberHeaders.isNotEmpty()) {
                        val joinedUsers = ArrayList<MessageWrapper>()
                        // The creator's own join is dropped from the summary; buffered rows with
                        // an empty sender id are always kept.
                        memberHeaders.forEach { item ->
                            if (item.senderMatrixId.isNotEmpty()) {
                                if (item.senderMatrixId != createContent?.creator.orEmpty()) {
                                    joinedUsers.add(item)
                                }
                            } else {
                                joinedUsers.add(item)
                            }
                        }
                        var headerMessage: MessageWrapper? = null
                        if (joinedUsers.isNotEmpty()) {
                            // The first buffered row is reused as the summary row. For example,
                            // five joiners A to E give a text with A, B, C and a remaining count
                            // of 5 - 3 = 2; exactly four joiners pass a count of 1.
                            headerMessage = if (joinedUsers.size > 4) {
                                joinedUsers.first().apply {
                                    messageContent = EvrizoApplication.instance.getString(
                                        R.string.group_chat_four_and_more_participants_added,
                                        joinedUsers[0].messageContent,
                                        joinedUsers[1].messageContent,
                                        joinedUsers[2].messageContent,
                                        joinedUsers.size - 3
                                    )
                                }
                            } else if (joinedUsers.size == 4) {
                                joinedUsers.first().apply {
                                    messageContent = EvrizoApplication.instance.getString(
                                        R.string.group_chat_four_participants_added,
                                        joinedUsers[0].messageContent,
                                        joinedUsers[1].messageContent,
                                        joinedUsers[2].messageContent,
                                        1
                                    )
                                }
                            } else if (joinedUsers.size == 3) {
                                joinedUsers.first().apply {
                                    messageContent = EvrizoApplication.instance.getString(
                                        R.string.group_chat_three_participants_added,
                                        joinedUsers[0].messageContent,
                                        joinedUsers[1].messageContent,
                                        joinedUsers[2].messageContent,
                                    )
                                }
                            } else if (joinedUsers.size == 2) {
                                joinedUsers.first().apply {
                                    messageContent = EvrizoApplication.instance.getString(
                                        R.string.group_chat_two_participants_added,
                                        joinedUsers.first().messageContent,
                                        joinedUsers.last().messageContent
                                    )
                                }
                            } else {
                                joinedUsers.first().apply {
                                    messageContent = EvrizoApplication.instance.getString(
                                        R.string.group_chat_one_participant_added,
                                        joinedUsers.first().messageContent
                                    )
                                }
                            }
                        }
                        // The buffer is cleared only after the summary row has been added, and the
                        // create row itself follows it.
                        headerMessage?.let { messageList.add(it) }
                        memberHeaders.clear()
                    }
                    messageList.add(toMessageWrapper(item))
                }

                EventType.MESSAGE -> {
                    // Before an ordinary message, every buffered join becomes its own row instead
                    // of being merged into a summary.
                    if (memberHeaders.isNotEmpty()) {
                        memberHeaders.forEach { item ->
                            setMemberHeaderText(item)
                            messageList.add(item)
                        }
                        memberHeaders.clear()
                    }
                    messageList.add(toMessageWrapper(item))
                }

                EventType.STATE_ROOM_MEMBER -> {
                    if (!isDirect) {
                        val event = item.root.content.toModel<RoomMemberContent>()
                        val prevContent = item.root.resolvedPrevContent()
                        val roomMemberPrevContent = prevContent.toModel<RoomMemberContent>()
                        // A change of membership, or any leave event
                        val isMembershipUpdate =
                            (roomMemberPrevContent?.membership == event?.membership && event?.membership != Membership.LEAVE).not()
                        val isJoinedUser = event?.membership == Membership.JOIN
                        // Only joins and memberships that report isLeft() make rows; invites and
                        // every other state are ignored.
                        if (isMembershipUpdate && ((isJoinedUser) || event?.membership?.isLeft() == true)) {
                            event?.let {
                                val isSelf = item.root.senderId == session!!.myUserId
                                // A leave first flushes the pending joins so they land in the list
                                // before the leave row.
                                if (event.membership?.isLeft() == true && memberHeaders.isNotEmpty()) {
                                    memberHeaders.forEach { item ->
                                        setMemberHeaderText(item)
                                        messageList.add(item)
                                    }
                                    memberHeaders.clear()
                                }
                                val messageWrapperType = when (it.membership) {
                                    Membership.JOIN -> {
                                        HEADER_MEMBER_ADDED
                                    }

                                    Membership.KNOCK, Membership.LEAVE, Membership.BAN -> {
                                        // A sender that equals the state key acted on itself,
                                        // which gives a left row. For example, user X leaving with
                                        // state key X is left, but admin Y sending the event with
                                        // state key X is removed.
                                        if (item.root.senderId == item.root.stateKey) HEADER_MEMBER_LEFT else HEADER_MEMBER_REMOVED
                                    }

                                    else -> {
                                        NONE
                                    }
                                }

                                // Uses the current name first, then the name from the previous
                                // content, which is where a leaving member's name may still be,
                                // then an empty string.
                                val displayName = when {
                                    it.displayName?.isNotEmpty() == true -> {
                                        it.displayName
                                    }

                                    roomMemberPrevContent?.displayName?.isNotEmpty() == true -> {
                                        roomMemberPrevContent.displayName
                                    }

                                    else -> {
                                        ""
                                    }
                                }

                                val memberHeader = MessageWrapper(
                                    item.roomId,
                                    item.eventId,
                                    messageWrapperType,
                                    displayName.orEmpty(),
                                    false,
                                    Date(item.root.originServerTs ?: 0),
                                    item.senderInfo.disambiguatedDisplayName,
                                    item.senderInfo.userId,
                                    item,
                                    item.readReceipts,
                                    false,
                                    MessageStatus.NONE,
                                    null,
                                    hasBeenEdited = item.hasBeenEdited(),
                                    reactionsMenuModel = ReactionsProvider().getReactions()
                                )

                                // Leave rows are formatted and emitted at once, whereas join rows
                                // go to the buffer and are formatted when flushed.
                                if (it.membership?.isLeft() == true) {
                                    if (isSelf.not()) {
                                        setMemberHeaderText(memberHeader)
                                        messageList.add(memberHeader)
                                    } else {
                                        setMemberHeaderText(memberHeader)
                                        messageList.add(memberHeader)
                                    }
                                } else {
                                    memberHeaders.add(memberHeader)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Delivery status: it finds the first snapshot event carrying a read receipt from someone
        // other than me, and uses that event's timestamp as the read time, which is 0 when none is
        // found.
        if (messageList.isNotEmpty() && room != null) {
            val mainExcludedSenderId = session?.myUserId.orEmpty()
            val lastReadMessage = snapshot.firstOrNull { event ->
                event.readReceipts.any { it.roomMember.userId != mainExcludedSenderId }
            }
            val mainMessages = messageList.filter { item ->
                (item.type == MESSAGE || item.type == REPLY_MESSAGE || item.type == MEDIA_MESSAGE) && item.isVisible
            }
            val lastMessageReadTime = lastReadMessage?.root?.originServerTs ?: 0L
            // Only my own messages are visited. Each one newer than the read time gets its status
            // from ChatUtil, and the first at or before it is marked READ and the loop stops. For
            // example, with a read time of 100 and own messages at 300, 200, 90, the first two are
            // computed and 90 becomes READ.
            for (message in mainMessages) {
                if (message.isReceivedMessage.not()) {
                    val msgTimeStamp = message.timelineEvent?.root?.originServerTs ?: 0L
                    if (msgTimeStamp > lastMessageReadTime) {
                        message.showDeliveryStatus = true
                        message.messageStatus =
                            ChatUtil.getMessageStatus(message.timelineEvent)
                    } else {
                        message.showDeliveryStatus = true
                        message.messageStatus = MessageStatus.READ
                        break
                    }
                }
            }
        }

        // groupBy keeps the order in which each date string is first met, and rows sharing a date
        // string join one group even when they are not next to each other.
        val mainHeadersWithMessages =
            messageList.groupBy { ChatUtil.formatMessageDate(it.timeStamp, false) }
        var finalMessageList: ArrayList<MessageWrapper> = ArrayList()
        mainHeadersWithMessages.forEach { (header, messages) ->
            val visibleMessages = ArrayList<MessageWrapper>()
            var show = false
            // Every row, hidden or not, stays in the group; the flag only records whether at least
            // one is visible, and a group with none is dropped.
            messages.forEach {
                if (it.isVisible) show = true
                visibleMessages.add(it)
            }
            if (show && messages.isNotEmpty()) {
                // Normally a date header row is appended after the group's last row with that
                // row's time. If the last row is the create row, its text becomes the date plus
                // the creation time instead, so no separate header is added.
                if (visibleMessages.last().type != CREATED) {
                    visibleMessages.add(
                        createHeaderMessage(
                            header, visibleMessages.last().timeStamp, MessageType.HEADER_CHAT
                        )
                    )
                } else {
                    val createdDate = visibleMessages.last().timeStamp
                    val createdTime = if (createdDate == null) {
                        ""
                    } else {
                        SimpleDateFormat(
                            DateFormatter.Template.TIME.get(),
                            Locale.getDefault()
                        ).format(createdDate)
                    }
                    visibleMessages.last().messageContent =
                        header + " " + createdTime
                }
                finalMessageList.addAll(visibleMessages)
            }
        }

        if (hasNewMessages) {
            if (readMarkerId != null) {
                // indexOfFirst gives -1 when no row has the marker id, and then no divider is
                // added.
                var markerIndex = finalMessageList.indexOfFirst { it.messageId == readMarkerId }
                // Steps back until the previous row is a plain MESSAGE. For example, with rows
                // MESSAGE, date header, REPLY, marker, the index moves from 3 to 1, and the
                // divider goes in at 1 if row 0 is visible.
                while (markerIndex > 0 && (finalMessageList[markerIndex - 1].type != MESSAGE)) {
                    markerIndex -= 1
                }
                if (markerIndex > 0) {
                    val subList = finalMessageList.subList(0, markerIndex)
                    if (subList.any { it.isVisible }) // Only add the header when a visible item precedes the marker
                        finalMessageList.add(
                            markerIndex,
                            createHeaderMessage(
                                "",
                                finalMessageList[markerIndex].timeStamp,
                                MessageType.HEADER_NEW_MESSAGES
                            )
                        )
                }
            } else {
                // Without a marker id, the divider goes right after the last plain MESSAGE row,
                // taking that row's timestamp.
                val headerPosition = finalMessageList.indexOfLast {
                    it.type == MESSAGE
                }
                if (headerPosition != -1) {
                    finalMessageList.add(
                        headerPosition + 1,
                        createHeaderMessage(
                            "",
                            finalMessageList[headerPosition].timeStamp,
                            MessageType.HEADER_NEW_MESSAGES
                        )
                    )
                }
            }
        }
        return finalMessageList
    }

    /**
     * Maps one event to one row: it picks the row type, text, own-or-received flag, reply extras
     * or file info, the reaction menu and the reaction summary.
     */
    fun toMessageWrapper(event: TimelineEvent): MessageWrapper {

        val messageType = when {
            event.root.clearType == EventType.STATE_ROOM_CREATE -> {
                CREATED
            }

            event.root.clearType == EventType.MESSAGE -> {
                // Reply is checked before attachment, so a reply that carries an attachment is
                // typed REPLY_MESSAGE and gets no fileInfo.
                when {
                    event.isReply() -> {
                        REPLY_MESSAGE
                    }

                    event.root.isAttachmentMessage() -> {
                        MEDIA_MESSAGE
                    }

                    else -> {
                        MESSAGE
                    }
                }
            }

            else -> {
                NONE
            }
        }

        val messageStatus = ChatUtil.getMessageStatus(event)
        // Only an ERROR status is carried into the row; every other status starts as NONE here,
        // and buildMessageList later fills in delivery status for own messages.
        val rowItemHasError = messageStatus == MessageStatus.ERROR
        val isReceivedMessage = (event.senderInfo.userId
            .contentEquals(session?.myUserId ?: "")).not()
        val messageContent = when {
            event.root.clearType == EventType.STATE_ROOM_CREATE -> {
                EvrizoApplication.instance.getString(R.string.chat_created)
            }

            event.root.clearType == EventType.MESSAGE -> {
                ChatUtil.getMessagePreview(event)
            }

            else -> {
                ""
            }
        }
        var messageExtras: MessageExtras? = null
        var fileInfo: FileInfo? = null
        when (messageType) {
            REPLY_MESSAGE -> {
                // Despite its name, this holds the id of the event being replied to, taken from
                // the reply relation.
                val roomId =
                    event.getRelationContent()?.inReplyTo?.eventId
                val replyEvent: TimelineEvent? =
                    if (roomId != null && room != null) room?.timelineService()?.getTimelineEvent(
                        roomId
                    ) else null
                val threadMsg: MessageContent? = event.getLastMessageContent()
                messageExtras =
                    if (replyEvent != null && threadMsg != null) {
                        var repliedDisplayName = replyEvent.senderInfo.disambiguatedDisplayName
                        if (replyEvent.senderInfo.userId == session?.myUserId) {
                            repliedDisplayName =
                                EvrizoApplication.instance.getString(R.string.you)
                        }
                        MessageExtras(
                            ChatUtil.getMessagePreview(replyEvent).orEmpty(),
                            roomId,
                            replyEvent.senderInfo.userId,
                            repliedDisplayName,
                            MediaUtil.fileInfoFromEvent(replyEvent)
                        )
                    } else {
                        var receiverMessageContent =
                            event.getTextEditableContent(true)
                        ContentUtils.extractMention(receiverMessageContent)
                        // The first pattern removes everything on a line up to its last anchor
                        // tag; the second removes a closing blockquote and everything after it on
                        // that line. Line breaks become newlines and paragraph tags are dropped
                        // before the trim.
                        val aHrefEnd = "(.*)(</a>|<a)".toRegex()
                        val filterReceivedMessageEnd = "</blockquote>(.*)".toRegex()
                        receiverMessageContent = aHrefEnd.replace(receiverMessageContent, "")
                        receiverMessageContent =
                            filterReceivedMessageEnd.replace(receiverMessageContent, "")
                        receiverMessageContent = receiverMessageContent.replace("<br />", "\n")
                        receiverMessageContent = receiverMessageContent.replace("<br>", "\n")
                        receiverMessageContent = receiverMessageContent.replace("<p>", "")
                        receiverMessageContent = receiverMessageContent.trim()
                        val mentionName =
                            ContentUtils.extractMention(
                                event.getTextEditableContent(true)
                            )

                        // In the fallback, the extracted mention takes the slot that holds the
                        // sender id in the other branch, and no display name or file info is set.
                        // Without a reply id the extras stay null.
                        if (roomId != null) {
                            MessageExtras(
                                receiverMessageContent,
                                roomId,
                                mentionName,
                                null,
                                null
                            )
                        } else {
                            null
                        }

                    }
            }

            MEDIA_MESSAGE -> {
                fileInfo = MediaUtil.fileInfoFromEvent(event)
            }

            else -> {
                // do nothing
            }
        }
        // reaction
        var parsedReactions: List<ReactionOption> =
            ModuleRegistry.modules.map { option ->
                val currentReaction = event.annotations?.reactionsSummary?.firstOrNull {
                    it.key == option.emoji
                }
                if (currentReaction != null) {
                    ReactionOption(
                        emoji = option.emoji,
                        count = currentReaction.count,
                        firstTimestamp = currentReaction.firstTimestamp,
                        addedByMe = currentReaction.addedByMe,
                        userIds = option.userIds
                    )
                } else {
                    option
                }
            }
        parsedReactions = parsedReactions.toMutableList().apply {
            event.annotations?.reactionsSummary?.firstOrNull {
                it.addedByMe && none { reaction -> reaction.emoji == it.key }
            }?.let {
                add(
                    ReactionOption(
                        emoji = it.key,
                        count = it.count,
                        firstTimestamp = it.firstTimestamp,
                        addedByMe = it.addedByMe
                    )
                )
            }
        }
        // The summary is null when the event has no reaction data. Author ids come from resolving
        // each source event in the room timeline, and events that cannot be found are dropped.
        val reactions: ReactionSummary? = event.annotations?.reactionsSummary?.let { reactions ->
            val parsedDetailedReactions = reactions.filter { it.key.isNotEmpty() }.map { summary ->
                val authorIds = summary.sourceEvents.mapNotNull { id ->
                    room?.timelineService()?.getTimelineEvent(id)?.senderInfo?.userId
                }
                // Local echoes are subtracted and the result is clamped to 0 through 999. For
                // example, a count of 5 with 2 echoes gives 3, and 1200 gives 999.
                val count = summary.count - summary.localEchoEvents.size
                val adjustedCount = when {
                    count > 999 -> 999
                    count > 0 -> count
                    else -> 0
                }

                ReactionOption(
                    emoji = summary.key,
                    count = adjustedCount,
                    firstTimestamp = summary.firstTimestamp,
                    addedByMe = summary.addedByMe,
                    userIds = authorIds
                )
            }.sortedWith(compareBy<ReactionOption> { !it.addedByMe }.thenByDescending { it.count })
                .filter { it.count > 0 }
            val userDefaultAdded = parsedDetailedReactions.indexOfFirst {
                it.addedByMe
            }
            val adjustedTypes = when {
                parsedDetailedReactions.size > 4 -> 4
                else -> parsedDetailedReactions.size
            }
            // The top-four total is capped at 999 while total is not. For example, counts 500,
            // 400, 300, 10, 5 give 1210, capped to 999, and a total of 1215.
            val top = parsedDetailedReactions.take(4)
            var adjustedTotal = top.sumOf { it.count }
            if (adjustedTotal > 999) {
                adjustedTotal = 999
            }
            val adjustedCount = parsedDetailedReactions.sumOf { it.count }

            ReactionSummary(
                reactions = parsedDetailedReactions,
                defaultReaction = userDefaultAdded,
                topReactions = userDefaultAdded < 3,
                totalTypes = adjustedTypes,
                topReactionsTotal = adjustedTotal,
                total = adjustedCount
            )
        }

        return MessageWrapper(
            event.roomId,
            event.eventId,
            messageType,
            messageContent.orEmpty(),
            isReceivedMessage,
            Date(event.root.originServerTs ?: 0),
            event.senderInfo.disambiguatedDisplayName,
            event.senderInfo.userId,
            event,
            event.readReceipts,
            isReceivedMessage.not(),
            if (rowItemHasError) MessageStatus.ERROR else MessageStatus.NONE,
            messageExtras,
            reactionsMenuModel = parsedReactions,
            bottomEmojisModel = reactions,
            hasBeenEdited = event.hasBeenEdited(),
            isVisible = event.isEdition().not(),
            fileInfo = fileInfo
        )
    }

    /**
     * Pages backwards 200 events at a time until the target event is in the snapshot or nothing
     * more can be loaded. It returns false at once when no timeline exists.
     */
    suspend fun loadMessageToSpecificEvent(eventId: String): Boolean {
        var snapshot: List<TimelineEvent>? =
            timeline?.awaitPaginate(Timeline.Direction.BACKWARDS, 200)
        var position = snapshot?.firstOrNull { it.eventId == eventId }
        while (position == null && timeline?.hasMoreToLoad(Timeline.Direction.BACKWARDS) == true) {
            snapshot = timeline?.awaitPaginate(Timeline.Direction.BACKWARDS, 200)
            position = snapshot?.firstOrNull { it.eventId == eventId }
        }
        return if (position != null) {
            // The rows are posted with setValue, so this must run on the main thread.
            val messages = buildMessageList(snapshot!!)
            this.messages.value = messages
            Logger2.log(3, "ChatViewRepositoryImpl", "find event with ID: $eventId")
            true

        } else {
            Logger2.log(3, "ChatViewRepositoryImpl", "Could not find event with ID: $eventId")
            false
        }

    }

    fun loadMoreMessage() {
        val currentTimeline = timeline
        // Nothing starts when there is no timeline or nothing older to load, and only one load job
        // runs at a time.
        if (currentTimeline == null || !currentTimeline.hasMoreToLoad(Timeline.Direction.BACKWARDS)) {
            return
        }
        if (loadJob?.isActive == true) return
        loadJob = CoroutineScope(Dispatchers.IO).launch {

            try {
                // Yielding first gives a cancellation that arrives right after launch a chance to
                // take effect before any paging.
                yield()
                val startSize = messages.value?.size ?: 0
                // The snapshot goes through a shared reference so the main-thread update steps
                // read the latest page, while the paging itself stays on the IO dispatcher.
                val snapshot = Ref.ObjectRef<List<TimelineEvent>>()
                snapshot.element = currentTimeline.awaitPaginate(Timeline.Direction.BACKWARDS, 50)
                withContext(Dispatchers.Main) {
                    LoadMoreMessageUpdateFirst(this@ChatViewRepositoryImpl, snapshot).run()
                }
                var currentSize = messages.value?.size ?: 0
                // Keep paginating until at least 30 new items were added
                while (currentTimeline.hasMoreToLoad(Timeline.Direction.BACKWARDS) &&
                    (currentSize - startSize < 30)
                ) {
                    // Checking here lets a cancellation stop the loop between pages.
                    coroutineContext.ensureActive()
                    snapshot.element = currentTimeline.awaitPaginate(Timeline.Direction.BACKWARDS, 100)
                    withContext(Dispatchers.Main) {
                        LoadMoreMessageUpdateSecond(this@ChatViewRepositoryImpl, snapshot).run()
                    }
                    currentSize = messages.value?.size ?: 0
                }
            } catch (t: Throwable) {
                Logger2.warn(
                    "ChatViewRepositoryImpl",
                    "Failed to load further timeline. roomId: ".plus(roomId)
                )


            }

        }
    }

    suspend fun markAsRead() {
        Logger2.log(3, "ChatViewRepositoryImpl", "markAsRead called $markAsReadCount")
        markAsReadCount++
        try {
            // Sets both the read receipt and the read marker, as the BOTH parameter names it, and
            // errors are only logged.
            room?.readService()?.markAsRead(ReadService.MarkAsReadParams.BOTH)
        } catch (e: Throwable) {
            Logger2.error("ChatViewRepositoryImpl", "Failed while setting markAsRead()")
        }
    }

    suspend fun markEventAsRead(eventId: String) {
        // Requires room to be set, since the result is asserted non-null; already-read events send
        // nothing.
        val isEventProcessed = room?.readService()?.isEventRead(eventId)
        if (isEventProcessed!!)
            return
        try {
            Logger2.log(
                3,
                "ChatViewRepositoryImpl",
                "going to send read marker for message $eventId"
            )
            // The receipt is sent on the "main" thread id before the marker is moved.
            room?.readService()?.setReadReceipt(eventId, "main")
            room?.readService()?.setReadMarker(eventId)
        } catch (e: Throwable) {
            Logger2.error("ChatViewRepositoryImpl", "Failed while markEventAsRead()")
        }
    }

    /**
     * Returns null until setupTimeline has found the room.
     */
    fun getRoomSummaryLive(): LiveData<Optional<RoomSummary>>? {
        return room?.getRoomSummaryLive()
    }

    /**
     * Requires roomId to be set and the room to exist in the session when the coroutine runs,
     * because the room lookup is asserted non-null.
     */
    fun saveDraft(draftString: String) {
        session?.let {
            SessionScopes.getSessionScope(it).launch {
                session!!.getRoom(roomId)!!.draftService()
                    .saveDraft(UserDraft.Regular(draftString))
            }
        }
    }

    suspend fun sendMarker(eventId: String) {
        try {
            room?.readService()?.setReadMarker(eventId)
            // Reads the marker back from the summary, so the next rebuild places the divider at
            // the stored position.
            readMarkerId = room?.roomSummary()?.readMarkerId
        } catch (e: Throwable) {
            Logger2.error("ChatViewRepositoryImpl", "Failed while sendMarker()")
        }
    }

    /**
     * Only the unread count is refreshed here; the rows are rebuilt when onTimelineUpdated
     * delivers a snapshot.
     */
    override fun onNewTimelineEvents(eventIds: List<String>) {
        notificationCount.value = room?.roomSummary()?.notificationCount
        val unreadRoomCount = room?.roomSummary()?.notificationCount
        val unreadLiveCount = notificationCount.value
        Logger2.log(
            3, "ChatViewRepositoryImpl",
            "unread count in onNewTimelineEvents is from room $unreadRoomCount from livedata $unreadLiveCount"
        )
    }

    override fun onStateUpdated(direction: Timeline.Direction, state: Timeline.PaginationState) {
        super.onStateUpdated(direction, state)
    }

    override fun onTimelineFailure(throwable: Throwable) {
        // Passing a null event id restarts the timeline without tying it to any particular event.
        timeline?.restartWithEventId(eventId = null)
    }

    /**
     * After publishing, fewer than 30 rows from a non-empty snapshot trigger more paging;
     * loadMoreMessage's own guards stop it from overlapping a running load.
     */
    override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
        val list = buildMessageList(snapshot = snapshot)
        this.messages.value = list
        val messageCount = this.messages.value?.size ?: 0
        if (snapshot.isNotEmpty() && messageCount < 30) {
            loadMoreMessage()
        }
    }

    fun setupTimeline() {
        room = session?.roomService()?.getRoom(roomId)
        // Defaulting to 0 here is what lets the non-null assertion below succeed for the initial
        // size.
        notificationCount.value = room?.roomSummary()?.notificationCount ?: 0
        hasNewMessages = room?.roomSummary()?.hasNewMessages ?: false
        val unReadCountRoom = room?.roomSummary()?.notificationCount
        val unReadCountLiveData = notificationCount.value
        Logger2.log(
            3,
            "ChatViewRepositoryImpl",
            "unread count in setupTimeLine is from room $unReadCountRoom from livedata $unReadCountLiveData"
        )
        readMarkerId = room?.roomSummary()?.readMarkerId
        val timelineSettings = TimelineSettings(
            initialSize = notificationCount.value!! + 30,
            buildReadReceipts = true,
            useLiveSenderInfo = true
        )
        timeline = room?.timelineService()?.createTimeline(null, timelineSettings)
        // The listener is added before start so that the first snapshot is not missed.
        timeline?.addListener(this)
        timeline?.start()
    }

    /** The shown messages, under the name the load-more steps use. */
    val messageList: MutableLiveData<List<MessageWrapper>> get() = messages

    /** The rows built from a timeline snapshot, under the name the load-more steps use. */
    fun mapEvents(snapshot: List<TimelineEvent>): List<MessageWrapper> = buildMessageList(snapshot)
}
