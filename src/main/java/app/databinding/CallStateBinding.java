/*
 * Declares the views of a call row: caller avatar, name, number, a chronometer, a recording status
 * text, and start/stop, pause/resume and save/delete buttons. A concrete subclass must implement
 * the two setters, which receive the call info holder and the CTI call state that feed these
 * views. The class itself only stores the views handed to its constructor.
 */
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

public abstract class CallStateBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    public final View container;
    public final CircleImageView ivCallerAvatar;
    public final View divider;
    public final ImageView startStopButton;
    public final Chronometer chronometer;
    public final ImageView pauseResumeButton;
    public final TextView nameText;
    public final TextView numberText;
    public final TextView tvRecordingStatus;
    public final ImageView saveDeleteButton;
    public CallRecordingViewHolder callInfo;
    public CTICallStateDTO ctiCallState;

    public CallStateBinding(DataBindingComponent component, View root, Chronometer chronometer, TextView nameText, TextView numberText, View nameLabel, ImageView pauseResumeButton, CircleImageView ivCallerAvatar, TextView tvRecordingStatus, ImageView saveDeleteButton, ImageView startStopButton, View container) {
        // Zero local observable slots, so the base class registers no field listeners for this
        // binding.
        super(component, root, 0);
        this.chronometer = chronometer;
        this.nameText = nameText;
        this.numberText = numberText;
        // The argument named nameLabel is what ends up in divider, so the constructor's parameter
        // order, not the field order, decides which view lands in which field.
        this.divider = nameLabel;
        this.pauseResumeButton = pauseResumeButton;
        this.ivCallerAvatar = ivCallerAvatar;
        this.tvRecordingStatus = tvRecordingStatus;
        this.saveDeleteButton = saveDeleteButton;
        this.startStopButton = startStopButton;
        this.container = container;
    }

    public abstract void setCallInfo(CallRecordingViewHolder callRecordingViewHolder);

    public abstract void setCtiCallState(CTICallStateDTO cTICallStateDTO);
}
