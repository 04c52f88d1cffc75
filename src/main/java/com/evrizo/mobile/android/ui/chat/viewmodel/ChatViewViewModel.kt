/*
 * Backs the chat screen: it holds the UI state flows for messages, selection, the app bar and
 * reactions, and sends timeline, read-marker and reaction work to the repositories. Construction
 * gives the repository this room's id, sets up its timeline and attaches two permanent LiveData
 * observers; onCleared detaches them and disposes the timeline, so both must run as a pair. A
 * self-rescheduling coroutine reloads the avatar and presence subtitle every 30 seconds and writes
 * the result into chatViewState. Reaction taps move messageStateFlow from Selected, to Selected
 * with animated set, to Idle. While animated is set, dismiss and select actions are ignored.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.widgets.ChatViewState
import com.evrizo.mobile.android.IllegalActivityIdException
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.UserConfigManager
import com.evrizo.mobile.android.chat.ActiveChatHolder
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.chat.repositoryImpl.ChatServiceRepositoryImpl
import com.evrizo.mobile.android.chat.repositoryImpl.ChatViewRepositoryImpl
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.chat.util.splitCurrentUserLast
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.AvatarHelper
import com.evrizo.mobile.android.ui.RoundedImageView
import com.evrizo.mobile.android.ui.chat.ChatViewCallbacks
import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import androidx.core.content.ContextCompat
import app.graphics.drawable.DrawableBitmaps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import reactions.ReactionOption
import reactions.ReactionsRepository
import com.evrizo.mobile.android.AppUtils
import java.util.concurrent.TimeUnit

/**
 * ViewModel for the chat screen.
 *
 * Exposes state for the chat UI (messages, message selection state, app bar)
 * and handles user actions such as reactions and read markers, delegating
 * timeline operations to the [ChatViewRepositoryImpl].
 *
 * @param context Context for accessing resources
 * @param chatViewRepository Repository for the room timeline
 * @param serviceRepo Repository for service operations
 * @param reactionsRepository Repository for reaction operations
 * @param roomData Data of the displayed room
 * @param chatViewCallbacks Callbacks of the chat view
 */
