package callbacks

/**
 * Told when the list of recorded calls has been emptied.
 */
interface RecordingsCallback {
    fun onRecordingsCleared()
}
