/*
 * Keeps the user's own presence (activity, role, note, availability) in step with a server through
 * a message-driven state machine on the main looper. applyIntentUpdate merges intent extras over
 * the rows of the local personal presence provider and posts EVENT_UPDATE; refreshPresence posts
 * EVENT_FETCH. PresenceHandler switches on the current State and either PUTs the document through
 * sendPresence or issues a GET, both on the Volley queue. A successful PUT writes the reply back
 * into the provider, marks UPDATED, and arms an expiry notification and an invalidation timer that
 * returns the state to NOT_UPDATED. Progress and failures go out as PRESENCE_SYNC_STATE
 * broadcasts, and the shared state, cursor and handler belong to the single getInstance object.
 */
package com.evrizo.mobile.android;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.rx.services.events.model.error.Field;
import com.evrizo.mobile.android.tele2.R;
import app.contacts.ContactSyncHelper;
import logging.Logger2;
import app.network3.HeadersJsonObjectRequest;
import app.network3.StringBodyRequest;
import app.network3.VolleyManager;
import app.presence.ErrorResponse;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class PersonalPresenceManager {

    // Handler events (used as both arg1 and what)
    private static final int EVENT_PRESENCE_EXPIRED = 0;
    /**
     * EVENT_PRESENCE_EXPIRED and EVENT_FAILED_SETTING_PRESENCE are checked before the State
     * switch, so they act in every State and leave the state unchanged. Codes 10 to 14 only have
     * an effect through the per-State branches in PresenceHandler.handleMessage.
     */
    private static final int EVENT_FAILED_SETTING_PRESENCE = 1;
    private static final int EVENT_UPDATE = 10;
    private static final int EVENT_FETCH = 11;
    private static final int EVENT_UPDATED = 12;
    private static final int EVENT_INVALIDATED = 13;
    private static final int EVENT_FAILED_UPDATING_PRESENCE = 14;

    // Values of the "type" column of the personal presence rows
    private static final int CUSTOM_FIELD_TYPE_NOTE = 4;
    /**
     * applyIntentUpdate reads an activity row as data1 = id, data2 = availability (1 means
     * available) and data3 = expiration timestamp or "never". Role and note rows keep their value
     * in data1.
     */
    private static final int CUSTOM_FIELD_TYPE_ACTIVITY = 5;
    private static final int CUSTOM_FIELD_TYPE_ROLE = 6;

    /**
     * Action shared by every progress broadcast. The state extra carries STATE_UPDATING,
     * STATE_UPDATED or STATE_FAILED, and the acts extra carries the current activity list where
     * attached.
     */
    private static final String INTENT_ACTION_PRESENCE_SYNC_STATE = "PRESENCE_SYNC_STATE";
    private static final String INTENT_EXTRA_PRESENCE_SYNC_STATE = "state";
    private static final String INTENT_EXTRA_PRESENCE_INFO_STATE = "testInfo";
    private static final String INTENT_EXTRA_PRESENCE_SYNC_FAILURE_REASON = "reson";
    private static final String EXTRA_LIST_ACTIVITIES = "acts";

    /**
     * Values sent under INTENT_EXTRA_PRESENCE_SYNC_STATE; they are kept out of the EVENT_ range so
     * the two are not confused.
     */
    private static final int STATE_UPDATING = 256;
    private static final int STATE_UPDATED = 257;
    private static final int STATE_FAILED = 258;

    /**
     * Values of the testInfo extra, naming which field (activity, role or note) an update touched.
     * They are sent only in the broadcasts addressed to the separate test package.
     */
    private static final String TEST_PRESENCE_INFO_ACT = "act";
    private static final String TEST_PRESENCE_INFO_ROLE = "role";
    private static final String TEST_PRESENCE_INFO_NOTE = "note";

    /**
     * Set on the first getInstance call, whose constructor already queries the provider through
     * the application instance.
     */
    public static PersonalPresenceManager instance;


    /**
     * Posts to the main looper, so all handler-driven state transitions, timers and notifications
     * run there.
     */
    public final PresenceHandler handler;

    /**
     * Stays open for the manager's whole life so the ContentObserver registered on it keeps
     * firing. Every other method opens and closes its own cursor through queryPresenceCursor.
     */
    public Cursor cursor;

    /**
     * Current position in the sync state machine, starting at NOT_UPDATED. The handler changes it,
     * and so do the PUT callbacks in sendPresence directly.
     */
    public State state;

    /**
     * Lazily creates the one manager on first use; later calls return the same object, handler and
     * observer.
     */
    public static PersonalPresenceManager getInstance() {
        if (instance == null) {
            instance = new PersonalPresenceManager();
        }
        return instance;
    }

    /**
     * The observer is posted through the handler, so scheduleExpiration runs on the main thread
     * whenever the presence rows change.
     */
    public PersonalPresenceManager() {
        this.state = State.NOT_UPDATED;
        this.handler = new PresenceHandler(this);

        this.cursor = queryPresenceCursor();
        ContentObserver contentObserver = new ContentObserver(PersonalPresenceManager.this.handler) {
            @Override
            public void onChange(boolean selfChange) {
                PersonalPresenceManager.this.scheduleExpiration();
            }
        };
        cursor.registerContentObserver(contentObserver);
    }

    /**
     * Builds a complete presence document rather than a diff. It starts from the stored rows,
     * replaces at most one of activity, role or note from the intent, and posts the result as
     * EVENT_UPDATE. Whether and when it is PUT is decided by the handler, which for EVENT_UPDATE
     * sends it from any State.
     */
    public void applyIntentUpdate(Intent intent) {
        Message message = Message.obtain();
        message.arg1 = EVENT_UPDATE;
        message.what = EVENT_UPDATE;

        String existingActivityId = null;
        String exp = null;
        String existingRoleId = null;
        String note = null;
        // Stays available (true) when no activity row exists and the intent has no
        // set_availability.
        boolean availability = true;

        Cursor cursor = queryPresenceCursor();
        // Walks every row. If several rows share a type, the last one read wins.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                switch (AppUtils.getIntColumn(cursor, "type")) {
                    case CUSTOM_FIELD_TYPE_ACTIVITY:
                        exp = AppUtils.getStringColumn(cursor, "data3");
                        existingActivityId = AppUtils.getStringColumn(cursor, "data1");
                        availability = AppUtils.getIntColumn(cursor, "data2") == 1;
                        break;
                    case CUSTOM_FIELD_TYPE_ROLE:
                        existingRoleId = AppUtils.getStringColumn(cursor, "data1");
                        break;
                    case CUSTOM_FIELD_TYPE_NOTE:
                        note = AppUtils.getStringColumn(cursor, "data1");
                        break;
                }
            } while (cursor.moveToNext());
        }
        // This is a fresh cursor separate from the observer cursor, so closing it does not stop
        // change notifications.
        if (cursor != null) {
            cursor.close();
        }

        Logger2.log(Log.DEBUG, "PersonalPresenceManager", "Existing values : "
                + existingActivityId
                + " , " + note);

        String activityId = existingActivityId;
        String roleId = existingRoleId;
        // Only one of set_act, set_role and set_note is applied, in that priority. For example, an
        // intent carrying both set_role and set_note changes only the role. The test broadcast
        // announces which field was chosen before the request is made.
        if (intent.hasExtra("set_act")) {
            activityId = intent.getStringExtra("set_act");
            // set_timed is read only alongside set_act; otherwise the stored data3 expiration is
            // sent again unchanged.
            if (intent.hasExtra("set_timed")) {
                exp = intent.getStringExtra("set_timed");
            }
            broadcastTestState(TEST_PRESENCE_INFO_ACT);
        } else if (intent.hasExtra("set_role")) {
            roleId = intent.getStringExtra("set_role");
            broadcastTestState(TEST_PRESENCE_INFO_ROLE);
        } else if (intent.hasExtra("set_note")) {
            note = intent.getStringExtra("set_note");
            broadcastTestState(TEST_PRESENCE_INFO_NOTE);
        }

        // Availability is taken from the intent whichever field was set, but it only reaches the
        // document when an activity id exists.
        if (intent.hasExtra("set_availability")) {
            availability = intent.getBooleanExtra("set_availability", true);
        }

        Logger2.log(Log.DEBUG, "PersonalPresenceManager",
                "after reading from intent the latest values are: " +
                        "ActivityId is  " + activityId +
                        " , exp is  " + exp +
                        " , roleId is  " + roleId +
                        " , note is  " + note);

        JSONObject jsonObject = new JSONObject();
        JSONObject objAct = new JSONObject();
        try {
            // Without an activity id the whole activity object is left out. note and role are
            // always put, but org.json drops a key whose value is null, so an absent note or role
            // is simply missing from the document.
            if (!TextUtils.isEmpty(activityId)) {
                objAct.put("id", activityId);
                objAct.put("expiration", exp);
                objAct.put("available", availability);
                jsonObject.put("activity", objAct);
            }
            jsonObject.put("note", note);
            jsonObject.put("role", roleId);
            // idle is always sent as the string "false", not as a JSON boolean.
            jsonObject.put("idle", "false");

        } catch (JSONException e) {
            Logger2.error("PersonalPresenceManager", "createJSON : " + Log.getStackTraceString(e));
        }
        message.obj = jsonObject;
        // The intent's extras travel in the message data. sendPresence reads
        // forcePremappedDiversion from them, and broadcastTestInfo uses them to tell which field
        // changed.
        message.setData(intent.getExtras());
        handler.sendMessage(message);
    }

    /**
     * With an empty stored user name it reports a failure using the no-network string and sends
     * nothing. Otherwise it posts EVENT_FETCH with obj FALSE, so the UPDATED branch skips its test
     * broadcast.
     */
    public void refreshPresence() {
        if (MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "").isEmpty()) {
            reportError(EvrizoApplication.Companion.getInstance().getResources()
                    .getString(R.string.notification_no_network));
        } else {
            Message message = Message.obtain();
            message.arg1 = EVENT_FETCH;
            message.what = EVENT_FETCH;
            message.obj = Boolean.FALSE;
            handler.sendMessage(message);
        }
    }

    /**
     * Runs the state machine. It keeps only a weak reference to the manager, so a queued message
     * arriving after the manager is collected is dropped with no effect.
     */
    public static final class PresenceHandler extends Handler {
        public final WeakReference<PersonalPresenceManager> managerRef;

        public PresenceHandler(PersonalPresenceManager personalPresenceManager) {
            super(Looper.getMainLooper());
            this.managerRef = new WeakReference<>(personalPresenceManager);
        }

        @Override
        public void handleMessage(Message message) {
            PersonalPresenceManager manager = managerRef.get();
            if (manager != null) {
                // Expiry shows a notification titled with the expired text and carrying the
                // current activity's label. If UserConfigManager does not know the stored activity
                // id, a configuration refresh is requested instead.
                if (message.arg1 == EVENT_PRESENCE_EXPIRED) {
                    try {
                        NotificationHandler.showNotification(3,
                                EvrizoApplication.Companion.getInstance()
                                        .getString(R.string.notification_presence_expired),
                                EvrizoApplication.Companion.getInstance()
                                        .getString(R.string.notification_presence_expired),
                                UserConfigManager.getInstance().getActivity(
                                        manager.getActivityId()).value,
                                System.currentTimeMillis(), null);
                    } catch (IllegalActivityIdException e) {
                        Logger2.log(Log.DEBUG, "evrizo.debug",
                                "Updating due to unknown activity");
                        UserConfigManager.getInstance().requestUpdate();

                    }
                    return;
                }

                // Posted 300 ms after a failed PUT. It shows an error notification with the
                // activity label, falling back to a configuration refresh for an unknown activity.
                if (message.arg1 == EVENT_FAILED_SETTING_PRESENCE) {
                    try {
                        String contactName = EvrizoApplication.Companion.getInstance()
                                .getString(R.string.notification_failed_setting_presence);
                        NotificationHandler.showNotification(3, contactName, contactName,
                                UserConfigManager.getInstance().getActivity(
                                        manager.getActivityId()).value,
                                System.currentTimeMillis(), "error");
                    } catch (IllegalActivityIdException e) {
                        Logger2.log(Log.DEBUG, "evrizo.debug",
                                "Updating due to unknown activity");
                        UserConfigManager.getInstance().requestUpdate();

                    }
                    return;
                }

                // EVENT_UPDATE sends a PUT and enters SETTING_PRESENCE from every State.
                // EVENT_FETCH only issues a GET from NOT_UPDATED. EVENT_UPDATED moves to UPDATED
                // and re-arms both timers, except in SETTING_PRESENCE where it is ignored.
                // EVENT_INVALIDATED always returns to NOT_UPDATED.
                switch (manager.state) {
                    case UPDATED:
                        switch (message.arg1) {
                            case EVENT_UPDATE:
                                manager.state = State.SETTING_PRESENCE;
                                manager.sendPresence((JSONObject) message.obj, message.getData());
                                break;
                            case EVENT_FETCH:
                                Logger2.log(Log.DEBUG, "evrizo.debug",
                                        "PersonalPresenceManager Ignoring event UPDATE. " +
                                                "Already up to date");
                                // The fetch message's obj is a Boolean. Only TRUE re-broadcasts
                                // UPDATED plus the activity list to the test package; the
                                // refreshPresence path (FALSE) does nothing here.
                                if ((Boolean) message.obj) {
                                    Intent intent = new Intent(INTENT_ACTION_PRESENCE_SYNC_STATE);
                                    intent.putExtra(INTENT_EXTRA_PRESENCE_SYNC_STATE,
                                            STATE_UPDATED);
                                    intent.setPackage("com.evrizo.mobile.android.autotest");
                                    intent.putParcelableArrayListExtra(EXTRA_LIST_ACTIVITIES,
                                            UserConfigManager.getInstance().getActivityList());
                                    EvrizoApplication.Companion.getInstance().sendBroadcast(intent);
                                }
                                break;
                            // Both timers restart: the expiry from the stored activity's data3,
                            // and the invalidation that later drops back to NOT_UPDATED and so
                            // allows the next fetch.
                            case EVENT_UPDATED:
                                manager.state = State.UPDATED;
                                manager.scheduleExpiration();
                                manager.scheduleInvalidation();
                                break;
                            case EVENT_INVALIDATED:
                                manager.state = State.NOT_UPDATED;
                                break;
                            default:
                                Logger2.log(Log.DEBUG, "evrizo.debug",
                                        "PersonalPresenceManager unknown event");
                                break;
                        }
                        break;
                    case NOT_UPDATED:
                        switch (message.arg1) {
                            case EVENT_UPDATE:
                                manager.state = State.SETTING_PRESENCE;
                                manager.sendPresence((JSONObject) message.obj, message.getData());
                                break;
                            case EVENT_FETCH:
                                // State is set before the URL check. With a null base URL no GET
                                // is sent and the state stays UPDATING_PRESENCE until a later
                                // EVENT_UPDATE, EVENT_UPDATED or EVENT_INVALIDATED.
                                manager.state = State.UPDATING_PRESENCE;
                                Uri contactsInfoUrl = ApiUrls.contactsInfoUrl();
                                if (contactsInfoUrl != null) {
                                    // Resolves to <contactsInfoUrl>/<user identity>/presence, the
                                    // same resource sendPresence PUTs to.
                                    contactsInfoUrl = contactsInfoUrl
                                            .buildUpon()
                                            .appendPath(MobileConfig.getInstance()
                                                    .getUserIdentity())
                                            .appendPath("presence")
                                            .build();
                                    StringBodyRequest request = new StringBodyRequest(Request.Method.GET,
                                            contactsInfoUrl.toString(),
                                            new PersonalPresenceResponseListener(manager),
                                            new PresenceErrorListener(manager));
                                    EvrizoApplication.Companion.getInstance().getVolleyManager()
                                            .createRequestQueue().add(request);
                                    // Announces STATE_UPDATING only once the GET has actually been
                                    // queued.
                                    broadcastUpdating();
                                }
                                break;
                            case EVENT_UPDATED:
                                manager.state = State.UPDATED;
                                manager.scheduleInvalidation();
                                manager.scheduleExpiration();
                                break;
                            case EVENT_INVALIDATED:
                                manager.state = State.NOT_UPDATED;
                                break;
                            default:
                                Logger2.log(Log.DEBUG, "evrizo.debug",
                                        "PersonalPresenceManager unknown event");
                                break;
                        }
                        break;
                    case UPDATING_PRESENCE:
                        switch (message.arg1) {
                            case EVENT_UPDATE:
                                manager.state = State.SETTING_PRESENCE;
                                manager.sendPresence((JSONObject) message.obj, message.getData());
                                break;
                            case EVENT_FETCH:
                                Logger2.log(Log.DEBUG, "evrizo.debug", "" +
                                        "PersonalPresenceManager Ignoring event UPDATE. " +
                                        "Already updating");
                                // A repeated fetch while a GET is pending sends nothing more. It
                                // restarts the invalidation timer, so the state still falls back
                                // to NOT_UPDATED if no completion event comes.
                                manager.scheduleInvalidation();
                                break;
                            case EVENT_UPDATED:
                                manager.state = State.UPDATED;
                                manager.scheduleInvalidation();
                                manager.scheduleExpiration();
                                break;
                            case EVENT_INVALIDATED:
                                manager.state = State.NOT_UPDATED;
                                break;
                            // A fetch failure keeps UPDATING_PRESENCE and relies on the restarted
                            // invalidation timer to reach NOT_UPDATED, which lets a later refresh
                            // try again.
                            case EVENT_FAILED_UPDATING_PRESENCE:
                                manager.scheduleInvalidation();
                                break;
                            default:
                                Logger2.log(Log.DEBUG, "evrizo.debug",
                                        "PersonalPresenceManager unknown event");
                                break;
                        }
                        break;
                    // While a PUT is pending, fetches and EVENT_UPDATED are ignored, and a newer
                    // EVENT_UPDATE sends another PUT with the newer document.
                    case SETTING_PRESENCE:
                        switch (message.arg1) {
                            case EVENT_UPDATE:
                                manager.state = State.SETTING_PRESENCE;
                                manager.sendPresence((JSONObject) message.obj, message.getData());
                                break;
                            case EVENT_FETCH:
                            case EVENT_UPDATED:
                                break;
                            case EVENT_INVALIDATED:
                            // Invalidation, or a failure posted by reportError, returns to
                            // NOT_UPDATED so the next fetch can proceed.
                            case EVENT_FAILED_UPDATING_PRESENCE:
                                manager.state = State.NOT_UPDATED;
                                break;
                            default:
                                Logger2.log(Log.DEBUG, "evrizo.debug",
                                        "PersonalPresenceManager unknown event");
                                break;
                        }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * PUTs the document to
     * <contactsInfoUrl>/<identity>/presence?forcePremappedDiversion=<true|false>. When the base
     * URL is null nothing is sent or broadcast, and the state set by the handler stays
     * SETTING_PRESENCE.
     */
    public void sendPresence(JSONObject jsonObject, Bundle bundle) {
        Uri contactsInfoUri = ApiUrls.contactsInfoUrl();
        if (contactsInfoUri != null) {
            broadcastUpdating();
            // Bundle.getBoolean yields false for a missing key, so the parameter is "false" unless
            // the caller's intent set it to true.
            String force = String.valueOf(bundle.getBoolean("forcePremappedDiversion"));
            String id = MobileConfig.getInstance().getUserIdentity();
            Uri uri = contactsInfoUri.buildUpon().appendPath(id)
                    .appendPath("presence")
                    .appendQueryParameter("forcePremappedDiversion", force)
                    .build();

            Logger2.log(Log.DEBUG, "PersonalPresenceManager", "setPresence url : "
                    + uri.toString() + " , PresenceDoc : " + jsonObject.toString());
            HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(Request.Method.PUT, uri.toString(),
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger2.log(Log.DEBUG, "PersonalPresenceManager", "onResponse : " + response);
                    NotificationHandler.cancelNotification(123887);
                    // State becomes UPDATED here, before the EVENT_UPDATED message is handled. The
                    // handler therefore takes the UPDATED branch, where that event re-arms the
                    // expiry and invalidation timers; in SETTING_PRESENCE it would be ignored.
                    state = State.UPDATED;
                    try {
                        // Writes the server's returned presence into the local provider. A
                        // NullPointerException while doing so arrives as InvalidPresenceException
                        // and sends the state back to NOT_UPDATED.
                        parsePresence(PersonalPresenceManager.this, response);
                        Message message = Message.obtain();
                        message.arg1 = EVENT_UPDATED;
                        message.what = EVENT_UPDATED;
                        handler.sendMessage(message);
                        broadcastUpdated(PersonalPresenceManager.this);
                        broadcastTestInfo(PersonalPresenceManager.this, bundle);
                    } catch (InvalidPresenceException e) {
                        String error = EvrizoApplication.Companion.getInstance().getResources()
                                .getString(R.string.error_json_response_parse_exception,
                                        e.getMessage());
                        Logger2.log(Log.DEBUG, "PersonalPresenceManager",
                                "onResponse error parsing data: " + error);
                        state = State.NOT_UPDATED;
                        reportError(error);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // 0 means there was no HTTP status at all, for example when the request failed
                    // before any response arrived.
                    int responseStatusCode = volleyError != null && volleyError.networkResponse != null ? volleyError.networkResponse.statusCode : 0;
                    String errorMessage = VolleyManager.getErrorMessage(volleyError);
                    Logger2.warn("PersonalPresenceManager", "Error code: " + responseStatusCode +
                            " , Error setting presence : " + errorMessage);
                    String displayMessage = "";
                    // Only a 400 whose body is JSON, and whose first error has code
                    // contact.presence.invalid.date, yields a specific reason (that error's
                    // description). Every other case leaves displayMessage empty.
                    if (responseStatusCode == 400 && AppUtils.isJson(errorMessage)) {
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(errorMessage,
                                new TypeToken<ErrorResponse>() {
                                }.getType());
                        if (!errorResponse.getErrors().isEmpty()) {
                            Field field = errorResponse.getErrors().get(0);
                            if (TextUtils.equals(field.getCode(),
                                    "contact.presence.invalid.date")) {
                                displayMessage = field.getDescription();
                            }
                        }
                    }
                    // This produces two STATE_FAILED broadcasts: first from reportError with the
                    // formatted error text, then one carrying displayMessage.
                    state = State.NOT_UPDATED;
                    reportError(EvrizoApplication.Companion.getInstance().getResources()
                            .getString(R.string.error_failed_setting_presence, errorMessage));
                    // Removing any pending failure message first means failures in quick
                    // succession produce one notification, 300 ms after the last of them.
                    handler.removeMessages(PersonalPresenceManager.EVENT_FAILED_SETTING_PRESENCE);
                    Message message = Message.obtain();
                    message.arg1 = PersonalPresenceManager.EVENT_FAILED_SETTING_PRESENCE;
                    message.what = PersonalPresenceManager.EVENT_FAILED_SETTING_PRESENCE;
                    message.obj = "Failed to set presence";
                    handler.sendMessageDelayed(message, 300L);
                    broadcastFailure(displayMessage);
                }
            });

            EvrizoApplication.Companion.getInstance().getVolleyManager()
                    .createRequestQueue().add(request);
        }
    }

    /**
     * Replaces any pending expiry with one timed from the first activity row's data3, parsed as
     * ISO UTC. For example, an expiration 90 minutes ahead gives a delay of 5,400,000 ms. "never",
     * no activity row, or a time already past leaves nothing scheduled, with the old one still
     * removed.
     */
    public void scheduleExpiration() {
        handler.removeMessages(EVENT_PRESENCE_EXPIRED);

        Message message = Message.obtain();
        message.arg1 = EVENT_PRESENCE_EXPIRED;
        message.what = EVENT_PRESENCE_EXPIRED;
        message.obj = "Your activity expired";

        String exp = "never";
        Cursor cursor = queryPresenceCursor();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                if (AppUtils.getIntColumn(cursor, "type") == CUSTOM_FIELD_TYPE_ACTIVITY) {
                    exp = AppUtils.getStringColumn(cursor, "data3");
                    break;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        Logger2.log(Log.DEBUG, "evrizo.debug", "PersonalPresenceManager Setting new timeout " + exp);
        if (!exp.equals("never")) {
            long diff = AppUtils.parseIsoUtc(exp).getTime() - System.currentTimeMillis();
            if (diff > 0) {
                handler.sendMessageDelayed(message, diff);
            }
        }
    }

    /**
     * Restarts the timer that moves the state back to NOT_UPDATED. The delay is the
     * TimeoutUpdateFromServer setting read as milliseconds, 30000 (30 s) when unset.
     */
    public void scheduleInvalidation() {
        handler.removeMessages(EVENT_INVALIDATED);

        Message message = Message.obtain();
        message.arg1 = EVENT_INVALIDATED;
        message.what = EVENT_INVALIDATED;
        message.obj = "presence invalidated";
        handler.sendMessageDelayed(message,
                Integer.parseInt(MobileConfig.getInstance().getString(MobileConfig.Keys.TimeoutUpdateFromServer,
                        "30000")));
    }

    /**
     * Returns data1 of the first activity row, closing the cursor on both the found and not-found
     * paths. With no activity row it returns the empty string.
     */
    public String getActivityId() {
        Cursor cursor = queryPresenceCursor();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                if (AppUtils.getIntColumn(cursor, "type")
                        == CUSTOM_FIELD_TYPE_ACTIVITY) {
                    String activityId = AppUtils.getStringColumn(cursor, "data1");
                    cursor.close();
                    return activityId;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return "";
    }


    /**
     * Notifies the state machine with EVENT_FAILED_UPDATING_PRESENCE, which returns
     * SETTING_PRESENCE to NOT_UPDATED, and broadcasts STATE_FAILED with message as the reason.
     */
    public void reportError(String message) {
        Message msg = Message.obtain();
        msg.arg1 = EVENT_FAILED_UPDATING_PRESENCE;
        msg.what = EVENT_FAILED_UPDATING_PRESENCE;
        handler.sendMessage(msg);
        broadcastFailure(message);
    }

    /**
     * Addressed to the test package when an intent is about to change a field. It reports
     * STATE_UPDATING together with the field name (act, role or note).
     */
    public static void broadcastTestState(String state) {
        Intent intent = new Intent(INTENT_ACTION_PRESENCE_SYNC_STATE);
        intent.putExtra(INTENT_EXTRA_PRESENCE_SYNC_STATE, STATE_UPDATING);
        intent.putExtra(INTENT_EXTRA_PRESENCE_INFO_STATE, state);
        intent.setPackage("com.evrizo.mobile.android.autotest");
        EvrizoApplication.Companion.getInstance().sendBroadcast(intent);
    }

    /**
     * Restricted to the app's own package. It reports STATE_UPDATING with the current activity
     * list, sent before each PUT and after each queued GET.
     */
    public static void broadcastUpdating() {
        Intent intent = new Intent(INTENT_ACTION_PRESENCE_SYNC_STATE);
        intent.setPackage(EvrizoApplication.Companion.getInstance().getPackageName());
        intent.putExtra(INTENT_EXTRA_PRESENCE_SYNC_STATE, STATE_UPDATING);
        intent.putParcelableArrayListExtra(EXTRA_LIST_ACTIVITIES,
                UserConfigManager.getInstance().getActivityList());
        EvrizoApplication.Companion.getInstance().sendBroadcast(intent);
    }

    /**
     * Restricted to the app's own package, carrying the reason under the failure-reason key
     * alongside the activity list.
     */
    public static void broadcastFailure(String failureReason) {
        Intent intent = new Intent(INTENT_ACTION_PRESENCE_SYNC_STATE);
        intent.setPackage(EvrizoApplication.Companion.getInstance().getPackageName());
        intent.putExtra(INTENT_EXTRA_PRESENCE_SYNC_STATE, STATE_FAILED);
        intent.putExtra(INTENT_EXTRA_PRESENCE_SYNC_FAILURE_REASON, failureReason);
        intent.putParcelableArrayListExtra(EXTRA_LIST_ACTIVITIES,
                UserConfigManager.getInstance().getActivityList());
        EvrizoApplication.Companion.getInstance().sendBroadcast(intent);
    }

    /**
     * Same shape as broadcastUpdating but with STATE_UPDATED; it is sent after a successful PUT
     * has been parsed.
     */
    public static void broadcastUpdated(PersonalPresenceManager _this) {
        Intent intent = new Intent(INTENT_ACTION_PRESENCE_SYNC_STATE);
        intent.setPackage(EvrizoApplication.Companion.getInstance().getPackageName());
        intent.putExtra(INTENT_EXTRA_PRESENCE_SYNC_STATE, STATE_UPDATED);
        intent.putParcelableArrayListExtra(EXTRA_LIST_ACTIVITIES,
                UserConfigManager.getInstance().getActivityList());
        EvrizoApplication.Companion.getInstance().sendBroadcast(intent);
    }

    /**
     * Follows the same set_act, set_role, set_note priority as applyIntentUpdate, so the test
     * package learns which field the completed PUT changed. With none of these keys nothing is
     * sent.
     */
    public static void broadcastTestInfo(PersonalPresenceManager _this, Bundle bundle) {
        Intent intent;
        if (bundle.containsKey("set_act")) {
            intent = new Intent(INTENT_ACTION_PRESENCE_SYNC_STATE);
            intent.putExtra(INTENT_EXTRA_PRESENCE_SYNC_STATE, STATE_UPDATED);
            intent.putExtra(INTENT_EXTRA_PRESENCE_INFO_STATE, TEST_PRESENCE_INFO_ACT);
            intent.setPackage("com.evrizo.mobile.android.autotest");
            EvrizoApplication.Companion.getInstance().sendBroadcast(intent);
        } else if (bundle.containsKey("set_role")) {
            intent = new Intent(INTENT_ACTION_PRESENCE_SYNC_STATE);
            intent.putExtra(INTENT_EXTRA_PRESENCE_SYNC_STATE, STATE_UPDATED);
            intent.putExtra(INTENT_EXTRA_PRESENCE_INFO_STATE, TEST_PRESENCE_INFO_ROLE);
            intent.setPackage("com.evrizo.mobile.android.autotest");
            EvrizoApplication.Companion.getInstance().sendBroadcast(intent);
        } else if (bundle.containsKey("set_note")) {
            intent = new Intent(INTENT_ACTION_PRESENCE_SYNC_STATE);
            intent.putExtra(INTENT_EXTRA_PRESENCE_SYNC_STATE, STATE_UPDATED);
            intent.putExtra(INTENT_EXTRA_PRESENCE_INFO_STATE, TEST_PRESENCE_INFO_NOTE);
            intent.setPackage("com.evrizo.mobile.android.autotest");
            EvrizoApplication.Companion.getInstance().sendBroadcast(intent);
        }
    }

    /**
     * Accepts either a wrapper with a "presence" object or the presence fields at the top level,
     * then hands them to ContactSyncHelper to store in the provider.
     */
    public static void parsePresence(PersonalPresenceManager _this, JSONObject jsonObject) throws InvalidPresenceException {
        try {
            JSONObject presence = jsonObject.optJSONObject("presence");
            if (presence == null) {
                presence = jsonObject;
            }
            PresenceApplyCallback callback = new PresenceApplyCallback();
            ContactSyncHelper.applyPresenceToProvider(presence, callback,
                    EvrizoApplication.Companion.getInstance().getContentResolver());
        } catch (NullPointerException e) {
            Logger2.log(Log.DEBUG, "PersonalPresenceManager",
                    "in catch block: " + e.getMessage());
            throw new InvalidPresenceException(e.getMessage());
        }
    }

    /**
     * Unfiltered query of all personal presence rows with every column. The caller owns the
     * returned cursor and must close it.
     */
    public static Cursor queryPresenceCursor() {
        return EvrizoApplication.Companion.getInstance().getContentResolver().query(ContactsProvider.personalPresenceUri,
                null, null, null, null);
    }

    /**
     * UPDATED allows no refetch until invalidation, SETTING_PRESENCE has a PUT pending,
     * UPDATING_PRESENCE has a GET pending, and NOT_UPDATED allows a fetch.
     */
    public enum State {
        UPDATED,
        SETTING_PRESENCE,
        UPDATING_PRESENCE,
        NOT_UPDATED,
    }
}
