/*
 * Binds one call-state row to a CallStateBinding and keeps its recording status, event message and
 * recording timer up to date. bind has two paths: with a non-empty Bundle it patches the call
 * state already held by the binding, one field per key present; without one it binds the whole DTO
 * and reloads the caller avatar when the callId differs. Both paths post updateRunnable to the
 * chronometer. The companion's updateTimer resets the chronometer base, refreshes the transient
 * message and starts, stops or hides the timer. The text builders read the DTO held by ctiBinding,
 * so a call state must be bound before they run.
 */
package app.calls.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CallStateBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger2
import com.evrizo.mobile.android.AvatarImages
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.cti.model.CTICallStateDTO
import com.evrizo.mobile.android.rx.services.cti.model.CallActionDTO
import com.evrizo.mobile.android.rx.services.cti.model.RemotePartyDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.CenteredImageSpan
import com.evrizo.mobile.android.ui.fragments.CallRecordingFragment
import com.evrizo.mobile.android.ui.fragments.RetryingDiversionViewModel
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import java.util.concurrent.TimeUnit

open class CallRecordingViewHolder : RecyclerView.ViewHolder {

    /**
     * Collects the disposables handed to AvatarImages.loadContactImage; clear() disposes them
     * whenever a different call is bound.
     */
    val imageLoader = CompositeDisposable()
    /**
     * Main-looper handler, used here only to schedule and cancel hideTextRunnable, so the delayed
     * task runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Both runnables are ViewUpdateTask instances tied to this holder: showText schedules
     * hideTextRunnable with a delay, and bind posts updateRunnable to the chronometer.
     */
    val hideTextRunnable: Runnable = ViewUpdateTask(this, 0)
    val updateRunnable: Runnable = ViewUpdateTask(this, 1)

    /**
     * Only the binding constructor sets these, so on a holder built with the View-only constructor
     * any method that reads them throws UninitializedPropertyAccessException.
     */
    lateinit var ctiBinding: CallStateBinding
    lateinit var recordingsViewModel: RetryingDiversionViewModel
    /**
     * Transient event message; showText ignores it when it is null or empty.
     */
    var recordingText: String? = null

    constructor(view: View) : super(view)

    constructor(binding: CallStateBinding, mRecordingsViewModel: RetryingDiversionViewModel, fragment: CallRecordingFragment?) : super(
        binding.getRoot()
    ) {
        ctiBinding = binding
        recordingsViewModel = mRecordingsViewModel
        imageLoader.clear()
    }

