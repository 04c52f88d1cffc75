package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ThemeHelper;
import com.evrizo.mobile.android.ui.voip.CallActions;
import com.evrizo.mobile.android.ui.voip.CallController;

import app.ui.click.IndexClickListener;
import app.dialer.AudioRouteHelper;
import dialer.EndConferenceListener;
import dialer.LeaveConferenceListener;
import logging.Logger2;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

/**
 * Binds the call controls: answer, hangup, options and chevron clicks go through onItemSelected by
 * index; controls and chevron visibility follow the controller and the call's connection.
 */
public final class VoipCallControlsBinding2 extends VoipCallBinding2 implements IndexClickListener.IndexCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The action frame is found by this id and placed in slot 6.
        sViewsWithIds.put(R.id.actionframe, 6);
    }
    // listeners
    @NonNull
    public final IndexClickListener hangupClickListener;
    @NonNull
    public final IndexClickListener chevronClickListener;
    @NonNull
    public final IndexClickListener optionsClickListener;
    @NonNull
    public final IndexClickListener answerClickListener;

    /**
     * Dirty bits: 0x1 controller, 0x2 audio route helper, 0x4 call, 0x8 full rebind; 0x10 to 0x200
     * record branch choices. Starts at -1 so every bit is set until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public VoipCallControlsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root LinearLayout, 1 answer, 2 hangup, 3 controls layout, 4 options, 5
        // chevron, 6 action frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VoipCallControlsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[6], (FloatingActionButton) bindings[1],
                (FloatingActionButton) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[4],
                (ImageView) bindings[5]);
        this.answerButton.setTag(null);
        this.hangupButton.setTag(null);
        this.controlsLayout.setTag(null);
        this.optionsText.setTag(null);
        this.chevronImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Index 1 answer, 2 hangup, 3 options, 4 chevron; these must match the cases in
        // onItemSelected.
        this.hangupClickListener = new IndexClickListener(this, 2);
        this.chevronClickListener = new IndexClickListener(this, 4);
        this.optionsClickListener = new IndexClickListener(this, 3);
        this.answerClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setCallController(@Nullable CallController CallController) {
        // Registers the controller as observable in slot 0, so its property changes reach j.
        updateRegistration(0, CallController);
        this.me = CallController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void setCall(@Nullable Call Call) {
        // The call is not registered as observable; changes inside the Call show only after
        // setCall or another rebind.
        this.call = Call;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallController callController = this.me;
        Call call = this.call;
        long rootDirtyFlags = dirtyFlags & 0x8L;
        if (rootDirtyFlags != 0 && rootDirtyFlags != 0) {
            dirtyFlags |= ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(chevronImage, R.color.voip_background)) ? 0x80L
                    : 0x40L;
        }
        int controlsLayoutVisibility = 0;
        int chevronImageVisibility;
        // 0xd is the controller, call or full-rebind bit; the audio route bit 0x2 drives no view
        // here.
        if ((dirtyFlags & 0xdL) != 0) {
            long callControllerDirtyFlags = dirtyFlags & 0x9L;
            int callControllerControlsVisibility;
            if (callControllerDirtyFlags != 0) {
                boolean callControllerControlsVisible;
                if (callController != null) {
                    callControllerControlsVisible = callController.dialpadVisible;
                } else {
                    callControllerControlsVisible = false;
                }
                if (callControllerDirtyFlags != 0) {
                    dirtyFlags |= callControllerControlsVisible ? 0x20L : 0x10L;
                }
                callControllerControlsVisibility = callControllerControlsVisible ? View.VISIBLE : View.GONE;
            } else {
                callControllerControlsVisibility = 0;
            }
            boolean callConnected;
            // Connection is checked only when a controller is set; with no controller the chevron
            // stays INVISIBLE even if the call is connected.
            if (callController != null) {
                callConnected = VoipCallsController.getInstance().isCallOngoing(call);
            } else {
                callConnected = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= callConnected ? 0x200L : 0x100L;
            }
            // INVISIBLE keeps the chevron's space in the layout, unlike the controls layout, which
            // uses GONE.
            chevronImageVisibility = callConnected ? View.VISIBLE : View.INVISIBLE;
            controlsLayoutVisibility = callControllerControlsVisibility;
        } else {
            chevronImageVisibility = 0;
        }

        // Listeners and the chevron image are set only on a full rebind, not on controller or call
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.answerButton.setOnClickListener(answerClickListener);
            this.hangupButton.setOnClickListener(hangupClickListener);
            this.optionsText.setOnClickListener(optionsClickListener);
            this.chevronImage.setOnClickListener(chevronClickListener);
            ImageView view = this.chevronImage;
            Context context;
            int chevronDrawable;
            // white chevron on a dark background, black chevron otherwise
            if (ThemeHelper.isDarkColor(ViewDataBinding.getColorFromResource(view, R.color.voip_background))) {
                context = this.chevronImage.getContext();
                chevronDrawable = R.drawable.ic_voip_chevron_up_w;
            } else {
                context = this.chevronImage.getContext();
                chevronDrawable = R.drawable.ic_voip_chevron_up_b;
            }
            view.setImageDrawable(AppCompatResources.getDrawable(context, chevronDrawable));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.controlsLayout.setVisibility(controlsLayoutVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.chevronImage.setVisibility(chevronImageVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnItemSelected(int sourceId ) {
        // localize variables for thread safety
        CallController me = this.me;
        Call call = this.call;
        // Hangup (index 2): nothing happens unless both controller and call are set.
        if (me != null) {
            Context context = getRoot().getContext();
            CallActions callActions = me.callActions;
            if (call != null) {
                // An active incoming call is declined rather than hung up, and the method returns.
                if (call.isIncoming()) {
                    if (VoipCallsController.getInstance().isCallPreConnect(call)) {
                        call.decline();
                        callActions.onCallEnded(call);
                        return;
                    }
                }
                // conference with several participants: ask before leaving
                if (call.isConference() && call.getParticipants().size() > 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    String message = context.getString(R.string.adhoc_conf_leving_message);
                    builder.setMessage(message);
                    builder.setPositiveButton(context.getString(R.string.end_conference), new EndConferenceListener(me, call));
                    builder.setNegativeButton(context.getString(R.string.Leave), new LeaveConferenceListener(me, call));
                    // Returns without ending the call; the dialog's end or leave listener handles
                    // it.
                    builder.show();
                    return;
                }
                call.hangup();
                callActions.onCallEnded(call);
            }
        }
    }
    public final void _internalCallbackOnItemSelected1(int sourceId ) {
        // localize variables for thread safety
        CallController me = this.me;
        Call call = this.call;
        // Answer (index 1): nothing happens unless both controller and call are set.
        if (me != null && call != null) {
            // end every other active call before answering this one
            List<Call> calls = VoipCallsController.getInstance().getSortedCalls();
            // With a single call there is nothing else to end.
            if (calls.size() > 1) {
                for (Call otherCall : calls) {
                    // Compared by unique id, so the call being answered is never ended in this
                    // loop.
                    if (!TextUtils.equals(otherCall.getUniqueId(), call.getUniqueId())) {
                        if (VoipCallsController.getInstance().isCallPreConnect(otherCall)) {
                            // Other incoming calls are declined; other active calls are hung up.
                            // continue skips the hangup.
                            if (otherCall.isIncoming()) {
                                Logger2.log(Log.DEBUG, "VoipDialogFragment", "declinging call : " + otherCall.getUniqueId());
                                otherCall.decline();
                                continue;
                            }
                            Logger2.log(Log.DEBUG, "VoipDialogFragment", "hanging up call : " + otherCall.getUniqueId());
                            otherCall.hangup();
                        }
                    }
                }
            }
            call.answer();
            CallActions callActions = me.callActions;
            // Checked after answer(), so the report is sent only if the call still reports
            // pending.
            if (call.isPending()) {
                VoipCallsController.getInstance().registerPendingAction(call, VoipCallsController.CallAction.ANSWERED);
            }
            callActions.onCallAnswered();
        }
    }
    public final void _internalCallbackOnItemSelected2(int sourceId ) {
        // localize variables for thread safety
        CallController me = this.me;
        if (me != null) {
            // Chevron (index 4): only notifies property 24 on the controller.
            me.notifyPropertyChanged(24);
        }
    }
    public final void _internalCallbackOnItemSelected3(int sourceId ) {
        // localize variables for thread safety
        CallController me = this.me;
        if (me != null) {
            // Options (index 3): clears dialpadVisible and notifies property 17 on the
            // controller.
            me.dialpadVisible = false;
            me.notifyPropertyChanged(17);
        }
    }

    //callback functions
    @Override
    public final void onItemSelected(int sourceId) {
        switch(sourceId) {
            case 2: {
                _internalCallbackOnItemSelected(sourceId);
                break;
            }
            case 1: {
                _internalCallbackOnItemSelected1(sourceId);
                break;
            }
            case 4: {
                _internalCallbackOnItemSelected2(sourceId);
                break;
            }
            case 3: {
                _internalCallbackOnItemSelected3(sourceId);
                break;
            }
        }
    }



    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15:
                setCallController((CallController) variable);
                return true;
            case 1:
                setCall((Call) variable);
                return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the controller, slot 1 an AudioRouteHelper; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCallController((CallController) object, fieldId);
            case 1 :
                return onChangeCallControllerAudioRouteHelper((AudioRouteHelper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallControllerAudioRouteHelper(AudioRouteHelper audioRouteHelper, int fieldId) {
        // Only field id 0, the change of all properties, marks the binding dirty; a specific
        // property id returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallController(CallController callController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
