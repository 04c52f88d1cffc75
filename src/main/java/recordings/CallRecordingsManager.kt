package recordings

import androidx.lifecycle.MutableLiveData
import com.evrizo.mobile.android.rx.services.cti.model.CTICallStateDTO

/**
 * Holds the calls that are being recorded, as last reported by the call-recording event stream.
 * Observers get the current list. One instance per process.
 */
class CallRecordingsManager private constructor() {
    val recordings: MutableLiveData<ArrayList<CTICallStateDTO>> = MutableLiveData()

    companion object {
        private var instance: CallRecordingsManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CallRecordingsManager {
            return instance ?: CallRecordingsManager().also { instance = it }
        }
    }
}
