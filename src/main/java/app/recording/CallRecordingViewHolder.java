package app.recording;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallRecordingBinding;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingDTO;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.viewmodels.CallRecordingsLoader;

/**
 * One row of the call recordings list. The binding reads the recording through this holder
 * (binding.recording) and sends pause/resume and save/discard taps through recordingActions.
 */
public final class CallRecordingViewHolder extends RecyclerView.ViewHolder {
    public final CallRecordingBinding binding;
    public final CallRecordingsLoader recordingActions;
    /** Status text shown instead of defaultTitle() while not empty (e.g. an action error). */
    public String title;

    public CallRecordingViewHolder(CallRecordingBinding binding, CallRecordingsLoader recordingActions) {
        super(binding.getRoot());
        this.binding = binding;
        this.recordingActions = recordingActions;
    }

    /** Binds a recording; a new recording drops any status text of the previous one. */
    public void bind(CallRecordingDTO recording) {
        title = null;
        binding.setRecording(recording);
        binding.setPresenter(this);
        binding.executePendingBindings();
    }

    /** The recorded party's number, "" when there is none. */
    public String defaultName() {
        String number = binding.recording.getNumber();
        return number != null ? number : "";
    }

    /** Status line from the recording's state: paused, kept, or waiting to be saved. */
    public CharSequence defaultTitle() {
        CallRecordingDTO recording = binding.recording;
        if (recording.isPaused()) {
            return string(R.string.call_recording_is_paused);
        }
        if (recording.isSaved()) {
            return string(R.string.call_recording_will_be_saved);
        }
        if (recording.getAllowedActions() != null
                && recording.getAllowedActions().contains(CallRecordingDTO.CallReordingActions.SAVE.name())) {
            return string(R.string.press_to_save_call_recording);
        }
        return "";
    }

    /** Shows text in the status line until the next bind. */
    public void showTitle(String text) {
        title = text;
        binding.statusView.setText(TextUtils.isEmpty(text) ? defaultTitle() : text);
    }

    private static String string(int id) {
        return EvrizoApplication.getAppContext().getString(id);
    }

    /** Disabled buttons are dimmed to half opacity as well as made non-clickable. */
    public static void setEnabledWithAlpha(boolean enabled, ImageView button) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