class ChatViewViewModel(
    private val context: Context,
    val chatViewRepository: ChatViewRepositoryImpl,
    private val serviceRepo: ChatServiceRepositoryImpl,
    private val reactionsRepository: ReactionsRepository,
    var roomData: RoomDataWrapper,
    private val chatViewCallbacks: ChatViewCallbacks,
) : ViewModel() {

    // Matrix messages from repository
    internal val messagesLiveData = MutableLiveData<List<MessageWrapper>>()
    /**
     * Same object as messagesLiveData, not a copy, so a value set through either name is seen
     * through both. markAllMessageEventsAsRead reads this list, not the repository's.
     */
    internal val messages = messagesLiveData

    /**
     * Starts as Idle. Its animated flag is the lock that onMessageAction checks before it changes
     * the selection.
     */
    val messageStateFlow = MutableStateFlow<MessageState>(MessageState.Idle)

    /**
     * Stays null until loadMembers gets a non-null room wrapper. After that it receives each
     * refreshed wrapper through postValue.
     */
    internal val roomDataLiveData = MutableLiveData<RoomDataWrapper?>()
    /**
     * Built from the enum names, so any entry whose name starts with HEADER_ counts as a header
     * row in shouldShowHeader with no further change here.
     */
    private val headerMessageTypes: Set<MessageWrapper.MessageType> =
        MessageWrapper.MessageType.entries.filter { type ->
            type.name.startsWith("HEADER_")
        }.toSet()



    // Reaction menu state management
    private val reactionMenuState =
        MutableStateFlow<ReactionOption?>(null)

    /**
     * Exposes the same MutableStateFlow instance, so holders of this reference can also write the
     * menu state.
     */
    val reactionMenuFlow = reactionMenuState

    // Presence cache duration
    internal val presenceCacheMillis = TimeUnit.MINUTES.toMillis(15)

    /**
     * True only while loadMessageToSpecificEvent waits for the repository to page to the requested
     * event.
     */
    val isLoadingMessages = MutableStateFlow(false)
    internal val isLoading: MutableState<Boolean> = mutableStateOf(false)

    private val isMenuOpen = MutableStateFlow(false)

    // App bar state
    internal val chatViewState = MutableStateFlow(
        ChatViewState(
            title = ChatUtil.getRoomDisplayName(
                roomData.displayName,
                roomData.isDirect,
                roomData.contactInfo,
                roomData.participants,
                roomData.roomId
            ),
            subtitle = buildPresenceText(),
            isCallable = roomData.contactInfo?.preferredNumber?.isNotEmpty() == true && roomData.isDirect,
            isAddParticipantsVisible = !roomData.isDirect && roomData.membership == Membership.JOIN
        )
    )

    /**
     * Timestamp of the last presence state update, in milliseconds
     * as returned by System.currentTimeMillis().
     */
    internal var lastUpdatedMillis: Long = System.currentTimeMillis()

    /**
     * Interval between presence updates (30 seconds).
     */
    private val updateIntervalMillis: Long = TimeUnit.SECONDS.toMillis(30)

    /**
     * Current cached presence text to reuse between update cycles.
     */
    internal var presenceText: String = ""

    // Avatar job for cancellation
    private var avatarJob: Job? = null

    internal val scrollTargetState = MutableStateFlow<String?>(null)

    // Message chosen with the Reply action
    val replyToMessage = MutableStateFlow<MessageWrapper?>(null)

    // The message being edited: set by the edit action, cleared once the edit is sent.
    val editingMessage = MutableStateFlow<MessageWrapper?>(null)

    // Rebuild of the message list started by refreshMessages
    var job: Job? = null

    /**
     * Newest age, in milliseconds, at which an own message can still be edited.
     */
    internal val editTimeLimit: Long = TimeUnit.MINUTES.toMillis(15)

    // True while the reactions sheet is shown; cleared once the sheet reaches Hidden.
    internal val reactionsBottomSheetVisible = MutableStateFlow(false)

    // Event found state for UI updates
    internal val eventFoundState = MutableStateFlow(false)
    private val displayNameState = MutableStateFlow("")

    /**
     * Log tag for this class. The first log line in onCleared uses a different literal tag.
     */
    internal val tag = "ChatViewViewModel"

    /**
     * Two ChatViewObserver instances told apart only by their second argument. Both are attached
     * with observeForever in init, which binds them to no lifecycle, so the removeObserver calls
     * in onCleared are what detach them.
     */
    private val messagesObserver = ChatViewObserver(this, 0)
    private val timeObserver = ChatViewObserver(this, 1)
    /**
     * Holds the repository's notificationCount reference as it is at construction.
     */
    internal val notificationCount = chatViewRepository.notificationCount

    /**
     * The repository receives the room id before setupTimeline runs and before its messages and
     * room summary are observed. ActiveChatHolder records the same id so other code can see which
     * room is open.
     */
    init {
        val roomId = roomData.roomId
        Logger2.log(3, tag, "Room Id $roomId")
        chatViewRepository.roomId = roomId
        ActiveChatHolder.activeRoomId = roomId
        chatViewRepository.setupTimeline()

        chatViewRepository.messages.observeForever(messagesObserver)

        // getRoomSummaryLive may return null; then no summary observer is attached, and the
        // matching removal in onCleared also does nothing.
        chatViewRepository.getRoomSummaryLive()?.observeForever(timeObserver)
        // Only group rooms with no known participants fetch members here. A null summary is
        // passed, so the service repository gets no summary for that lookup.
        if (!roomData.isDirect && roomData.participants.isEmpty()) loadMembers(null)
        // Starts the repeating avatar and presence refresh; see loadDisplayImageAndPresence.
        loadDisplayImageAndPresence()
    }

    /**
     * Undoes one earlier reaction of the current user before another emoji is applied. It removes
     * only the first own reaction whose emoji differs from the chosen one, and returns true when
     * it sent a removal. Example: own reactions 👍 and 😂, chosen ❤️: only 👍 is removed and 😂 stays.
     * Returns false when the message has no event id or no such reaction.
     */
    private suspend fun clearReactions(
        selectedReactionOption: ReactionOption,
        message: MessageWrapper,
    ): Boolean {
        val eventId = message.timelineEvent?.eventId ?: return false

        val toRemove = message.reactionsMenuModel.firstOrNull {
            it.emoji != selectedReactionOption.emoji && it.addedByMe
        } ?: return false

        removeReactionAsync(eventId, toRemove.emoji)
        return true
    }

    /**
     * Builds the two-person group avatar on a 120 px square. firstUser is drawn at the back, top
     * right; secondUser is drawn in front, bottom left. loadAvatarAndPresence passes index 0 of
     * the ordered participants as secondUser and index 1 as firstUser.
     */
    private suspend fun fetchGroupAvatarBitmaps(
        secondUser: ParticipantsWrapper,
        firstUser: ParticipantsWrapper,
    ) {
        // Uses a name-based placeholder when there is no URL or when the load returns null. The
        // load is awaited at once, so the two avatars load one after the other.
        val rightBitmap = if (firstUser.avatarUrl.isNullOrEmpty()) {

            // fallback to drawable-based placeholder
            val drawable = ChatUtil.createAvatarPlaceholder(displayNameFor(firstUser))
            DrawableBitmaps.toBitmap(drawable, 4)

        } else {

            viewModelScope.async {
                ChatUtil.loadImageBitmap(firstUser.avatarUrl.orEmpty(), true)
            }.await()?.let { result ->
                result

            } ?: run {
                // fallback to drawable-based placeholder
                val drawable =
                    ChatUtil.createAvatarPlaceholder(displayNameFor(firstUser))
                DrawableBitmaps.toBitmap(drawable, 4)
            }
        }

        // Same fallback rules as the back avatar, applied to the front participant.
        val leftBitmap = if (secondUser.avatarUrl.isNullOrEmpty()) {
            // fallback to drawable-based placeholder
            val drawable = ChatUtil.createAvatarPlaceholder(displayNameFor(secondUser))
            DrawableBitmaps.toBitmap(drawable, 4)
        } else {
            viewModelScope.async {
                ChatUtil.loadImageBitmap(secondUser.avatarUrl.orEmpty(), true)
            }.await()?.let { result ->
                result

            } ?: run {
                // fallback to drawable-based placeholder
                val drawable = ChatUtil.createAvatarPlaceholder(displayNameFor(secondUser))
                DrawableBitmaps.toBitmap(drawable, 4)
            }
        }

        val resources = EvrizoApplication.instance.resources
        val ctx = context

        // The front avatar is cropped to 84 px and given a circle border in the app bar colour. It
        // works on a mutable ARGB_8888 copy, so the loaded or placeholder bitmap itself is left
        // unchanged.
        var userDmBitmap = com.evrizo.mobile.android.AppUtils.withCircleBorder(
            RoundedImageView.getCroppedBitmap(leftBitmap.copy(Bitmap.Config.ARGB_8888, true), 84),
            ctx.getColor(R.color.actionbar_color)
        )

        val largeBitmap = RoundedImageView.getCroppedBitmap(rightBitmap.copy(Bitmap.Config.ARGB_8888, true), 84)

        // Back avatar at the top right, bordered front avatar at the bottom left
        val resultSize = 120
        // The result bitmap uses the bitmap config of the back source image.
        val resultBitmap = Bitmap.createBitmap(resultSize, resultSize, rightBitmap.config!!)
        val canvas = Canvas(resultBitmap)
        // With 84 px circles and a 24 px offset, each circle ends at 108 px, inside the 120 px
        // canvas. The circles overlap in the region x 24..84 and y 24..84, and the front circle
        // drawn second covers that part.
        canvas.drawBitmap(largeBitmap, 24f, 0f, null)
        canvas.drawBitmap(userDmBitmap, 0f, 24f, null)


        val mappedDrawable = BitmapDrawable(resources, resultBitmap)

        // Only the avatar field of the app bar state changes. The subtitle is then refreshed from
        // the cached presence text.
        chatViewState.update {
            it.copy(
                avatarBitmap = mappedDrawable
            )
        }
        updatePresenceText()
    }

    /**
     * Toggles the chosen emoji, but only if it already appears in the message's reaction menu
     * model: it is removed when the current user added it and sent otherwise. An emoji missing
     * from that list sends nothing here; selectCustomReaction sends its emoji directly.
     */
    private suspend fun selectReaction(
        selectedReactionOption: ReactionOption,
        message: MessageWrapper,
    ) {
        val eventId = message.timelineEvent?.eventId ?: return
        message.reactionsMenuModel.forEach { option ->
            if (option.emoji == selectedReactionOption.emoji) {
                if (option.addedByMe) removeReactionAsync(eventId, option.emoji)
                else addReactionToEvent(eventId, option.emoji)

            }
        }
    }

    /**
     * Picks the main bitmap in this order: the given primary bitmap, then a placeholder from the
     * room displayName, then from the room name, then from a direct contact's displayName, and
     * finally a "--" placeholder. So the result is never null.
     */
    private fun applyAvatar(primaryBitmap: Bitmap?, secondaryBitmap: Bitmap?) {
        val bitmap = primaryBitmap ?: run {
            if (roomData.displayName.isNotBlank())
                DrawableBitmaps.toBitmap(
                    ChatUtil.createAvatarPlaceholder(roomData.displayName),
                    4
                )
            else
                null
        } ?: run {
            if (roomData.name.isNotBlank())
                DrawableBitmaps.toBitmap(ChatUtil.createAvatarPlaceholder(roomData.name), 4)
            else
                null
        } ?: run {
            val contactInfo = roomData.contactInfo
            if (roomData.isDirect && contactInfo != null && contactInfo.displayName.isNotBlank())
                DrawableBitmaps.toBitmap(
                    ChatUtil.createAvatarPlaceholder(contactInfo.displayName),
                    4
                )
            else
                null
        } ?: DrawableBitmaps.toBitmap(ChatUtil.createAvatarPlaceholder("--"), 4)

        // Without a secondary bitmap the result is simply the main bitmap cropped to a 120 px
        // circle.
        val mappedDrawable =
            // ---------- 120 px circular avatar -------------------------------------------------
            if (secondaryBitmap == null) {

                BitmapDrawable(
                    EvrizoApplication.instance.resources,
                    RoundedImageView.getCroppedBitmap(bitmap, 120)
                )
            } else {

                // With a secondary bitmap, it is cropped, given a border and then drawn into the
                // main circle's bitmap, so the badge is part of the returned drawable.
                val c = context

                var userDmBitmap = com.evrizo.mobile.android.AppUtils.withCircleBorder(
                    RoundedImageView.getCroppedBitmap(secondaryBitmap.copy(Bitmap.Config.ARGB_8888, true), 120),
                    c.getColor(R.color.actionbar_color)
                )
                val roundedImageView = RoundedImageView.getCroppedBitmap(
                    bitmap.copy(Bitmap.Config.ARGB_8888, true),
                    120
                )
                val rect = Rect(0, 0, 120, 120)
                // The full 120×120 badge is scaled into the 40×40 corner from (80,80) to
                // (120,120), one third of its size. Filtering on the Paint smooths that downscale.
                val rect2 = Rect(80, 80, 120, 120)
                val defaultOptions: BitmapFactory.Options = BitmapFactory.Options()
                defaultOptions.inPreferredConfig = Bitmap.Config.ARGB_8888

                val canvas = Canvas(roundedImageView)

                val paint = Paint()
                paint.isFilterBitmap = true

                canvas.drawBitmap(userDmBitmap, rect, rect2, paint)

                BitmapDrawable(EvrizoApplication.instance.resources, roundedImageView)
            }

        // The subtitle is refreshed just before the avatar is published. Each applyAvatar call
        // therefore updates chatViewState twice.
        updatePresenceText()
        chatViewState.update {
            it.copy(
                avatarBitmap = mappedDrawable
            )
        }
    }

    /** Fetches the member list of the room in the background. */
    internal fun loadMembers(summary: RoomSummary?) {
        // On success, roomData is replaced before refreshRoom runs, so the title, subtitle and
        // avatar are rebuilt from the new members. postValue lets the LiveData update come from
        // any thread. A null result only logs, and roomData keeps its old value.
        viewModelScope.launch {
            val tempRoomData = serviceRepo.getRoomDataWrapper(roomData.roomId, summary, true)
            if (tempRoomData != null) {
                roomData = tempRoomData
                refreshRoom()
                roomDataLiveData.postValue(tempRoomData)
            } else {
                Logger2.log(3, tag, "tempRoomDataWrapper is null")
            }
        }
    }

    /**
     * Returns the participant's non-blank name, then the room's non-blank displayName, then the
     * room name as it is, which may be blank.
     */
    private fun displayNameFor(participant: ParticipantsWrapper): String {
        return participant.displayName?.takeIf { it.isNotBlank() }
            ?: roomData.displayName.takeIf { it.isNotBlank() }
            ?: roomData.name
    }

    /**
     * Emits exactly once: the session's display name for the id, or the id itself when there is no
     * session, no user or no name. awaitClose keeps the flow open, without further values, until
     * the collector cancels.
     */
    fun getDisplayNameFromMatrixIdAsFlow(matrixId: String): Flow<String> =
        callbackFlow {
            val displayName = MatrixConfigManager.currentSession
                ?.userService()
                ?.getUser(matrixId)
                ?.displayName
            trySend(displayName ?: matrixId)
            awaitClose()
        }

    /** Builds the app bar subtitle: presence activity for direct chats, active participant count for groups. */
    private fun buildPresenceText(): String {
        // Reads roomData each time it is called, so its result follows the latest member or
        // contact refresh.
        return if (roomData.isDirect) {
            roomData.contactInfo?.let { contact ->
                val p = contact.presence
                val activity = p?.activity
                val expiration = activity?.expiration

                // An activity with an expiry other than "never" gives "<activity> <ends label>
                // <date>". With no known activity name the text starts with a space, as in " <ends
                // label> <date>". An empty or "never" expiry gives just the activity name.
                if (!expiration.isNullOrEmpty() && expiration != "never") {
                    val date = com.evrizo.mobile.android.AppUtils.parseIsoUtc(expiration)

                    val formattedDate = com.evrizo.mobile.android.AppUtils.formatTodayOrDate(
                        date,
                        EvrizoApplication.instance.applicationContext
                    )

                    val activityTitle = contact.presence?.activity?.let {
                        try {
                            // getActivity throws IllegalActivityIdException for an id it does not
                            // know. That case becomes a null title, so only the expiry part of the
                            // text remains.
                            UserConfigManager.getInstance().getActivity(it.id).name
                        } catch (_: IllegalActivityIdException) {
                            null
                        }
                    }

                    "${activityTitle.orEmpty()} ${
                        EvrizoApplication.instance.applicationContext.getString(
                            R.string.presence_activity_ends
                        )
                    } ${formattedDate}"

                } else {
                    contact.presence?.activity?.let {
                        try {
                            UserConfigManager.getInstance().getActivity(it.id).name
                        } catch (_: IllegalActivityIdException) {
                            null
                        }
                    }.orEmpty()
                }

            } .orEmpty()
        } else {
            // Groups show how many participants have an active membership. With 3 active, the
            // plural string receives 3 as both the quantity and the format argument. With 0 the
            // subtitle is empty.
            val count = roomData.participants.count { it.membership.isActive() }
            if (count > 0) {
                context.resources.getQuantityString(
                    R.plurals.participant_plural,
                    count, count
                )
            } else {
                ""
            }
        }
    }

    // Handle message actions
    fun onMessageAction(messageAction: MessageAction) {
        // Both actions are ignored while a reaction is in progress (animated is true). Selecting
        // always resets the flags so the emoji picker starts hidden.
        when (messageAction) {
            is MessageAction.DismissMessage -> {
                // Do not dismiss while animating
                if (messageStateFlow.value.animated) return
                messageStateFlow.value = MessageState.Dismissed(messageAction.message)
            }

            is MessageAction.SelectMessage -> {
                if (messageStateFlow.value.animated) return
                messageStateFlow.value =
                    MessageState.Selected(messageAction.message, animated = false, isEmojiPickerVisible = false)
            }
        }
    }

    /**
     * Decides, among visible messages only, whether a message starts a new sender group. A message
     * not in that list gets no header, and the first message always does. `&&` binds tighter than
     * `||`, so the header is suppressed only when the previous message is a received, non-header
     * message from the same sender. Example: two received messages from one sender in a row, so
     * the second has no header. A HEADER_ row before a message lets its header show.
     */
    fun shouldShowHeader(message: MessageWrapper, visibleMessages: List<MessageWrapper>): Boolean {
        val messages = visibleMessages.filter { it.isVisible }
        val index = messages.indexOf(message)
        if (index <= -1) return false

        if (index != 0) {

            val previous = messages.getOrNull(index - 1)

            if (previous == null
                || !headerMessageTypes.contains(previous.type)
                && previous.isReceivedMessage && previous.senderMatrixId == message.senderMatrixId
            )
                return false
        }
        return true
    }


    /**
     * Loads once, then keeps only one pending 30 s timer: the previous timer is cancelled before a
     * new one is stored. When the timer fires it launches a fresh coroutine and ends, so repeats
     * do not nest. refreshRoom restarts the 30 s countdown. onCleared cancels the pending timer.
     */
    private fun loadDisplayImageAndPresence() {
        viewModelScope.launch {
            // Load avatar immediately
            loadAvatarAndPresence()

            // Cancel old refresh job
            avatarJob?.cancel()

            // Schedule the next avatar and presence update
            avatarJob = viewModelScope.launch {
                delay(updateIntervalMillis)
                loadDisplayImageAndPresence()
            }
        }
    }

    private suspend fun loadAvatarAndPresence() {
        // Group rooms take their avatar from the room avatar URI when one exists. file and content
        // URIs are read on the IO dispatcher, and other URIs on the calling dispatcher.
        if (!roomData.isDirect) {
            val uri = roomData.avatarUri
            if (uri != null && uri.scheme!!.let { scheme -> scheme == "file" || scheme == "content" }) {
                withContext(Dispatchers.IO) {
                    applyAvatar(ChatUtil.loadImageBitmap(uri.toString(), true), null)
                }
            } else if (uri != null) {
                applyAvatar(ChatUtil.loadImageBitmap(uri.toString(), true), null)
            } else {
                // With no room avatar, more than one active participant gives the composed
                // two-person image. Zero or one active participant gives the default group
                // drawable.
                val activeParticipants = roomData.participants.filter { it.membership.isActive() }
                if (activeParticipants.size > 1) {
                    val orderedParticipants = splitCurrentUserLast(ArrayList(activeParticipants))
                    fetchGroupAvatarBitmaps(orderedParticipants[0], orderedParticipants[1])
                } else {
                    applyAvatar(
                        AvatarHelper.bitmapFromResource(context, R.drawable.default_group_avatar),
                        null
                    )
                }
            }
            return
        }

        val contact = roomData.contactInfo
        // A direct room with no contact falls straight through the placeholder chain in
        // applyAvatar.
        if (contact == null) {
            applyAvatar(null, null)
            return
        }

        val identifier = contact.id

        // Refreshes the contact from the service repository. The subtitle refresh that follows
        // runs before the refreshed contact is stored, so it still uses the cached text or the
        // previous contact.
        val refreshedWrapper = serviceRepo.getContactInfo(identifier!!, true)

        updatePresenceText()

        roomData.contactInfo = refreshedWrapper

        val contactNow = roomData.contactInfo!!

        // Load presence icon
        val presenceBitmap = run {
            val ctx = this.context

            // Badge choice: no presence means no badge. Being in a call wins over every access
            // setting. Otherwise an access of null or "NONE" hides the badge, available shows
            // green and anything else shows red.
            val resId = when (val presence = contactNow.presence) {
                null -> 0
                else -> when {
                    contactNow.incall ->
                        R.drawable.ic_line_state

                    presence.activityAccess == null || presence.activityAccess == "NONE" ->
                        0

                    presence.isAvailable ->
                        R.drawable.ic_presence_green

                    else ->
                        R.drawable.ic_presence_red
                }
            }

            if (resId == 0) {
                null // no presence
            } else {

                DrawableBitmaps.toBitmap(
                    ContextCompat.getDrawable(ctx, resId)!!,
                    7
                )
            }
        }


        // Load main user avatar in background
        val avatarBitmap = coroutineScope {
            async {
                ChatUtil.loadImageBitmap(contactNow.imageUrl, false)
            }.await()
        }

        // Combine avatar and presence icon
        applyAvatar(
            primaryBitmap = avatarBitmap,
            secondaryBitmap = presenceBitmap
        )
    }

    /**
     * Marks loading, asks the repository to page until the event is reached, and publishes whether
     * it became visible. Each compareAndSet loop retries until no other write came between reading
     * the current value and replacing it.
     */
    fun loadMessageToSpecificEvent(eventId: String) {
        viewModelScope.launch {
            while (!isLoadingMessages.compareAndSet(isLoadingMessages.value, true)) { /* loop */ }

            val isVisible = chatViewRepository.loadMessageToSpecificEvent(eventId)

            Logger2.log(3, tag, "event found or not $isVisible")

            while (!eventFoundState.compareAndSet(eventFoundState.value, isVisible)) { /* loop */ }

            while (!isLoadingMessages.compareAndSet(isLoadingMessages.value, false)) { /* loop */ }
        }
    }

    /**
     * Uses the newest entry of this ViewModel's own message list. It goes on only when the read
     * service already reports that event as read. It then stops if the repository's newest current
     * message is read as well, and otherwise calls markAsRead. An empty list, a missing event id
     * or a missing room does nothing.
     */
    fun markAllMessageEventsAsRead() {

        messages.value
            .takeIf { !it.isNullOrEmpty() }
            ?.firstOrNull()
            ?.timelineEvent
            ?.eventId
            ?.let { eventId ->

                if (chatViewRepository.room?.readService()?.isEventRead(eventId) == true) {

                    if (chatViewRepository.currentMessages.isNotEmpty()) {
                        val latestEventId =
                            chatViewRepository.currentMessages.first().eventId
                        val isLatestEventAlreadyRead =
                            chatViewRepository.room?.readService()
                                ?.isEventRead(latestEventId)
                                ?: false

                        if (isLatestEventAlreadyRead) return@let
                    }

                    viewModelScope.launch {
                        Logger2.log(3, tag, "markAllMessageEventsAsRead")
                        chatViewRepository.markAsRead()
                    }
                }
            }
    }

    /**
     * Undoes everything init set up: the timeline listener and the timeline, the session config
     * listener, both permanent observers and the pending avatar timer.
     */
    override fun onCleared() {
        super.onCleared()
        chatViewRepository.timeline?.let {
            it.removeListener(chatViewRepository)
            it.dispose()
        }
        Logger2.log(3, "ChatViewRepositoryImpl", "removing session Config listener")
        MatrixConfigManager.removeSessionConfigListener(chatViewRepository)
        chatViewRepository.messages.removeObserver(messagesObserver)
        chatViewRepository.getRoomSummaryLive()?.removeObserver(timeObserver)
        avatarJob?.cancel()
        Logger2.log(
            3,
            tag,
            "clearing roomId ${chatViewRepository.roomId}"
        )
        // Resets the value that init set for this room, unless another room has been set since.
        if (ActiveChatHolder.activeRoomId == roomData.roomId) {
            ActiveChatHolder.activeRoomId = ""
        }
    }

    /**
     * Runs the two-argument markEventAsRead with this repository on the IO dispatcher, off the
     * main thread.
     */
    fun markEventAsRead(eventId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                markEventAsRead(chatViewRepository, eventId)
            }
        }
    }

    /**
     * Sends the marker from viewModelScope, so it is cancelled along with the ViewModel.
     */
    fun markReadMarker(eventId: String) {
        viewModelScope.launch {
            chatViewRepository.sendMarker(eventId)
        }
    }

    /**
     * Handles the selection of a reaction option from the reaction menu.
     * Manages animation state and applies the reaction to the message.
     */
    fun onReactionOptionSelected(
        reactionOption: ReactionOption,
        message: MessageWrapper,
    ) {
        // Precondition: messageStateFlow must hold MessageState.Selected, or this cast fails. The
        // picker closes even for taps that the debounce below rejects.
        messageStateFlow.value = (messageStateFlow.value as MessageState.Selected).copy(
            animated = false,
            isEmojiPickerVisible = false
        )
        // Debounce: ignore if last reaction handled < 1 s ago
        val now = SystemClock.elapsedRealtime()
        // The debounce uses the global AppUtils.lastSessionTime and the monotonic elapsed clock.
        // Example: taps at 10 000 ms and 10 600 ms, so the second is ignored (600 < 1 000). A tap
        // at 11 200 ms after the first one would be accepted.
        if (now - AppUtils.lastSessionTime < 1_000) {
            return
        } else AppUtils.lastSessionTime = now


        viewModelScope.launch {

            // Setting animated blocks onMessageAction until the state returns to Idle below.
            // Clearing runs before toggling, so the user ends with at most the chosen emoji from
            // this change. Example: own 👍, chosen ❤️: 👍 is removed, then ❤️ is toggled.
            messageStateFlow.value = (messageStateFlow.value as MessageState.Selected).copy(
                animated = true,
            )

            val toRemoveCount =
                message.reactionsMenuModel.size

            clearReactions(reactionOption, message)

            selectReaction(reactionOption, message)

            messageStateFlow.value = MessageState.Idle

        }
    }

    /**
     * A current selection is first replaced by Dismissed, then by PerformedAction. StateFlow
     * conflates values, so a slow collector may see only PerformedAction.
     */
    fun setMessageAction(
        message: MessageWrapper?,
        actionType: MessageState.MessageActionType,
    ) {
        if (messageStateFlow.value is MessageState.Selected) {
            messageStateFlow.value = MessageState.Dismissed(message)
        }
        messageStateFlow.value = MessageState.PerformedAction(message, actionType)
    }

    fun dismissHeaderNewMessages() {
        chatViewRepository.apply {
            // Does nothing while the room summary is missing, unread messages remain or the list
            // is empty. Inside apply, messages and hasNewMessages refer to the repository's
            // members.
            val summary = this.room?.roomSummary()
            if (summary == null ||
                summary.hasUnreadMessages ||
                messages.value.isNullOrEmpty()
            ) {

                return@apply
            }

            hasNewMessages = this.room?.roomSummary()?.hasNewMessages ?: false

            val list = messages.value
            // Drops only the new-messages header rows. Setting LiveData.value must happen on the
            // main thread.
            messages.value = list?.filter { it ->
                it.type != MessageWrapper.MessageType.HEADER_NEW_MESSAGES
            }
        }
    }

    /**
     * A message without an event id sends nothing.
     */
    fun removeReaction(reactionOption: ReactionOption, message: MessageWrapper) {
        viewModelScope.launch {
            message.timelineEvent?.eventId?.let {
                removeReactionAsync(it, reactionOption.emoji)
            }
        }
    }

    fun selectCustomReaction(reactionOption: ReactionOption) {
        viewModelScope.launch {
            // Works on the message held by the current selection and stops if nothing is selected.
            // Unlike selectReaction, it sends the chosen emoji directly, without checking the menu
            // model.
            val eventsModel = (messageStateFlow.value as? MessageState.Selected)?.message ?: return@launch
            clearReactions(reactionOption, eventsModel)
            eventsModel.timelineEvent?.eventId?.let {
                addReactionToEvent(it, reactionOption.emoji)
            }
            messageStateFlow.value = MessageState.Idle
        }
    }

    /**
     * Looks the room up in the current session on each call. With no session the room is null, and
     * it is passed on to the repository as it is.
     */
    private fun addReactionToEvent(eventId: String, reactionKey: String) {
        val session: org.gallarel.android.sdk.api.session.Session? =
            MatrixConfigManager.currentSession
        val room =
            session?.roomService()?.getRoom(
                roomData.roomId
            )
        reactionsRepository.sendReaction(room, eventId, reactionKey)
    }

    private suspend fun removeReactionAsync(eventId: String, emojiKey: String) {
        val session = MatrixConfigManager.currentSession
        val room = session?.roomService()?.getRoom(roomData.roomId)
        reactionsRepository.undoReaction(room, eventId, emojiKey)
    }

    /**
     * Recomputes the same fields that the initial chatViewState was built with: calls are possible
     * only for direct rooms with a preferred number, and adding participants only for joined
     * groups. copy keeps the current avatar.
     */
    fun updateAppBar() {
        viewModelScope.launch {
            val title = ChatUtil.getRoomDisplayName(
                roomData.displayName,
                roomData.isDirect,
                roomData.contactInfo,
                roomData.participants,
                roomData.roomId
            )
            val subtitle = buildPresenceText()
            chatViewState.update {
                it.copy(
                    title = title,
                    subtitle = subtitle,
                    isCallable = roomData.contactInfo?.preferredNumber?.isNotEmpty() == true && roomData.isDirect,
                    isAddParticipantsVisible = !roomData.isDirect && roomData.membership == Membership.JOIN
                )
            }
        }
    }

    /** The user is no longer a member of the room: the screen goes back. */
    fun onRoomLeft() {
        chatViewCallbacks.invoke()
    }

    /** Recomputes the app bar and avatar after the room data changed. */
    fun refreshRoom() {
        // Also restarts the 30 s avatar and presence timer.
        updateAppBar()
        loadDisplayImageAndPresence()
    }

    /** Rebuilds the message list from the current timeline snapshot, e.g. after members changed. */
    fun refreshMessages() {
        // Rebuilds the list on viewModelScope's main dispatcher, where LiveData.value may be set.
        // Without a timeline nothing changes. Each call replaces the stored job reference.
        job = viewModelScope.launch {
            chatViewRepository.timeline?.getSnapshot()?.let {
                chatViewRepository.messages.value = chatViewRepository.buildMessageList(it)
            }
        }
    }

    /**
     * Reuses presenceText while it is non-empty. An empty cache rebuilds the text from the current
     * roomData. Example: cache "2 participants" means that exact text is kept; cache "" builds a
     * new text.
     */
    internal fun updatePresenceText() {
        val current = presenceText

        val newText =
            if (current.isEmpty()) buildPresenceText()
            else current

        chatViewState.update { it.copy(subtitle = newText) }
    }

    // Factory interface to create ChatViewViewModel with callbacks
    interface ChatViewViewModelFactory {
        /**
         * roomData is nullable here, while the constructor takes a non-null RoomDataWrapper. An
         * implementation must supply a non-null wrapper before it can construct the ViewModel.
         */
        fun create(
            roomData: RoomDataWrapper?,
            roomArgs: ChatViewCallbacks
        ): ChatViewViewModel
    }

}
