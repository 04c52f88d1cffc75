/*
 * Binds a conference-call row. The setters store the call, its controller and a quality indicator,
 * OR a bit into dirtyFlags and request a rebind. executeBindings() turns these inputs into the
 * timer and call icon visibility, the signal drawable, the avatar's bottom margin and the two
 * label texts, and it refreshes each group only when one of its source bits is pending. Changes
 * raised by the controller itself arrive through onFieldChange() on slot 0 and count like a new
 * controller, while the nested spinner binding is invalidated, checked and executed together with
 * this one.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.voip.CallController;

import androidx.databinding.adapters.TextViewBindingAdapter;
import de.hdodenhof.circleimageview.CircleImageView;

public final class VoipConfCallRowBinding extends VoipCallBaseBinding {
    /**
     * Nine view slots; the include table for slot 0 places one included layout at slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 controller, 2 included layout, 4 quality indicator, 8 call, 16 full rebind.
     * executeBindings() adds 32/64 (connecting), 128/256 (inactive), 512/1024 (quality shown) and
     * 2048/4096 (large margin) to its local copy only.
     */
    public long dirtyFlags;

    static {
        String[] layouts = {"voip_conf_call_row"};
        int[] indexes = {6};
        int[] layoutIds = {R.layout.voip_conf_call_row};
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 are views with ids only; executeBindings() writes nothing to them.
        sViewsWithIds.put(R.id.incallframe, 7);
        sViewsWithIds.put(R.id.call_info, 8);
    }

    public VoipConfCallRowBinding(DataBindingComponent component, View view, Chronometer chronometer, CallSpinnerBinding callSpinnerBinding, RelativeLayout relativeLayout, ImageView imageView, FrameLayout frameLayout, CircleImageView circleImageView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        // The views go straight to the base class; no dirty bits are set here.
        super(component, view, chronometer, callSpinnerBinding, relativeLayout, imageView, frameLayout, circleImageView, linearLayout, textView, textView2);
    }

    private boolean onChangeCallControllerAutoopt(CallController callController, int fieldId) {
        // Field id 0 is the data binding library's whole-object change notification; any narrower
        // property id is ignored and reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Reuses bit 1, so a controller that announces a change is rebound exactly as if
            // setCallController() had been called again.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludedLayout(CallSpinnerBinding callSpinnerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is in none of the masks in executeBindings(); it is served by the nested
            // binding's own pass, which executeBindingsOn() runs.
            this.dirtyFlags |= 2;
        }
        return true;
    }



    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 32:
                setCall((Call) variable);
                return true;
            case 8:
                setCallController((CallController) variable);
                return true;
            case 11:
                setCallQualityIndicator((CallController.CallQualityIndicator) variable);
                return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId 0 is the controller registered by updateRegistration(0, ...) in setCallController; 1 is the
        // included spinner.
        switch (localFieldId) {
            case 0:
                return onChangeCallControllerAutoopt((CallController) obj, fieldId);
            case 1:
                return onChangeIncludedLayout((CallSpinnerBinding) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setCall(Call call) {
        this.call = call;
        synchronized (this) {
            // Bit 8 refreshes the labels, timer, margin and icon visibility, but not the signal
            // drawable.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void setCallController(CallController callController) {
        // Registering slot 0 first moves the change listener from any previous controller to this
        // one, so only the current controller's notifications reach onFieldChange(); passing null
        // just unregisters.
        updateRegistration(0, callController);
        this.callController = callController;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setCallQualityIndicator(CallController.CallQualityIndicator callQualityIndicator) {
        this.callQualityIndicator = callQualityIndicator;
        synchronized (this) {
            // Bit 4 refreshes only the signal drawable and the call icon visibility.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested spinner binding also counts, so the pair reports idle only
        // when both are idle.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites pending bits with 16, which every mask in executeBindings() covers.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // The nested binding is reset too, so its next pass redraws everything as well.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Bits are taken and cleared under the lock; a setter firing during the pass leaves new
        // bits and requests another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallController callController = this.callController;
        CallController.CallQualityIndicator callQualityIndicator = this.callQualityIndicator;
        Call call = this.call;
        String callStateText = null;
        float bottomMargin = 0.0f;
        Drawable drawable;
        String remotePartyName;
        int nameLabelVisibility;
        int callTimerVisibility;
        int callIconVisibility;
        // 29 is 16|8|4|1, every bit except the included layout's. Example:
        // setCallQualityIndicator() alone gives flags 4, which passes 29 and 21 but not 25, so
        // only the drawable and the icon visibility are recomputed and written.
        if ((flags & 29) != 0) {
            // 21 is 16|4|1: controller, indicator or full rebind. Without a controller the
            // drawable stays null even when an indicator is set.
            if ((flags & 21) == 0 || callController == null) {
                drawable = null;
            } else {
                drawable = CallController.getSignalDrawable(getRoot().getContext(), callQualityIndicator);
            }
            // 25 is 16|8|1: the call or the controller changed, so the state text, name, timer,
            // margin and label visibility are recomputed.
            long callFlags = flags & 25;
            if (callFlags != 0) {
                boolean isConnecting;
                boolean useLargeMargin;
                boolean isCallInactive;
                // With no controller every value below falls back to null or false, which hides
                // the timer and the name label and selects the zero margin.
                if (callController != null) {
                    isConnecting = CallController.isConnecting(call);
                    callStateText = CallController.getCallStateText(call, getRoot().getContext());
                    VoipCallsController.getInstance();
                    // The large margin is used only while at most one call is in the sorted list
                    // and this call is not ongoing; with two or more calls the margin is always
                    // zero.
                    if (VoipCallsController.getSortedCalls().size() <= 1) {
                        VoipCallsController.getInstance();
                        useLargeMargin = !VoipCallsController.isCallOngoing(call);
                    } else {
                        useLargeMargin = false;
                    }
                    // The name comes from the call's remote party via VoipCallsController when a
                    // call is set, else from the controller's non-empty remoteDisplayName, else
                    // "".
                    remotePartyName = "";
                    if (call != null) {
                        VoipCallsController.getInstance();
                        remotePartyName = VoipCallsController.getRemotePartyName(call);
                    } else if (!TextUtils.isEmpty(callController.remoteDisplayName)) {
                        remotePartyName = callController.remoteDisplayName;
                    }
                    isCallInactive = CallController.isCallInactive(call);
                } else {
                    callStateText = null;
                    remotePartyName = null;
                    isCallInactive = false;
                    useLargeMargin = false;
                    isConnecting = false;
                }
                if (callFlags != 0) {
                    // These markers of the branch taken live only in the local flags and are never
                    // written back to dirtyFlags.
                    flags |= isConnecting ? 64 : 32;
                }
                if ((flags & 25) != 0) {
                    flags |= useLargeMargin ? 4096 : 2048;
                }
                if ((flags & 25) != 0) {
                    flags |= isCallInactive ? 256 : 128;
                }
                // 0 and 8 are View.VISIBLE and View.GONE: the timer shows only while connecting,
                // and the name label only while the call is inactive.
                callTimerVisibility = isConnecting ? 0 : 8;
                Resources resources;
                int dimenId;
                if (useLargeMargin) {
                    resources = this.avatar.getResources();
                    dimenId = R.dimen.seventy_dp;
                } else {
                    resources = this.avatar.getResources();
                    dimenId = R.dimen.zero_dp;
                }
                bottomMargin = resources.getDimension(dimenId);
                nameLabelVisibility = isCallInactive ? 0 : 8;
            } else {
                // These defaults are never applied, because the writes below sit behind the same
                // mask 25.
                callStateText = null;
                remotePartyName = null;
                nameLabelVisibility = 0;
                callTimerVisibility = 0;
            }
            boolean showQuality;
            if (callController != null) {
                VoipCallsController.getInstance();
                // The call icon shows only for a Connected call that is not inactive and has a
                // quality indicator; if any of these fails, the icon is hidden.
                showQuality = VoipCallsController.isCallInAnyState(call, new Call.CallStates[]{Call.CallStates.Connected}) && !CallController.isCallInactive(call) && callQualityIndicator != null;
            } else {
                showQuality = false;
            }
            if ((flags & 29) != 0) {
                flags |= showQuality ? 1024 : 512;
            }
            callIconVisibility = showQuality ? 0 : 8;
        } else {
            remotePartyName = null;
            drawable = null;
            callTimerVisibility = 0;
            nameLabelVisibility = 0;
            callIconVisibility = 0;
        }
        if ((flags & 25) != 0) {
            // The float dimension is then truncated onto the avatar's bottom margin; for example,
            // 192.5 px becomes 192.
            this.callTimer.setVisibility(callTimerVisibility);
            ((ViewGroup.MarginLayoutParams) this.avatar.getLayoutParams()).bottomMargin = (int) bottomMargin;
            // nameLabel gets the call state text and statusLabel the remote party name.
            TextViewBindingAdapter.setText(this.nameLabel, callStateText);
            this.nameLabel.setVisibility(nameLabelVisibility);
            TextViewBindingAdapter.setText(this.statusLabel, remotePartyName);
        }
        if ((flags & 21) != 0) {
            this.callIcon.setImageDrawable(drawable);
        }
        if ((flags & 29) != 0) {
            this.callIcon.setVisibility(callIconVisibility);
        }
        // Runs on every pass regardless of flags, so the nested spinner binding's pending changes
        // are applied even on passes started only by bit 2.
        executeBindingsOn(this.includedLayout);
    }
}
