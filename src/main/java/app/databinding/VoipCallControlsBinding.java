/*
 * Binds a call-control panel to four inputs: a transfer state, a call controller, an audio-route
 * helper and a call. It turns their values into the visibility, enabled state, selected state and
 * drawables of the panel's buttons. Each setter or observed change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, recomputes
 * only the groups whose mask they hit, and writes those groups to the views. Nine
 * IndexClickListener instances share onItemSelected, which branches on the index each was built
 * with to mute, show the keypad, pick an audio route, merge, hold, swap, open a contact search or
 * record. Click listeners and theme-dependent drawables are applied only on a full invalidation.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialer.AudioRouteHelper;
import app.dialer.TransferViewModel;
import app.ui.click.IndexClickListener;
import androidx.appcompat.content.res.AppCompatResources;

import com.evrizo.engine.sdk.AudioController;
import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ThemeHelper;
import com.evrizo.mobile.android.ui.voip.CallController;
import com.evrizo.mobile.android.ui.voip.VoipContactSearchActivity;

import java.util.ArrayList;

/**
 * Acts as its own IndexCallback, so every listener below routes back into onItemSelected with its
 * index.
 */
public final class VoipCallControlsBinding extends CallControlsBinding implements IndexClickListener.IndexCallback {

    /**
     * Each listener carries the index passed at construction, from mCallback57 with 1 through
     * mCallback65 with 9, and is attached to one layout in executeBindings.
     */
    public final IndexClickListener mCallback57;
    public final IndexClickListener mCallback58;
    public final IndexClickListener mCallback59;
    public final IndexClickListener mCallback60;
    public final IndexClickListener mCallback61;
    public final IndexClickListener mCallback62;
    public final IndexClickListener mCallback63;
    public final IndexClickListener mCallback64;
    public final IndexClickListener mCallback65;
    // dirty bits: 0x1 callState, 0x2 callController, 0x4 callInfo, 0x8 call, 0x10 everything
    public long mDirtyFlags = -1L;
    /**
     * Icons the base class does not expose; they get theme-dependent drawables, and mboundView12
     * also gets the on-hold selected state.
     */
    public final ImageView mboundView10;
    public final ImageView mboundView12;
    public final ImageView mboundView14;
    public final ImageView mboundView16;
    public final ImageView mboundView4;
    public final ImageView mboundView8;
    
