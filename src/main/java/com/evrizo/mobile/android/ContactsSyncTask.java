/*
 * Runs one contacts sync step for a ContactsManager. It processes the data for the list key and
 * sync token, broadcasts the result, and then re-arms a delayed handler message. When the token is
 * empty the manager's state also changes: to IDLE on success, or to SYNC_NEXT on a JSON parse
 * error. With a token, only the broadcast happens.
 */
package com.evrizo.mobile.android;

import android.os.Message;
import android.text.TextUtils;

import com.evrizo.mobile.android.sync.SyncResult;

import org.json.JSONException;

public final class ContactsSyncTask implements Runnable{
    public final ContactsManager manager;
    public final String listKey, syncToken;

    public ContactsSyncTask(ContactsManager manager, String listKey, String syncToken) {
        this.manager = manager;
        this.listKey = listKey;
        this.syncToken = syncToken;
    }

    @Override
    public final void run() {
        final String listKey = this.listKey;
        final String syncToken = this.syncToken;
        final ContactsManager contactsManager = manager;
        try {
            final SyncResult success = contactsManager.processSyncData(listKey, syncToken);
            ContactsManager.broadcastSyncResult(contactsManager, syncToken, success);
            if (TextUtils.isEmpty(syncToken))
                contactsManager.transitionState(ContactsManager.State.IDLE);
            // Schedules a refresh once the list is considered too old.
            contactsManager.handler.removeMessages(2);
            Message msg = Message.obtain();
            msg.arg1 = 2;
            msg.what = 2;
            msg.obj = "list too old";
            // The pending message of the same kind is removed just above, so only one stays
            // queued. The delay is taken from TimeoutUpdateFromServer in milliseconds and is 30000
            // when the key is unset.
            contactsManager.handler.sendMessageDelayed(msg, Integer.parseInt(MobileConfig.getInstance()
            .getString(MobileConfig.Keys.TimeoutUpdateFromServer, "30000")));
        } catch (JSONException e) {
            ContactsManager.broadcastSyncState(contactsManager, syncToken);
            if (TextUtils.isEmpty(syncToken))
                contactsManager.transitionState(ContactsManager.State.SYNC_NEXT);
        }
    }
}
