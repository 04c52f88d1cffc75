/*
 * Supplies the chat list's options menu and search box. It inflates the menu and passes search
 * text changes to the view model's search query. For the two creation items it opens either the
 * group dialog or the contact picker, and pairs each dialog with a result listener. That listener
 * is a ChatListResultCallback whose kind decides how the returned bundle is read.
 */
package com.evrizo.mobile.android.ui.chat

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.ContactPickerFragment

class ChatListMenuHandler(val fragment: ChatListFragment) : MenuProvider,
    SearchView.OnQueryTextListener {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.matrix_rooms_menu, menu)
        // When the menu has no search item, the fragment's searchView is left as it was and no
        // query listener is attached.
        menu.findItem(R.id.search)?.let {
            fragment.searchView = it.actionView as SearchView
            fragment.searchView!!.setOnQueryTextListener(this)
            fragment.searchView!!.queryHint = fragment.getString(R.string.find_chats)
        }
    }

    /**
     * Returns true for every item, handled or not, so each selection is reported as consumed.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.new_group_chat -> {
                CreateEditGroupFragment().show(
                    fragment.parentFragmentManager.beginTransaction(),
                    "createGroupFragment"
                )
                "request_group_obj".let {
                    // The listener is registered through the fragment on its parent fragment
                    // manager, the same manager the dialog is shown on. Kind 0 unpacks the group
                    // the dialog sends back.
                    fragment.setFragmentResultListener(it, ChatListResultCallback(fragment, 0))
                }
            }

            R.id.new_room -> {
                ContactPickerFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("is_for_chat", true)
                    }
                    show(
                        fragment.parentFragmentManager.beginTransaction(),
                        "ChatListFragment"
                    )
                }
                    .let {
                        // Kind 1 handles the contact id the picker returns under this key.
                        fragment.setFragmentResultListener(
                            "request_contact_id",
                            ChatListResultCallback(fragment, 1)
                        )
                    }
            }
        }
        return true
    }

    /**
     * Returning false leaves submit to the SearchView's default handling, since filtering already
     * follows each text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.viewModel.searchQuery.setValue(newText.toString())
        return true
    }
}