    /**
     * Maps the speaker_text view id to slot 19 of the bindings array so mapBindings can place that
     * view there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.speaker_text, 19);
    }
    
    /**
     * Collects the 20 views under root into an array indexed by binding slot, then hands it to the
     * private constructor.
     */
    public VoipCallControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type for the base class, so a slot holding another widget type
     * fails with a ClassCastException; slot 0 is the root ConstraintLayout.
     */
    private VoipCallControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            );
        // Clears each captured view's tag once the view is held in a field.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.fourthLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.fifthLayout.setTag(null);
        this.sixthLayout.setTag(null);
        this.secondIcon.setTag(null);
        this.seventhLayout.setTag(null);
        this.thirdIcon.setTag(null);
        this.eighthLayout.setTag(null);
        this.ninthLayout.setTag(null);
        
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback64 = new IndexClickListener(this, 8);
        // Listeners are created once here but attached only in executeBindings, when the
        // full-invalidation bit is set.
        mCallback60 = new IndexClickListener(this, 4);
        mCallback57 = new IndexClickListener(this, 1);
        mCallback65 = new IndexClickListener(this, 9);
        mCallback58 = new IndexClickListener(this, 2);
        mCallback62 = new IndexClickListener(this, 6);
        mCallback61 = new IndexClickListener(this, 5);
        mCallback63 = new IndexClickListener(this, 7);
        mCallback59 = new IndexClickListener(this, 3);
        // Makes the first executeBindings apply every group, including listeners and themed
        // drawables.
        invalidateAll();
    }
    /**
     * Replaces the flags with 0x10 rather than ORing it in, which also overwrites the initial -1;
     * every group mask in executeBindings includes 0x10, so the next pass recomputes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }
    /**
     * True while any dirty bit, including the full-invalidation bit, has not yet been taken by
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the model as observed slot 0 before storing it, so its later changes arrive
     * through onFieldChange; variable id 26 matches the case in setVariable.
     */
    @Override
    public final void setCallState(TransferViewModel CallState) {
        updateRegistration(0, CallState);
        this.callState = CallState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    /**
     * Observed slot 1, dirty bit 0x2, variable id 15.
     */
    @Override
    public final void setCallController(CallController CallController) {
        updateRegistration(1, CallController);
        this.callController = CallController;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    /**
     * Unlike the other three setters, this one does not register the call for observation. Changes
     * inside the call object show only when this setter or another input marks a group that reads
     * the call.
     */
    @Override
    public final void setCall(Call Call) {
        this.call = Call;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    /**
     * Observed slot 2, dirty bit 0x4, variable id 7.
     */
    @Override
    public final void setCallInfo(AudioRouteHelper CallInfo) {
        updateRegistration(2, CallInfo);
        this.callInfo = CallInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }



    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // A known id with an object of the wrong type throws ClassCastException; an unknown id
        // returns false and changes nothing.
        switch (variableId) {
            case 26:
                setCallState((TransferViewModel) variable);
                return true;
            case 15:
                setCallController((CallController) variable);
                return true;
            case 1:
                setCall((Call) variable);
                return true;
            case 7:
                setCallInfo((AudioRouteHelper) variable);
                return true;
        }
        return false;
    }
    /**
     * localFieldId is the slot given to updateRegistration: 0 is the transfer state, 1 the
     * controller and 2 the audio-route helper.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallState((TransferViewModel) object, fieldId);
            case 1 :
                return onChangeCallController((CallController) object, fieldId);
            case 2 :
                return onChangeCallInfo((AudioRouteHelper) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the input dirty and returns true; any other field id is ignored and
     * triggers no rebind.
     */
    private boolean onChangeCallState(TransferViewModel CallState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallController(CallController CallController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallInfo(AudioRouteHelper CallInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits are taken and cleared in one synchronized step, so a change arriving during this
        // pass sets fresh bits for another pass. Example: after only setCall the flags are 0x8.
        // 0x8 & 0x1a and 0x8 & 0x18 are non-zero, so the controls and mute update. 0x8 & 0x11 and
        // 0x8 & 0x14 are zero, so the hold/swap views and the audio-route icon keep their values.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransferViewModel callState = this.callState;
        CallController callController = this.callController;
        Call call = this.call;
        AudioRouteHelper callInfo = this.callInfo;
        // On full invalidation, sets one dark-or-light bit per themed icon from the
        // voip_background colour resolved against that icon.
        long themeDirty = dirtyFlags & 0x10L;
        if (themeDirty != 0L) {
            if (themeDirty != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(mboundView4, R.color.voip_background)) ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(secondIcon, R.color.voip_background)) ? 64L : 32L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(mboundView10, R.color.voip_background)) ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(firstIcon, R.color.voip_background)) ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(mboundView12, R.color.voip_background)) ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(mboundView14, R.color.voip_background)) ? 256L : 128L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(mboundView8, R.color.voip_background)) ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(mboundView16, R.color.voip_background)) ? 1048576L : 524288L;
            }
        }
        // Mask 0x11: hold and swap depend only on the transfer state and full invalidation.
        long transferDirty = dirtyFlags & 0x11L;
        // Starts as GONE, so the add button stays hidden unless the controls group finds
        // addEnabled true.
        int addVisibility = View.GONE;
        boolean swapEnabled;
        int holdVisibility;
        int swapVisibility;
        if (transferDirty != 0L) {
            boolean hasConnectedCall;
            // The loop leaves this labelled block with hasConnectedCall already true, skipping the
            // assignment to false at its end; every other path reaches that assignment.
            findConnected: {
                if (callState != null) {
                    // Read statically from TransferViewModel (two calls, one connected); the instance only has to be
                    // non-null.
                    swapEnabled = TransferViewModel.hasConnectedPair();
                    // Needs more than one sorted call, and then any call in the Connected,
                    // Resuming or BlindTransferring state counts. Example: one Connected call plus
                    // one other call gives true, so hold is hidden and swap is shown.
                    if (VoipCallsController.getInstance().hasMultipleCalls()) {
                        ArrayList<Call> calls = (ArrayList<Call>) VoipCallsController.getInstance().getSortedCalls();
                        if (calls.size() > 1) {
                            for (Call other : calls) {
                                if (other.getCallState() != Call.CallStates.Connected
                                        && other.getCallState() != Call.CallStates.Resuming
                                        && other.getCallState() != Call.CallStates.BlindTransferring) {
                                    continue;
                                }
                                hasConnectedCall = true;
                                break findConnected;
                            }
                        }
                    }
                } else {
                    // Without a transfer state, swap is disabled and hasConnectedCall falls
                    // through to false.
                    swapEnabled = false;
                }
                hasConnectedCall = false;
            }
            if (transferDirty != 0L) {
                dirtyFlags |= hasConnectedCall ? 71303168L : 35651584L;
            }
            // Hold and swap are exclusive: a connected call among several shows swap and hides
            // hold, and otherwise hold is shown and swap hidden.
            holdVisibility = hasConnectedCall ? View.GONE : View.VISIBLE;
            swapVisibility = hasConnectedCall ? View.VISIBLE : View.GONE;
        } else {
            // Placeholders only; these values reach the views only under mask 0x11, which is zero
            // on this branch.
            swapEnabled = false;
            swapVisibility = 0;
            holdVisibility = 0;
        }
        // Mask 0x1a: the controls depend on the controller, the call and full invalidation, not on
        // the transfer state.
        long controlsDirty = dirtyFlags & 0x1aL;
        boolean muteEnabled;
        int mergeVisibility;
        int recordVisibility;
        boolean audioRouteEnabled;
        boolean muted;
        boolean recordEnabled;
        boolean recording;
        boolean holdEnabled;
        boolean addEnabled;
        boolean keypadEnabled;
        boolean mergeEnabled;
        boolean onHold;
        if (controlsDirty != 0L) {
            boolean canRecord;
            boolean canAdd;
            // A null controller disables every control, even when a call is set.
            if (callController != null) {
                muteEnabled = call != null && VoipCallsController.getInstance().isCallOngoing(call);
                audioRouteEnabled = call != null && !VoipCallsController.getInstance().isCallEnded(call);
                keypadEnabled = call != null && call.canSendDtmf();
                onHold = CallController.isOnHold(call);
                recording = call != null && call.isRecording();
                canRecord = call != null && call.canRecord();
                // Merge is enabled only for a Connected call while several calls exist. The guard
                // rules out a lone ongoing call, and a null call or null call state disables
                // merge.
                if (call != null && call.getCallState() != null
                        && !(VoipCallsController.getInstance().isCallOngoing(call)
                        && VoipCallsController.getInstance().hasSingleCall())) {
                    mergeEnabled = VoipCallsController.getInstance().hasMultipleCalls()
                            && call.getCallState().equals(Call.CallStates.Connected);
                } else {
                    mergeEnabled = false;
                }
                // canAdd decides whether the merge button is visible. If the current call is not a
                // conference and the held call is one, the held conference's canAdd decides.
                // Otherwise a call that can add also needs several calls and no call in the
                // BlindTransferring state.
                Call heldCall = VoipCallsController.getInstance().getHeldCall();
                if (call != null && !call.isConference() && heldCall != null && heldCall.isConference()) {
                    canAdd = heldCall.canAdd();
                } else if (call != null && call.canAdd()) {
                    canAdd = VoipCallsController.getInstance().hasMultipleCalls()
                            && VoipCallsController.getInstance().findCallInState(Call.CallStates.BlindTransferring) == null;
                } else {
                    canAdd = false;
                }
                // Enabled when the call can be held or resumed, so one button serves both
                // directions.
                holdEnabled = call != null && (call.canHold() || call.canResume());
                // The add button is offered only for an ongoing call that is the single call.
                addEnabled = call != null && VoipCallsController.getInstance().isCallOngoing(call)
                        && VoipCallsController.getInstance().hasSingleCall();
                // Record visibility follows canRecord alone, but enabling record also needs an
                // ongoing call.
                recordEnabled = call != null && call.canRecord()
                        && VoipCallsController.getInstance().isCallOngoing(call);
            } else {
                muteEnabled = false;
                mergeEnabled = false;
                canAdd = false;
                audioRouteEnabled = false;
                recordEnabled = false;
                keypadEnabled = false;
                onHold = false;
                recording = false;
                canRecord = false;
                holdEnabled = false;
                addEnabled = false;
            }
            if (controlsDirty != 0L) {
                dirtyFlags |= keypadEnabled ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                dirtyFlags |= canRecord ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                dirtyFlags |= canAdd ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                dirtyFlags |= addEnabled ? 268435456L : 134217728L;
            }
            // A call that cannot record hides the record button; one that can record but is not
            // ongoing shows it disabled.
            recordVisibility = canRecord ? View.VISIBLE : View.GONE;
            mergeVisibility = canAdd ? View.VISIBLE : View.GONE;
            if (addEnabled) {
                addVisibility = View.VISIBLE;
            }
            // Mask 0x18: mute depends on the call and full invalidation. A pass marked only by the
            // controller bit leaves muted false here, and the mute view is not written because it
            // uses the same mask.
            long muteDirty = dirtyFlags & 0x18L;
            if (muteDirty != 0L) {
                muted = call != null && call.isMuted();
                if (muteDirty != 0L) {
                    dirtyFlags |= muted ? 65536L : 32768L;
                }
            } else {
                muted = false;
            }
        } else {
            // Placeholders; mask 0x1a is zero here, so none of these reach the views.
            muteEnabled = false;
            audioRouteEnabled = false;
            onHold = false;
            muted = false;
            recording = false;
            addVisibility = 0;
            mergeEnabled = false;
            keypadEnabled = false;
            holdEnabled = false;
            recordVisibility = 0;
            addEnabled = false;
            mergeVisibility = 0;
            recordEnabled = false;
        }
        // Mask 0x14: the audio-route icon depends on the helper and full invalidation.
        long audioRouteDirty = dirtyFlags & 0x14L;
        Drawable audioRouteDrawable;
        // With the mask set but no helper, the drawable stays null and the icon's background is
        // cleared below.
        if (audioRouteDirty != 0L && callInfo != null) {
            Context context = getRoot().getContext();
            // The helper picks the icon from the audio devices available and selected now, queried
            // again on each such pass.
            AudioController audioController = EvrizoApplication.Companion.getInstance().getEngineManager().engine.getAudioController();
            audioRouteDrawable = callInfo.getCurrentImage(context, audioController.getAvailableAudioDevices(),
                    audioController.getSelectedAudioDevice());
        } else {
            audioRouteDrawable = null;
        }
        // Runs only on full invalidation. It attaches all nine listeners and picks each themed
        // drawable: the first resource when voip_background resolves to a dark colour on that
        // view, otherwise the second. A theme change therefore needs invalidateAll to show.
        if ((dirtyFlags & 0x10L) != 0L) {
            // Index mapping: 1 mute on sixthLayout, 2 keypad on fourthLayout, 3 audio route on
            // seventhLayout, 4 firstLayout, 5 merge on fifthLayout, 6 hold on thirdLayout, 7 swap
            // on eighthLayout, 8 contact search on ninthLayout, 9 record on secondLayout.
            this.firstLayout.setOnClickListener(mCallback60);
            this.secondLayout.setOnClickListener(mCallback65);
            this.thirdLayout.setOnClickListener(mCallback62);
            this.firstIcon.setBackground(AppCompatResources.getDrawable(this.firstIcon.getContext(), ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.firstIcon, R.color.voip_background)) ? R.drawable.voip_control_rec : R.drawable.voip_control_rec_b));
            this.fourthLayout.setOnClickListener(mCallback58);
            this.mboundView10.setBackground(AppCompatResources.getDrawable(this.mboundView10.getContext(), ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.mboundView10, R.color.voip_background)) ? R.drawable.voip_control_merge : R.drawable.ic_content_voip_control_call_merge));
            this.mboundView12.setImageDrawable(AppCompatResources.getDrawable(this.mboundView12.getContext(), ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.mboundView12, R.color.voip_background)) ? R.drawable.voip_control_hold_w : R.drawable.voip_control_hold_b));
            this.mboundView14.setBackground(AppCompatResources.getDrawable(this.mboundView14.getContext(), ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.mboundView14, R.color.voip_background)) ? R.drawable.voip_control_swap_w : R.drawable.voip_control_swap_b));
            this.mboundView16.setImageDrawable(AppCompatResources.getDrawable(this.mboundView16.getContext(), ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.mboundView16, R.color.voip_background)) ? R.drawable.voip_control_transfer_w : R.drawable.voip_control_transfer_b));
            this.mboundView4.setBackground(AppCompatResources.getDrawable(this.mboundView4.getContext(), ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.mboundView4, R.color.voip_background)) ? R.drawable.voip_control_keypad_w : R.drawable.voip_control_keypad_b));
            this.mboundView8.setImageDrawable(AppCompatResources.getDrawable(this.mboundView8.getContext(), ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.mboundView8, R.color.voip_background)) ? R.drawable.voip_control_add_w : R.drawable.voip_control_add_b));
            this.fifthLayout.setOnClickListener(mCallback61);
            this.sixthLayout.setOnClickListener(mCallback57);
            this.secondIcon.setBackground(AppCompatResources.getDrawable(this.secondIcon.getContext(), ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(this.secondIcon, R.color.voip_background)) ? R.drawable.voip_control_mute_w : R.drawable.voip_control_mute_b));
            this.seventhLayout.setOnClickListener(mCallback59);
            this.eighthLayout.setOnClickListener(mCallback63);
            this.ninthLayout.setOnClickListener(mCallback64);
        }
        // Visibility and enabled state are written separately, so a visible button can still be
        // disabled.
        if ((dirtyFlags & 0x1aL) != 0L) {
            CallController.setEnabledWithAlpha(this.firstLayout, addEnabled);
            this.firstLayout.setVisibility(addVisibility);
            this.secondLayout.setVisibility(recordVisibility);
            CallController.setEnabledWithAlpha(this.secondLayout, recordEnabled);
            CallController.setEnabledWithAlpha(this.thirdLayout, holdEnabled);
            this.firstIcon.setSelected(recording);
            CallController.setEnabledWithAlpha(this.fourthLayout, keypadEnabled);
            this.mboundView12.setSelected(onHold);
            this.fifthLayout.setVisibility(mergeVisibility);
            CallController.setEnabledWithAlpha(this.fifthLayout, mergeEnabled);
            CallController.setEnabledWithAlpha(this.sixthLayout, muteEnabled);
            CallController.setEnabledWithAlpha(this.seventhLayout, audioRouteEnabled);
        }
        // Writes hold visibility and swap visibility and enabled state from the transfer group.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.thirdLayout.setVisibility(holdVisibility);
            this.eighthLayout.setVisibility(swapVisibility);
            CallController.setEnabledWithAlpha(this.eighthLayout, swapEnabled);
        }
        // The mute icon's selected state mirrors call.isMuted().
        if ((dirtyFlags & 0x18L) != 0L) {
            this.secondIcon.setSelected(muted);
        }
        if (audioRouteDirty != 0L) {
            this.thirdIcon.setBackground(audioRouteDrawable);
        }
    }

    // click handling, dispatched by the index each listener was created with
    @Override
    public final void onItemSelected(int callbackArg_0) {
        // Each case reads the current bound inputs and does nothing when an input it needs is
        // null; no case sets a dirty bit itself.
        View root = getRoot();
        switch (callbackArg_0) {
            case 1: {
                BaseObservable observable = callController;
                Call call = this.call;
                if (call != null) {
                    // Toggles mute from the call's current state, then notifies property 22 on the
                    // controller; with no controller the call is left untouched.
                    if (call.isMuted()) {
                        if (observable != null) {
                            call.unMute();
                            observable.notifyPropertyChanged(22);
                            return;
                        }
                        break;
                    }
                    if (observable != null) {
                        call.mute();
                        observable.notifyPropertyChanged(22);
                    }
                }
                break;
            }
            // Shows the dialpad by setting the controller's flag and notifying property 17.
            case 2: {
                CallController controller = callController;
                if (controller != null) {
                    controller.dialpadVisible = true;
                    controller.notifyPropertyChanged(17);
                    return;
                }
                break;
            }
            // Opens the audio-route picker anchored on the route icon.
            case 3: {
                AudioRouteHelper helper = callInfo;
                if (helper != null) {
                    helper.showAudioRoutePicker(root.getContext(), thirdIcon);
                    return;
                }
                break;
            }
            // Only notifies property 3 on the controller; nothing else happens here.
            case 4: {
                BaseObservable observable = callController;
                if (observable != null) {
                    observable.notifyPropertyChanged(3);
                    return;
                }
                break;
            }
            case 5: {
                CallController controller = callController;
                Call call = this.call;
                if (controller != null) {
                    Call heldCall = VoipCallsController.getInstance().getHeldCall();
                    // Merging needs a current call and a held call, and shows a toast first. A
                    // conference current call absorbs the held call; in every other case the held
                    // call adds the current call as a participant.
                    if (call != null && heldCall != null) {
                        Toast.makeText(EvrizoApplication.Companion.getInstance(),
                                EvrizoApplication.Companion.getInstance().getString(R.string.call_merging),
                                Toast.LENGTH_SHORT).show();
                        if (call.isConference()) {
                            call.addParticipant(heldCall);
                            return;
                        }
                        if (heldCall.isConference()) {
                            heldCall.addParticipant(call);
                            return;
                        }
                        heldCall.addParticipant(call);
                        return;
                    }
                }
                break;
            }
            case 6: {
                CallController controller = callController;
                TransferViewModel transferState = callState;
                Call call = this.call;
                // With no transfer state the click does nothing. During a transfer it resumes the
                // call whose id the transfer model holds; otherwise it toggles hold on the current
                // call.
                if (transferState != null) {
                    if (transferState.isTransferring) {
                        // An empty active call id, or no call with that id, leaves the click
                        // without effect.
                        if (transferState.isTransferring && !TextUtils.isEmpty(TransferViewModel.getActiveCallId())) {
                            VoipCallsController callsController = VoipCallsController.getInstance();
                            String callId = TransferViewModel.getActiveCallId();
                            Call transferringCall = callsController.getCallByUniqueId(callId);
                            if (transferringCall != null) {
                                transferringCall.resume();
                                return;
                            }
                        }
                        break;
                    }
                    if (controller != null) {
                        if (CallController.isOnHold(call)) {
                            if (call != null) {
                                call.resume();
                                return;
                            }
                            break;
                        }
                        if (call != null) {
                            call.hold();
                            return;
                        }
                    }
                }
                break;
            }
            // During a transfer, resumes the held call if there is one. Otherwise, when some call
            // is BlindTransferring, it holds the controller's current call. Outside a transfer it
            // does nothing.
            case 7:
                if (callState != null && callState.isTransferring) {
                    Call heldCall = VoipCallsController.getInstance().getHeldCall();
                    if (heldCall != null) {
                        heldCall.resume();
                        return;
                    }
                    if (VoipCallsController.getInstance().findCallInState(Call.CallStates.BlindTransferring) != null) {
                        VoipCallsController.getInstance().currentCall.hold();
                    }
                    return;
                }
                break;
            case 8:
                if (callController != null) {
                    Context context = root.getContext();
                    Intent intent = new Intent(context, VoipContactSearchActivity.class);
                    // NO_HISTORY keeps the search activity off the back stack once it is left.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    context.startActivity(intent);
                    return;
                }
                break;
            // Toggles recording from the call's current state; both a controller and a call are
            // required.
            case 9: {
                CallController controller = callController;
                Call call = this.call;
                if (controller != null && call != null) {
                    if (call.isRecording()) {
                        call.stopRecording();
                        return;
                    }
                    call.startRecording();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
