/*
 * Turns the rooms and members of a chat SDK session into app-level room and participant wrappers,
 * filled in with contact data from the contacts repository. The session arrives and leaves through
 * listener callbacks that are registered in init, and most operations return null or zero while no
 * session is set. updateRoomList skips a list equal to the previous one, and otherwise queues a
 * lazily started load job. A single channel consumer joins those jobs one at a time, so loads run
 * in the order they arrive. Contacts are cached per instance, while participant wrappers live in
 * companion maps shared by every instance. buildRoomDataWrapper is the common final step of
 * createDirectRoom, createRoom and getRoomDataWrapper.
 */
package com.evrizo.mobile.android.chat.repositoryImpl

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.MutableLiveData
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.MatrixSessionListener
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.chat.util.MediaUtil
import com.evrizo.mobile.android.contacts.core.repository.CoreContactsRepository
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R
import logging.Logger2
import menu.MenuDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.getRoomSummary
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.members.RoomMemberQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomHistoryVisibility
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

class ChatServiceRepositoryImpl(private val contactRepository: CoreContactsRepository) :
    MenuDataSource, MatrixSessionListener {
    /**
     * Assigned by onSessionSet and set back to null by onSessionCleared, and read anew by every
     * operation.
     */
    var session: Session? = null

    /**
     * onSessionCleared sets this to null rather than to an empty list.
     */
    internal val roomDataWrappersLiveData = MutableLiveData<List<RoomDataWrapper>?>()
    /** The loaded chat rooms, as read by the chat list. */
    val rooms: androidx.lifecycle.LiveData<List<RoomDataWrapper>?> get() = roomDataWrappersLiveData
    /**
     * Starts as null, and onSessionCleared sets it to an empty list, so readers can tell "never
     * set" apart from "cleared".
     */
    internal val roomListFlow = MutableStateFlow<List<RoomDataWrapper>?>(null)
    /**
     * The last list accepted by updateRoomList, kept only for the equality check there.
     */
    private var currentRoomList: List<RoomSummary> = emptyList()
    /**
     * Keyed by contact id. A stored null still counts as a miss in getContactInfo, because the
     * elvis operator treats it the same as an absent key.
     */
    internal val contactCache = SnapshotStateMap<String, ContactDTO?>()
    /**
     * Seeded by fetchUpdatedContactDTO with a fallback contact when the id has no entry yet.
     */
    internal val contactMapState = MutableStateFlow<Map<String, ContactDTO>>(emptyMap())
    val contactMapFlow = contactMapState.asStateFlow()
    internal val logTag = "ChatServiceRepositoryImpl"

    // Queued room-list jobs are run one after another.
    private val roomWrapperChannel = Channel<Job>(Channel.UNLIMITED).also { channel ->
        CoroutineScope(Dispatchers.IO).launch {
            // This consumer is launched when the instance is constructed and loops for as long as
            // the channel stays open.
            for (job in channel) {
                // The queued jobs are created with CoroutineStart.LAZY, so join both starts a job
                // and waits for it to finish before the next one is taken.
                job.join()
            }
        }
    }

    companion object {
        /**
         * Companion maps are static, so every instance of the repository shares them.
         */
        val roomSummaries: HashMap<String, RoomSummary> = HashMap()
        internal val roomDataWrappers = HashMap<String, RoomDataWrapper>()
        /**
         * Keyed by SDK user id and written by getParticipantWrapper. A cached entry is reused
         * until a network query rebuilds it.
         */
        private val participantsWrappers = HashMap<String, ParticipantsWrapper>()

        /**
         * The members flag is forwarded into the member query. Callers pass either false or the
         * room summary's isDirect.
         */
        fun getRoomMembers2(room: Room?, members: Boolean): List<RoomMemberSummary> {
            val queryParams = RoomMemberQueryParams(
                QueryStringValue.IsNotEmpty,
                Membership.all(),
                QueryStringValue.IsNotEmpty,
                members,
                QueryStringValue.NoCondition
            )
            // room must be non-null, otherwise the !! throws a NullPointerException.
            return room!!.membershipService().getRoomMembers(queryParams)
        }
    }

    /**
     * Only stores the session, and no room reload is triggered here.
     */
    override fun onSessionSet(session: Session) {
        Logger2.log(
            Log.DEBUG,
            logTag,
            "onSessionConfigure called setting new session"
        )
        this.session = session
    }

    /**
     * The published lists are cleared before the session reference is dropped.
     */
    override fun onSessionCleared() {
        roomDataWrappersLiveData.value = null
        roomListFlow.value = emptyList()
        session = null
    }

    /**
     * Runs after the property initializers above, so the channel consumer already exists when this
     * listener registers.
     */
    init {
        Logger2.log(
            Log.DEBUG, logTag, "init is called for ChatServiceRepositoryImpl"
        )
        MatrixConfigManager.addSessionConfigListener(this)
    }


    /**
     * Counts rooms that have new messages, not messages. For example, three rooms of which two
     * have hasNewMessages set give 2. The result is 0 without a session or before the first sync.
     */
    override fun getUnreadCount(): Int {
        val activeSession = session

        if (activeSession != null) {
            if (!MatrixConfigManager.isSessionInitiallySynced()) {
                return 0
            }

            val roomSummaries = activeSession
                .roomService()
                .getRoomSummaries(roomSummaryQueryParams { })

            return roomSummaries.count {
                it.hasNewMessages
            }
        } else {
            return 0
        }
    }

    /**
     * Reuses an existing direct room with the user and creates one only when none is found. An
     * exception from either SDK call becomes null, and the method returns null when no room id or
     * summary is available.
     */
    suspend fun createDirectRoom(matrixUserId: String): RoomDataWrapper? {
        var roomId = try {
            session?.roomService()?.getExistingDirectRoomWithUser(matrixUserId)
        } catch (error: Throwable) {
            null
        }

        if (roomId == null) {
            val params = CreateRoomParams().apply {
                invitedUserIds.add(matrixUserId)
                setDirectMessage()
            }

            roomId = try {
                session?.roomService()?.createRoom(params)
            } catch (error: Throwable) {
                null
            }
        }

        if (roomId == null) {
            return null
        }

        val summary = session?.roomService()?.getRoomSummary(roomId)
        // The contact id is looked up before the summary check, so the lookup runs even when null
        // is returned next.
        val contactId = contactRepository.getEvrizoContactId(matrixUserId)
        if (summary == null) {
            return null
        }
        val room = session!!.getRoom(roomId)
        // networkQuery false lets cached participant wrappers be reused instead of fetched again.
        val roomMembers: List<RoomMemberSummary> = getRoomMembers2(room, false)
        val participants = getParticipantWrapper(roomMembers, false)

        return buildRoomDataWrapper(summary, participants, contactId)
    }

    /**
     * Invites every member of the group and sets the name only when it is non-empty. History is
     * visible to members from the moment they join.
     */
    suspend fun createRoom(wrapper: GroupDataWrapper): RoomDataWrapper? {
        val params = CreateRoomParams().apply {
            for (item in wrapper.members) {
                invitedUserIds.add(item.matrixUserId)
            }

            if (wrapper.name.isNotEmpty()) {
                name = wrapper.name
            }

            avatarUri = wrapper.avatarUri
            historyVisibility = RoomHistoryVisibility.JOINED
        }

        val roomId = try {
            session?.roomService()?.createRoom(params)
        } catch (error: Throwable) {
            null
        }

        if (roomId == null) {
            return null
        }

        val summary = session?.roomService()?.getRoomSummary(roomId) ?: return null
        val room = session!!.getRoom(roomId)
        val roomMembers: List<RoomMemberSummary> = getRoomMembers2(room, false)
        val participants = getParticipantWrapper(roomMembers, false)

        // Passes no contact id, so the wrapper carries no single linked contact.
        return buildRoomDataWrapper(summary, participants, null)
    }

    /**
     * Adds the fallback to contactMapState only when the map has no entry for userId and the
     * fallback's id equals userId. Collecting a StateFlow never completes, so this call suspends
     * until its coroutine is cancelled.
     */
    suspend fun fetchUpdatedContactDTO(userId: String, fallback: ContactDTO?, scope: CoroutineScope) {
        if (contactMapState.value[userId] == null && fallback != null && userId == fallback.id) {
            contactMapState.update { it + (userId to fallback) }
        }

        val myObstructedFlow = contactRepository.getEvrizoCoreContactAsFlow(userId)

        myObstructedFlow.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = fallback
        )
            .collect(ContactStateCollector(this, userId))
    }

    /**
     * Checks the cache first and otherwise fetches and stores the result, including a null one.
     */
    suspend fun getContactInfo(userId: String, isNetworkQuery: Boolean): ContactDTO? {
        return contactCache[userId] ?: run {
            contactRepository.getEvrizoCoreContact(userId).also {
                contactCache[userId] = it
            }
        }
    }

    /**
     * Uses the summary's latest previewable event only when its clear type is room-create or
     * message. Otherwise it loads a matching event from the room timeline, and returns null when
     * the room cannot be found.
     */
    suspend fun getLatestPreViewableEvent(summary: RoomSummary): TimelineEvent? {
        val allowedTypes = arrayOf(
            EventType.STATE_ROOM_CREATE,
            EventType.MESSAGE,
        )

        val latestPreviewableEvent: TimelineEvent? = if (summary.latestPreviewableEvent == null
            || !allowedTypes.contains(summary.latestPreviewableEvent!!.root.clearType)) {

            val room = session?.roomService()?.getRoom(summary.roomId) ?: return null

            ChatUtil.loadTimelineEvent(room, 50, 30, allowedTypes, null)
        } else {
            summary.latestPreviewableEvent
        }

        return latestPreviewableEvent
    }

    /**
     * Rebuilds a member's wrapper when networkQuery is set or the member is not cached yet.
     * Otherwise it copies the cached wrapper, so the output keeps the order of roomMembers.
     */
    suspend fun getParticipantWrapper(roomMembers: List<RoomMemberSummary>, networkQuery: Boolean): ArrayList<ParticipantsWrapper> {
        val repository = contactRepository
        val wrapperCache = participantsWrappers
        val participants: ArrayList<ParticipantsWrapper> = ArrayList()
        for (roomMember in roomMembers) {
            if (networkQuery || !wrapperCache.containsKey(roomMember.userId)) {
                val optimizedParameter = roomMember.userId
                val evrizoContactId = repository.getEvrizoContactId(optimizedParameter)
                val fetchedContact = if (networkQuery) {
                    // last() suspends until the contact flow completes and throws if the flow
                    // emits nothing.
                    repository.getEvrizoCoreContactAsFlow(evrizoContactId).last()
                } else {
                    repository.getEvrizoCoreContact(evrizoContactId)
                }

                // Cached under the contact's own id, which getContactInfo and buildRoomDataWrapper
                // read back.
                fetchedContact?.id?.let { contactId ->
                    contactCache[contactId] = fetchedContact
                }

                val contact = fetchedContact ?: getContactInfo(evrizoContactId, networkQuery)

                // A known contact's imageUrl is used even when it is null. The member avatar is
                // used only when no contact was found.
                val profilePhotoUrl = if (contact != null) contact.imageUrl else roomMember.avatarUrl
                val presence = contact?.presence

                // An active call takes priority. Missing or "NONE" activityAccess gives 0 (no
                // icon), then available shows green and anything else red. No presence at all also
                // gives 0.
                val presenceResId = presence?.let {
                    when {
                        contact?.incall == true -> R.drawable.ic_line_state
                        it.activityAccess == null || it.activityAccess == "NONE" -> 0
                        it.isAvailable -> R.drawable.ic_presence_green
                        else -> R.drawable.ic_presence_red
                    }
                } ?: 0


                val roomMemberDisplayName = contact?.displayName ?: "${roomMember.displayName}"
                Logger2.log(
                    Log.DEBUG,
                    logTag,
                    "roomMember is $roomMemberDisplayName"
                )
                val participantWrapper = ParticipantsWrapper(
                    roomMember.membership,
                    roomMember.userId,
                    evrizoContactId,
                    roomMemberDisplayName,
                    contact?.firstname ?: "",
                    contact?.lastname ?: "",
                    presenceResId,
                    profilePhotoUrl,
                    contact
                )
                // Replaces any earlier wrapper for this user, so the latest fetch wins across
                // rooms.
                wrapperCache[roomMember.userId] = participantWrapper
                participants.add(participantWrapper)
            } else {
                // The copy takes the membership from the current room, so a wrapper cached from
                // another room does not carry that room's membership.
                wrapperCache[roomMember.userId]?.let {
                    participants.add(
                        ParticipantsWrapper(
                            roomMember.membership,
                            it.matrixUserId,
                            it.evrizoUserId,
                            it.displayName,
                            it.firstName,
                            it.lastName,
                            it.presence,
                            it.avatarUrl,
                            it.contactDTO
                        )

                    )
                }

            }
        }
        return participants
    }

    /**
     * Emits initialValue at once and then the freshly built participant list. If the room is
     * missing, the flow ends after the first emission.
     */
    fun getParticipantsAsFlow(
        roomId: String,
        networkQuery: Boolean,
        initialValue: ArrayList<ParticipantsWrapper>
    ) = channelFlow {
        send(initialValue)
        val room = session?.getRoom(roomId) ?: return@channelFlow
        send(getParticipantWrapper(getRoomMembers2(room, false), networkQuery))
    }

    /**
     * A contact id is derived only for direct rooms, from the first member returned.
     */
    suspend fun getRoomDataWrapper(roomId: String, roomSummary: RoomSummary?, isNetworkQuery: Boolean): RoomDataWrapper? {
        val summary = roomSummary ?: session?.getRoomSummary(roomId) ?: return null
        val room = session?.getRoom(roomId) ?: return null
        val roomMembers: List<RoomMemberSummary> = getRoomMembers2(room, summary.isDirect)
        val participants: ArrayList<ParticipantsWrapper> = ArrayList()
        val evrizoContactId = when {
            roomMembers.isEmpty() -> null

            summary.isDirect -> {
                contactRepository.getEvrizoContactId(roomMembers.first().userId)
            }

            else -> null
        }

        // Participants are filled only on a network query, so in every other case the wrapper gets
        // an empty participant list.
        if (roomMembers.isNotEmpty() && isNetworkQuery) {
            participants.addAll(getParticipantWrapper(roomMembers, isNetworkQuery))
        }

        return buildRoomDataWrapper(summary, participants, evrizoContactId)
    }

    /**
     * Resolves the linked contact from the cache first and caches non-null fetches. It then picks
     * a sender label: the "you" string for own messages, empty for direct rooms, otherwise the
     * sender's first name or the first word of their display name. For example, a display name of
     * "Ana Lopez" with no firstname gives "Ana".
     */
    suspend fun buildRoomDataWrapper(summary: RoomSummary, participants: ArrayList<ParticipantsWrapper>, evrizoContactId: String?): RoomDataWrapper {
        val repository = contactRepository
        val contact = evrizoContactId?.takeIf { it.isNotEmpty() }
            ?.let { contactId ->
                contactCache[contactId] ?: repository.getEvrizoCoreContact(contactId)
                    .also { if (it != null) contactCache[contactId] = it }
            }

        val roomDisplayName = ChatUtil.getRoomDisplayName(
            summary.displayName,
            summary.isDirect,
            contact,
            participants,
            summary.roomId
        )
        val latestPreviewable = getLatestPreViewableEvent(summary)

        val messageStatus = ChatUtil.getMessageStatus(latestPreviewable)
        val senderUserId = latestPreviewable?.senderInfo?.userId ?: ""
        // Without a session myUserId is null, which never equals a String, so isMyMessage stays
        // false.
        val isMyMessage = senderUserId == session?.myUserId
        val senderDisplayName = if (isMyMessage) {
            EvrizoApplication.instance.getString(R.string.you)
        } else if (summary.isDirect) {
            ""
        } else {
            val contactId = latestPreviewable?.senderInfo?.userId?.let { repository.getEvrizoContactId(it) }

            contactId?.let { id ->
                val contactDTO = getContactInfo(id, false)

                contactDTO?.let { it.firstname ?: it.displayName.split(" ")[0] }
            } ?: ""
        }

        Logger2.log(Log.DEBUG,
            logTag,
            "roomDisplayName: $roomDisplayName,evrizoContactId:$evrizoContactId, membersList: $participants"
        )
        // Arguments are positional, so their order must match the RoomDataWrapper constructor.
        return RoomDataWrapper(
            summary.roomId,
            roomDisplayName,
            summary.name,
            summary.topic,
            summary.notificationCount,
            latestPreviewable?.root?.originServerTs,
            ArrayList(summary.typingUsers.map { user -> user.disambiguatedDisplayName }),
            messageStatus,
            participants,
            contact,
            evrizoContactId,
            summary.isDirect,
            summary.avatarUrl.takeIf { !summary.isDirect }?.let {
                // Only non-direct rooms get an avatar, resolved as a 250 by 250 scaled thumbnail
                // through MatrixConfigManager's current session rather than this.session.
                val thumbnailUrl = MatrixConfigManager.currentSession?.contentUrlResolver()?.resolveThumbnail(
                    it,
                    250,
                    250,
                    ContentUrlResolver.ThumbnailMethod.SCALE
                )

                thumbnailUrl?.let { Uri.parse(it) }
            },
            ChatUtil.getMessagePreview(latestPreviewable) ?: "",
            summary.membership,
            senderDisplayName,

            latestPreviewable?.let { MediaUtil.fileInfoFromEvent(it) }
        )
    }

    /**
     * A non-empty list equal to the previous one is skipped. For example, the same five summaries
     * sent twice load once, while an empty list is queued every time.
     */
    fun updateRoomList(roomList: List<RoomSummary>) {
        val isSameData = roomList.isNotEmpty() && (currentRoomList == roomList)
        Logger2.log(
            Log.DEBUG,
            logTag,
            "isSameData -> $isSameData old size: ${currentRoomList.size}, new size: ${roomList.size}"
        )

        if(isSameData) return

        currentRoomList = roomList
        // The channel is unlimited, so trySend does not fail for lack of capacity. The lazy job
        // waits until the consumer reaches it, after all earlier loads have finished.
        roomWrapperChannel.trySend(
            CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                RoomDataWrapperListLoader(roomList, this@ChatServiceRepositoryImpl).run()
            }
        )
    }


    /**
     * SDK failures are logged and swallowed, so callers get no signal that leaving failed.
     */
    suspend fun leaveRoom(roomId: String) {
        try {
            session?.roomService()?.leaveRoom(roomId, "leaving")
        } catch (error: Throwable) {
            Logger2.error(logTag, "Failed leaving group for roomId: $roomId")
        }
    }
}
