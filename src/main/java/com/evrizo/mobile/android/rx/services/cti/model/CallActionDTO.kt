package com.evrizo.mobile.android.rx.services.cti.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request carrying a call action and the ids of the devices it targets.
 */
data class CallActionDTO(
    @SerializedName("action") val action: String,
    @SerializedName("deviceIds") val deviceIds: List<String>
) : Parcelable {

    /**
     * toString returns the constant's own name, while apiValue holds the value sent to the API.
     * The two differ only for the recording actions: START_REC prints "START_REC", but its
     * apiValue is "start".
     */
    enum class Action(private val text: String, val apiValue: String) {

        /**
         * Answer the specified call.
         */
        ANSWER("ANSWER", "ANSWER"),

        /**
         * Move the specified call to the specified device.
         */
        MOVE("MOVE", "MOVE"),

        /**
         * Transfer the specified call to the specified destination.
         */
        TRANSFER("TRANSFER", "TRANSFER"),

        SINGLE_STEP_TRANSFER("SINGLE_STEP_TRANSFER", "SINGLE_STEP_TRANSFER"),

        /**
         * Hold the specified call.
         */
        HOLD("HOLD", "HOLD"),

        /**
         * Resume the specified call.
         */
        RESUME("RESUME", "RESUME"),

        /**
         * Park the specified call.
         */
        PARK("PARK", "PARK"),

        /**
         * Start recording for an active call.
         */
        START_REC("START_REC", "start"),

        /**
         * Stop recording for an active call.
         */
        STOP_REC("STOP_REC", "stop"),

        /**
         * Save the recording of an active call.
         */
        SAVE_REC("SAVE_REC", "save"),

        /**
         * Discard the recording of an active call.
         */
        DISCARD_REC("DISCARD_REC", "discard"),

        /**
         * Pause recording for an active call
         * that has recording in process.
         */
        PAUSE_REC("PAUSE_REC", "pause"),

        /**
         * Resume recording for an active call that has been paused.
         */
        RESUME_REC("RESUME_REC", "resume"),

        /**
         * Add a conference party to the specified call.
         */
        ADD("ADD", "ADD"),

        /**
         * Remove the specified call from its conference.
         */
        REMOVE("REMOVE", "REMOVE"),

        /**
         * Leave the specified conference.
         */
        LEAVE("LEAVE", "LEAVE"),

        /**
         * Send DTMF digits to the specified call.
         */
        SEND_DTMF("SEND_DTMF", "SEND_DTMF");

        override fun toString() = text

        companion object
    }

    /**
     * Reads action and then deviceIds, in the order writeToParcel writes them. Both properties are
     * non-null, so the !! assertions hold for parcels this class wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    /**
     * A change to the field order here must also be made in the Parcel constructor, or values land
     * in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeStringList(deviceIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CallActionDTO> {
            override fun createFromParcel(parcel: Parcel) = CallActionDTO(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CallActionDTO>(size)
        }
    }

}
