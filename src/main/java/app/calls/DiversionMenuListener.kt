/*
 * Handles a choice from a diversion row's popup menu. The row is found from the anchor view's tag,
 * as an index into the adapter's items. Delete asks for confirmation first: OK hands the item to
 * DiversionDialogListener with code 0, and Cancel dismisses. Edit opens the fragment's add/edit
 * dialog directly.
 */
package app.calls

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.evrizo.mobile.android.ui.viewmodels.DismissClickListener
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.DiversionDialogListener

class DiversionMenuListener(val adapter: DiversionAdapter, val anchorView: View) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val items = adapter.items
        val fragment = adapter.fragment
        // Uses the tag set in DiversionAdapter.onBindViewHolder.
        val position = anchorView.tag as Int
        val viewObject = items[position]

        if (item.itemId == R.id.item_delete) {
            val message = fragment.getString(R.string.delete_confirmation)
            val context = fragment.context
            // A fragment that is not attached has no context; then delete silently shows nothing.
            if (context != null) {
                val builder = AlertDialogBuilder(context)
                builder.setMessage(message)
                builder.setPositiveButton(fragment.getString(R.string.button_ok), DiversionDialogListener(0, fragment, viewObject))
                builder.setNegativeButton(fragment.getString(R.string.button_cancel), DismissClickListener())
                builder.show()
            }
        } else if (item.itemId == R.id.item_edit) {
            fragment.showAddEditDialog(viewObject)
        }
        // Returns true for every item, including ones not handled here.
        return true
    }
}
