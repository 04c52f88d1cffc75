package recording

/**
 * Told by the recordings list when it must be loaded again, e.g. after an action on a recording
 * changed it on the server.
 */
interface CallRecordingListener {
    fun loadRecordings()
}
