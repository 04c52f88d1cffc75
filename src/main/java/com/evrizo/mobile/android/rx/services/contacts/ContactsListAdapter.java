/*
 * A RecyclerView adapter that also acts as the Rx observer for contact search results. The first
 * ContactsDTO fills the list, adds a footer and redraws everything. Each later ContactsDTO is
 * diffed against the current rows with ContactDiffCallback, then stored, and the scroll position
 * is restored. The type string of each row picks a regular, header, footer or permission-prompt
 * holder. onError and onComplete do nothing, so a failure leaves the last list on screen.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseBinding;
import app.databinding.ContactBaseBinding;
import app.databinding.LinearBaseBinding;

import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.ContactsListFragmentRx;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ContactsListAdapter extends RecyclerView.Adapter implements io.reactivex.rxjava3.core.Observer {

    /**
     * ContactDTO rows in display order. After any onNext the last row is a synthetic footer, and
     * only onNext changes this list.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;
    /**
     * Null until the adapter is attached; while it is null, onNext skips saving and restoring the
     * scroll position.
     */
    public RecyclerView recyclerView;
    public final ContactsListFragmentRx listener;

    public final class FooterViewHolder extends ContactViewHolder {
        /**
         * Footer rows are never bound and keep their inflated layout.
         */
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public final class HeaderViewHolder extends ContactViewHolder {
        /**
         * Its title is set in onBindViewHolder from the header row's id.
         */
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public final class PermissionViewHolder extends ContactViewHolder {
        public PermissionViewHolder(View view) {
            super(view);
            // Tapping the prompt row asks PermissionsHandler to request contacts permission for
            // the fragment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactsListFragmentRx contactsListFragmentRx = listener;
                    PermissionsHandler.getInstance().requestContactsPermission(contactsListFragmentRx);
                }
            });
        }
    }

    public ContactsListAdapter(Context context, ContactsListFragmentRx contactsListFragmentRx) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList();
        this.listener = contactsListFragmentRx;
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Maps the row type to a view type: header 1, footer 2, permission_layout 3, and anything
        // else 0 from super.
        switch (((ContactDTO) items.get(i)).getType()) {
            case "footer":
                return 2;
            case "header":
                return 1;
            case "permission_layout":
                return 3;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        // An empty payload list means a full bind. Otherwise only the first payload is read, which
        // is the Bundle from ContactDiffCallback.
        if (payloads.isEmpty()) {
            onBindViewHolder(contactViewHolder, position);
            return;
        }
        Bundle bundle = (Bundle) payloads.get(0);
        if (bundle.containsKey("contactObj")) {
            // A bundle without "contactObj" leaves the row as it is.
            contactViewHolder.bind((ContactDTO) bundle.getParcelable("contactObj"));
        }
    }

    public void onBindViewHolder(@NotNull ContactViewHolder viewHolder, int position) {
        // Only regular rows bind a contact. Header rows get a title chosen by whether their id is
        // "header_one", and footer and permission rows are left as inflated.
        if (!(getItemViewType(position) == 2 || getItemViewType(position) == 1 || getItemViewType(position) == 3)) {
            viewHolder.bind((ContactDTO) items.get(position));
        } else if (getItemViewType(position) == 1) {
            ((TextView) ((HeaderViewHolder) viewHolder).itemView.findViewById(R.id.TextView01)).setText("header_one".equals(((ContactDTO) items.get(position)).getId()) ? inflater.getContext().getString(R.string.contacts_list_service_contacts, inflater.getContext().getResources().getString(R.string.vendor)) : inflater.getContext().getString(R.string.contacts_list_contacts));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder made by onCreateViewHolder extends ContactViewHolder, so this cast holds.
        onBindViewHolder((ContactViewHolder) viewHolder, position);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // The view type numbers must match getItemViewType, and any unknown type builds a regular
        // contact row.
        if (i == 2) {
            LinearBaseBinding linearBaseBinding = (LinearBaseBinding) DataBindingUtil.inflate(this.inflater, R.layout.rounded_list_footer, viewGroup, false, null);
            return new FooterViewHolder(linearBaseBinding.getRoot());
        } else if (i == 1) {
            View view = this.inflater.inflate(R.layout.list_header, viewGroup, false);
            // The header layout must contain both text views
            int missingId = R.id.TextView01;
            // missingId follows the view being checked, so the exception names the first view
            // found missing.
            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.TextView01)) != null) {
                missingId = android.R.id.title;
                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, android.R.id.title)) != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    return new HeaderViewHolder(relativeLayout);
                }
            }
            // Reached only when list_header lacks one of the two required views.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else if (i == 3) {
            BaseBinding permissionBinding = (BaseBinding) DataBindingUtil.inflate(this.inflater, R.layout.contacts_list_permission_item, viewGroup, false, null);
            return new PermissionViewHolder(permissionBinding.getRoot());
        } else {
            ContactBaseBinding contactBaseBinding = (ContactBaseBinding) DataBindingUtil.inflate(this.inflater, R.layout.contacts_list_item_rx2, viewGroup, false, null);
            return new ContactViewHolder(contactBaseBinding);
        }
    }

    public void onComplete() {
    }

    /**
     * Errors are ignored here, and the list keeps what it last showed.
     */
    public void onError(Throwable throwable) {
    }

    public void onNext(Object response) {
        int firstVisible;
        // The list delivered inside the DTO is changed below (a footer is appended) and then
        // copied into items.
        ContactsDTO contactsDTO = (ContactsDTO) response;
        List<ContactDTO> contact = contactsDTO.getContact();
        // The row count before the update, compared afterward to decide whether to jump to the
        // top.
        int size = items.size();
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            // firstVisible is read from the layout manager before items changes and is used for the
            // position call at the end.
            firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            firstVisible = 0;
        }

        // items is empty only before the first load, since every load ends with a footer, so the
        // first load skips the diff.
        if (items.size() == 0) {
            items.addAll(contact);
            ContactDTO contactDTO = new ContactDTO();
            contactDTO.setId("footer");
            contactDTO.setType("footer");
            items.add(contactDTO);
            notifyDataSetChanged();
        } else {
            ContactDTO footerDTO = new ContactDTO();
            footerDTO.setId("footer");
            footerDTO.setType("footer");
            // The footer goes on the new list too, so the diff finds it on both sides and keeps it
            // in place.
            contact.add(footerDTO);

            // The callback gets items itself, not a copy, so the diff must finish and dispatch
            // before items is cleared.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ContactDiffCallback(items, contact));
            diffResult.dispatchUpdatesTo(this);
            items.clear();
            items.addAll(contact);
        }
        // Stays true unless the list is empty or its size did not change.
        boolean scrollToTop = true;
        if (recyclerView != null) {
            // scrollToPosition gets the saved position if it still fits the new list. Otherwise it gets 0, but
            // only when the list is non-empty and its size changed. Example: saved 40, old 50
            // rows, new 12 rows gives scrollToPosition(0); new 45 rows gives scrollToPosition(40).
            if (firstVisible < items.size()) {
                recyclerView.scrollToPosition(firstVisible);
                return;
            } else if (items.size() <= 0 || size == items.size()) {
                scrollToTop = false;
            }
            if (scrollToTop) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * The Disposable is not stored.
     */
    public void onSubscribe(Disposable disposable) {
    }
}
