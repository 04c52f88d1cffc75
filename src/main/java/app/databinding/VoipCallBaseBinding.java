/*
 * Abstract base for a VoIP call row binding. It holds the row's views, including a nested
 * CallSpinnerBinding, plus three mutable inputs: the call, its controller and a quality indicator.
 * A concrete subclass stores these inputs through the abstract setters and turns them into view
 * state.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.ui.voip.CallController;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VoipCallBaseBinding extends ViewDataBinding {
    /**
     * These stay null until the matching setter runs; the subclass in this package copies them
     * into locals at the start of each binding pass.
     */
    public Call call;
    public CallController callController;
    public CallController.CallQualityIndicator callQualityIndicator;
    public final RelativeLayout callContainer;
    public final ImageView callIcon;
    public final Chronometer callTimer;
    public final FrameLayout avatarFrame;
    public final CircleImageView avatar;
    public final LinearLayout infoLayout;
    /**
     * Binding of the included spinner layout; the subclass invalidates it, checks it for pending
     * work and runs its bindings together with its own.
     */
    public final CallSpinnerBinding includedLayout;
    public final TextView nameLabel;
    public final TextView statusLabel;

    public VoipCallBaseBinding(DataBindingComponent component, View root, Chronometer callTimer, CallSpinnerBinding includedLayout, RelativeLayout callContainer, ImageView callIcon, FrameLayout avatarFrame, CircleImageView avatar, LinearLayout infoLayout, TextView nameLabel, TextView statusLabel) {
        // Two local observable slots: the subclass registers the controller in slot 0, and changes
        // on slot 1 are reported for the included layout.
        super(component, root, 2);
        this.callTimer = callTimer;
        this.includedLayout = includedLayout;
        this.callContainer = callContainer;
        this.callIcon = callIcon;
        this.avatarFrame = avatarFrame;
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.nameLabel = nameLabel;
        this.statusLabel = statusLabel;
    }

    public abstract void setCall(Call call);

    public abstract void setCallController(CallController callController);

    public abstract void setCallQualityIndicator(CallController.CallQualityIndicator callQualityIndicator);
}
