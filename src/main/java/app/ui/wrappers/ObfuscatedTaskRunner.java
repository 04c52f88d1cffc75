/*
 * Runs one job picked by an integer code, reading its input from a single payload object. Codes 0
 * to 6 and 8 return without doing anything. Any code below 0 or above 8 sets the thread to default
 * priority and runs the payload as a Runnable. Code 7 treats the payload as a Bundle and does one
 * call-log sync step on the calling thread. In that step the bundle's keys choose the work: a
 * delete action sends an HTTP DELETE and then edits local history rows, read and played go to
 * CallLogSync, and without sync_action a page of history is fetched and handed to the shared
 * CallLogSync.
 */
package app.ui.wrappers;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SyncResult;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import app.calllog.CallLogParser;
import app.calllog.CallLogSync;
import app.calllog.DeleteRequestCallback;
import app.calllog.PagingRequestCallback;
import app.network3.StringBodyRequest;

import logging.Logger2;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider;
import com.evrizo.mobile.android.providers.ContactsProvider;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public final class ObfuscatedTaskRunner
        implements Runnable {

    public final int taskType;
    public final Object payload;

    /**
     * Code 7 and codes outside 0 to 8 cast the payload, so it must be a Bundle for 7 and a
     * Runnable for the others, or run throws ClassCastException; the remaining codes ignore it.
     */
    public ObfuscatedTaskRunner(Object payload, int taskType) {

        this.taskType = taskType;
        this.payload = payload;

    }

    @Override
    public final void run() {

        switch (taskType) {

            case 0: {

                // Library-internal task (the ViewPager2 adapter's grace-period cleanup): no public
                // API; the app never hands it in.
                return;

            }

            case 1: {

                // Library-internal task (Play services Rpc timeout): no public API; the app never
                // hands it in.
                return;
            }

            case 2:
                // Library-internal task (transcoder cancel callback): no public API.
                return;

            case 3:
                // Library-internal task of a class missing from the app: the app never hands it in.
                return;

            case 4:
                // Library-internal task (Play services connection failure): no public API.
                return;

            case 5: {

                // Library-internal task (Play services wake lock timeout): no public API.
                return;

            }

            case 6:
                // Library-internal task (Snackbar show/hide runnable): no public API.
                return;

            case 7: {

                // Call log sync: a delete, read or played action, otherwise a page of history is fetched.
                if (CallLogSync.instance == null) {
                    CallLogSync.instance = new CallLogSync();
                }

                CallLogSync callLogSync = CallLogSync.instance;
                // A null payload passes this cast and then fails with NullPointerException at the
                // first containsKey below.
                Bundle bundle = (Bundle) payload;

                // Only the paging path below fills and logs this result; the action paths never
                // touch it.
                SyncResult syncResult = new SyncResult();
                callLogSync.getClass();

                Uri notChangedUri;
                // With neither type_count nor itemType, the bundle is filled with all five log
                // types, e.g. type_count 5 and itemType0 INCOMING_CALL through itemType4
                // RECORDING. This writes into the caller's Bundle, and it means type_count is
                // present below unless the caller gave itemType.
                if (!bundle.containsKey("type_count") && !bundle.containsKey("itemType")) {

                    bundle.putInt("type_count", 5);
                    bundle.putString("itemType0", CommunicationHistoryProvider.LOG_TYPES.INCOMING_CALL.name());
                    bundle.putString("itemType1", CommunicationHistoryProvider.LOG_TYPES.OUTGOING_CALL.name());
                    bundle.putString("itemType2", CommunicationHistoryProvider.LOG_TYPES.MISSED_CALL.name());
                    bundle.putString("itemType3", CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name());
                    bundle.putString("itemType4", CommunicationHistoryProvider.LOG_TYPES.RECORDING.name());

                }

                if (bundle.containsKey("sync_action")) {

                    if ("delete".equals(bundle.getString("sync_action"))) {

                        // An IllegalArgumentException thrown anywhere in the delete path is logged
                        // and ends the task, with no local restore and no DELETE_LOG_FAILED
                        // broadcast.
                        try {

                            // A null base URL skips the whole delete: no request, no local change
                            // and no broadcast.
                            notChangedUri = ApiUrls.communicationLogUrl();
                            if (notChangedUri != null) {

                                Uri.Builder uriBuilder = notChangedUri.buildUpon();
                                // Server-side filters are chosen as count, else type_count, else
                                // itemType. An itemId key alone adds nothing here, so such a
                                // bundle is sent with the five default types, while the local
                                // delete below still removes by itemId.
                                if (bundle.containsKey("count")) {

                                    String[] ids = CallLogSync.getItemIds(bundle);
                                    for (String itemId : ids) {
                                        uriBuilder.appendQueryParameter("itemId", itemId);
                                    }

                                } else if (bundle.containsKey("type_count")) {

                                    int type_count = bundle.getInt("type_count");
                                    String[] types = CallLogSync.getItemTypes(bundle);
                                    for (String itemType : types) {
                                        uriBuilder.appendQueryParameter("itemType", itemType);
                                    }

                                    // updateCallItem=true is added only when exactly one type is
                                    // listed and it is VOICEMAIL: type_count 1 with itemType0
                                    // VOICEMAIL adds it, while type_count 2 with VOICEMAIL and
                                    // MISSED_CALL does not.
                                    if (type_count == 1) {
                                        if (CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name().equals(bundle.getString("itemType0"))) {
                                            uriBuilder.appendQueryParameter("updateCallItem", "true");
                                        }
                                    }

                                } else if (bundle.containsKey("itemType")) {

                                    uriBuilder.appendQueryParameter("itemType", bundle.getString("itemType"));
                                    if (CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name().equals(bundle.getString("itemType"))) {
                                        uriBuilder.appendQueryParameter("updateCallItem", "true");
                                    }

                                }

                                // untilItemId bounds the server delete in every branch above, and
                                // also the local type-based and fallback deletes below.
                                if (bundle.containsKey("untilItemId")) {
                                    uriBuilder.appendQueryParameter("untilItemId", bundle.getString("untilItemId"));
                                }

                                String url = uriBuilder.toString();
                                RequestFuture future = RequestFuture.newFuture();

                                DeleteRequestCallback responseListener = new DeleteRequestCallback();

                                StringBodyRequest stringBodyRequest = new StringBodyRequest(Request.Method.DELETE, url, future, responseListener);

                                EvrizoApplication evrizoApplication = EvrizoApplication.instance;
                                // Volley runs the request on its own queue while this thread waits
                                // on the future below.
                                EvrizoApplication.Companion.getInstance2()
                                        .getVolleyManager()
                                        .requestQueue
                                        .add(stringBodyRequest);

                                try {

                                    // Blocks this thread for up to 30 seconds; an
                                    // ExecutionException, an interruption or the timeout goes to
                                    // the catch below.
                                    String s = (String) future.get(30, TimeUnit.SECONDS);
                                    Logger2.log(Log.DEBUG, "CommHistorySyncService", "done delete: " + s);

                                    notChangedUri = CommunicationHistoryProvider.historyRawUri;

                                    boolean hasUntilItemId = bundle.containsKey("untilItemId");
                                    String untilItemId = bundle.getString("untilItemId");
                                    // Selection for the type_count branch: 'itemType = ?' alone,
                                    // or 'itemType = ? and itemId <= ?' when untilItemId is
                                    // present, matching the one or two args built per type. For
                                    // example, MISSED_CALL with untilItemId 900 gives the args
                                    // {MISSED_CALL, 900}.
                                    StringBuilder where = new StringBuilder("itemType = ?");
                                    if (hasUntilItemId) {
                                        where.append(" and ")
                                                .append("itemId <= ?");
                                    }

                                    // Local removal tries itemId, then count, then type_count,
                                    // then the fallback. Each branch returns, so the restore in
                                    // the catch runs only when the server call failed.
                                    if (bundle.containsKey("itemId")) {

                                        int effectedrows = EvrizoApplication.Companion.getInstance2()
                                                .getContentResolver()
                                                .delete(notChangedUri, "itemId = ?",
                                                        new String[]{bundle.getString("itemId")});
                                        // historyUri observers hear of the change only when a row
                                        // was actually removed; rows are deleted through
                                        // historyRawUri but notified on historyUri.
                                        if (effectedrows > 0) {

                                            Logger2.log(Log.DEBUG, "CommHistorySyncService", "Calling notifychange : EXTRA_ID  ");
                                            EvrizoApplication.Companion.getInstance2()
                                                    .getContentResolver()
                                                    .notifyChange(CommunicationHistoryProvider.historyUri, null);

                                        }

                                        return;

                                    } else if (bundle.containsKey("count")) {

                                        // Each id gets its own delete, so observers may be
                                        // notified once per removed row; e.g. three ids of which
                                        // two exist give two notifyChange calls.
                                        String[] itemIds = CallLogSync.getItemIds(bundle);
                                        int length = itemIds.length;
                                        for (int i = 0; i < length; ++i) {

                                            String targetId = itemIds[i];
                                            String[] itemid = new String[]{targetId};

                                            EvrizoApplication evrizoApplication2 = EvrizoApplication.instance;
                                            int effectedRows = EvrizoApplication.Companion.getInstance2()
                                                    .getContentResolver()
                                                    .delete(notChangedUri, "itemId = ?", itemid);
                                            if (effectedRows > 0) {

                                                Logger2.log(Log.DEBUG, "CommHistorySyncService", "Calling notifychange : EXTRA_ID_COUNT  ");
                                                EvrizoApplication.Companion.getInstance2()
                                                        .getContentResolver()
                                                        .notifyChange(CommunicationHistoryProvider.historyUri, null);

                                            }

                                        }

                                        return;

                                    } else if (bundle.containsKey("type_count")) {

                                        // One delete per listed type, each also bounded by
                                        // untilItemId when the bundle has it.
                                        String[] types = CallLogSync.getItemTypes(bundle);

                                        int selector = 0;
                                        for (int length = types.length; selector < length; ++selector) {

                                            String targetType = types[selector];
                                            String[] itemid = hasUntilItemId
                                                    ? new String[]{targetType, String.valueOf(untilItemId)}
                                                    : new String[]{targetType};

                                            EvrizoApplication evrizoApplication2 = EvrizoApplication.instance;

                                            int effectedRow = EvrizoApplication.Companion.getInstance2()
                                                    .getContentResolver()
                                                    .delete(notChangedUri, where.toString(), itemid);
                                            if (effectedRow > 0) {

                                                Logger2.log(Log.DEBUG, "CommHistorySyncService", "Calling notifychange : EXTRA_ITEM_TYPE_COUNT  ");
                                                EvrizoApplication.Companion.getInstance2()
                                                        .getContentResolver()
                                                        .notifyChange(CommunicationHistoryProvider.historyUri, null);

                                            }

                                        }

                                        return;

                                    } else {

                                        // Reached only when the bundle has itemType but none of
                                        // itemId, count or type_count, since the defaulting above
                                        // otherwise adds type_count. This branch deletes through
                                        // ContactsProvider.historyRawUri, ignores the itemType
                                        // value, passes no selection args without untilItemId, and
                                        // notifies whether or not any row went.
                                        StringBuilder selection = new StringBuilder(untilItemId != null ? "itemId <= ?" : "itemId <= NULL");
                                        String[] selectionArgs = untilItemId != null ? new String[]{untilItemId} : null;
                                        EvrizoApplication.Companion.getInstance2()
                                                .getContentResolver()
                                                .delete(ContactsProvider.historyRawUri, selection.toString(), selectionArgs);

                                        Logger2.log(Log.DEBUG, "CommHistorySyncService", "Calling notifychange : ELSE {}  ");
                                        EvrizoApplication.Companion.getInstance2()
                                                .getContentResolver()
                                                .notifyChange(CommunicationHistoryProvider.historyUri, null);

                                        return;

                                    }

                                } catch (InterruptedException | ExecutionException | TimeoutException exception) {

                                    Logger2.error("CommHistorySyncService", "Failed to delete: " + exception
                                            .getMessage());

                                    // The server delete failed: show the items again.
                                    ContentValues values = new ContentValues();
                                    // hidden=false and sync_state 'updated' are written back only
                                    // for itemId or count bundles; a type-based delete gets no row
                                    // restore but still gets the broadcast below.
                                    values.put("hidden", false);
                                    values.put("sync_state", "updated");

                                    if (bundle.containsKey("itemId")) {

                                        EvrizoApplication evrizoApplication2 = EvrizoApplication.instance;

                                        EvrizoApplication.Companion.getInstance2()
                                                .getContentResolver()
                                                .update(CommunicationHistoryProvider.historyUri, values, "itemId = ?",
                                                        new String[]{bundle.getString("itemId")});

                                        EvrizoApplication.Companion.getInstance2()
                                                .getContentResolver()
                                                .notifyChange(CommunicationHistoryProvider.historyUri, null);

                                    } else if (bundle.containsKey("count")) {

                                        String[] itemIds = CallLogSync.getItemIds(bundle);

                                        int searcher = 0;
                                        for (int length = itemIds.length; searcher < length; ++searcher) {

                                            String targetId = itemIds[searcher];
                                            String[] itemids = new String[]{targetId};

                                            EvrizoApplication evrizoApplication2 = EvrizoApplication.instance;

                                            EvrizoApplication.Companion.getInstance2()
                                                    .getContentResolver()
                                                    .update(CommunicationHistoryProvider.historyUri, values, "itemId = ?", itemids);
                                            EvrizoApplication.Companion.getInstance2()
                                                    .getContentResolver()
                                                    .notifyChange(CommunicationHistoryProvider.historyUri, null);

                                        }

                                    }

                                    // Sent after every failed server delete, whatever keys the
                                    // bundle held.
                                    Intent itemUpdateServicecIntent = new Intent("DELETE_LOG_FAILED");

                                    EvrizoApplication evrizoApplication2 = EvrizoApplication.instance;
                                    EvrizoApplication.Companion.getInstance2()
                                            .sendBroadcast(itemUpdateServicecIntent);

                                }

                            }

                            // Reached after the failure handling or after a null base URL;
                            // successful replies return earlier.
                            return;

                        } catch (IllegalArgumentException argumentException) {

                            Logger2.warn("CommHistorySyncService", "cant reach mobileconfig : " + Log.getStackTraceString(argumentException));
                            return;

                        }

                    } else if ("read".equals(bundle.getString("sync_action"))) {

                        // read and played are passed to CallLogSync with the bundle, which by now
                        // may hold the default types added above.
                        CallLogSync.markSeen(bundle);
                        return;

                    } else if ("played".equals(bundle.getString("sync_action"))) {

                        CallLogSync.markPlayed(bundle);
                        return;

                    }

                } else {

                    // Without sync_action, one page of history is fetched; buildPagingUri derives
                    // the query from the base URL and the bundle.
                    notChangedUri = ApiUrls.communicationLogUrl();
                    if (notChangedUri != null) {

                        Uri fullUri = CallLogSync.buildPagingUri(notChangedUri, bundle);
                        RequestFuture future = RequestFuture.newFuture();

                        PagingRequestCallback responseListener = new PagingRequestCallback();

                        StringBodyRequest stringBodyRequest = new StringBodyRequest(Request.Method.GET, fullUri.toString(), future, responseListener);

                        EvrizoApplication evrizoApplication = EvrizoApplication.instance;
                        EvrizoApplication.Companion.getInstance2()
                                .getVolleyManager()
                                .requestQueue
                                .add(stringBodyRequest);

                        try {

                            String response = (String) future.get(30, TimeUnit.SECONDS);
                            Logger2.log(Log.DEBUG, "Paging", "Response is  " + response);

                            // The parsed reply is reconciled through syncCallLogEntries, which
                            // gets the SyncResult and the bundle.
                            callLogSync.syncCallLogEntries(CallLogParser.parse(response), syncResult, bundle);

                        } catch (JSONException | InterruptedException | ExecutionException | TimeoutException exception) {

                            // Parse errors count as I/O exceptions alongside network failures and
                            // timeouts; tooManyRetries is set, but the result is only logged, so
                            // nothing here retries.
                            ++syncResult.stats.numIoExceptions;
                            Logger2.warn("ComHistSync", Log.getStackTraceString(exception));

                            syncResult.tooManyRetries = true;

                        }

                        Logger2.log(Log.DEBUG, "ComHistSync", syncResult.toString());

                    }

                    return;

                }

                // Reached only for a sync_action other than delete, read or played, which does no
                // work.
                return;

            }

            case 8:
                // On Android's scale a larger number means lower priority, so 10 runs this payload
                // below the default 0.
                // Library-internal task (Realm): no public API; the app never hands it in.
                break;

            default:
                // Only codes outside 0 to 8 reach this; the priority set here stays on the thread
                // after the payload finishes.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable) payload).run();
        }

    }

}
