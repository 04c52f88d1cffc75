/*
 * RecyclerView adapter over a list of call diversions. Each row is bound with data binding, using
 * its DiversionViewHolder as the viewModel. The adapter is itself the click and long-click
 * listener for every row; it stores each row's position in itemView.tag and reads it back in its
 * handlers to look up items. A click opens the fragment's add/edit dialog, and a long click shows
 * a popup menu handled by DiversionMenuListener.
 */
package app.calls

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecordingHeaderBinding
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.CallDiversionFragment

class DiversionAdapter(ctx: Context, val fragment: CallDiversionFragment)
    : RecyclerView.Adapter<DiversionViewHolder>(), View.OnLongClickListener, View.OnClickListener {

    /**
     * Owned here and also read by DiversionMenuListener; whoever changes it must notify the
     * adapter so tags and rows match again.
     */
    val items = ArrayList<CallDiversionViewObject>()

    val inflater: LayoutInflater = LayoutInflater.from(ctx)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiversionViewHolder {
        val binding = DataBindingUtil.inflate<RecordingHeaderBinding>(inflater, R.layout.call_diversion_item, parent, false)
        return DiversionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiversionViewHolder, position: Int) {
        val diversion = items[position]
        holder.diversion = diversion
        holder.binding.viewModel = holder
        // Forces the binding to evaluate now, so a reused view shows the new diversion before this
        // method returns.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        // Both handlers look up the position from this tag, so it goes stale if items changes
        // without a rebind.
        holder.itemView.tag = position
        holder.itemView.setOnLongClickListener(this)
        holder.itemView.setOnClickListener(this)
    }

    /**
     * With non-empty payloads the row is rebound the same way. The click listener is not set here
     * again, so the one from the earlier full bind stays on the view.
     */
    override fun onBindViewHolder(holder: DiversionViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // The cast throws if any payload other than a Bundle is sent.
        val payload = payloads[0] as Bundle
        val diversion = items[position]
        holder.diversion= diversion
        holder.binding.viewModel = holder
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        holder.itemView.tag = position
        holder.itemView.setOnLongClickListener(this)

    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onClick(view: View) {
        // Relies on the tag that onBindViewHolder set on this view.
        val position = view.tag as Int
        val viewObject = items[position]
        fragment.showAddEditDialog(viewObject)
    }

    override fun onLongClick(view: View): Boolean {
        AppUtils.isNetworkValidated(EvrizoApplication.instance)

        val context = view.context
        // The popup is anchored at the row's diversion_title view, and DiversionMenuListener gets
        // the row view to find its position again.
        val menu = PopupMenu(context, view.findViewById(R.id.diversion_title))
        menu.menuInflater.inflate(R.menu.presence_shortcut_menu, menu.menu)
        menu.setOnMenuItemClickListener(DiversionMenuListener(this, view))
        menu.show()

        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
