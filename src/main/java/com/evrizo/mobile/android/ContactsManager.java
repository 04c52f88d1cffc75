/*
 * Keeps the local contacts provider in step with the server's contact list and sends the outcome
 * to the rest of the app as broadcast intents. A main-looper StateHandler moves the singleton
 * through IDLE, SYNC_NEXT and SYNC_IN_PROGRESS using arg1 codes: 0 starts a full sync, 1 runs a
 * query fetch with the text in obj, and 2 returns to SYNC_NEXT. fetchContacts sends a Volley GET
 * and hands the response to ContactsSyncTask on a pool thread, while processSyncData and
 * markUpdatingSyncs write rows, set the image and vCard sync flags, and purge stale rows. Add and
 * remove requests report back through handleAddResponse, which updates the row, broadcasts the
 * result and may post a ContactToastTask.
 */
package com.evrizo.mobile.android;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.concurrent.TaskRunner;
import app.contacts.ContactSyncHelper;
import app.contacts.ContactsCallback;
import app.network3.StringBodyRequest;
import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.sync.SyncResult;
import com.evrizo.mobile.android.sync.SyncStats;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContactsManager {
    public enum State {
        IDLE,
        SYNC_NEXT,
        SYNC_IN_PROGRESS
    }

    public enum ContactStatus {
        FAVORITE, CONTACT, VIP, BLOCKED
    }

    /**
     * Each constant can carry an option string, written with its ordinal when parcelled.
     */
    public enum PresenceAccessRight implements Parcelable {
        NONE, READ, WRITE;

        /**
         * Enum constants are single instances, so this value is shared by every holder of the same
         * constant, and the last applyRights or unparcel wins.
         */
        private String option;
        public static void applyRights(PresenceAccessRight pa, String option) {
            pa.setRights(option);
        }

        /**
         * The match is exact and case-sensitive, so "read", an empty string or null all give null.
         */
        public static PresenceAccessRight getEnum(String value) {
            if (TextUtils.equals(value, "NONE")) return NONE;
            else if (TextUtils.equals(value, "READ")) return READ;
            else if (TextUtils.equals(value, "WRITE")) return WRITE;
            else return null;
        }

        private void setRights(String option) {
            this.option = option;
        }

        public String getRights() {
            return option;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The ordinal comes first and createFromParcel reads it first, so reordering NONE,
            // READ, WRITE changes which constant a parcel maps to.
            dest.writeInt(this.ordinal());
            dest.writeString(option);
        }

        public static final Creator<PresenceAccessRight> CREATOR = new Creator<PresenceAccessRight>() {
            @Override
            public PresenceAccessRight createFromParcel(Parcel source) {
                // An ordinal outside 0 to 2 throws ArrayIndexOutOfBoundsException.
                PresenceAccessRight right = PresenceAccessRight.values()[source.readInt()];
                PresenceAccessRight.applyRights(right, source.readString());
                return right;
            }

            @Override
            public PresenceAccessRight[] newArray(int size) {
                return new PresenceAccessRight[size];
            }
        };
    }

    public static final String[] SYNC_COLUMNS = {
            "imgver",
            "vcaver"
    };

    /**
     * Created lazily by getInstance on its first call and reused after that.
     */
    public static ContactsManager instance;

    public static ContactsManager getInstance() {
        if (instance == null) instance = new ContactsManager();
        return instance;
    }

    /**
     * Starts in SYNC_NEXT, so the first arg1 0 message starts a full sync at once.
     */
    public State state = State.SYNC_NEXT;
    public final StateHandler handler;

    /**
     * Holds the manager through a WeakReference, so queued messages do not keep it alive, and
     * handleMessage drops any message once it has been collected.
     */
    public static final class StateHandler extends Handler {
        public final WeakReference<ContactsManager> manager;

        public StateHandler(ContactsManager manager) {
            // Bound to the main looper, so every state change and fetch start runs on the UI
            // thread.
            super(Looper.getMainLooper());
            this.manager = new WeakReference<>(manager);
        }

        @Override
        public final void handleMessage(Message msg) {
            ContactsManager m = manager.get();
            if (m == null) return;
            switch (m.state) {
                case IDLE:
                    // arg1 0 only acts when arg2 is 1, as scheduleSync sends it. The state then
                    // goes to SYNC_NEXT and a second arg1 0 message, with arg2 left at 0, is
                    // queued 100 ms later, which starts the sync.
                    switch (msg.arg1) {
                        case 0:
                            if (msg.arg2 == 1) {
                                m.transitionState(State.SYNC_NEXT);
                                Message initialRequest = Message.obtain();
                                initialRequest.arg1 = 0;
                                initialRequest.what = 0;
                                m.handler.sendMessageDelayed(initialRequest,100);
                            }
                            break;
                        case 1:
                            // Query fetches run in every state and do not change it.
                            m.fetchContacts((String)msg.obj);
                            break;
                        case 2:
                            m.transitionState(State.SYNC_NEXT);
                            break;
                        default:
                            // other messages are ignored in this state
                    }
                    break;
                case SYNC_NEXT:
                    switch (msg.arg1) {
                        case 0:
                            // The state must be SYNC_IN_PROGRESS before the fetch so that further
                            // arg1 0 messages are ignored until an arg1 2 arrives.
                            m.transitionState(State.SYNC_IN_PROGRESS);
                            m.fetchContacts(null);
                            break;
                        case 1:
                            m.fetchContacts((String)msg.obj);
                            break;
                        default:
                            // other messages are ignored in this state
                    }
                    break;
                case SYNC_IN_PROGRESS:
                    switch (msg.arg1) {
                        case 1:
                            m.fetchContacts((String)msg.obj);
                            break;
                        case 2:
                            m.transitionState(State.SYNC_NEXT);
                            break;
                        default:
                            // other messages are ignored in this state
                    }
                    break;
            }
        }
    }

    public ContactsManager() {
        handler = new StateHandler(this);
    }

    /**
     * Leaving SYNC_NEXT first writes an UPDATING row of type 999 into personal presence, updating
     * the existing row or inserting one when the update matches nothing. From SYNC_NEXT, a request
     * for IDLE leaves the state as it is. Every other transition, from IDLE or SYNC_IN_PROGRESS,
     * only sets the field.
     */
    public final void transitionState(State newState) {
        switch (state) {
            case SYNC_NEXT:
                ContentValues values = new ContentValues();
                values.put("type",
                        999);
                values.put("data1",
                        ContactsProvider.SyncState.UPDATING.name());

                if (EvrizoApplication.MainThread.getInstance2().getContentResolver().update(ContactsProvider.personalPresenceUri, values, "type = ?", new String[]{
                        "999"}) <= 0) {
                    EvrizoApplication.MainThread.getInstance2().getContentResolver()
                            .insert(ContactsProvider.personalPresenceUri, values);
                }

                if (newState == state.IDLE) break;
            default:
                state = newState;
        }
    }

    /**
     * An empty or null lastMatch means a full sync. Any other value is sent as the "query"
     * parameter and only the row set for that query is refreshed.
     */
    public final void fetchContacts(final String lastMatch) {
        final Uri url = ApiUrls.contactsListUrl();
        if (url == null) {
            // With no list URL no request is made, and the manager is put back in SYNC_NEXT so a
            // later arg1 0 can try again.
            state = State.SYNC_NEXT;
            return;
        }
        Uri requestUrl;
        if (!TextUtils.isEmpty(lastMatch))
            requestUrl = url.buildUpon().appendQueryParameter("query", lastMatch).build();
        else
            requestUrl = url;
        final Request<String> request = new StringBodyRequest(Request.Method.GET, requestUrl.toString(),
                new Response.Listener<String>() {
                    @Override
                    public final void onResponse(String response) {
                        TaskRunner.executeOnPool(new ContactsSyncTask(ContactsManager.this, response, lastMatch));
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        // A failed request broadcasts state 258, with QUERY when this was a
                        // search. Only a full sync also leaves SYNC_IN_PROGRESS, so the next arg1
                        // 0 can start a new one.
                        broadcastSyncState(ContactsManager.this, lastMatch);
                        if (TextUtils.isEmpty(lastMatch))
                            transitionState(State.SYNC_NEXT);
                    }
                }
        );
        // Caching is off so each sync reads the current list from the server.
        request.setShouldCache(false);
        EvrizoApplication.MainThread.getInstance2().getVolleyManager().createRequestQueue().add(request);
    }

    /**
     * Returns counts in result.stats: recordCount for inserted rows, startTime for updated rows
     * and errorCount for parse errors. Once the purges below run, errorCount holds their delete
     * counts.
     */
    public final SyncResult processSyncData(final String json, final String lastMatch) throws JSONException {
        final SyncResult result = new SyncResult();
        JSONObject inputObject = null;
        // Malformed JSON is thrown before any contact is marked, so no purge runs.
        try {
            inputObject = new JSONObject(json);
        } catch (JSONException e) {
            throw e;
        }
        // Only a full sync clears inlist on every listed row first. Query results do not describe
        // the whole list, so they leave inlist alone.
        if (TextUtils.isEmpty(lastMatch)) {
            // Mark all for deletion
            ContentValues values = new ContentValues();
            values.put("inlist", "0");

            try {
                EvrizoApplication.MainThread.getInstance2().getContentResolver().update(ContactsProvider.contactsUri, values, "inlist = ?", new String[]{"1"});
            } catch (NullPointerException e) {
            }
        }
        if (inputObject != null) {
            ContactSyncHelper.parseContacts(json, new ContactsCallback() {
                @Override
                public void onError() {
                    result.stats.errorCount++;
                }

                @Override
                public void onContact(ContentValues values) {
                    // Each row is tagged with the query that produced it and stamped with the
                    // current time, which the one-day purge below compares against.
                    SyncStats stats = result.stats;
                    try {
                        values.put("lastMatch", lastMatch);
                        final String updateId = values.getAsString("id");
                        values.put("timestamp", System.currentTimeMillis());
                        values.put("lastSeen", System.currentTimeMillis());

                        // Runs before the update so that changed image or vCard versions are
                        // written with the row as UPDATING flags.
                        markUpdatingSyncs(ContactsManager.this, updateId, values);

                        // An update that matches no row means the contact is new. It is then
                        // inserted with both flags UPDATING for each version key present, and a
                        // vCard sync starts for it.
                        if (EvrizoApplication.MainThread.getInstance2().getContentResolver()
                                .update(Uri.withAppendedPath(ContactsProvider.contactsUri, updateId), values, null, null) <= 0) {

                            if (values.containsKey("imgver"))
                                values.put("imgSync", ContactsProvider.SyncState.UPDATING.name());

                            if (values.containsKey("vcaver")) {
                                values.put("vcardSync", ContactsProvider.SyncState.UPDATING.name());
                                VcardSyncManager.getInstance().syncContact(updateId);
                            }
                            EvrizoApplication.MainThread.getInstance2().getContentResolver()
                                    .insert(ContactsProvider.contactsUri, values);
                            stats.recordCount++;
                        } else {
                            // Updated
                            stats.startTime++;
                        }
                    } catch (NullPointerException e) {
                    }
                }
            });
        }

        // Rows whose lastSeen is a day or more old and whose inlist is not 1 are deleted. For
        // example, at now 100,000,000 ms the cutoff is 13,600,000 ms.
        final SyncStats stats = result.stats;
        // Purge contacts not seen for a day and not in the list
        stats.errorCount = EvrizoApplication
                .MainThread.getInstance2().getContentResolver()
                .delete(ContactsProvider.rawContactsUri,
                        "lastSeen <= " + (System.currentTimeMillis() - 86400000L)
                                + " AND " +
                                "inlist != 1", null);

        // Only a full sync removes rows flagged DELETING.
        if (TextUtils.isEmpty(lastMatch)) {
            // Remove deleted contacts
            try {
                stats.errorCount += EvrizoApplication.MainThread.getInstance2()
                        .getContentResolver().delete(ContactsProvider.contactsUri,
                                "contactSync = ?",
                                new String[] {ContactsProvider.SyncState.DELETING.name()});
            } catch (NullPointerException e) {
            }
        }

        // Observers of the contacts URI are notified only when at least one row was inserted or
        // updated.
        if (stats.recordCount > 0 || stats.startTime > 0) {
            try {
                EvrizoApplication.MainThread.getInstance2().getContentResolver()
                        .notifyChange(ContactsProvider.contactsUri, null);
            } catch (NullPointerException e) {
            }

        }
        return result;
    }

    /**
     * Compares the incoming imgver and vcaver with the stored ones and sets imgSync or vcardSync
     * to UPDATING in values when they differ. When there is no stored row, every version key
     * present is flagged. Keys missing from values are never flagged.
     */
    public static void markUpdatingSyncs(ContactsManager m, String id, ContentValues values) {
        // Check current vcard version and image version. If changed, mark as update state
        Cursor cursor = EvrizoApplication.MainThread.getInstance2().getContentResolver().query(ContactsProvider.rawContactsUri,
                SYNC_COLUMNS,
                "id = ?",
                new String[]{id}, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    if (values.containsKey("imgver"))
                        if (!values.getAsString("imgver").equals(cursor.getString(cursor.getColumnIndex("imgver")))) {
                            values.put("imgSync", ContactsProvider.SyncState.UPDATING.name());
                        }

                    if (values.containsKey("vcaver")) {

                        if (!values.getAsString("vcaver").equals(cursor.getString(cursor.getColumnIndex("vcaver"))))
                            values.put("vcardSync", ContactsProvider.SyncState.UPDATING.name());
                    }

                } else {
                    // does not exist setup defaul
                    if (values.containsKey("imgver"))
                        values.put("imgSync", ContactsProvider.SyncState.UPDATING.name());

                    if (values.containsKey("vcaver")) {
                        values.put("vcardSync", ContactsProvider.SyncState.UPDATING.name());

                    }
                }

            } finally {
                cursor.close();
            }
        }
    }


    /**
     * State 258 is the failure value that fetchContacts' error path sends. It gets no count.
     */
    public static void broadcastSyncState(ContactsManager cm, String lastMatch) {
        final Intent sync = new Intent("CONTACT_SYNC_STATE");
        sync.putExtra("state", 258);
        if (!TextUtils.isEmpty(lastMatch))
            sync.putExtra("QUERY", lastMatch);

        try {
            EvrizoApplication.MainThread.getInstance2().sendBroadcast(sync);
        } catch (NullPointerException e) {
        }
    }

    public static void broadcastSyncResult(ContactsManager cm, String lastMatch, SyncResult result) {
        final Intent sync = new Intent("CONTACT_SYNC_STATE");
        sync.putExtra("state", 257);
        // contact_count is inserts plus updates. For example, 3 new and 5 updated rows give 8.
        sync.putExtra("contact_count", result.stats.recordCount + result.stats.startTime);
        if (!TextUtils.isEmpty(lastMatch))
            sync.putExtra("QUERY", lastMatch);
        try {
            EvrizoApplication.MainThread.getInstance2().sendBroadcast(sync);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Sends a DELETE to the personal contacts URL with the id appended as a path segment. Both the
     * response and any error are ignored, and the local row is left as it is.
     */
    public static void deleteContact(String contactId) {
        final Uri url = ApiUrls.personalContactsUrl();
        if (url == null) return;
        Uri deleteUrl = url.buildUpon().appendPath(contactId).build();
        StringBodyRequest serverRemoveUser = new StringBodyRequest(Request.Method.DELETE, deleteUrl.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        EvrizoApplication.MainThread.getInstance2().getVolleyManager().createRequestQueue().add(serverRemoveUser);
    }

    /**
     * arg2 1 marks the request, which only matters in IDLE. SYNC_NEXT starts the sync at once, and
     * SYNC_IN_PROGRESS ignores it.
     */
    public final void scheduleSync() {
        final Message m = Message.obtain();
        m.arg1 = 0;
        m.what = 0;
        m.arg2 = 1;
        handler.sendMessageDelayed(m, 100);
    }

    /**
     * When handleError is true the outcome is not reported. Otherwise it goes to handleAddResponse
     * with type 0, the value stored in inlist on success.
     */
    public final void requestRemoveContact(String contactId, boolean handleError) {
        final Uri url = ApiUrls.buddyListUrl();
        if (url == null) return;
        Uri deleteUrl = url.buildUpon().appendPath(contactId).build();

        StringBodyRequest remove = new StringBodyRequest(Request.Method.DELETE, deleteUrl.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!handleError) {
                    handleAddResponse(ContactsManager.this, 200, contactId, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int statusCode = 0;
                // Errors with no network response, such as timeouts, give status 0, which
                // handleAddResponse sends to its failure branch.
                if (error != null && error.networkResponse != null)
                    statusCode = error.networkResponse.statusCode;
                if (!handleError) {
                    handleAddResponse(ContactsManager.this, statusCode, contactId, 0);
                }

            }
        });
        EvrizoApplication.MainThread.getInstance2().getVolleyManager().createRequestQueue().add(remove);
    }

    /**
     * Posts to the main-looper handler, so the task runs on the UI thread.
     */
    public final void postAddState(String contactId, boolean add) {
        final ContactToastTask task = new ContactToastTask(contactId, add);
        handler.post(task);
    }

    /**
     * Only 200 counts as success. It sets inlist to type on the row, notifies observers,
     * broadcasts CONTACT_ADD_STATE 257 and starts a vCard sync. Any 4xx becomes a global
     * HTTP_ERROR broadcast. Every other code, including 0, 201, 204 and 5xx, broadcasts state 258
     * and posts a toast task, with add false for type 1 and true for type 0.
     */
    public static void handleAddResponse(ContactsManager manager, int statusCode, String contactId, int type) {
        if (statusCode == 200) {

            // Update add status
            ContentValues values = new ContentValues();
            values.put("inlist", type);
            EvrizoApplication.MainThread.getInstance2().getContentResolver().update(Uri.withAppendedPath(ContactsProvider.contactsUri, contactId),
                    values,
                    null,
                    null);
            EvrizoApplication.MainThread.getInstance2().getContentResolver().notifyChange(Uri.withAppendedPath(ContactsProvider.contactsUri, contactId),
                    null);

            Intent add_state = new Intent("CONTACT_ADD_STATE");
            add_state.putExtra("contact_id", contactId);
            add_state.putExtra("state", 257);
            EvrizoApplication.MainThread.getInstance2().sendBroadcast(add_state);

            Cursor cursor = EvrizoApplication.MainThread.getInstance2().getContentResolver().query(ContactsProvider.rawContactsUri,
                    SYNC_COLUMNS,
                    "id = ?",
                    new String[]{contactId}, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {

                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("vcaver")))) {
                            cursor.getString(cursor.getColumnIndex("vcaver"));
                        }
                    }

                } finally {
                    cursor.close();
                }
            }
            VcardSyncManager.getInstance().syncContact(contactId);
        } else if (statusCode >= 400 && statusCode < 500) {
            // client errors are handled globally
            Intent add_state = new Intent("HTTP_ERROR");
            add_state.putExtra("HTTP_ERROR", ContactsManager.class.getName());
            add_state.putExtra("HTTP_ERROR_CODE", statusCode);
            EvrizoApplication.MainThread.getInstance2().sendBroadcast(add_state);
        } else {
            // We were not able to add user
            Intent add_state = new Intent("CONTACT_ADD_STATE");
            add_state.putExtra("contact_id", contactId);
            add_state.putExtra("state", 258);
            EvrizoApplication.MainThread.getInstance2().sendBroadcast(add_state);

            if (type == 1) {
                manager.postAddState(contactId, false);
            } else if (type == 0) {
                manager.postAddState(contactId, true);
            }
        }
        EvrizoApplication.MainThread.getInstance2();
    }
}
