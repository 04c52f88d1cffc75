/*
 * Holds the state of one call as decoded by Gson from JSON, whose keys are set by the
 * SerializedName annotations, and moves it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel share one field order, in which a 0/1 presence flag
 * goes before each nullable nested object, enum or list. getRecordingActions and
 * hasRecordingControlAction read the actions list by matching action strings. equals, hashCode and
 * toString are written out by hand over the constructor fields and leave out
 * personalRecordingStartedAt.
 */
package com.evrizo.mobile.android.rx.services.cti.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class CTICallStateDTO(
    @SerializedName("stateToken") var stateToken: String,
    @SerializedName("callId") var callId: String,
    @SerializedName("userId") var userId: String,
    @SerializedName("remoteParty") var remoteParty: RemotePartyDTO?,
    @SerializedName("participants") val participants: ArrayList<ParticipantsDTO>?,
    @SerializedName("conference") val conference: Boolean,
    @SerializedName("conferenceId") val conferenceId: String,
    @SerializedName("historyInfo") val callHistoryInfo: CallHistoryInfo?,
    @SerializedName("inbound") var inbound: Boolean,
    @SerializedName("intruded") val intruded: Boolean,
    @SerializedName("status") var status: Status,
    @SerializedName("event") var event: Event?,
    @SerializedName("muted") val muted: Boolean,
    @SerializedName("eventDescription") var eventDescription: String?,
    @SerializedName("duration") var duration: Int,
    @SerializedName("recordable") var recordable: Boolean,
    @SerializedName("recording") var recording: Boolean,
    @SerializedName("recordingDuration") var recordingDuration: Int,
    @SerializedName("externalRecording") var externalRecording: Boolean,
    @SerializedName("externalRecordingDuration") var externalRecordingDuration: Int,
    @SerializedName("externalRecordingPaused") var externalRecordingPaused: Boolean,
    @SerializedName("deviceIds") var deviceIds: ArrayList<String>?,
    @SerializedName("actions") var actions: ArrayList<CallActionDTO>?,
) : Parcelable {

    /**
     * Gson skips transient fields by default, and this field is also absent from the parcel,
     * equals, hashCode and toString, so a copy made through a Parcel always starts with null here.
     */
    @Transient
    var personalRecordingStartedAt: Date? = null

    // Only the recording related actions, in their original order
    fun getRecordingActions(): ArrayList<CallActionDTO.Action> {
        // When actions is null the elvis branch returns a new empty list, so callers never receive
        // null.
        return actions?.filter {
            it.action == "START_REC" || it.action == "STOP_REC" || it.action == "SAVE_REC" || it.action == "DISCARD_REC" || it.action == "PAUSE_REC" || it.action == "RESUME_REC"
        }?.mapTo(ArrayList()) {
            // valueOf throws IllegalArgumentException for a name that CallActionDTO.Action does
            // not declare, so each string in the filter above must match an enum constant exactly.
            CallActionDTO.Action.valueOf(it.action)
        } ?: ArrayList<CallActionDTO.Action>()
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The parcel stores name, not text, and createFromParcel rebuilds the value with valueOf, so
     * renaming a constant breaks reading parcels written under the old name.
     */
    enum class Status(private val text: String) {
        INITIATED("INITIATED"),
        RINGING("RINGING"),
        ACTIVE("ACTIVE"),
        HELD("HELD"),
        TERMINATED("TERMINATED")
    }

    /**
     * The parcel stores the constant name, so adding, removing or renaming constants changes what
     * createFromParcel accepts.
     */
    enum class Event {
        FORBIDDEN,
        BUSY,
        DECLINED,
        FAILED,
        CANCELLED,
        CLEARED,
        SINGLE_STEP_TRANSFER_INITIATED,
        SINGLE_STEP_TRANSFERRED,
        SINGLE_STEP_TRANSFER_FAILED,
        TRANSFER_INITIATED,
        TRANSFERRED,
        TRANSFER_FAILED,
        MOVE_INITIATED,
        MOVED,
        MOVE_FAILED,
        PARK_INITIATED,
        PARKED,
        PARK_FAILED,
        HELD,
        RESUMED,
        RECORDING_STARTED,
        RECORDING_STOPPED,
        EXTERNAL_RECORDING_STARTED,
        EXTERNAL_RECORDING_FAILED,
        EXTERNAL_RECORDING_SAVED,
        EXTERNAL_RECORDING_DISCARDED,
        EXTERNAL_RECORDING_PAUSED,
        EXTERNAL_RECORDING_RESUMED,
        MID_CALL_MENU_ENTERED,
        PICKED_UP,
        CONFERENCE_CREATED,
        LEFT_CONFERENCE,
        PARTICIPANT_ADDED,
        PARTICIPANT_LEFT,
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every write must match a read at the same position in createFromParcel, so adding a
        // field means changing both in the same order.
        dest.writeString(stateToken)
        dest.writeString(callId)
        dest.writeString(userId)
        // The mutable property is copied into a local because Kotlin cannot smart-cast a var
        // property to non-null.
        val remoteParty = remoteParty
        if (remoteParty == null) dest.writeInt(0) else {
            dest.writeInt(1)
            remoteParty.writeToParcel(dest, flags)
        }
        // The layout is flag, count, then the elements, so two participants write 1, 2, p1, p2 and
        // a null list writes just 0; participants is a val, so the smart cast works without a
        // local copy.
        if (participants == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(participants.size)
            for (participant in participants) {
                participant.writeToParcel(dest, flags)
            }
        }
        // Booleans go out as 1 or 0 and are read back as readInt() != 0.
        dest.writeInt(if (conference) 1 else 0)
        dest.writeString(conferenceId)
        if (callHistoryInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            callHistoryInfo.writeToParcel(dest, flags)
        }
        dest.writeInt(if (inbound) 1 else 0)
        dest.writeInt(if (intruded) 1 else 0)
        // Status is non-nullable, so it needs no presence flag.
        dest.writeString(status.name)
        val event = event
        if (event == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(event.name)
        }
        dest.writeInt(if (muted) 1 else 0)
        // writeString stores null natively and readString returns it, so this nullable field needs
        // no flag.
        dest.writeString(eventDescription)
        dest.writeInt(duration)
        dest.writeInt(if (recordable) 1 else 0)
        dest.writeInt(if (recording) 1 else 0)
        dest.writeInt(recordingDuration)
        dest.writeInt(if (externalRecording) 1 else 0)
        dest.writeInt(externalRecordingDuration)
        dest.writeInt(if (externalRecordingPaused) 1 else 0)
        // writeStringList marks a null list with a count of -1, and createStringArrayList turns
        // that back into null.
        dest.writeStringList(deviceIds)
        val actions = actions
        // The layout is the same as for participants: flag, count, then each CallActionDTO.
        if (actions == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(actions.size)
            for (action in actions) {
                action.writeToParcel(dest, flags)
            }
        }

    }

    companion object {
        /**
         * JvmField makes CREATOR a public static field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CTICallStateDTO> {
            // The named arguments are evaluated in source order, so their order is the read order;
            // the !! reads match fields that writeToParcel always writes as non-null strings.
            override fun createFromParcel(parcel: Parcel): CTICallStateDTO {
                return CTICallStateDTO(
                    stateToken = parcel.readString()!!,
                    callId = parcel.readString()!!,
                    userId = parcel.readString()!!,
                    remoteParty = if (parcel.readInt() == 0) null else RemotePartyDTO.CREATOR.createFromParcel(
                        parcel
                    ),
                    participants = if (parcel.readInt() == 0) null else {
                        // The count written by writeToParcel becomes the initial capacity and the
                        // loop bound.
                        val size = parcel.readInt()
                        val list = ArrayList<ParticipantsDTO>(size)
                        for (i in 0 until size) {
                            list.add(ParticipantsDTO.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    conference = parcel.readInt() != 0,
                    conferenceId = parcel.readString()!!,
                    callHistoryInfo = if (parcel.readInt() == 0) null else CallHistoryInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    inbound = parcel.readInt() != 0,
                    intruded = parcel.readInt() != 0,
                    status = Status.valueOf(parcel.readString()!!),
                    event = if (parcel.readInt() == 0) null else Event.valueOf(
                        parcel.readString()!!
                    ),
                    muted = parcel.readInt() != 0,
                    eventDescription = parcel.readString(),
                    duration = parcel.readInt(),
                    recordable = parcel.readInt() != 0,
                    recording = parcel.readInt() != 0,
                    recordingDuration = parcel.readInt(),
                    externalRecording = parcel.readInt() != 0,
                    externalRecordingDuration = parcel.readInt(),
                    externalRecordingPaused = parcel.readInt() != 0,
                    deviceIds = parcel.createStringArrayList(),
                    actions = if (parcel.readInt() == 0) null else {
                        // The count read here was written just after the presence flag for
                        // actions.
                        val size = parcel.readInt()
                        val list = ArrayList<CallActionDTO>(size)
                        for (i in 0 until size) {
                            list.add(CallActionDTO.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                )
            }

            // Returns an array of the requested length with every slot null.
            override fun newArray(size: Int): Array<CTICallStateDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only four of the six recording names count here (START_REC and STOP_REC do not), and a null
     * actions list gives false.
     */
    fun hasRecordingControlAction(): Boolean {
        return actions?.any { it.action == "SAVE_REC" || it.action == "DISCARD_REC" || it.action == "PAUSE_REC" || it.action == "RESUME_REC" }
            ?: false
    }

    /**
     * The comparison covers every constructor field, with lists compared element by element by
     * ArrayList.equals, and leaves out personalRecordingStartedAt, so two states differing only in
     * that field are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CTICallStateDTO) return false
        if (stateToken != other.stateToken) return false
        if (callId != other.callId) return false
        if (userId != other.userId) return false
        if (remoteParty != other.remoteParty) return false
        if (participants != other.participants) return false
        if (conference != other.conference) return false
        if (conferenceId != other.conferenceId) return false
        if (callHistoryInfo != other.callHistoryInfo) return false
        if (inbound != other.inbound) return false
        if (intruded != other.intruded) return false
        if (status != other.status) return false
        if (event != other.event) return false
        if (muted != other.muted) return false
        if (eventDescription != other.eventDescription) return false
        if (duration != other.duration) return false
        if (recordable != other.recordable) return false
        if (recording != other.recording) return false
        if (recordingDuration != other.recordingDuration) return false
        if (externalRecording != other.externalRecording) return false
        if (externalRecordingDuration != other.externalRecordingDuration) return false
        if (externalRecordingPaused != other.externalRecordingPaused) return false
        if (deviceIds != other.deviceIds) return false
        if (actions != other.actions) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, and a null field adds 0; this
     * uses the same fields as equals, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = stateToken.hashCode()
        result = 31 * result + callId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (remoteParty?.hashCode() ?: 0)
        result = 31 * result + (participants?.hashCode() ?: 0)
        result = 31 * result + conference.hashCode()
        result = 31 * result + conferenceId.hashCode()
        result = 31 * result + (callHistoryInfo?.hashCode() ?: 0)
        result = 31 * result + inbound.hashCode()
        result = 31 * result + intruded.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + muted.hashCode()
        result = 31 * result + (eventDescription?.hashCode() ?: 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + recordable.hashCode()
        result = 31 * result + recording.hashCode()
        result = 31 * result + recordingDuration.hashCode()
        result = 31 * result + externalRecording.hashCode()
        result = 31 * result + externalRecordingDuration.hashCode()
        result = 31 * result + externalRecordingPaused.hashCode()
        result = 31 * result + (deviceIds?.hashCode() ?: 0)
        result = 31 * result + (actions?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the constructor fields in declaration order and leaves out personalRecordingStartedAt.
     */
    override fun toString(): String {
        return "CTICallStateDTO(stateToken=$stateToken, callId=$callId, userId=$userId, remoteParty=$remoteParty, participants=$participants, conference=$conference, conferenceId=$conferenceId, callHistoryInfo=$callHistoryInfo, inbound=$inbound, intruded=$intruded, status=$status, event=$event, muted=$muted, eventDescription=$eventDescription, duration=$duration, recordable=$recordable, recording=$recording, recordingDuration=$recordingDuration, externalRecording=$externalRecording, externalRecordingDuration=$externalRecordingDuration, externalRecordingPaused=$externalRecordingPaused, deviceIds=$deviceIds, actions=$actions)"
    }

}
