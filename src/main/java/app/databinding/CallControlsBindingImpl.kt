/*
 * Binds one call-recording control row to a CallRecordingViewHolder. Setting callInfo marks a
 * dirty bit and requests a rebind. executeBindings then reads the holder's ctiBinding call state
 * and picks the icons, texts and visibilities for the name, number, status and three recording
 * buttons. Dirty flags are read and written only under a lock on this binding, so setters and the
 * rebind pass agree on what changed. Click listeners carry fixed indices, and onItemSelected turns
 * each index into a recording action sent through the holder's recordingsViewModel.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.calls.ui.CallRecordingViewHolder
import app.calls.ui.PauseResumeErrorListener
import app.calls.ui.SaveDeleteErrorListener
import app.calls.ui.StartStopErrorListener
import app.ui.click.IndexClickListener
import com.evrizo.mobile.android.rx.services.cti.model.CTICallStateDTO
import com.evrizo.mobile.android.rx.services.cti.model.CallActionDTO
import com.evrizo.mobile.android.tele2.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Each array index must match the slot mapBindings fills for that view; views found only by ID
 * take the numbers in sViewsWithIds, so call_timer_tv lands at 12 and is cast to the Chronometer.
 */
class CallControlsBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<out Any?>
) : CallStateBinding(bindingComponent, root,
        bindings[12] as Chronometer,
        bindings[1] as TextView,
        bindings[2] as TextView,
        bindings[10] as View,
        bindings[5] as ImageView,
        bindings[7] as CircleImageView,
        bindings[3] as TextView,
        bindings[6] as ImageView,
        bindings[4] as ImageView,
        bindings[13] as View), IndexClickListener.IndexCallback {

    /**
     * 14 is the size of the bindings array, covering slots 0 through 13 used by the casts above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    // bit 0x2: callInfo changed, bit 0x4: full rebind
    var mDirtyFlags: Long  = -1L

    /**
     * The number given to each IndexClickListener picks the branch in onItemSelected: 1
     * start/stop, 2 pause/resume, 3 save/discard.
     */
    val mSaveCallback: IndexClickListener
    val mStartStopCallback: IndexClickListener
    val mPauseResumeCallback: IndexClickListener

    init
    {
        // mapBindings finds these views by their tags, and once they are mapped each tag is reset
        // to null.
        nameText.tag = null
        numberText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        pauseResumeButton.tag = null
        tvRecordingStatus.tag = null
        saveDeleteButton.tag = null
        startStopButton.tag = null
        setRootTag(root)
        // The listeners are created before invalidateAll, so the first full rebind has callbacks
        // to attach.
        mSaveCallback = IndexClickListener(this, 3)
        mStartStopCallback = IndexClickListener(this, 1)
        mPauseResumeCallback = IndexClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit; 0x4 falls inside the 0x6 mask in
            // executeBindings, so it refreshes every view value as well as the listeners.
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 before invalidateAll runs.
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 20 is the BR id of callInfo, the only variable this row announces.
        if (variableId == 20) {
            setCallInfo(variable as CallRecordingViewHolder?)
            return true
        }
        // Variable ids other than 20 are rejected.
        return false
    }

    override fun setCtiCallState(ctiCall: CTICallStateDTO?) {
        // Stores the state without setting a dirty bit or requesting a rebind; executeBindings
        // reads the state through callInfo.ctiBinding, not from this field.
        ctiCallState = ctiCall
    }

    override fun setCallInfo(callInfo: CallRecordingViewHolder?) {
        this.callInfo = callInfo
        synchronized(this) {
            // OR keeps a pending 0x4 from invalidateAll, so a full rebind is not reduced to a
            // partial one.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // BR id of this variable
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun executeBindings() {
        var currentDirtyFlags = 0L
        // The flags are copied and cleared under the lock; a setter that runs afterwards sets new
        // bits and requests another pass.
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val callInfo = this.callInfo

        var pauseResumeAction: Drawable? = null
        var saveDeleteAction: Drawable? = null
        var startStopAction: Drawable? = null

        var nameTextValue: String? = null
        var numberTextValue: String? = null
        var statusTextValue: CharSequence? = null
        var numberTextVisibility: Int = View.VISIBLE
        var pauseResumeVisibility: Int = View.VISIBLE
        var saveDeleteVisibility: Int = View.VISIBLE
        var startStopVisibility: Int = View.VISIBLE

        // If callInfo is null, all four booleans stay false, so the buttons become GONE,
        // numberText INVISIBLE, and texts and icons are set to null.
        if ((currentDirtyFlags and 0x6L) != 0L) {
            var saveDeleteVisible = false
            var startStopVisible = false
            var numberTextVisible = false
            var pauseResumeVisible = false

            if (callInfo != null) {
                // Every later read uses this ctiBinding's ctiCallState, which the !! calls require
                // to be non-null.
                val binding = callInfo.ctiBinding

                startStopAction = binding.startStopButton.resources.getDrawable(R.drawable.ic_content_start_rec, null)
                val startStopActions = binding.ctiCallState!!.getRecordingActions()
                // The start icon is the default; a non-empty action list switches to the stop icon
                // unless START_REC is offered, so [STOP_REC] shows stop and an empty list shows
                // start.
                if (startStopActions.isNotEmpty()) {
                    startStopAction = if (startStopActions.contains(CallActionDTO.Action.START_REC))
                        binding.startStopButton.resources.getDrawable(R.drawable.ic_content_start_rec, null)
                    else binding.startStopButton.resources.getDrawable(R.drawable.ic_content_stop_rec, null)
                }
                // This button's enabled state follows hasRecordingAction(), while the pause and
                // save buttons are re-enabled on every pass.
                CallRecordingViewHolder.setButtonEnabled(callInfo.hasRecordingAction(), binding.startStopButton)

                pauseResumeAction = binding.pauseResumeButton.resources.getDrawable(R.drawable.ic_content_pause_rec, null)
                val pauseResumeActions = binding.ctiCallState!!.getRecordingActions()
                // Shows the pause icon unless RESUME_REC is offered; with an empty list, the
                // resume icon appears only for the EXTERNAL_RECORDING_PAUSED event.
                if (pauseResumeActions.isNotEmpty()) {
                    if (pauseResumeActions.contains(CallActionDTO.Action.RESUME_REC))
                        pauseResumeAction = binding.pauseResumeButton.resources.getDrawable(R.drawable.ic_content_resume_rec, null)
                } else if (binding.ctiCallState!!.event == CTICallStateDTO.Event.EXTERNAL_RECORDING_PAUSED) {
                    pauseResumeAction = binding.saveDeleteButton.resources.getDrawable(R.drawable.ic_content_resume_rec, null)
                }
                CallRecordingViewHolder.setButtonEnabled(true, binding.pauseResumeButton)

                // Shown only when SAVE_REC or DISCARD_REC is among the offered actions.
                saveDeleteVisible = binding.ctiCallState!!.getRecordingActions().any {
                    it == CallActionDTO.Action.SAVE_REC || it == CallActionDTO.Action.DISCARD_REC
                }

                val partyName = binding.ctiCallState?.remoteParty?.displayName
                // Falls back to defaultPartyName() when the remote display name is null or empty.
                nameTextValue = if (!TextUtils.isEmpty(partyName)) partyName else callInfo.defaultPartyName()

                val call = binding.ctiCallState!!
                val initiatedOrRinging = call.status == CTICallStateDTO.Status.INITIATED ||
                        call.status == CTICallStateDTO.Status.RINGING
                // && binds tighter than ||. The button is hidden whenever
                // hasRecordingControlAction() is true; otherwise it is shown when the call is
                // recordable and past INITIATED/RINGING, or when the holder has a recording
                // action. A recordable RINGING call without such an action stays hidden.
                startStopVisible = !call.hasRecordingControlAction() &&
                        (call.recordable && !initiatedOrRinging || callInfo.hasRecordingAction())

                numberTextVisible = !TextUtils.isEmpty(callInfo.getCallerName())

                pauseResumeVisible = binding.ctiCallState!!.getRecordingActions().any {
                    it == CallActionDTO.Action.PAUSE_REC || it == CallActionDTO.Action.RESUME_REC
                }

                numberTextValue = callInfo.getCallerName()
                // A non-empty recordingText takes priority over the event text.
                statusTextValue = if (TextUtils.isEmpty(callInfo.recordingText)) callInfo.buildEventText() else callInfo.recordingText

                saveDeleteAction = binding.saveDeleteButton.resources.getDrawable(R.drawable.ic_content_save_rec, null)
                val saveDeleteActions = binding.ctiCallState!!.getRecordingActions()
                // Shows the save icon unless DISCARD_REC is offered; with an empty list, the
                // discard icon appears only for the EXTERNAL_RECORDING_SAVED event.
                if (saveDeleteActions.isNotEmpty()) {
                    if (saveDeleteActions.contains(CallActionDTO.Action.DISCARD_REC))
                        saveDeleteAction = binding.saveDeleteButton.resources.getDrawable(R.drawable.ic_content_discard_rec, null)
                } else if (binding.ctiCallState!!.event == CTICallStateDTO.Event.EXTERNAL_RECORDING_SAVED) {
                    saveDeleteAction = binding.saveDeleteButton.resources.getDrawable(R.drawable.ic_content_discard_rec, null)
                }
                CallRecordingViewHolder.setButtonEnabled(true, binding.saveDeleteButton)
            }

            // flag bits for the branches taken
            currentDirtyFlags = currentDirtyFlags or (if (saveDeleteVisible) 0x400L else 0x200L)
            currentDirtyFlags = currentDirtyFlags or (if (startStopVisible) 0x100L else 0x80L)
            currentDirtyFlags = currentDirtyFlags or (if (numberTextVisible) 0x10L else 0x8L)

            saveDeleteVisibility = if (saveDeleteVisible) View.VISIBLE else View.GONE
            startStopVisibility = if (startStopVisible) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps numberText's space in the layout.
            numberTextVisibility = if (numberTextVisible) View.VISIBLE else View.INVISIBLE
            pauseResumeVisibility = if (pauseResumeVisible) View.VISIBLE else View.GONE
            currentDirtyFlags = currentDirtyFlags or (if (pauseResumeVisible) 0x40L else 0x20L)
        }

        if ((currentDirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, nameTextValue)
            TextViewBindingAdapter.setText(this.numberText, numberTextValue)
            this.numberText.visibility = numberTextVisibility
            this.pauseResumeButton.setImageDrawable(pauseResumeAction)
            this.pauseResumeButton.visibility = pauseResumeVisibility
            TextViewBindingAdapter.setText(this.tvRecordingStatus, statusTextValue)
            this.saveDeleteButton.setImageDrawable(saveDeleteAction)
            this.saveDeleteButton.visibility = saveDeleteVisibility
            this.startStopButton.setImageDrawable(startStopAction)
            this.startStopButton.visibility = startStopVisibility
        }

        // Listeners are fixed fields, so they are attached only on a full rebind, not on each
        // callInfo change.
        if ((currentDirtyFlags and 0x4L) != 0L) {
            this.pauseResumeButton.setOnClickListener(mPauseResumeCallback)
            this.saveDeleteButton.setOnClickListener(mSaveCallback)
            this.startStopButton.setOnClickListener(mStartStopCallback)
        }
    }

    /**
     * Called by the IndexClickListener fields with their fixed index; with a null callInfo,
     * nothing happens.
     */
    override fun onItemSelected(index: Int) {

        when (index) {

            1 -> callInfo?.run {
                val binding = ctiBinding
                // Sends the first offered recording action, whatever it is, so this needs a
                // non-empty action list.
                val action: CallActionDTO.Action = binding.ctiCallState?.getRecordingActions()!![0]
                val token = binding.ctiCallState?.stateToken
                // The request is sent only when callId is non-empty, and then stateToken must be
                // non-null; the button is disabled in either case.
                if (!TextUtils.isEmpty(binding.ctiCallState!!.callId))
                    recordingsViewModel.sendWithRetry(binding.ctiCallState!!.callId, action.apiValue, token!!, StartStopErrorListener(this))
                CallRecordingViewHolder.setButtonEnabled(false, binding.startStopButton)
            }
            2 -> callInfo?.run {
                // Defaults to pause and switches to RESUME_REC only when it is offered.
                var action = CallActionDTO.Action.PAUSE_REC
                val binding = ctiBinding
                val actions = binding.ctiCallState!!.getRecordingActions()
                if (actions.isNotEmpty() && actions.contains(CallActionDTO.Action.RESUME_REC))
                    action = CallActionDTO.Action.RESUME_REC

                val token = binding.ctiCallState?.stateToken
                if (!TextUtils.isEmpty(binding.ctiCallState!!.callId))
                    recordingsViewModel.sendWithRetry(binding.ctiCallState!!.callId, action.apiValue, token!!, PauseResumeErrorListener(this))
                CallRecordingViewHolder.setButtonEnabled(false, binding.pauseResumeButton)
            }
            3 -> callInfo?.run  {
                // Defaults to save and switches to DISCARD_REC only when it is offered.
                var action = CallActionDTO.Action.SAVE_REC
                val binding = ctiBinding
                val actions = binding.ctiCallState!!.getRecordingActions()
                if (actions.isNotEmpty() && actions.contains(CallActionDTO.Action.DISCARD_REC))
                    action = CallActionDTO.Action.DISCARD_REC

                val token = binding.ctiCallState?.stateToken
                if (!TextUtils.isEmpty(binding.ctiCallState!!.callId))
                    recordingsViewModel.sendWithRetry(binding.ctiCallState!!.callId, action.apiValue, token!!, SaveDeleteErrorListener(this))
                CallRecordingViewHolder.setButtonEnabled(false, binding.saveDeleteButton)
            }
        }
    }

    companion object
    {
        // Exposed as a static field so the secondary constructor can pass it to mapBindings.
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.photoFrame, 7)
            put(R.id.caller_info_start_guideline, 8)
            put(R.id.guideline_vertical_start, 9)
            put(R.id.divider1, 10)
            put(R.id.guideline_action_buttons, 11)
            put(R.id.call_timer_tv, 12)
            put(R.id.view2, 13)
        }
    }
}
