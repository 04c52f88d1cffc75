/*
 * Applies a server configuration response to MobileConfig and to the UserConfigManager that owns
 * this listener. The "mobileconfig" object is unwrapped, features are reset and reapplied, and
 * scalar fields are staged with putPendingString. The "userconfig" sections for activities, roles,
 * answer places and directory fields are parsed through UserConfigManager helpers, each accepting
 * several JSON shapes. Activities are then serialized into shared preferences under MobileConfig's
 * write lock before a flush. Each of the three normal exits posts UPDATING_COMPLETE to the
 * manager's handler and calls onConfigChange on every listener, reporting SMG_CONFIG only when a
 * stored SMG server URL existed and the new SMG config differs.
 */
package com.evrizo.mobile.android;

import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evrizo.mobile.android.tele2.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import logging.Logger2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import smg.SmgConfig;

/**
 * Handles the UserConfigManager volley response.
 */
public final class ConfigResponseListener implements Response.Listener<JSONObject> {

    public final UserConfigManager configManager;

    public ConfigResponseListener(final UserConfigManager configManager) {
        this.configManager = configManager;
    }
    
    @Override
    public void onResponse(final JSONObject o) {
        // Starts as NONE and only the SMG block can change it, so the two early exits always
        // report NONE.
        UserConfigManager.ConfigChange configChange = UserConfigManager.ConfigChange.NONE;
        JSONObject mobileconfig = o;
        JSONObject userconfig;
        JSONArray activities;
        JSONArray roles;
        JSONArray answerplaces;
        JSONArray fields;
        // Set before the null check, so it becomes true even when the response is null.
        configManager.hasUserName = true;
        Logger2.log(Log.DEBUG, "UserConfigManager", "MobileConfig -> " + String.valueOf(mobileconfig));
        // A null response skips all parsing and goes straight to the completion message and
        // listener calls at the end.
        if (mobileconfig != null) {
            // Roles and answer places are emptied first so the parse calls below rebuild them from
            // this response alone; activities are handled differently and are replaced only when
            // the new map is non-empty.
            configManager.roles.clear();
            configManager.answerPlaces.clear();
            final MobileConfig mobileConfig = MobileConfig.getInstance();
            // Pending cached values are flushed first, then caching is turned off, the snapshot is
            // cleared and MobileConfig stops receiving preference change callbacks; nothing in
            // this method turns caching back on.
            if (mobileConfig.cacheEnabled) {
                mobileConfig.flush();
                mobileConfig.cacheEnabled = false;
                mobileConfig.snapshot.clear();
                if (mobileConfig.prefs!= null) {
                    mobileConfig.prefs.unregisterOnSharedPreferenceChangeListener(mobileConfig);
                }
            }
            // If the "mobileconfig" key is missing, the stack trace is printed and parsing goes on
            // with the outer response object itself.
            try {
                mobileconfig = mobileconfig.getJSONObject("mobileconfig");
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            // Three shapes are accepted for features: a plain array, an object whose "feature" is
            // a single object, or an object whose "feature" is an array. Each branch calls
            // resetFeatures before applying anything.
            final JSONArray featureArr = mobileconfig.optJSONArray("features");
            if (featureArr != null) {
                try {
                    UserConfigManager.resetFeatures();

                    // A JSONException here ends the whole loop and also skips
                    // applyDownloadVoiceMailDefault, unlike the per-element catch in the third
                    // shape.
                    for (int i = 0; i < featureArr.length(); i++) {
                        final JSONObject featureObj = (JSONObject) featureArr.getJSONObject(i);
                        UserConfigManager.applyFeature(featureObj);
                    }

                    UserConfigManager.applyDownloadVoiceMailDefault(featureArr);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            } else if (mobileconfig.optJSONObject("features") != null) {
                final JSONObject feature = mobileconfig.optJSONObject("features").optJSONObject("feature");
                if (feature != null) {

                    UserConfigManager.resetFeatures();
                    try {
                        UserConfigManager.applyFeature(feature);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }

                    // The single-object shape handles the voicemail default inline:
                    // FeatureDownloadVoiceMail is set to true only when this feature is
                    // downloadVoiceMail and the defaultDownloadVoicemail resource is true;
                    // otherwise the stored value is left unchanged.
                    if (UserConfigManager.hasFeatureNamed(UserConfigManager.SupportedFeatures.downloadVoiceMail.name(), feature)
                            && EvrizoApplication.getInstance().getResources().getBoolean(R.bool.defaultDownloadVoicemail)) {
                        mobileConfig.putBoolean(MobileConfig.Keys.FeatureDownloadVoiceMail, true);
                    }

                } else if (mobileconfig.optJSONObject("features").optJSONArray("feature") != null) {

                    final JSONArray featureA = mobileconfig.optJSONObject("features").optJSONArray("feature");

                    UserConfigManager.resetFeatures();

                    //set default
                    mobileConfig.putInt(MobileConfig.Keys.FeatureTransfer, MobileConfig.TransferTypes.BLIND_TRANSFER.ordinal());

                    for (int i = 0; i < featureA.length(); i++) {
                        // Catching per element means one bad entry is skipped and the remaining
                        // features are still applied.
                        try {
                            JSONObject featureObj = featureA.getJSONObject(i);
                            UserConfigManager.applyFeature(featureObj);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    UserConfigManager.applyDownloadVoiceMailDefault(featureA);
                }
            }
            // The expiry block only logs the download date; a value that does not match the
            // pattern (four-digit year, slashes, space, 24-hour time) leaves date null, and
            // nothing is logged.
            try {
                final JSONObject expiry = mobileconfig.optJSONObject("expiry");
                if (expiry != null) {
                    final JSONObject expiryObj = mobileconfig
                            .getJSONObject("expiry");
                    if (!expiryObj.isNull("downloadDate")) {
                        final String dateStr = expiryObj.getString("downloadDate");
                        Date date = null;
                        try {
                            date = new SimpleDateFormat("yyyy'/'MM'/'dd' 'HH:mm:ss")
                                    .parse(dateStr);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The date is formatted and logged only when VERBOSE logging is enabled
                        // for this tag.
                        if (date != null && Log.isLoggable("UserConfigManager",
                                Log.VERBOSE)) {
                            Logger2.log(Log.VERBOSE, "UserConfigManager", "Config download date: " + DateFormat.getDateInstance().format(date));
                        }
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                // the rest of the config is skipped, listeners are still notified
                final Message message = Message.obtain();
                message.arg1 = UserConfigManager.UpdateHandler.UPDATING_COMPLETE;
                message.what = UserConfigManager.UpdateHandler.UPDATING_COMPLETE;
                message.obj = "";
                configManager.handler.sendMessage(message);
                for (final UserConfigListener listener : configManager.listeners) {
                    listener.onConfigChange(configChange);
                }
                return;
            }
            try {
                // opt returns null for a missing key, so an absent displayName leaves the staged
                // value untouched.
                if (mobileconfig.opt("displayName") != null) {
                    mobileConfig.putPendingString(
                            MobileConfig.Keys.UserDisplayName,
                            mobileconfig.getString("displayName"));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            // optString gives "" for a missing key, so the domain is written only when it is
            // present and non-empty; otherwise the previous domain stays.
            if (!mobileconfig.optString("domain").equals("")) {
                try {
                    mobileConfig.putPendingString(MobileConfig.Keys.UserDomain,
                            mobileconfig.getString("domain"));
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }

            //Store the local user phone number
            if (mobileconfig.has("phoneNumber")) {
                // Unlike userId and serverVersion, which are left unchanged when absent, a missing
                // phoneNumber clears DeviceNumber to "".
                try {
                    mobileConfig.putPendingString(MobileConfig.Keys.DeviceNumber,
                            mobileconfig.getString("phoneNumber"));
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            } else {
                mobileConfig.putPendingString(MobileConfig.Keys.DeviceNumber, "");
            }


            if (mobileconfig.has("userId")) {
                try {
                    mobileConfig.putPendingString(MobileConfig.Keys.UserName, mobileconfig.getString("userId"));
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                // TransferPrefix becomes "" when the key is absent or unreadable;
                // DialHelper.buildTelUri prepends this value to every transfer dial string.
                if (mobileconfig.opt("callControlPrefix") != null) {
                    mobileConfig.putPendingString(MobileConfig.Keys.TransferPrefix, mobileconfig.getString("callControlPrefix"));
                } else {
                    mobileConfig.putPendingString(MobileConfig.Keys.TransferPrefix, "");
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                mobileConfig.putPendingString(MobileConfig.Keys.TransferPrefix, "");
            }

            try {
                if (mobileconfig.opt("serverVersion") != null) {
                    mobileConfig.putPendingString(MobileConfig.Keys.ServerVersion,
                            mobileconfig.getString("serverVersion"));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            try {
                // Handled like TransferPrefix: absent or unreadable gives "".
                if (mobileconfig.opt("drateRixUrl") != null) {
                    mobileConfig.putPendingString(MobileConfig.Keys.DrateRixURL,
                            mobileconfig.getString("drateRixUrl"));
                } else {
                    mobileConfig.putPendingString(MobileConfig.Keys.DrateRixURL, "");
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                mobileConfig.putPendingString(MobileConfig.Keys.DrateRixURL, "");
            }

            try {
                // userconfig is required; without it this exits early and skips the activity,
                // emergency-number, SMG and flush steps below.
                userconfig = mobileconfig.getJSONObject("userconfig");
            } catch (final JSONException e) {
                e.printStackTrace();
                final Message message = Message.obtain();
                message.arg1 = UserConfigManager.UpdateHandler.UPDATING_COMPLETE;
                message.what = UserConfigManager.UpdateHandler.UPDATING_COMPLETE;
                message.obj = "";
                configManager.handler.sendMessage(message);
                for (final UserConfigListener listener : configManager.listeners) {
                    listener.onConfigChange(configChange);
                }
                return;
            }
            try {
                userconfig.getBoolean("sms-allowed");
            } catch (final JSONException e) {
                e.printStackTrace();
            }



            // LinkedHashMap keeps activities in response order; the map only replaces the
            // manager's activities later if parsing added at least one entry.
            final Map<String, UserActivity> mapActivities = Collections
                    .synchronizedMap(new LinkedHashMap<String, UserActivity>());

            // Activities may be a plain array or an object; when getJSONArray throws, the fallback
            // tries an "activity" array, then a single "activity" object, and finally treats the
            // container itself as one activity. A missing or JSON null value is skipped without
            // error.
            try {
                if (!userconfig.isNull("activities")) {
                    activities = userconfig.getJSONArray("activities");
                    for (int i = 0; i < activities.length(); i++) {
                        final JSONObject activityObj = (JSONObject) activities
                                .get(i);
                        UserConfigManager.parseActivity(activityObj, mapActivities);
                    }
                }
            } catch (final JSONException e) {
                // Activities already parsed before a failure stay in the map, because the fallback
                // only adds entries and never clears them.
                try {
                    final JSONObject activitiesObj = userconfig
                            .getJSONObject("activities");
                    if (activitiesObj.optJSONArray("activity") != null) {
                        activities = activitiesObj.getJSONArray("activity");
                        for (int i = 0; i < activities.length(); i++) {
                            final JSONObject activityObj = activities
                                    .getJSONObject(i);
                            UserConfigManager.parseActivity(activityObj, mapActivities);
                        }
                    } else {
                        if (!activitiesObj.isNull("activity")) {
                            final JSONObject activityObj = activitiesObj
                                    .getJSONObject("activity");

                            UserConfigManager.parseActivity(activityObj, mapActivities);
                        } else {
                            UserConfigManager.parseActivity(activitiesObj, mapActivities);
                        }
                    }
                } catch (final JSONException e2) {
                    e2.printStackTrace();
                }
            }
            try {
                // Roles use the same array-or-object fallback as activities, going through
                // configManager.parseRole.
                if (!userconfig.isNull("roles")) {
                    roles = userconfig.getJSONArray("roles");
                    for (int i = 0; i < roles.length(); i++) {
                        final JSONObject roleObj = roles.getJSONObject(i);
                        configManager.parseRole(roleObj);
                    }
                }
            } catch (final JSONException e) {
                // A non-object element makes getJSONObject throw mid-loop; the fallback then fails
                // on the array, prints the trace, and roles parsed before that element are kept.
                try {
                    final JSONObject rolesObj = userconfig
                            .getJSONObject("roles");
                    if (rolesObj.optJSONArray("role") != null) {
                        roles = rolesObj.getJSONArray("role");
                        for (int i = 0; i < roles.length(); i++) {
                            final JSONObject roleObj = roles.getJSONObject(i);
                            configManager.parseRole(roleObj);
                        }
                    } else {
                        if (!rolesObj.isNull("role")) {
                            final JSONObject roleObj = rolesObj
                                    .getJSONObject("role");
                            configManager.parseRole(roleObj);
                        } else {
                            configManager.parseRole(rolesObj);
                        }
                    }
                } catch (final JSONException e2) {
                    e2.printStackTrace();
                }
            }
            try {
                // Answer places follow the same array-or-object fallback through parseAnswerPlace.
                if (!userconfig.isNull("answerplaces")) {
                    answerplaces = userconfig.getJSONArray("answerplaces");
                    for (int i = 0; i < answerplaces.length(); i++) {
                        final JSONObject answerplaceObj = (JSONObject) answerplaces
                                .get(i);
                        configManager.parseAnswerPlace(answerplaceObj);
                    }
                }
            } catch (final JSONException ex1) {
                try {
                    final JSONObject answerplacesObj = userconfig
                            .getJSONObject("answerplaces");
                    if (answerplacesObj.optJSONArray("answerplace") != null) {
                        answerplaces = answerplacesObj.getJSONArray("answerplace");
                        for (int i = 0; i < answerplaces.length(); i++) {
                            final JSONObject answerplaceObj = (JSONObject) answerplaces
                                    .get(i);
                            configManager.parseAnswerPlace(answerplaceObj);
                        }
                    } else {
                        if (!answerplacesObj.isNull("answerplace")) {
                            final JSONObject answerplaceObj = (JSONObject) answerplacesObj
                                    .get("answerplace");
                            configManager.parseAnswerPlace(answerplaceObj);
                        } else {
                            configManager.parseAnswerPlace(answerplacesObj);
                        }
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Directory fields follow the same array-or-object fallback through
                // parseDirectoryField.
                if (!userconfig.isNull("fields")) {
                    fields = userconfig.getJSONArray("fields");
                    for (int i = 0; i < fields.length(); i++) {
                        final JSONObject fieldObj = (JSONObject) fields.get(i);
                        configManager.parseDirectoryField(fieldObj);
                    }
                }
            } catch (final JSONException ex1) {
                try {
                    final JSONObject fieldObj = userconfig
                            .getJSONObject("fields");
                    if (fieldObj.optJSONArray("field") != null) {
                        fields = fieldObj.getJSONArray("field");
                        for (int i = 0; i < fields.length(); i++) {
                            final JSONObject answerplaceObj = fields
                                    .getJSONObject(i);
                            configManager.parseDirectoryField(answerplaceObj);
                        }
                    } else {
                        if (!fieldObj.isNull("field")) {
                            final JSONObject answerplaceObj = (JSONObject) fieldObj
                                    .get("field");
                            configManager.parseDirectoryField(answerplaceObj);
                        } else {
                            configManager.parseDirectoryField(fieldObj);
                        }
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                // emergency-number may be an array or a single string: ["x","y"] gives a
                // two-element set, "x" gives a one-element set, and duplicates collapse in the
                // HashSet. If both reads fail, only warnings are logged and setEmergencyNumbers is
                // not called.
                final JSONArray emergencyNumberArray = mobileconfig.getJSONArray("emergency-number");
                final Set<String> numbersSet = new HashSet<>();
                for (int i = 0; i < emergencyNumberArray.length(); i++) {
                    numbersSet.add(emergencyNumberArray.getString(i));
                }
                MobileConfig.getInstance().setEmergencyNumbers(numbersSet);
            } catch (final JSONException e) {
                Logger2.warn("UserConfigManager", "emergency-number array fail");
                try {
                    final String emergencyNumber = mobileconfig.getString("emergency-number");
                    final Set<String> numbersSet = new HashSet<>();
                    numbersSet.add(emergencyNumber);
                    MobileConfig.getInstance().setEmergencyNumbers(numbersSet);
                } catch (final JSONException ex) {
                    Logger2.warn("UserConfigManager", "emergency-number object fail");
                }
            }
            try {
                if (mobileconfig.opt("legalUrl") != null) {
                    // legalUrl is stored in userLanguage and privacyUrl in serverUrl below; unlike
                    // the staged strings, these fields become null when the key is absent.
                    configManager.userLanguage = mobileconfig.getString("legalUrl");
                } else {
                    configManager.userLanguage = null;
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            try {
                if (mobileconfig.opt("privacyUrl") != null) {
                    configManager.serverUrl = mobileconfig.getString("privacyUrl");
                } else {
                    configManager.serverUrl= null;
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            try {
                // An absent ucAnalyticsPortalUrl is staged as "".
                if (mobileconfig.has("ucAnalyticsPortalUrl")) {
                    mobileConfig.putPendingString(MobileConfig.Keys.AnalyticsPortalUrl, mobileconfig.getString("ucAnalyticsPortalUrl"));
                } else {
                    mobileConfig.putPendingString(MobileConfig.Keys.AnalyticsPortalUrl, "");
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            // An empty map keeps the previous activities, so the preference set written below is
            // then built from those older entries.
            if (!mapActivities.isEmpty()) {
                configManager.activities.clear();
                configManager.activities.putAll(mapActivities);
            }

            final JSONObject smgJsonConfig = mobileconfig.optJSONObject("smgConfig");

            if (smgJsonConfig != null) {
                try {
                    final MobileConfig mobileConfig2 = MobileConfig.getInstance();

                    // The current SMG config is built from the stored values, with "" for any
                    // missing key, so it can be compared with the incoming one.
                    final SmgConfig currentConfig = new SmgConfig(
                            mobileConfig2.getString(MobileConfig.Keys.SmgConfigName, ""),
                            mobileConfig2.getString(MobileConfig.Keys.SmgConfigServerUrl, ""),
                            mobileConfig2.getString(MobileConfig.Keys.SmgConfigRealm, ""),
                            mobileConfig2.getString(MobileConfig.Keys.SmgConfigMobileClientId, "")
                    );

                    // Gson fills SmgConfig from the JSON by field name; the four values are then
                    // staged, even when they match the stored ones.
                    final SmgConfig newSmgConfig = new Gson().fromJson(smgJsonConfig.toString(), new TypeToken<SmgConfig>() {});

                    if (newSmgConfig != null) {
                        mobileConfig.putPendingString(MobileConfig.Keys.SmgConfigName, newSmgConfig.getName());
                        mobileConfig.putPendingString(MobileConfig.Keys.SmgConfigServerUrl, newSmgConfig.getServerUrl());
                        mobileConfig.putPendingString(MobileConfig.Keys.SmgConfigRealm, newSmgConfig.getRealm());
                        mobileConfig.putPendingString(MobileConfig.Keys.SmgConfigMobileClientId, newSmgConfig.getMobileClientId());

                    }

                    // A change is reported only when a server URL was already stored and
                    // SmgConfig.equals finds a difference, so a first-time SMG setup reports NONE.
                    // A JsonSyntaxException leaves configChange unchanged.
                    if (!TextUtils.isEmpty(currentConfig.getServerUrl()) && !currentConfig.equals(newSmgConfig)) {
                        configChange = UserConfigManager.ConfigChange.SMG_CONFIG;
                        Logger2.log(Log.DEBUG, "UserConfigManager", "SMG_CONFIG change detected");
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                }
            }

            // Each activity is stored as its Gson JSON string; the HashSet keeps no order, and
            // identical serializations collapse into one.
            final Set<String> oActivities = new HashSet<>();

            for (UserActivity activity : configManager.activities.values()) {
                final String act = new Gson().toJson(activity);
                oActivities.add(act);
            }

            // The "acti" string set is written while MobileConfig's write lock is held, and flush
            // runs only after the lock is released.
            final ReentrantReadWriteLock lock = mobileConfig.lock;
            lock.writeLock().lock();
            final SharedPreferences.Editor editor = mobileConfig.prefs.edit();
            editor.putStringSet("acti", oActivities);
            editor.apply();
            lock.writeLock().unlock();
            mobileConfig.flush();
        }
        // Reached after full parsing and for a null response; obj is "" as in the early exits.
        final Message message = Message.obtain();
        message.arg1 = UserConfigManager.UpdateHandler.UPDATING_COMPLETE;
        message.what = UserConfigManager.UpdateHandler.UPDATING_COMPLETE;
        message.obj = "";
        configManager.handler.sendMessage(message);
        // Listeners are called directly on this thread, right after the message is enqueued.
        for (final UserConfigListener listener : configManager.listeners) {
            listener.onConfigChange(configChange);
        }
    }
}
