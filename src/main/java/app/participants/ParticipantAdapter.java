/*
 * List adapter for conference participants that binds each row through data binding and searches
 * participants as the user types. ParticipantFilter does the search in performFiltering, which
 * Filter runs on a worker thread. It first fetches matching contacts from the server with a
 * blocking GET that waits up to 30 seconds. Then, if the contacts permissions are granted, it
 * appends matches from the phonebook by phone and e-mail. publishResults swaps the adapter's items
 * for the new list and posts the same list to the host fragment's view model through
 * resultsLiveData, so the adapter and observers of that LiveData see one list object.
 */
package app.participants;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;

import app.databinding.ParticipantItemBinding;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.conference.Participant;
import com.evrizo.mobile.android.contacts.ContactAPISdk5;
import com.evrizo.mobile.android.contacts.ContactApi;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import app.network3.StringBodyRequest;

/**
 * Extends ArrayAdapter but overrides getCount, getItem and getView to read items. The displayed
 * rows therefore follow items, while ArrayAdapter's own methods such as add still work on the list
 * given to the constructor.
 */
public final class ParticipantAdapter extends ArrayAdapter implements Filterable {
    public ParticipantItemBinding binding;
    public final ParticipantsFragment host;
    /**
     * Backing list for getCount, getItem and getView. publishResults replaces it with each filter
     * result.
     */
    public List<Participant> items = new ArrayList();

    public ParticipantAdapter(ParticipantsFragment participantsFragment, ArrayList<Participant> arrayList) {
        super(participantsFragment.getContext(), R.layout.participant_list_item, arrayList);
        LayoutInflater from = LayoutInflater.from(participantsFragment.getContext());
        this.items = arrayList;
        this.host = participantsFragment;
    }

    @Override
    public final int getCount() {
        List<Participant> list = this.items;
        // items becomes null after a filter runs on an empty query, because that result's values
        // stay null. The count is then 0.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final Filter getFilter() {
        // Each call builds a new filter bound to this adapter; nothing is cached.
        return new ParticipantFilter(this);
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ParticipantViewHolder participantViewHolder;
        // A new row inflates a binding and keeps its holder in the view tag. A recycled row gets
        // the holder back from the tag. Both paths bind the participant for position i and then
        // call executePendingBindings(). this.binding always holds the most recently inflated
        // binding, not the one for this row.
        if (view == null) {
            this.binding = (ParticipantItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.participant_list_item, viewGroup, false, null);
            participantViewHolder = new ParticipantViewHolder(this.binding, this.host);
            Participant participant = this.items.get(i);
            participantViewHolder.binding.setParticipant(participant);
            participantViewHolder.binding.executePendingBindings();
            view = this.binding.getRoot();
            view.setTag(participantViewHolder);
        } else {
            participantViewHolder = (ParticipantViewHolder) view.getTag();
            Participant participant2 = this.items.get(i);
            participantViewHolder.binding.setParticipant(participant2);
            participantViewHolder.binding.executePendingBindings();
        }
        return view;
    }

    /**
     * Builds the participant list for a query from the server and the phonebook, and hands it back
     * to the owning adapter.
     */
    public final class ParticipantFilter extends Filter {
        public final ParticipantAdapter adapter;

