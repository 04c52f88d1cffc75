/*
 * Handles the personal presence reply as a JSON string. It parses the reply into the
 * PersonalPresenceManager, signals the manager's handler with a message whose what and arg1 are
 * 12, and broadcasts the update. A parse failure is reported through the manager with a localized
 * message holding the exception text.
 */
package com.evrizo.mobile.android;

import android.content.Context;
import android.os.Message;

import com.android.volley.Response;
import com.evrizo.mobile.android.tele2.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class PersonalPresenceResponseListener implements Response.Listener {

    // region fields

    public final PersonalPresenceManager manager;

    // endregion

    //region defaults

    public PersonalPresenceResponseListener(PersonalPresenceManager manager) {
        this.manager = manager;
    }

    //endregion

    @Override
    public void onResponse(Object response) {
        String json = (String) response;
        PersonalPresenceManager manager = this.manager;
        // The notification with id 123887 is cancelled before parsing, so it goes away on failure
        // too.
        NotificationHandler.cancelNotification(123887);

        try {
            PersonalPresenceManager.parsePresence(manager, (JSONObject) new JSONTokener(json).nextValue());

            Message reportMsg = Message.obtain();
            reportMsg.arg1 = 12;
            reportMsg.what = 12;

            // The message is sent before the broadcast, and neither happens when parsing throws.
            manager.handler.sendMessage(reportMsg);
            PersonalPresenceManager.broadcastUpdated(manager);
        } catch (JSONException | InvalidPresenceException e) {
            //Report to user failure of message parse:
            Context applicationContext = EvrizoApplication.Companion.getInstance();
            String msgError = applicationContext.getResources().getString(R.string.error_json_response_parse_exception, e.getMessage());
            manager.reportError(msgError);
        }
    }
}
