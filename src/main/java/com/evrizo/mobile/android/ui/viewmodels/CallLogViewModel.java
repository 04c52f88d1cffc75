/*
 * Holds a call-history list as LiveData and refills it off the main thread. loadLogs takes the
 * query mode from uriType, lets the args bundle override it and narrow the rows to one contact,
 * then hands a LoadLogsTask to the TaskRunner pool. That task queries the content provider and
 * calls buildLogs, which turns each cursor row into a CallLogItem, and the list is posted into
 * logs. The content observer repeats loadLogs with the stored args whenever its watched content
 * changes, and onCleared unregisters it.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import android.util.Log;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider;
import com.evrizo.mobile.android.tele2.R;

import java.util.ArrayList;

import app.calls.CallLogItem;
import logging.Logger2;
import app.concurrent.TaskRunner;

public class CallLogViewModel extends AndroidViewModel {

        /**
         * Target of every load: loadLogs does nothing while it is null, and results arrive here
         * through postValue from the worker thread.
         */
        public MutableLiveData<ArrayList<CallLogItem>> logs;
        /**
         * Bundle that the observer replays on each content change; it may carry the uri_type and
         * contact_id keys.
         */
        public Bundle args;
        /**
         * Default query mode for LoadLogsTask: 20 reads missed calls, 21 reads voicemail or inbox
         * rows, and any other value reads the full history. A uri_type key in the args overrides
         * it.
         */
        public int uriType;
        /**
         * Read by LoadLogsTask in mode 21: while it is true the task queries the voicemails URI
         * instead of one of the inbox URIs.
         */
        public boolean loading;
        /**
         * Callbacks arrive on the main looper, but loadLogs only schedules work, so the provider
         * query itself runs on the pool.
         */
        public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                Logger2.log(Log.DEBUG, "ComHistListFragmentViewModel", "onChange Called for *!*!*!*!*!*" + uri + " , selfChange:" + selfChange);
                EvrizoApplication.Companion.runOnMainThread(()->{
                    loadLogs(args);
                });
            }
        };

        public CallLogViewModel(Application app) {
            super(app);
            loading = false;
        }


        /**
         * Closes the cursor on every path. A null cursor enters the loop once, hits continue,
         * fails the while test and yields an empty list. A non-null cursor with no rows is closed
         * in the else branch and also yields an empty list. The view model argument is not read.
         */
        public static ArrayList buildLogs(CallLogViewModel calllogViewModel, Cursor cursor) {
            ArrayList<CallLogItem> calllogItems;
            if (cursor == null || cursor.moveToFirst()) {
                calllogItems = new ArrayList<CallLogItem>();
                try {
                    do {
                        if (cursor == null)
                            continue;
                        CallLogItem calllogItem = new CallLogItem();
                        calllogItem.setId(AppUtils.getStringColumn(cursor, "itemId"));
                        // valueOf throws for an itemType that is not the name of a LOG_TYPES
                        // constant, which ends the loop; the finally block still closes the
                        // cursor.
                        calllogItem.setType(CommunicationHistoryProvider.LOG_TYPES.valueOf(AppUtils.getStringColumn(cursor, "itemType")));
                        calllogItem.setContactId(AppUtils.getStringColumn(cursor, "contactId"));
                        calllogItem.setCallItemId(AppUtils.getStringColumn(cursor, "data2"));
                        calllogItem.setClick2CallUri(AppUtils.getStringColumn(cursor, "data6"));
                        calllogItem.setSeen("true".equals(AppUtils.getStringColumn(cursor, "isSeen")));
                        String name = AppUtils.getStringColumn(cursor, "displayName");
                        String number = AppUtils.getStringColumn(cursor, "number");
                        // Fallback for the shown name: a blank or literal "null" displayName
                        // becomes the number, so displayName "null" with number "555" gives "555".
                        // With no number either, the hidden-number string resource is used.
                        if (TextUtils.isEmpty(name) || TextUtils.equals("null", name)) {
                            if (TextUtils.isEmpty(number)) {
                                name = EvrizoApplication.Companion.getInstance2().getString(R.string.hidden_number);
                            } else {
                                name = number;
                            }
                        }
                        calllogItem.setName(name);
                        calllogItem.setNumber(number);
                        calllogItem.setPresenceActId(AppUtils.getStringColumn(cursor, "act_id"));
                        calllogItem.setInCall("1".equals(AppUtils.getStringColumn(cursor, "incall")));
                        calllogItem.setPresenceAvailable("1".equals(AppUtils.getStringColumn(cursor, "avail")));
                        calllogItem.setStartTime(AppUtils.getStringColumn(cursor, "startTime"));
                        calllogItem.setUrl(AppUtils.getStringColumn(cursor, "data4"));
                        String caps = AppUtils.getStringColumn(cursor, "caps");
                        // caps is matched by substring, so "SMS,CHAT" sets both the chat and SMS
                        // flags, while empty caps clears both.
                        if (!TextUtils.isEmpty(caps)) {
                            calllogItem.setCapChat(caps.contains("MESSAGE") || caps.contains("CHAT"));
                            calllogItem.setCapSms(caps.contains("SMS"));
                        } else {
                            calllogItem.setCapChat(false);
                            calllogItem.setCapSms(false);
                        }
                        // Collaboration flags are read from caps only when the collaboration
                        // column is exactly 1. With that license but empty caps neither setter
                        // runs and the item keeps its own defaults, and only a substring match
                        // sets a flag to true.
                        boolean licenseCollaboration = AppUtils.getIntColumn(cursor, "collaboration") == 1;
                        calllogItem.setLicenseCollaboration(licenseCollaboration);
                        if (licenseCollaboration) {
                            caps = AppUtils.getStringColumn(cursor, "caps");
                            if (!TextUtils.isEmpty(caps)) {
                                if (caps.contains("FULL_COLLABORATION"))
                                    calllogItem.setCapCollaboration(true);
                                if (caps.contains("PARTIAL_COLLABORATION"))
                                    calllogItem.setCapPartialCollaboration(true);
                            }
                        } else {
                            calllogItem.setCapCollaboration(false);
                            calllogItem.setCapPartialCollaboration(false);
                        }
                        // parseBoolean yields true only for "true" in any letter case; null or any
                        // other text gives false.
                        calllogItem.setPlayed(Boolean.parseBoolean(AppUtils.getStringColumn(cursor, "data5")));
                        calllogItems.add(calllogItem);
                    } while (cursor != null && cursor.moveToNext());
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            } else {
                calllogItems = new ArrayList<CallLogItem>();
                cursor.close();
            }

            return  calllogItems;
        }

        /**
         * Declared synchronized, so the nested synchronized blocks re-enter the same monitor. The
         * method only reads state and schedules work; the query itself happens in LoadLogsTask.
         */
        public final synchronized void loadLogs(Bundle loadbundle) {
            int tmpUriType;
            Logger2.log(Log.DEBUG, "callLog", "Fetch com hist log called");
            synchronized (this) {
                if (this.logs == null) {
                    return;
                }
                tmpUriType = this.uriType;
            }

            String tmpSelection = null;
            String[] tmpSelectionArgs = null;
            if (loadbundle != null) {
                // Bundle keys apply to this call only: uri_type replaces the stored mode, and
                // contact_id limits the rows through a bound selection argument.
                if (loadbundle.containsKey("uri_type")) {
                    tmpUriType = loadbundle.getInt("uri_type");
                }
                if (loadbundle.containsKey("contact_id")) {
                    tmpSelection = "contactId = ?";
                    tmpSelectionArgs = new String[]{loadbundle.getString("contact_id")};
                }
            }
            synchronized (this) {
                TaskRunner.executeOnPool(new LoadLogsTask(this, tmpSelection, tmpUriType, tmpSelectionArgs));
            }
        }

        @Override
        public final void onCleared() {
            super.onCleared();
            ContentResolver contentResolver = EvrizoApplication.Companion.getInstance2().getContentResolver();
            contentResolver.unregisterContentObserver(observer);
            Logger2.log(Log.DEBUG, "ComHistListFragmentViewModel", "observer cleared *!*!*!*!*!*");
        }
    }
