/*
 * Combines two contact result sets into one list for the contact list screen, then updates the
 * screen around that list. With a search query, the first set gets a header row on top. The local
 * set is then appended under its own header; if it is empty and contacts permissions are missing,
 * a header and a permission prompt row are added instead. Without a query, only the entries of the
 * first set that are favorite, VIP or in-list are kept. It then shows or hides the empty view, may
 * schedule a one-off local sync on the shared SyncHelperApi5, and stops the progress indicators,
 * returning the first set changed in place.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.contacts.ContactsSyncUtil;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO;
import com.evrizo.mobile.android.sync.SyncHelperApi5;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import io.reactivex.rxjava3.functions.BiFunction;
import logging.Logger2;
import com.evrizo.mobile.android.sync.ForceLocalSyncTask;
import com.evrizo.mobile.android.sync.SyncHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

public final class ContactsMergeFunction implements BiFunction {
    public final ContactsListFragmentRx.ContactsRequestContext state;

    public ContactsMergeFunction(ContactsListFragmentRx.ContactsRequestContext state) {
        this.state = state;
    }

    @Override
    public final Object apply(Object t, Object u) throws Throwable {
        // As an RxJava combiner, t is the first result set and u the local one; only t's list is
        // changed and returned.
        ContactsDTO contacts = (ContactsDTO) t;
        ContactsDTO localContacts = (ContactsDTO) u;
        ContactsListFragmentRx.ContactsRequestContext state = this.state;

        boolean queryEmpty = TextUtils.isEmpty(state.query);
        ContactsListFragmentRx fragment = state.fragment;

        if (!queryEmpty) {
            if (contacts.getContact().size() > 0) {
                ContactDTO dto = new ContactDTO();
                dto.setId("header_one");
                dto.setFirstname("Acme Contacts");
                dto.setType("header");
                // The contains check relies on ContactDTO equality, so a matching header already
                // in the list is not inserted a second time.
                if (!contacts.getContact().contains(dto))
                    contacts.getContact().add(0, dto);
            }

            // Local results go after the first set: their header first, then all local entries in
            // their own order.
            if (localContacts.getContact().size() > 0) {
                ContactDTO dto = new ContactDTO();
                dto.setId("header_two");
                dto.setFirstname("Local Contacts");
                dto.setType("header");
                if (!contacts.getContact().contains(dto))
                    contacts.getContact().add(dto);
                contacts.getContact().addAll(localContacts.getContact());
            } else if (!PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
                ContactDTO dto = new ContactDTO();
                dto.setId("header_two");
                dto.setFirstname("Local Contacts");
                dto.setType("header");
                if (!contacts.getContact().contains(dto))
                    contacts.getContact().add(dto);
                dto = new ContactDTO();
                dto.setId("contact_permission_layout");
                dto.setFirstname(fragment.getString(R.string.did_not_find_your_contact));
                dto.setType("permission_layout");
                dto.setLastname(fragment.getString(R.string.tap_to_see_contacts_from_address_book));
                if (!contacts.getContact().contains(dto))
                    contacts.getContact().add(dto);
            }
        } else {
            // Entries to drop are gathered first and removed after the loop, because removing from
            // the list while iterating it would throw ConcurrentModificationException.
            if (contacts.getContact() != null && !contacts.getContact().isEmpty()) {
                ArrayList<ContactDTO> list = new ArrayList<>();
                Iterator iterator = contacts.getContact().iterator();
                while (iterator.hasNext()) {
                    ContactDTO dto = (ContactDTO) iterator.next();

                    boolean hasStatus = !TextUtils.isEmpty(dto.getContactStatus());
                    boolean shouldRemove;
                    if (hasStatus) {
                        // valueOf throws IllegalArgumentException for a status name that is not a
                        // ContactStatus constant, which fails the whole merge.
                        ContactDTO.ContactStatus status = ContactDTO.ContactStatus.valueOf(dto.getContactStatus());
                        // Example: status FAVORITE or VIP keeps an entry; any other status drops
                        // it even if getInlist is true; with no status, getInlist alone decides.
                        shouldRemove = status != ContactDTO.ContactStatus.FAVORITE && status != ContactDTO.ContactStatus.VIP;
                    } else {
                        shouldRemove = !dto.getInlist();
                    }
                    if (shouldRemove) {
                        list.add(dto);
                    }
                }
                if (!list.isEmpty()) {
                    contacts.getContact().removeAll(list);
                }
            }
        }

        // The empty view text depends on the query: a search hint when it is empty, otherwise a
        // no-result message with the query formatted in.
        if (contacts.getContact().isEmpty()) {
            String text;
            if (TextUtils.isEmpty(state.query))
                text = fragment.getString(R.string.search_contacts);
            else
                text = fragment.getString(R.string.search_no_result, state.query);
            TextView emptyView = fragment.rootView.findViewById(R.id.empty_view);
            emptyView.setText(text);
            fragment.rootView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            fragment.rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
        }

        Logger2.debug("ContactsListFragmentRx", "requestContacts : " + contacts.getContact().size());
        // A sync is only considered for a result without a query (the DTO's own query), with the
        // config flag off and all contacts permissions granted.
        if ((TextUtils.isEmpty(contacts.getQuery())
                && !MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRixConfig, false))
                && PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
            SyncHelper sync = SyncHelper.getInstance();
            FragmentActivity activity = fragment.getActivity();
            // The cast assumes the SyncHelper singleton is a SyncHelperApi5; any other type throws
            // ClassCastException.
            SyncHelperApi5 s5 = (SyncHelperApi5) sync;
            if (s5.canSync(activity) && ContactsSyncUtil.Companion.isFavoriteSyncActive()) {
                long delta = System.currentTimeMillis() - s5.lastSyncTime;
                // Throttle example: with retryIntervalMillis 60000 and the last sync 45000 ms ago,
                // delta is below the interval and nothing is scheduled.
                if (delta >= s5.retryIntervalMillis) {
                    Logger2.log(Log.DEBUG, "SyncHelperApi5", "forceLocalSync...start timer!");
                    try {
                        // The weak reference lets the task run without keeping the activity alive
                        // if it is destroyed before the timer fires.
                        WeakReference<FragmentActivity> ref = new WeakReference<>(activity);
                        // Any earlier timer is cancelled and purged first, so only one pending
                        // task remains; delay 0 runs the new one at once on the timer's own
                        // thread.
                        if (s5.syncTimer != null) {
                            s5.syncTimer.cancel();
                            s5.syncTimer.purge();
                        }

                        s5.syncTimer = null;
                        s5.syncTimer = new Timer();
                        s5.syncTimer.schedule(new ForceLocalSyncTask(s5, ref), 0L);

                    } catch (Exception ex) {
                        // Scheduling failures are logged and swallowed so the merged list is still
                        // returned.
                        Logger2.debug("SyncHelperApi5", "forceLocalSync..." + ex);
                        ex.printStackTrace();
                    }
                }
            }
        }

        Logger2.debug("ContactsListFragmentRx", "requestContacts after sync triggered ");
        // getView is null once the fragment's view is gone, and the progress bar lookup is then
        // skipped.
        if (fragment.getView() != null) {
            View pb = fragment.getView().findViewById(R.id.progress_bar);
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        }
        // These view calls run inside apply, so the stream must deliver this combiner on the main
        // thread.
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.getActivity() instanceof MainFragmentActivity) {
            ((MainFragmentActivity) fragment.getActivity()).showProgress(false);
        }

        return contacts;
    }
}