        public ParticipantFilter(ParticipantAdapter participantAdapter) {
            this.adapter = participantAdapter;
        }

        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // A null or empty query skips every lookup and returns results with null values and a
            // count of 0.
            if (!TextUtils.isEmpty(charSequence)) {
                // Starts empty, so a missing URL or any failure of the remote request still leaves
                // room for phonebook matches to be appended.
                List arrayList = new ArrayList();
                ParticipantsViewModel viewModel = this.adapter.host.viewModel;
                String query = charSequence.toString();
                Uri contactsListUrl = ApiUrls.contactsListUrl();
                // With no contacts URL the remote search is skipped entirely.
                if (contactsListUrl != null) {
                    if (!TextUtils.isEmpty(query)) {
                        // For example, the query "ann" adds query=ann and dontIncludeFnrs=true to
                        // the list URL.
                        contactsListUrl = contactsListUrl.buildUpon().appendQueryParameter("query", query).appendQueryParameter("dontIncludeFnrs", "true").build();
                    } else {
                        contactsListUrl = contactsListUrl.buildUpon().appendQueryParameter("dontIncludeFnrs", "true").build();
                    }
                    // The future serves as both the success listener and the error listener. get()
                    // therefore returns the response body, or throws ExecutionException wrapping
                    // the Volley error.
                    RequestFuture<String> future = RequestFuture.newFuture();
                    StringBodyRequest stringBodyRequest = new StringBodyRequest(Request.Method.GET, contactsListUrl.toString(), future, future);
                    EvrizoApplication evrizoApplication = EvrizoApplication.instance;
                    // Enqueuing starts the request, and this filter thread then blocks on the
                    // future below.
                    EvrizoApplication.MainThread.getInstance2().getVolleyManager().createRequestQueue().add(stringBodyRequest);
                    try {
                        // Waits at most 30 seconds. On a timeout, an interruption, a request error
                        // or bad JSON, the exception is only printed and the remote part stays
                        // empty.
                        arrayList = viewModel.parseParticipants(future.get(30, TimeUnit.SECONDS));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    } catch (ExecutionException e3) {
                        e3.printStackTrace();
                    } catch (TimeoutException e4) {
                        e4.printStackTrace();
                    }
                }
                // The phonebook search runs only when every contacts permission is granted;
                // otherwise the results hold only the server matches.
                if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
                    // Matches from the device phonebook: phone numbers first, then e-mail addresses.
                    String localQuery = charSequence.toString();
                    ArrayList localContacts = new ArrayList();
                    ContactApi contactApi = ContactApi.getInstance();
                    ContentResolver contentResolver = EvrizoApplication.MainThread.getInstance2().getContentResolver();
                    ((ContactAPISdk5) contactApi).contentResolver = contentResolver;
                    // Each row of this name search supplies an _id, which the phone and e-mail
                    // lookups below use.
                    Cursor cursor = ContactApi.getInstance().searchContactsByName(localQuery);
                    while (cursor.moveToNext()) {
                        MatrixCursor phoneCursor = ContactApi.getInstance()
                                .getContactPhones(cursor.getString(cursor.getColumnIndex("_id")));
                        // One participant is added per phone row, and all of them carry the same
                        // contact name.
                        while (phoneCursor.moveToNext()) {
                            Participant participant = new Participant();
                            // trim() removes surrounding spaces before the split, so " Ann " is
                            // stored as first name Ann.
                            String displayName = cursor.getString(cursor.getColumnIndex("display_name")).trim();
                            // Only the first two space-separated parts are kept. "Ann Marie Lee"
                            // gives first name Ann and last name Marie, and "Ann  Lee" with two
                            // spaces gives an empty last name.
                            if (displayName.contains(" ")) {
                                String[] nameParts = displayName.split(" ");
                                participant.setFirstName(nameParts[0]);
                                participant.setLastName(nameParts[1]);
                            } else {
                                participant.setFirstName(displayName);
                            }
                            // A data2 value containing "cell" files the number as the mobile
                            // phone; any other value files it as the business phone. Numbers pass
                            // through AppUtils.normalizePhoneNumber, and a null data1 leaves the
                            // phone unset.
                            if (phoneCursor.getString(phoneCursor.getColumnIndex("data2")).contains("cell")) {
                                if (phoneCursor.getString(phoneCursor.getColumnIndex("data1")) != null) {
                                    participant.setMobilePhone(AppUtils.normalizePhoneNumber(phoneCursor.getString(phoneCursor.getColumnIndex("data1"))));
                                }
                            } else if (phoneCursor.getString(phoneCursor.getColumnIndex("data1")) != null) {
                                participant.setBusinessPhone(AppUtils.normalizePhoneNumber(phoneCursor.getString(phoneCursor.getColumnIndex("data1"))));
                            }
                            // isLocalContact marks phonebook entries apart from server results in
                            // the same list.
                            participant.isLocalContact = true;
                            localContacts.add(participant);
                        }
                        // Each phone cursor is closed once its rows are read, before the e-mail
                        // lookup for the same contact.
                        phoneCursor.close();
                        // E-mails come from the contact of the outer cursor row, which also gives
                        // the participant's name.
                        String[] emailProjection = {"contact_id", "display_name", "data1"};
                        ContactAPISdk5 sdk = (ContactAPISdk5) ContactApi.getInstance();
                        // sqlEscapeString quotes the query text as a SQL literal for both LIKE
                        // patterns. For example, "ann" gives '%ann%' and 'ann%'.
                        String selection = "(display_name LIKE " + DatabaseUtils.sqlEscapeString("%" + localQuery + "%")
                                + ") OR (display_name LIKE " + DatabaseUtils.sqlEscapeString(localQuery + "%") + ")";
                        // Matches names across all contacts, sorted by localized display name.
                        // Only whether this query has a first row is used.
                        Cursor contactsCursor = sdk.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, sdk.contactProjection, selection, null,
                                "display_name COLLATE LOCALIZED ASC");
                        // E-mails are looked up only when at least one contact matches the name
                        // filter. The lookup uses the outer row's _id, not a row of
                        // contactsCursor.
                        if (contactsCursor.moveToFirst()) {
                            String[] selectionArgs = {cursor.getString(cursor.getColumnIndex("_id"))};
                            Cursor emailCursor = EvrizoApplication.MainThread.getInstance2().getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, emailProjection, "contact_id = ?", selectionArgs,
                                    null);
                            // One participant is added per e-mail row; a null emailCursor adds
                            // nothing.
                            while (emailCursor != null && emailCursor.moveToNext()) {
                                Participant participant = new Participant();
                                String displayName = cursor.getString(cursor.getColumnIndex("display_name")).trim();
                                if (displayName.contains(" ")) {
                                    String[] nameParts = displayName.split(" ");
                                    participant.setFirstName(nameParts[0]);
                                    participant.setLastName(nameParts[1]);
                                } else {
                                    participant.setFirstName(displayName);
                                }
                                participant.setEmail(emailCursor.getString(emailCursor.getColumnIndex("data1")));
                                participant.isLocalContact = true;
                                localContacts.add(participant);
                            }
                            if (emailCursor != null) {
                                emailCursor.close();
                            }
                        }
                        // contactsCursor is closed for every outer row, whether it had rows or
                        // not.
                        contactsCursor.close();
                    }
                    cursor.close();
                    // Local matches are appended after the server results, so server entries come
                    // first.
                    arrayList.addAll(localContacts);
                }
                results.values = arrayList;
                results.count = arrayList.size();
            }
            return results;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            List list = (List) filterResults.values;
            this.adapter.items = list;
            // postValue hands the list to the LiveData for delivery on the main thread. The
            // adapter and the observers share the same list object, which is null after an empty
            // query.
            this.adapter.host.viewModel.resultsLiveData.postValue(list);
        }
    }
}
