package app.recording

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CallRecordingBinding
import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.CallRecordingsLoader
import recording.CallRecordingListener

/**
 * Rows of the recordings list, one call_recording_item per recording. The owner sets inflater,
 * viewModel, listener and items before the list is attached.
 */
class CallRecordingAdapter : RecyclerView.Adapter<CallRecordingViewHolder>() {
    var mode: Int = 0
    lateinit var inflater: LayoutInflater
    lateinit var viewModel: CallRecordingsLoader
    var listener: CallRecordingListener? = null
    var items: ArrayList<CallRecordingDTO> = ArrayList()

    /** Shows the given recordings in place of the current ones. */
    fun setItems(recordings: List<CallRecordingDTO>) {
        items = ArrayList(recordings)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallRecordingViewHolder {
        val binding: CallRecordingBinding = DataBindingUtil.inflate(inflater, R.layout.call_recording_item, parent, false)
        return CallRecordingViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: CallRecordingViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
