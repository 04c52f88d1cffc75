/*
 * Handles a failed pause or resume request by enabling the pause/resume button again and showing
 * the recording-error text on the holder. A successful request does nothing here.
 */
package app.calls.ui

import com.evrizo.mobile.android.ResultCallback
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.tele2.R

class PauseResumeErrorListener(private val holder: CallRecordingViewHolder) : ResultCallback {
    override fun onSuccess() {}
    override fun onFailure() {
        CallRecordingViewHolder.setButtonEnabled(true, holder.ctiBinding.pauseResumeButton)
        // Cancels any pending post of hideTextRunnable before the error text is shown.
        holder.handler.removeCallbacks(holder.hideTextRunnable)
        holder.recordingText = null
        holder.recordingText = EvrizoApplication.getAppContext().getString(R.string.call_recording_error)
        holder.showText()
    }
}
