/*
 * Shows a calling screen while asking the server to set up a callback call to the number in the
 * launching intent, and closes itself once the phone call begins or after a timeout. onCreate
 * finds a display name and contact id, trying the app's contact provider first, then the device
 * contacts, then a ContentValues extra, and starts watching the phone's call state. onStart
 * registers the CALLBACK_SUCCESS receiver and sends the callback request once, guarded by
 * hasCalled, which survives recreation through the saved state. The activity finishes on pause, on
 * off-hook, on idle straight after ringing, or 30 seconds after resume.
 */
package com.evrizo.mobile.android.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import callback.CallbackErrorListener;
import callback.CallbackRequester;
import callback.CallbackResponseListener;

import com.android.volley.Request;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.AvatarImages;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.TelephonyMonitor;
import com.evrizo.mobile.android.contacts.ContactApi;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.tele2.R;

import logging.Logger2;

import app.network3.HeadersJsonObjectRequest;

import org.json.JSONObject;

public class CallbackCallActivity extends BaseActivity {

    /**
     * Taken from the "number" extra. Formatting characters are stripped only when the request is
     * built.
     */
    public String phoneNumber;

    /**
     * Either an app contact id or a device contact id from the "contact.id" extra, or filled in
     * from the lookup result in onCreate.
     */
    public String contactId;

    /**
     * Set before the first request is sent, so that running onStart again or restoring a saved
     * instance does not send a second callback request.
     */
    public boolean hasCalled;
    /**
     * True once the app's own contacts gave no row. It then stops the avatar from loading, even if
     * the device contacts supplied a name.
     */
    public boolean contactNotFound;

    /**
     * Registered in onStart and unregistered in onStop, so it only receives results while the
     * activity is started.
     */
    public final CallStatusReceiver callResultReceiver = new CallStatusReceiver(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Night mode and the theme are applied before setContentView so that the inflated views
        // pick them up.
        AppCompatDelegate.setDefaultNightMode(ThemeHelper.INSTANCE.getDarkModeValue());

        setTheme(R.style.MyActionbarTheme);
        setContentView(R.layout.calling);

        setInsets(findViewById(R.id.rootView));
        Toolbar my_toolbar = findViewById(R.id.toolbar);
        my_toolbar.setTitle(getString(R.string.call_setup_settings_callback));

        setSupportActionBar(my_toolbar);

        phoneNumber = getIntent().getStringExtra("number");
        contactId = getIntent().getStringExtra("contact.id");

        // Without a number there is nothing to call, so the activity ends before any lookup or
        // call-state monitoring starts.
        if (TextUtils.isEmpty(phoneNumber)) {
            Logger2.log("CallbackCallActivity", "Number is empty or null, so can't start the call. Closing CallbackCallActivity");
            finish();
            return;
        }


        Cursor c = null;
        String callerName = phoneNumber;

        String[] projectionFields = new String[]{
                "fname",
                "lname",
                "id"
        };

        // A known contact id is matched against the "id" column; otherwise the number is matched
        // against "pnumber".
        if (contactId != null)
            c = getContentResolver().query(ContactsProvider.rawContactsUri,
                    projectionFields, "id = ?",
                    new String[]{contactId}, null);
        else
            c = getContentResolver().query(ContactsProvider.rawContactsUri,
                    projectionFields, "pnumber = ?",
                    new String[]{phoneNumber}, null);

        // not in the app's contacts: look the contact up in the device contacts
        if (c == null || c.getCount() <= 0) {
            // The empty cursor is closed before c is replaced by a device lookup.
            if (c != null) {
                c.close();
            }
            if (contactId != null) {
                Context applicationContext = getApplicationContext();
                String[] contactProjection = new String[]{"_id", "display_name", "lookup"};
                long id = 0L;
                try {
                    // A non-numeric id leaves id at 0, which skips the device lookup and sets c to
                    // null.
                    id = Long.parseLong(contactId);
                } catch (NumberFormatException e) {
                    // not a device contact id
                }
                if (id != 0L) {
                    Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
                    Cursor contactCursor = applicationContext.getContentResolver().query(contactUri, contactProjection, null, null, null);
                    // Device rows are copied under the column names that the name-reading code
                    // below expects: "id", "fname" for the display name, and "cid" for the lookup
                    // key.
                    MatrixCursor matrixCursor = new MatrixCursor(new String[]{"id", "fname", "cid"});
                    if (contactCursor != null) {
                        try {
                            while (contactCursor.moveToNext()) {
                                matrixCursor.addRow(new Object[]{AppUtils.getStringColumn(contactCursor, "_id"),
                                        AppUtils.getStringColumn(contactCursor, "display_name"),
                                        AppUtils.getStringColumn(contactCursor, "lookup")});
                            }
                        } finally {
                            contactCursor.close();
                        }
                    }
                    c = matrixCursor;
                } else {
                    c = null;
                }
            } else if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
                // Without a contact id, the device contacts are searched by number, but only when
                // every contacts permission is granted.
                c = ContactApi.getInstance().queryContactsByPhone(getApplicationContext(), phoneNumber);
            }
            contactNotFound = true;
        }

