package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.rx.services.cti.model.CTICallStateDTO;

import app.calls.ui.CallRecordingViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for a call state row bound to a CTICallStateDTO and a CallRecordingViewHolder. Subclasses
 * implement both setters.
 */
public abstract class CallStateBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    public final View container;
    public final CircleImageView contactAvatar;
    public final View divider;
    public final ImageView holdIcon;
    public final Chronometer callTimer;
    public final ImageView muteIcon;
    public final TextView nameText;
    public final TextView numberText;
    public final TextView statusText;
    public final ImageView speakerIcon;
    public CallRecordingViewHolder callInfo;
    public CTICallStateDTO ctiCallState;

    public CallStateBinding(DataBindingComponent component, View root, Chronometer callTimer, TextView nameText, TextView numberText, View nameLabel, ImageView muteIcon, CircleImageView contactAvatar, TextView statusText, ImageView speakerIcon, ImageView holdIcon, View container) {
        super(component, root, 0);
        this.callTimer = callTimer;
        this.nameText = nameText;
        this.numberText = numberText;
        // The view passed in the nameLabel position is stored as divider, so callers must pass the
        // divider there.
        this.divider = nameLabel;
        this.muteIcon = muteIcon;
        this.contactAvatar = contactAvatar;
        this.statusText = statusText;
        this.speakerIcon = speakerIcon;
        this.holdIcon = holdIcon;
        this.container = container;
    }

    public abstract void setCallInfo(CallRecordingViewHolder callRecordingViewHolder);

    public abstract void setCtiCallState(CTICallStateDTO cTICallStateDTO);
}
