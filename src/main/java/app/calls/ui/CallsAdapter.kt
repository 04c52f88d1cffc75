/*
 * Shows the list of ongoing calls, with a header row marked by the callId "header" and one
 * data-bound row per call. callList is public and mutable, and it is read by position for the item
 * count, the view type and binding. Call rows are built with the shared view model and the
 * optional fragment listener. A bind that carries a payload passes the change Bundle from
 * CallDiffCallback to the holder, and a bind without one binds the whole row.
 */
package app.calls.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CallStateBinding

import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.cti.model.CTICallStateDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.CallRecordingFragment
import com.evrizo.mobile.android.ui.fragments.RetryingDiversionViewModel

class CallsAdapter(context: Context, private val mViewModel: RetryingDiversionViewModel, private val listener: CallRecordingFragment?) :
    RecyclerView.Adapter<CallRecordingViewHolder>() {
    /*
    This class holds ongoing calls.
     */

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val headerViewType = 1
    val callList: ArrayList<CTICallStateDTO> = ArrayList()

    override fun getItemCount(): Int {
        return callList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Call rows keep the default type 0 from the superclass, and only the header gets type 1.
        return if (callList[position].callId == "header") headerViewType else super.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Turns off the off-screen view cache, and turns off pooling for type 0 only. Every call
        // row that comes into view therefore gets a freshly created holder, while header holders
        // can still be pooled.
        recyclerView.setItemViewCacheSize(0)
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallRecordingViewHolder {
        if (viewType == headerViewType) {
            val itemView: View = inflater.inflate(R.layout.list_header, null)
            return HeaderViewHolder(itemView)
        }
        val ctiBinding: CallStateBinding = DataBindingUtil.inflate(
            inflater, R.layout.cti_call_recording_item, parent, false
        )
        return CallRecordingViewHolder(ctiBinding, mViewModel, listener)
    }

    override fun onBindViewHolder(holder: CallRecordingViewHolder, position: Int) {
        if (getItemViewType(position) == headerViewType) {
            val string: String = EvrizoApplication.getAppContext().getString(R.string.ongoing_calls)
            // The cast holds because onCreateViewHolder returns a HeaderViewHolder for the header
            // type.
            val headerTextView: TextView = (holder as HeaderViewHolder).itemView.findViewById<TextView>(R.id.TextView01)!!
            headerTextView.setAllCaps(true)
            headerTextView.setText(string)
            return
        }
        holder.bind(callList[position], null)
    }

    /**
     * Only the first payload is applied as a Bundle.
     */
    override fun onBindViewHolder(holder: CallRecordingViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bind(callList[position], payloads[0] as Bundle)
        }
    }

    /**
     * The !! means a null itemView throws when the holder is constructed.
     */
    class HeaderViewHolder(itemView: View?) : CallRecordingViewHolder(itemView!!)
}