        // The first row gives the name: "fname", followed by a space and "lname" when that column
        // exists and is non-empty. Device rows have no lname column, so they give the display name
        // alone.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            String nameValue = AppUtils.getStringColumn(c, "fname");
            callerName = nameValue;
            if (c.getColumnIndex("lname") != -1) {
                String lastName = AppUtils.getStringColumn(c, "lname");
                if (!TextUtils.isEmpty(lastName))
                    callerName = nameValue + " " + lastName;
            }
            // When the activity was launched without an id, the id is taken from "cid" (the device
            // lookup key) if that column exists, otherwise from "id".
            if (contactId == null) {
                if (c.getColumnIndex("cid") != -1)
                    contactId = AppUtils.getStringColumn(c, "cid");
                else if (c.getColumnIndex("id") != -1)
                    contactId = AppUtils.getStringColumn(c, "id");
            }
        }
        else {
            // With no row found, the name comes from the "contactDTO" extra. If that extra has no
            // first name, the raw number stays, so a last name alone gives "<number> <last name>".
            ContentValues cv = getIntent().getParcelableExtra("contactDTO");
            if (cv != null) {
                String nameValue = cv.getAsString("fname");
                if (!TextUtils.isEmpty(nameValue))
                    callerName = nameValue;
                String lastName = cv.getAsString("lname");
                if (!TextUtils.isEmpty(lastName))
                    callerName = callerName + " " + lastName;
            }
        }
        if (c != null)
            c.close();

        // Call-state changes decide when the activity finishes. The monitor is unregistered in
        // onDestroy.
        phoneStateMonitor = new TelephonyMonitor();
        phoneStateMonitor.register(phoneStateListener);

        TextView text_name = findViewById(R.id.calling_name);
        text_name.setText(callerName);

        TextView text_standby = findViewById(R.id.calling_standby);
        text_standby.setText(getString(R.string.calling_message));

        TextView text_to = findViewById(R.id.calling_to_message);
        text_to.setText(getString(R.string.calling_to_message));

        ImageView image = findViewById(R.id.Calling_contact);


        // Load the contact's picture
        if (!TextUtils.isEmpty(contactId) && !contactNotFound)
            AvatarImages.loadContactImage(contactId, image, R.drawable.ic_avatar, null);
    }

    public TelephonyMonitor phoneStateMonitor;

    /**
     * Finishes the activity on off-hook, or on idle reached straight from ringing. lastCallState
     * holds the previous state, so the starting idle, or idle after off-hook, does not trigger it.
     * For example, the sequence ringing then idle finishes the activity, while ringing then
     * off-hook finishes it at off-hook.
     */
    public final TelephonyMonitor.CallStateCallback phoneStateListener = new TelephonyMonitor.CallStateCallback() {
        int lastCallState = TelephonyManager.CALL_STATE_IDLE;

        @Override
        public final void onCallStateChanged(int state) {
            final Activity activity = CallbackCallActivity.this;
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    activity.finish();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (lastCallState == TelephonyManager.CALL_STATE_RINGING)
                        activity.finish();
                    break;
            }
            lastCallState = state;
        }
    };

    @Override
    public final void onDestroy() {
        if (phoneStateMonitor != null)
            phoneStateMonitor.unregister();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the foreground ends the screen. The isFinishing check avoids calling finish when
        // the activity is already closing.
        if (!isFinishing())
            finish();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the keys written in onSaveInstanceState. hasCalled in particular keeps a recreated
        // activity from requesting another callback.
        phoneNumber = savedInstanceState.getString("number");
        contactId = savedInstanceState.getString("contact");
        hasCalled = savedInstanceState.getBoolean("hasCalled");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 30000 ms: the screen closes 30 seconds after each resume, even if no call-state change
        // arrives.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 30000);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("number", phoneNumber);
        outState.putString("contact", contactId);
        outState.putBoolean("hasCalled", hasCalled);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Registered as not exported, so only broadcasts from inside this app reach the receiver.
        // It is paired with unregisterReceiver in onStop.
        IntentFilter filter = new IntentFilter("CALLBACK_SUCCESS");
        ContextCompat.registerReceiver(this, callResultReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        if (hasCalled == false) {
            hasCalled = true;
            // The shared requester is created on first use, and the same instance is passed to
            // both the response listener and the error listener.
            if (CallbackRequester.instance == null) {
                CallbackRequester.instance = new CallbackRequester();
            }
            CallbackRequester requester = CallbackRequester.instance;
            MobileConfig config = MobileConfig.getInstance();
            // strip formatting characters from the dialed number
            requester.number = phoneNumber.replace(" ", "").replace("(", "").replace(")", "").replace("-", "");
            Uri callsUri;
            // The calls URI is built only when the domain, server address and ticket are all
            // non-empty; otherwise no request is sent. For example, server S, domain D and user U
            // give S/api/calls/current/D/U?jsonver=2.
            if (!TextUtils.isEmpty(ApiUrls.userDomain()) && !TextUtils.isEmpty(ApiUrls.serverAddress())
                    && !TextUtils.isEmpty(ApiUrls.ticket())) {
                callsUri = Uri.parse(ApiUrls.serverAddress() + "/api/calls/").buildUpon().appendPath("current")
                        .appendPath(ApiUrls.userDomain()).appendPath(ApiUrls.userName())
                        .appendQueryParameter("jsonver", "2").build();
            } else {
                callsUri = null;
            }
            if (callsUri != null) {
                // The answer place (default "mobile") and the stripped number are added as path
                // segments, giving
                // S/api/calls/current/D/U/mobile/<number>?jsonver=2&callback-via-gsm=true.
                String answerPlace = config.getString(MobileConfig.Keys.AnswerPlace, "mobile");
                Uri.Builder builder = callsUri.buildUpon();
                builder.appendPath(answerPlace).appendPath(requester.number);
                builder.appendQueryParameter("callback-via-gsm", "true");
                // The POST has an empty JSON body. Its success or failure goes to the requester's
                // listeners, not straight back to this activity.
                HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(Request.Method.POST, builder.toString(), new JSONObject(),
                        new CallbackResponseListener(requester), new CallbackErrorListener(requester));
                EvrizoApplication.Companion.getInstance().getNetworkManager().requestQueue.add(request);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Paired with the registration in onStart; without this the receiver would stay registered
        // after the activity stopped.
        unregisterReceiver(callResultReceiver);
    }


}
