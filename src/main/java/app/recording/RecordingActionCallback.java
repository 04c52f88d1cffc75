package app.recording;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.ResultCallback;
import com.evrizo.mobile.android.tele2.R;

/**
 * Outcome of a pause/resume (button 1) or save/discard (button 0) request on a recording row.
 * On success the row is refreshed by the next list load; on failure the tapped button is enabled
 * again and the error is shown in the status line.
 */
public final class RecordingActionCallback implements ResultCallback {
    private final CallRecordingViewHolder holder;
    private final int button;

    public RecordingActionCallback(CallRecordingViewHolder holder, int button) {
        this.holder = holder;
        this.button = button;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        CallRecordingViewHolder.setEnabledWithAlpha(true,
                button == 1 ? holder.binding.pauseButton : holder.binding.saveButton);
        holder.showTitle(EvrizoApplication.getAppContext().getString(R.string.call_recording_error));
    }
}