    /**
     * ctiCallStateDTO is read only on the no-bundle path; the bundle path edits the state already
     * held by the binding.
     */
    fun bind(
        ctiCallStateDTO: CTICallStateDTO, actionBundle: Bundle?,
    ) {
        val updateRunnable: Runnable = this.updateRunnable
        val binding = ctiBinding

        // Each key overwrites its field only when present, so absent keys keep their old values; a
        // bundle holding just "duration" = 42 changes duration and nothing else. Every branch
        // dereferences ctiCallState with !!, so a full bind must come first.
        if (actionBundle != null && !actionBundle.isEmpty) {
            if (actionBundle.containsKey("stateToken")) {
                binding.ctiCallState!!.stateToken = actionBundle.getString("stateToken")!!
            }
            if (actionBundle.containsKey("callId")) {
                binding.ctiCallState!!.callId = actionBundle.getString("callId")!!
            }
            if (actionBundle.containsKey("userId")) {
                binding.ctiCallState!!.userId = actionBundle.getString("userId")!!
            }
            if (actionBundle.containsKey("inbound")) {
                binding.ctiCallState!!.inbound = actionBundle.getBoolean("inbound")
            }
            if (actionBundle.containsKey("status")) {
                // The cast is to a non-null type, so a stored null status fails here, while event
                // below accepts null.
                binding.ctiCallState!!.status = actionBundle.getSerializable("status") as CTICallStateDTO.Status
            }
            if (actionBundle.containsKey("event")) {
                binding.ctiCallState!!.event = actionBundle.getSerializable("event") as CTICallStateDTO.Event?
            }
            if (actionBundle.containsKey("eventDescription")) {
                binding.ctiCallState!!.eventDescription = actionBundle.getString("eventDescription")
            }
            if (actionBundle.containsKey("duration")) {
                binding.ctiCallState!!.duration = actionBundle.getInt("duration")
            }
            if (actionBundle.containsKey("recording")) {
                binding.ctiCallState!!.recording = actionBundle.getBoolean("recording")
            }
            if (actionBundle.containsKey("recordingDuration")) {
                binding.ctiCallState!!.recordingDuration = actionBundle.getInt("recordingDuration")
            }
            if (actionBundle.containsKey("externalRecording")) {
                binding.ctiCallState!!.externalRecording = actionBundle.getBoolean("externalRecording")
            }
            if (actionBundle.containsKey("externalRecordingDuration")) {
                binding.ctiCallState!!.externalRecordingDuration = actionBundle.getInt("externalRecordingDuration")
            }
            if (actionBundle.containsKey("externalRecordingPaused")) {
                binding.ctiCallState!!.externalRecordingPaused = actionBundle.getBoolean("externalRecordingPaused")
            }
            if (actionBundle.containsKey("deviceIds")) {
                binding.ctiCallState!!.deviceIds = actionBundle.getStringArrayList("deviceIds")
            }
            if (actionBundle.containsKey("actions")) {
                binding.ctiCallState!!.actions = actionBundle.getParcelableArrayList<CallActionDTO>("actions")
            }
            // remoteParty is replaced before calledNumber and displayName are applied, so those
            // two land on the new party; if the party is null they are dropped through the safe
            // call.
            run {
                if (actionBundle.containsKey("remoteParty")) {
                    binding.ctiCallState!!.remoteParty = actionBundle.getParcelable<RemotePartyDTO>("remoteParty")
                }
                if (actionBundle.containsKey("calledNumber")) {
                    binding.ctiCallState!!.remoteParty
                        ?.displayNumber = actionBundle.getString("calledNumber")
                }
                if (actionBundle.containsKey("displayName")) {
                    binding.ctiCallState!!.remoteParty
                        ?.displayName = actionBundle.getString("displayName")
                }
            }
            if (actionBundle.containsKey("recordingStartAt")) {
                binding.ctiCallState!!.personalRecordingStartedAt = actionBundle.getSerializable("recordingStartAt") as Date?
            }
            if (actionBundle.containsKey("recordable")) {
                binding.ctiCallState!!.recordable = actionBundle.getBoolean("recordable")
            }
            // eventText is read after all patches so the message matches the updated event.
            recordingText = eventText
            showText()
            binding.chronometer.post(updateRunnable)
            // invalidateAll marks every binding expression dirty and executePendingBindings
            // applies them at once, so the in-place field changes reach the views now.
            binding.invalidateAll()
            binding.executePendingBindings()
        } else {
            val ivCallerAvatar: CircleImageView = binding.ivCallerAvatar
            // A new call (or no previous state) needs its avatar loaded again
            val callerChanged: Boolean = binding.ctiCallState == null || !TextUtils.equals(
                ctiCallStateDTO.callId,
                binding.ctiCallState!!.callId
            )
            // A full bind cancels any pending hide and drops the old message; the posted
            // updateRunnable is what can set a new one.
            handler.removeCallbacks(hideTextRunnable)
            recordingText = null
            if (callerChanged) {
                imageLoader.clear()
                // With no remote party or no number, the default avatar is shown.
                if (ctiCallStateDTO.remoteParty != null && ctiCallStateDTO.remoteParty!!.displayNumber != null) {
                    val callerNum: String = ctiCallStateDTO.remoteParty?.displayNumber!!
                    // Numbers that are empty or contain "internal" skip the contact lookup and get
                    // the default avatar.
                    if (!TextUtils.isEmpty(callerNum) && !callerNum.contains("internal")) {
                        AvatarImages.loadContactImage(
                            callerNum,
                            ivCallerAvatar,
                            R.drawable.ic_avatar,
                            imageLoader
                        )
                    } else {
                        ivCallerAvatar.setImageDrawable(
                            itemView.getContext().getDrawable(R.drawable.ic_avatar)
                        )
                    }
                } else {
                    ivCallerAvatar.setImageDrawable(
                        itemView.getContext().getDrawable(R.drawable.ic_avatar)
                    )
                }
            }
            // Hands the layout both the new state and this holder as its callInfo variable before
            // the bindings are flushed.
            binding.setCtiCallState(ctiCallStateDTO)
            binding.setCallInfo(this)
            binding.chronometer.post(updateRunnable)
            binding.executePendingBindings()
        }
    }

