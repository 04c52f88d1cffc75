/*
 * Binds the call screen: call duration, call state label, remote party name, a call quality icon
 * and an included call header. The three setters store the controller, quality indicator and call,
 * each ORing in its own dirty bit (1, 4 or 8) and requesting a rebind. executeBindings clears the
 * bits and recomputes only the groups whose mask they hit, then flushes the header. The controller
 * is also observed as local field 0, so its changes set bit 1 through onFieldChange, and header
 * changes set bit 2. Bit 16 is a full invalidation that also invalidates the header.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.voip.CallController;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VoipCallBinding extends CallControlBinding {
    /**
     * Describes one included layout, voip_conf_call_row, placed at slot 5 of a 9-slot view array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Id lookup for slots 6, 7 and 8 of the same array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public final void setCallController(CallController callController) {
        // Registers the controller as observable local field 0 before storing it, so its own
        // change notices reach onFieldChange. setVariable maps id 8 back to this setter.
        updateRegistration(0, callController);
        this.callController = callController;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setQualityIndicator(CallController.CallQualityIndicator qualityIndicator) {
        // The indicator is not observed, so only setting a new indicator, not a change inside one,
        // rebinds the icon.
        this.qualityIndicator = qualityIndicator;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setCall(Call call) {
        // Bit 8 feeds the label, name and duration group (mask 0x19) and the quality visibility.
        this.call = call;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    static {
        String[] includedLayouts = {"voip_conf_call_row"};
        int[] includedIndexes = {5};
        int[] includedLayoutIds = {R.layout.voip_conf_call_row};
        sIncludes.layouts[0] = includedLayouts;
        sIncludes.indexes[0] = includedIndexes;
        sIncludes.layoutIds[0] = includedLayoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incallframe, 6);
        sViewsWithIds.put(R.id.photo, 7);
        sViewsWithIds.put(R.id.call_info, 8);
    }

    /**
     * Passes the views through unchanged; no initial bind is scheduled here.
     */
    public VoipCallBinding(DataBindingComponent bindingComponent, View root, Chronometer duration, CallSpinnerBinding callHeader, ImageView avatarInner, LinearLayout actionbar, CircleImageView avatar, LinearLayout call, TextView callLabel, TextView callNumber) {
        super(bindingComponent, root, duration, callHeader, avatarInner, actionbar, avatar, call, callLabel, callNumber);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CallController callController = this.callController;
        CallController.CallQualityIndicator qualityIndicator = this.qualityIndicator;
        Call call = this.call;
        String callStateText = null;
        Drawable qualityDrawable;
        String remoteDisplayName;
        int durationVisibility;
        int labelVisibility;
        int qualityVisibility;
        // 0x1d is bits 1, 4, 8 and 16, so only bit 2 (header change) skips this block. For
        // example, flags 2 give 2 & 0x1d = 0, and only the header is flushed.
        if ((dirtyFlags & 0x1dL) != 0L) {
            // 0x15 is bits 1, 4 and 16: the drawable is recomputed only when the controller, the
            // indicator or a full invalidation is pending, and it is null without a controller.
            if ((dirtyFlags & 0x15L) == 0L || callController == null) {
                qualityDrawable = null;
            } else {
                qualityDrawable = CallController.getSignalDrawable(getRoot().getContext(), qualityIndicator);
            }
            // 0x19 is bits 1, 8 and 16. For example, after setCall alone, 8 & 0x19 = 8, so the
            // label, name and duration are recomputed while the icon drawable is left as it was.
            if ((dirtyFlags & 0x19L) != 0L) {
                boolean connecting;
                boolean inactive;
                if (callController != null) {
                    connecting = CallController.isConnecting(call);
                    callStateText = CallController.getCallStateText(call, getRoot().getContext());
                    // The live call's remote party name wins. Without a call, a non-empty name
                    // stored on the controller is used; otherwise the name stays empty.
                    remoteDisplayName = "";
                    if (call != null) {
                        remoteDisplayName = VoipCallsController.getInstance().getRemotePartyName(call);
                    } else if (!TextUtils.isEmpty(callController.remoteDisplayName)) {
                        remoteDisplayName = callController.remoteDisplayName;
                    }
                    inactive = CallController.isCallInactive(call);
                } else {
                    callStateText = null;
                    remoteDisplayName = null;
                    inactive = false;
                    connecting = false;
                }
                // Bits 32 to 1024 only record which branches this pass took, on the local copy;
                // mDirtyFlags never holds them.
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags = connecting ? dirtyFlags | 64L : dirtyFlags | 32L;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags = inactive ? dirtyFlags | 256L : dirtyFlags | 128L;
                }
                // 8 is View.GONE, so the duration shows only while connecting and the label only
                // while the call is inactive.
                durationVisibility = connecting ? 0 : 8;
                labelVisibility = inactive ? 0 : 8;
            } else {
                remoteDisplayName = null;
                labelVisibility = 0;
                durationVisibility = 0;
            }
            // The icon is visible only for a call in the Connected state that is not inactive and
            // has an indicator. Without a controller it is always gone.
            boolean showQuality = false;
            if (callController != null) {
                VoipCallsController instance = VoipCallsController.getInstance();
                Call.CallStates[] callStatesArr = {Call.CallStates.Connected};
                if (instance.isCallInAnyState(call, callStatesArr) && !CallController.isCallInactive(call) && qualityIndicator != null) {
                    showQuality = true;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0L) {
                dirtyFlags = showQuality ? dirtyFlags | 1024L : dirtyFlags | 512L;
            }
            qualityVisibility = showQuality ? 0 : 8;
        } else {
            remoteDisplayName = null;
            qualityDrawable = null;
            qualityVisibility = 0;
            labelVisibility = 0;
            durationVisibility = 0;
        }
        // Each group is written under the same mask that computed it, so the defaults from skipped
        // branches never reach the views.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.durationView.setVisibility(durationVisibility);
            this.nameView.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.nameView, callStateText);
            TextViewBindingAdapter.setText(this.numberView, remoteDisplayName);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            this.statusIcon.setImageDrawable(qualityDrawable);
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            this.statusIcon.setVisibility(qualityVisibility);
        }
        // The included header is always flushed, even when only bit 2 was dirty and none of this
        // binding's own views changed. executeBindingsOn, as its container runs it: its own
        // executePendingBindings would hand back to this binding mid-run and ask a rebind every frame.
        executeBindingsOn(this.callHeader);
    }

    /**
     * The lock is released before the header is asked, so this method never holds both bindings'
     * monitors at once. Pending work in either binding reports true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.callHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.callHeader.invalidateAll();
        requestRebind();
    }

    // local field 0 is the call controller, local field 1 the included call header

    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setCallController((CallController) variable);
                return true;
            case 11:
                setQualityIndicator((CallController.CallQualityIndicator) variable);
                return true;
            case 32:
                setCall((Call) variable);
                return true;
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the data binding id meaning every property changed. A notice for
     * any single named property returns false and schedules nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            // A header change sets bit 2, which only leads to the header flush at the end of
            // executeBindings.
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            if (fieldId == 0) {
                synchronized (this) {
                    // A controller change sets bit 1, the same bit that setCallController uses.
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }
}
