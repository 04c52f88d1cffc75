/*
 * Supplies RecyclerView's DiffUtil with the rules for comparing two snapshots of call-state rows,
 * where a row whose callId is "header" stands for the list header rather than a call. Rows are
 * matched by callId, and their contents are compared with the DTO's equals. When a matched call
 * row changed, getChangePayload builds a Bundle holding only the fields that differ. CallsAdapter
 * hands that Bundle to CallRecordingViewHolder.bind, so the keys written here must be the ones
 * that reader expects. Every lookup treats an out-of-range position as a null row, so such rows
 * never match.
 */
package app.calls.ui

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.evrizo.mobile.android.rx.services.cti.model.CTICallStateDTO
import com.evrizo.mobile.android.rx.services.cti.model.CallActionDTO

/**
 * Holds the old snapshot and the new snapshot to compare, read by position. Either may contain
 * null entries, and a null entry never matches anything.
 */
class CallDiffCallback(private val mOldList: List<CTICallStateDTO?>, private val newList: ArrayList<CTICallStateDTO?>) :
    DiffUtil.Callback() {
    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return mOldList.size
    }

    /**
     * Returns true for a pair of header rows even if other fields differ. Otherwise it returns
     * true only when the old row is non-null and equal to the new one, so a null pair counts as
     * changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newState: CTICallStateDTO? = if (newItemPosition < newList.size) newList[newItemPosition] else null
        val oldState: CTICallStateDTO? = if (oldItemPosition < mOldList.size) mOldList[oldItemPosition] else null
        // The last check repeats the first two, so this condition is true whenever both callIds
        // are "header".
        if (oldState != null && newState != null && TextUtils.equals(oldState.callId, "header") && TextUtils.equals(newState.callId, "header") && TextUtils.equals(oldState.callId, newState.callId)) {
            return true
        }
        return if (oldState != null && oldState == newState) true else false
    }

    /**
     * Identity is the callId alone. For example, "c1" against "c1" is the same item even if every
     * other field changed, and a null row on either side is never the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newState: CTICallStateDTO? = if (newItemPosition < newList.size) newList[newItemPosition] else null
        val oldState: CTICallStateDTO? = if (oldItemPosition < mOldList.size) mOldList[oldItemPosition] else null
        if (newState != null && oldState != null) {
            return TextUtils.equals(newState.callId, oldState.callId)
        }
        return false
    }

    /**
     * Only called for pairs where areItemsTheSame was true and areContentsTheSame was false. Each
     * changed field is written under its own key with the new value, and unchanged fields are left
     * out.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newState: CTICallStateDTO? = if (newItemPosition < newList.size) newList[newItemPosition] else null
        val oldState: CTICallStateDTO? = if (oldItemPosition < mOldList.size) mOldList[oldItemPosition] else null
        val bundle = Bundle()
        if (newState != null && oldState != null) {
            // Header rows never get a partial payload, so they are always rebound in full.
            if (!TextUtils.equals(newState.callId, "header")) {
                if (!TextUtils.equals(oldState.stateToken, newState.stateToken)) {
                    bundle.putString("stateToken", newState.stateToken)
                }
                if (!TextUtils.equals(oldState.callId, newState.callId)) {
                    bundle.putString("callId", newState.callId)
                }
                if (!TextUtils.equals(oldState.userId, newState.userId)) {
                    bundle.putString("userId", newState.userId)
                }
                if (oldState.inbound != newState.inbound) {
                    bundle.putBoolean("inbound", newState.inbound)
                }
                if (oldState.status != newState.status) {
                    bundle.putSerializable("status", newState.status)
                }
                if (oldState.event != newState.event) {
                    bundle.putSerializable("event", newState.event)
                }
                if (!TextUtils.equals(oldState.eventDescription, newState.eventDescription)) {
                    bundle.putString("eventDescription", newState.eventDescription)
                }
                if (oldState.duration != newState.duration) {
                    bundle.putInt("duration", newState.duration)
                }
                if (oldState.recording != newState.recording) {
                    bundle.putBoolean("recording", newState.recording)
                }
                if (oldState.recordingDuration != newState.recordingDuration) {
                    bundle.putInt("recordingDuration", newState.recordingDuration)
                }
                if (oldState.externalRecording != newState.externalRecording) {
                    bundle.putBoolean("externalRecording", newState.externalRecording)
                }
                if (oldState.externalRecordingDuration != newState.externalRecordingDuration) {
                    bundle.putInt("externalRecordingDuration", newState.externalRecordingDuration)
                }
                if (oldState.externalRecordingPaused != newState.externalRecordingPaused) {
                    bundle.putBoolean("externalRecordingPaused", newState.externalRecordingPaused)
                }
                // A change is detected by keeping the new ids that also appear in the old list and
                // comparing counts. With old [a,b] and new [a,b,c], 2 ids are kept, matching the
                // old size but not the new size 3, so the new list is sent. With old [a,b,c] and
                // new [a,b], 2 ids are kept against an old size of 3, so it is sent. With new
                // [b,a], the counts all match and nothing is sent, so a reorder alone adds no
                // entry.
                val newDeviceIds: ArrayList<String>? = newState.deviceIds
                val oldDeviceIds: ArrayList<String>? = oldState.deviceIds
                if (oldDeviceIds != null && newDeviceIds != null) {
                    val diff_value: MutableList<String?> = ArrayList(newDeviceIds)
                    diff_value.retainAll(oldDeviceIds)
                    if (diff_value.size == oldDeviceIds.size) {
                        if (diff_value.size != newDeviceIds.size) {
                            bundle.putStringArrayList("deviceIds", newDeviceIds)
                        }
                    } else {
                        bundle.putStringArrayList("deviceIds", newDeviceIds)
                    }
                } else if (oldDeviceIds == null && newDeviceIds != null || oldDeviceIds != null && newDeviceIds == null) {
                    // Also runs when the list went from present to null, in which case a null list
                    // is stored under the key.
                    bundle.putStringArrayList("deviceIds", newDeviceIds)
                }
                // The actions use the same count-based check as the device ids, so membership is
                // compared through CallActionDTO's equals.
                val newActions: ArrayList<CallActionDTO>? = newState.actions
                val oldActions: ArrayList<CallActionDTO>? = oldState.actions
                if (oldActions != null && newActions != null) {
                    val diff_value: MutableList<CallActionDTO?> = ArrayList(newActions)
                    diff_value.retainAll(oldActions)
                    if (diff_value.size == oldActions.size) {
                        if (diff_value.size != newActions.size) {
                            bundle.putParcelableArrayList("actions", newActions)
                        }
                    } else {
                        bundle.putParcelableArrayList("actions", newActions)
                    }
                } else if (oldActions == null && newActions != null || oldActions != null && newActions == null) {
                    bundle.putParcelableArrayList("actions", newActions)
                }
                // The whole remoteParty is sent when it differs. Alongside it, calledNumber and
                // displayName are added only when that particular text changed, so a change to any
                // other remoteParty field sends just the parcelable.
                if (oldState.remoteParty != newState.remoteParty) {
                    bundle.putParcelable("remoteParty", newState.remoteParty)
                    if (!TextUtils.equals(oldState.remoteParty?.displayNumber, newState.remoteParty?.displayNumber)) {
                        bundle.putString("calledNumber", newState.remoteParty?.displayNumber)
                    }
                    if (!TextUtils.equals(oldState.remoteParty?.displayName, newState.remoteParty?.displayName)) {
                        bundle.putString("displayName", newState.remoteParty?.displayName)
                    }
                }
                if (oldState.personalRecordingStartedAt != newState.personalRecordingStartedAt) {
                    bundle.putSerializable(
                        "recordingStartAt",
                        newState.personalRecordingStartedAt
                    )
                }
                if (oldState.recordable != newState.recordable) {
                    bundle.putBoolean("recordable", newState.recordable)
                }
            }
        }
        // A null result means no partial payload, so the adapter performs a full bind for this
        // row.
        return if (bundle.size() == 0) null else bundle
    }
}
