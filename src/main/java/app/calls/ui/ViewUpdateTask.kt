package app.calls.ui

// action 0 refreshes the status text, any other value updates the timer
class ViewUpdateTask(private val holder: CallRecordingViewHolder, private val action: Int) :
    Runnable {
    /**
     * Reads the holder's state when it runs, not when it was posted.
     */
    override fun run() {
        when (action) {
            0 -> holder.ctiBinding.tvRecordingStatus.setText(holder.buildEventText())
            else -> CallRecordingViewHolder.updateTimer(holder)
        }
    }
}
