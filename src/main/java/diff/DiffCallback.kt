package diff

import androidx.recyclerview.widget.DiffUtil
import app.calls.CallLogItem

/**
 * Diff between the call log rows shown and a freshly loaded list: rows are the same item when
 * their ids match, and unchanged when all their fields are equal.
 */
class DiffCallback(private val oldList: List<CallLogItem>, private val newList: List<CallLogItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
