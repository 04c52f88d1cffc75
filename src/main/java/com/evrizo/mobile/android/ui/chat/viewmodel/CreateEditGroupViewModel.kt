/*
 * Holds the state of a screen that creates or edits a chat group as a GroupDataWrapper in a
 * StateFlow, which every method replaces with a copy. Before the group exists (isGroupCreated
 * false), member and avatar changes only edit that local state and set isDirty. After it exists,
 * the same calls act on the room through the chat repository's session. The local member list is
 * then rewritten only by the live member query started in fetchMemberList. Methods that reach the
 * room assert that both the session and the state's roomId are non-null, so roomId must be set
 * before they run.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import logging.Logger2
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.repositoryImpl.ChatServiceRepositoryImpl
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepositoryImpl
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.members.RoomMemberQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary

class CreateEditGroupViewModel(
    val chatRepository: ChatServiceRepositoryImpl,
    private val directoryRepository: DirectoryContactsRepositoryImpl,
) : ViewModel() {

    /**
     * Single source of group state; readers use groupStateFlow, and every change here goes through
     * update with copy.
     */
    private val _groupState = MutableStateFlow(GroupDataWrapper())
    val groupStateFlow = _groupState.asStateFlow()
    /** Writable view of the group state, for CreateEditGroupFragment and the room-summary observer. */
    val groupState: MutableStateFlow<GroupDataWrapper> get() = _groupState


    /**
     * Set to true by local edits made before the group exists; nothing in this class resets it.
     */
    var isDirty = false
    /**
     * Chooses between a local state edit and a room call in removeParticipant, setAvatar,
     * addParticipants and setAvatarUri; this class never assigns it.
     */
    var isGroupCreated = false

    /**
     * Set to true when a local add passes more than one participant, and to false when a local
     * removal leaves fewer than two; room-side changes do not touch it.
     */
    val hasMultipleParticipants = MutableLiveData<Boolean>()
    private val LOG_TAG = CreateEditGroupViewModel::class.java.simpleName
  val showDialog = mutableStateOf( false)
    /**
     * Proceeds only when the signed-in user's directory contact has a uepId. It builds one INVITE
     * participant and passes it to addParticipants, so before creation the member list becomes
     * just this user.
     */
    fun fetchCurrentUser() {
        viewModelScope.launch {
            val directoryContact = directoryRepository.getDirectoryContact(MobileConfig.getInstance().userIdentity)
            directoryContact?.let {
                if (it.uepId != null) {
                    val userInfo = chatRepository.getContactInfo(MobileConfig.getInstance().userIdentity, true)
                    val participantList = arrayListOf<ParticipantsWrapper>()
                    // Uses the chat contact's image when it is non-empty, otherwise the directory
                    // photo.
                    val userExistingImageUrl =
                        if (userInfo != null && userInfo.imageUrl.length > 0) "${userInfo.imageUrl}" else it.photo
                    val uepId = it.uepId ?: ""
                    // matrixUserId is "@" + uepId + ":" + configured home server, e.g. uepId "abc"
                    // and server "hs" give "@abc:hs"; an empty uepId gives an empty id.
                    val currentWrapperUser = ParticipantsWrapper(
                        membership = Membership.INVITE,
                        matrixUserId = if (uepId.isNotEmpty()) "@$uepId:${MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixHomeServer, "")}" else "",
                        evrizoUserId = it.contactId ?: "",
                        displayName = userInfo?.displayName ?: "",
                        firstName = userInfo?.firstname ?: "",
                        lastName = userInfo?.lastname ?: "",
                        avatarUrl = userExistingImageUrl,
                        contactDTO = userInfo
                    )
                    participantList.add(currentWrapperUser)
                    addParticipants(participantList)
                }
            }
        }
    }

    /**
     * Member list from the previous emission, kept so that unchanged emissions can be skipped.
     */
    private var roomMembers = emptyList<RoomMemberSummary>()
    fun fetchMemberList(roomId: String) {
        viewModelScope.launch {

            val room: Room? = chatRepository.session!!.getRoom(roomId)

            // Asks for invited, joined and left members, so departed users also reach the
            // collector.
            val liveMembers = room!!.membershipService().getRoomMembersLive(
                RoomMemberQueryParams(
                    QueryStringValue.IsNotEmpty, listOf(
                        Membership.INVITE, Membership.JOIN, Membership.LEAVE
                    ), QueryStringValue.IsNotEmpty, false, QueryStringValue.NoCondition
                )
            ).asFlow()

            // Emissions are handled one at a time, in order. The comparison reads and then
            // replaces roomMembers, so the result depends on which emission ran just before.
            liveMembers.collect { newJoinedMembers ->
                run {
                    // An emission counts as changed if the size differs, or if any previous member
                    // has no entry in the new list with the same userId, avatarUrl, displayName
                    // and isActive result; a member who only renamed therefore counts as a change.
                    val isRoomMemberSummaryChanged = roomMembers.size != newJoinedMembers.size || roomMembers.any { first ->
                        newJoinedMembers.none { second ->
                            first.userId == second.userId &&
                                    first.avatarUrl == second.avatarUrl &&
                                    first.displayName == second.displayName &&
                                    first.membership.isActive() == second.membership.isActive()
                        }
                    }
                    // Stored before the early return so the next emission is compared with this
                    // one, even when nothing changed.
                    roomMembers = newJoinedMembers
                    Logger2.log(Log.DEBUG, LOG_TAG, "isRoomMemberSummaryChanged $isRoomMemberSummaryChanged")
                    if (!isRoomMemberSummaryChanged) return@collect
                    val participantWrapperList = chatRepository.getParticipantWrapper(newJoinedMembers, false)
                    val rooms = ChatServiceRepositoryImpl.roomSummaries
                    // The display name is computed from all wrappers, including inactive ones, but
                    // the state keeps only active members.
                    val activeParticipantList = participantWrapperList.filter { it.membership.isActive() }

                    _groupState.update { state ->
                        val updatedDisplayName =
                            ChatUtil.getRoomDisplayName(state.name, false, null, participantWrapperList, state.roomId!!)
                        // A blank computed name keeps the previous displayName and replaces only
                        // the members.
                        if (updatedDisplayName.trim().isNotEmpty()) {
                            state.copy(
                                displayName = updatedDisplayName,
                                members = activeParticipantList
                            )
                        } else {
                            state.copy(members = activeParticipantList)
                        }
                    }

                }

            }

        }
    }

    /**
     * The room rename runs inside runCatching; if the room lookup returns null, the call is
     * skipped but still counts as success and the local name changes. The dialog closes on success
     * and on failure alike.
     */
    fun updateGroupName(name: String, showDialog: MutableState<Boolean>) {
        viewModelScope.launch {
            runCatching {
                val room: Room? = chatRepository.session!!.getRoom(_groupState.value.roomId!!)
                room?.stateService()?.updateName(name)
            }.onSuccess {
                _groupState.update { state ->
                    val updatedDisplayName =
                        ChatUtil.getRoomDisplayName(name, false, null, state.members, state.roomId ?: "")
                    state.copy(name = name, displayName = updatedDisplayName)
                }
            }
            showDialog.value = false
        }
    }

    /**
     * The callback runs only after leaveRoom returns normally.
     */
    fun leaveGroup(onLeaveGroup: () -> Unit) {
        viewModelScope.launch {
            chatRepository.leaveRoom(_groupState.value.roomId!!)
            onLeaveGroup()
        }
    }

    /**
     * For a created group, the user is removed from the room, failures are only logged, and the
     * state waits for the member query. Otherwise the participant is dropped from a local copy and
     * the display name is recomputed.
     */
    fun removeParticipant(participant: ParticipantsWrapper) {
        if (isGroupCreated) {
            viewModelScope.launch {
                runCatching {
                    val room: Room? = chatRepository.session!!.getRoom(_groupState.value.roomId!!)
                    room?.membershipService()?.remove(participant.matrixUserId, "removing user from the group")
                }.onFailure {
                    Logger2.error(LOG_TAG, "Failed to remove user: ${participant.displayName}, in room: ${_groupState.value.roomId}")
                }
            }
        } else {
            val list = _groupState.value.members.toMutableList()
            // Removes the first equal element; if none matches, the state is still rewritten with
            // an unchanged list.
            list.remove(participant)
            _groupState.update { state ->
                val updatedDisplayName =
                    ChatUtil.getRoomDisplayName(state.name, false, null, list, state.roomId ?: "")
                state.copy(members = list, displayName = updatedDisplayName)
            }
            // Only lowers the flag, e.g. going from 2 members to 1.
            if (_groupState.value.members.size < 2) {
                hasMultipleParticipants.value = false
            }
        }


    }

    /**
     * A null uri deletes the room avatar instead of uploading one. The local avatarUri changes
     * only after the room call succeeds.
     */
    fun setAvatar(fileUri: Uri?) {
        if (isGroupCreated) {
            viewModelScope.launch {
                runCatching {
                    val room: Room? = chatRepository.session!!.getRoom(_groupState.value.roomId!!)
                    if (fileUri != null) {
                        // A new random UUID string is passed as the second argument on each
                        // upload.
                        room?.stateService()?.updateAvatar(fileUri, UUID.randomUUID().toString())
                    } else {
                        room?.stateService()?.deleteAvatar()
                    }
                }.onSuccess {
                    setAvatarUri(fileUri)
                    Logger2.log(Log.DEBUG, LOG_TAG, "on Success of set avatar")
                }.onFailure {
                    Logger2.log(Log.DEBUG, LOG_TAG, "on Failure of set avatar ${it.message}")
                }
            }
        } else {
            setAvatarUri(fileUri)
        }
    }

    /**
     * For a created group, invites go out concurrently and awaitAll waits for all of them, with
     * each failure logged separately. Otherwise the given list replaces the whole member list
     * rather than extending it.
     */
    fun addParticipants(participantList: ArrayList<ParticipantsWrapper>) {
        Logger2.log(
            Log.DEBUG, LOG_TAG, participantList.toString()
        )
        if (isGroupCreated) {
            viewModelScope.launch {
                // Only participants whose membership is INVITE pass this filter.
                participantList.filter { it.membership != Membership.JOIN && it.membership == Membership.INVITE }.map { participant ->
                    Logger2.log(Log.DEBUG, "userInvite", "Sending invite to ${participant.displayName}")
                    async {
                        runCatching {
                            val room: Room? = chatRepository.session!!.getRoom(_groupState.value.roomId!!)
                            room?.membershipService()?.invite(participant.matrixUserId)
                        }.onFailure {
                            Logger2.error(LOG_TAG, "Failed to add user: ${participant.displayName}, in room: ${_groupState.value.roomId}")
                        }
                    }
                }.awaitAll()

            }

        } else {
            _groupState.update { state ->
                state.copy(members = participantList)
            }
            isDirty = true
            // e.g. three selected users set the flag to true; a single user leaves it as it was.
            if (participantList.size > 1) {
                hasMultipleParticipants.value = true
            }

        }
    }

    /**
     * Marks the state dirty only while the group is not yet created.
     */
    private fun setAvatarUri(fileUri: Uri?) {
        _groupState.update { state ->
            state.copy(avatarUri = fileUri)
        }
        if (!isGroupCreated) {
            isDirty = true
        }
    }

}