    /**
     * Callers pass externalRecording as inbound, so true picks the external-recording messages and
     * false picks the personal-recording prompt. Actions are tested in order SAVE_REC,
     * DISCARD_REC, PAUSE_REC, RESUME_REC, and the first match wins: [PAUSE_REC, DISCARD_REC]
     * yields "will be saved" through the DISCARD_REC branch. An empty list yields an empty
     * builder.
     */
    fun buildStatusText(
        actions: ArrayList<CallActionDTO.Action>,
        inbound: Boolean,
    ): SpannableStringBuilder {
        val statusSb = SpannableStringBuilder()
        if (inbound) {
            if (actions.isNotEmpty()) {
                if (actions.contains(CallActionDTO.Action.SAVE_REC)) {
                    // The appended single space carries a CenteredImageSpan, which draws the icon
                    // inline after the text and its separating space.
                    statusSb.append(EvrizoApplication.AppContextProvider.getContext().getString(
                        R.string.press_to_save_call_recording)).append(' ')
                        .append(" ",
                            CenteredImageSpan(
                                ctiBinding.tvRecordingStatus.getContext(),
                                R.drawable.ic_content_save_rec
                            ),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (actions.contains(CallActionDTO.Action.DISCARD_REC)) {
                    statusSb.append(EvrizoApplication.AppContextProvider.getContext().getString(
                        R.string.call_recording_will_be_saved))
                } else if (actions.contains(CallActionDTO.Action.PAUSE_REC)) {
                    if (actions.contains(CallActionDTO.Action.SAVE_REC)) {
                        statusSb.append(EvrizoApplication.AppContextProvider.getContext().getString(
                            R.string.press_to_save_call_recording)).append(' ')
                            .append(" ",
                                CenteredImageSpan(
                                    ctiBinding.tvRecordingStatus.getContext(),
                                    R.drawable.ic_content_save_rec
                                ),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        statusSb.append(EvrizoApplication.AppContextProvider.getContext().getString(
                            R.string.call_recording_will_be_saved))
                    }
                } else if (actions.contains(CallActionDTO.Action.RESUME_REC)) {
                    statusSb.append(EvrizoApplication.AppContextProvider.getContext().getString(
                        R.string.call_recording_is_paused))
                }
            }
        } else {
            val binding = ctiBinding
            // Because && binds tighter than ||, the condition reads as actions non-empty, or
            // status HELD, or (event non-null and HELD); the start-recording prompt appears only
            // when the call is also recordable.
            if (binding.ctiCallState!!.recordable) {
                if (actions.isNotEmpty() || binding.ctiCallState!!.status == CTICallStateDTO.Status.HELD || binding.ctiCallState!!
                        .event != null && binding.ctiCallState!!.event == CTICallStateDTO.Event.HELD
                ) {
                    statusSb.append(EvrizoApplication.AppContextProvider.getContext().getString(
                        R.string.personal_call_recording_idle)).append(' ')
                        .append(" ",
                            CenteredImageSpan(
                                binding.tvRecordingStatus.getContext(),
                                R.drawable.ic_content_start_rec_black
                            ),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return statusSb
    }

    /**
     * Returns the remote display name, or "" when the state, the party or the name is null or
     * empty.
     */
    val partyName: String
        get() {
            var displayName: String? = null
            val binding = ctiBinding
            if (binding.ctiCallState != null) {
                val remote: RemotePartyDTO? = binding.ctiCallState!!.remoteParty
                displayName = if (remote != null) remote.displayName else null
            }
            return if (!TextUtils.isEmpty(displayName)) binding.ctiCallState!!.remoteParty!!.displayName!! else ""
        }

    /**
     * RECORDING_STARTED and EXTERNAL_RECORDING_SAVED map to fixed strings, and the listed events
     * fall back to buildStatusText. Any other event is logged and gives empty text. With no event,
     * status text is built only for ACTIVE or HELD calls, and any other status gives empty text.
     */
    fun buildEventText(): SpannableStringBuilder {
        val text = SpannableStringBuilder()
        val binding = ctiBinding

        if (binding.ctiCallState!!.event != null) {
            when (binding.ctiCallState!!.event) {
                CTICallStateDTO.Event.RECORDING_STARTED -> text.append(
                    EvrizoApplication.AppContextProvider.getContext().getString(
                    R.string.personal_call_recording_started))
                CTICallStateDTO.Event.RECORDING_STOPPED, CTICallStateDTO.Event.EXTERNAL_RECORDING_FAILED, CTICallStateDTO.Event.EXTERNAL_RECORDING_DISCARDED, CTICallStateDTO.Event.EXTERNAL_RECORDING_PAUSED, CTICallStateDTO.Event.EXTERNAL_RECORDING_RESUMED, CTICallStateDTO.Event.EXTERNAL_RECORDING_STARTED, CTICallStateDTO.Event.HELD, CTICallStateDTO.Event.RESUMED -> {
                    text.append(buildStatusText(binding.ctiCallState!!.getRecordingActions(), binding.ctiCallState!!.externalRecording))
                }
                CTICallStateDTO.Event.EXTERNAL_RECORDING_SAVED -> text.append(
                    EvrizoApplication.AppContextProvider.getContext().getString(
                    R.string.call_recording_will_be_saved)
                )
                else -> Logger2.log(
                    "CTICallRecordingViewHolder",
                    "Call Recording event does not have enough cases to 'when' clause! " + binding.ctiCallState
                        ?.event
                )
            }
        } else if (binding.ctiCallState!!.status == CTICallStateDTO.Status.ACTIVE
            || binding.ctiCallState!!.status == CTICallStateDTO.Status.HELD
        ) {
            text.append(buildStatusText(binding.ctiCallState!!.getRecordingActions(), binding.ctiCallState!!.externalRecording))
        }
        return text
    }

    /**
     * Source of the transient message shown by showText. Events not matched here, such as
     * RECORDING_STARTED or HELD, are logged and yield "", which leaves the status view untouched.
     */
    val eventText: String
        get() {
            val binding = ctiBinding
            return if (binding.ctiCallState?.event != null) {
                when (binding.ctiCallState?.event) {
                    CTICallStateDTO.Event.RECORDING_STOPPED -> EvrizoApplication.AppContextProvider.getContext().getString(
                        R.string.personal_call_recording_stopped)
                    CTICallStateDTO.Event.EXTERNAL_RECORDING_FAILED -> EvrizoApplication.AppContextProvider.getContext().getString(
                        R.string.call_recording_error
                    )
                    CTICallStateDTO.Event.EXTERNAL_RECORDING_DISCARDED -> EvrizoApplication.AppContextProvider.getContext().getString(
                        R.string.call_recording_discarded
                    )
                    CTICallStateDTO.Event.EXTERNAL_RECORDING_PAUSED -> EvrizoApplication.AppContextProvider.getContext().getString(
                        R.string.call_recording_is_paused)
                    CTICallStateDTO.Event.EXTERNAL_RECORDING_RESUMED -> EvrizoApplication.AppContextProvider.getContext().getString(
                        R.string.call_recording_resumed)
                    else -> {
                        Logger2.log(
                            "CTICallRecordingViewHolder",
                            "Call Recording event does not have enough cases to 'when' clause! " + binding.ctiCallState
                                ?.event
                        )
                        ""
                    }
                }!!
            } else ""
        }

    /**
     * True when any recording action is START_REC or STOP_REC; the loop scans the whole list
     * without breaking, and an empty list gives false.
     */
    fun hasRecordingAction(): Boolean {
        var hasRec = false
        val binding = ctiBinding
        val cb: ArrayList<CallActionDTO.Action> = binding.ctiCallState!!.getRecordingActions()
        if (cb.isNotEmpty()) {
            for (action: CallActionDTO.Action in cb) {
                if (action == CallActionDTO.Action.START_REC || action == CallActionDTO.Action.STOP_REC) {
                    hasRec = true
                }
            }
        }
        return hasRec
    }

    /**
     * Returns partyName only for a CONTACT_ID party with a non-empty partyId and "" otherwise;
     * partyName can itself still be "".
     */
    fun getCallerName(): String? {
        val binding = ctiBinding
        var callerDisplayName: String? = null
        if (binding.ctiCallState != null) {
            val remoteParty: RemotePartyDTO? = binding.ctiCallState!!.remoteParty
            callerDisplayName = if (remoteParty?.type == RemotePartyDTO.CallPartyType.CONTACT_ID) remoteParty.partyId else null
        }
        return if (!TextUtils.isEmpty(callerDisplayName)) partyName else ""
    }

    /**
     * The remote party's number, shown as the name when the party has no display name.
     */
    fun defaultPartyName(): String? = ctiBinding.ctiCallState?.remoteParty?.displayNumber

    /**
     * The pending hide is removed before the new one is posted, so repeated calls don't stack: the
     * last call's four seconds decide when the text hides. Empty text leaves both the view and any
     * pending hide as they are.
     */
    fun showText() {
        if (!TextUtils.isEmpty(recordingText)) {
            val binding = ctiBinding
            binding.tvRecordingStatus.text = recordingText
            handler.removeCallbacks(hideTextRunnable)
            handler.postDelayed(hideTextRunnable, 4000L)
        }
    }

    companion object {
        @JvmStatic
        fun updateTimer(holder: CallRecordingViewHolder) {
            val cb: CallStateBinding = holder.ctiBinding
            val calleeName: Chronometer = cb.chronometer
            val recStart: Date = if (cb.ctiCallState!!.personalRecordingStartedAt != null) {
                cb.ctiCallState!!.personalRecordingStartedAt!!
            } else {
                Date()
            }
            // externalRecording chooses which stored duration is added: externalRecordingDuration
            // when true, recordingDuration otherwise.
            val presSecs = if (cb.ctiCallState!!.externalRecording) {
                cb.ctiCallState!!.externalRecordingDuration
            } else {
                cb.ctiCallState!!.recordingDuration
            }
            val diff: Long = Date().time - recStart.time
            val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(diff) + presSecs
            calleeName.base = SystemClock.elapsedRealtime() - ((seconds / 60) * 60 + (seconds % 60)) * 1000
            // Each timer pass re-reads eventText and calls showText, which restarts the
            // four-second hide whenever the message is non-empty.
            holder.recordingText = holder.eventText
            holder.showText()
            // The timer runs while personal recording is on or external recording is on and not
            // paused. A paused external recording stops it but keeps it visible at its frozen
            // value, and every other case hides it.
            if (cb.ctiCallState?.recording == true
                || cb.ctiCallState?.externalRecording == true && cb.ctiCallState?.externalRecordingPaused == false
            ) {
                calleeName.start()
                calleeName.visibility = View.VISIBLE
            } else {
                calleeName.stop()
                if (cb.ctiCallState?.externalRecording == true && cb.ctiCallState?.externalRecordingPaused == true) {
                    calleeName.visibility = View.VISIBLE
                } else {
                    calleeName.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun setButtonEnabled(enabled: Boolean, btn: ImageView) {
            btn.isEnabled = enabled
            btn.alpha = if (enabled) 1.0f else 0.5f
        }
    }
}
