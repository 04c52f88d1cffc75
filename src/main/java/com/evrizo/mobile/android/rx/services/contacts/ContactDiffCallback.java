/*
 * A DiffUtil callback that compares two contact lists by position. Either list may be null or
 * shorter than the index asked for, and such slots read as null. Items match on equal ids and
 * contents through isSameContact. The change payload is a Bundle carrying the new contact under
 * "contactObj" for a changed regular row, which ContactsListAdapter uses to rebind that row only.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import java.util.ArrayList;
import java.util.List;

public final class ContactDiffCallback extends DiffUtil.Callback {

    public final List<ContactDTO> oldItems;
    public final List<ContactDTO> newItems;

    public ContactDiffCallback(ArrayList oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    public static boolean isSameContact(ContactDTO first, ContactDTO second) {
        // Two header rows are the same when their ids match, whatever else differs; any other pair
        // depends on ContactDTO.equals. A null first item never matches, so two nulls count as
        // different.
        return (first != null && second != null && TextUtils.equals(first.getType(), "header") && TextUtils.equals(second.getType(), "header") && TextUtils.equals(first.getId(), second.getId())) || (first != null && first.equals(second));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        List<ContactDTO> newList = this.newItems;
        ContactDTO newContact = newList != null && newPosition < newList.size() ? newList.get(newPosition) : null;
        List<ContactDTO> oldList = this.oldItems;
        return isSameContact(oldList != null && oldPosition < oldList.size() ? oldList.get(oldPosition) : null, newContact);
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        List<ContactDTO> newList = this.newItems;
        ContactDTO newContact = newList != null && newPosition < newList.size() ? newList.get(newPosition) : null;
        List<ContactDTO> oldList = this.oldItems;
        ContactDTO oldContact = oldList != null && oldPosition < oldList.size() ? oldList.get(oldPosition) : null;
        // A null on either side gives false. The synthetic footers both have id "footer", so they
        // count as the same item and stay in place.
        return (newContact == null || oldContact == null || !TextUtils.equals(newContact.getId(), oldContact.getId())) ? false : true;
    }


    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        List<ContactDTO> newList = this.newItems;
        ContactDTO oldContact = null;
        ContactDTO newContact = newList != null && newPosition < newList.size() ? newList.get(newPosition) : null;
        List<ContactDTO> oldList = this.oldItems;
        if (oldList != null && oldPosition < oldList.size()) {
            oldContact = oldList.get(oldPosition);
        }
        Bundle bundle = new Bundle();
        // If only the new contact exists, it is sent unless it is a header or footer; if the new
        // contact is missing, nothing is sent.
        if (newContact == null || oldContact == null) {
            if (newContact != null) {
                if (!newContact.getType().equals("footer") && !newContact.getType().equals("header")) {
                    bundle.putParcelable("contactObj", newContact);
                }
            }
        } else if (!newContact.getType().equals("footer") && !newContact.getType().equals("header") && !isSameContact(oldContact, newContact)) {
            // When both exist, a regular row is sent only if isSameContact reports a change.
            bundle.putParcelable("contactObj", newContact);
        }
        if (bundle.size() == 0) {
            // An empty bundle becomes null, so the adapter receives no payload and does a full
            // bind.
            return null;
        }
        return bundle;
    }

    /**
     * A null list counts as empty. getNewListSize sizes the new list and getOldListSize the old list.
     */
    @Override
    public int getNewListSize() {
        List<ContactDTO> list = this.newItems;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getOldListSize() {
        List<ContactDTO> list = this.oldItems;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
