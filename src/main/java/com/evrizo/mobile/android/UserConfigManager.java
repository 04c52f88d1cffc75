/*
 * Downloads, stores and reapplies the signed-in user's server configuration: activities, roles,
 * answer places, directory fields, and feature flags written into MobileConfig. Updates run
 * through a four-state machine. requestUpdate and scheduleUpdate post messages to an UpdateHandler
 * on the main looper. The handler moves the manager into UPDATING, and setState(UPDATING) builds
 * the config URL and queues an uncached Volley GET answered by ConfigResponseListener or
 * ConfigErrorListener. Entering CONFIGURED schedules the next refresh and applies the VoIP flag to
 * the engine. Entering ERROR retries after 30 seconds. The static helpers turn feature JSON
 * objects into MobileConfig values, and resetFeatures writes their baseline.
 */
package com.evrizo.mobile.android;

import com.evrizo.mobile.android.presence.FuturePresenceManager;

import android.app.AlarmManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evrizo.mobile.android.tele2.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Stream;

import logging.Logger2;
import app.network3.HeadersJsonObjectRequest;
import voip.engine.EngineManager;
import voip.engine.VoipSettingObserver;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.android.volley.Request;

/**
 * Holds the parsed configuration and the update state machine for one user. getInstance hands out
 * one shared instance, and its public fields are read and mutated directly.
 */
public final class UserConfigManager {

    // User configuration manager states
    public enum State {
        /** Not synchronized */
        UNCONFIGURED,
        /** Synchronized and idle */
        CONFIGURED,
        /** Downloading config from server */
        UPDATING,
        /** Download failed, retried later */
        ERROR
    }

    /**
     * Created lazily by getInstance on its first call.
     */
    public static UserConfigManager instance;

    public String userLanguage;
    public String serverUrl;
    public final String userAgent;
    /**
     * A synchronizedMap over a LinkedHashMap keeps insertion order. The constructor replaces this
     * initial map with a new one.
     */
    public Map<String, UserActivity> activities = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Keyed by the JSON "id" of each field, which may be null.
     */
    public final Map<String, DirectoryField> directoryFields = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * A plain LinkedHashMap, not synchronized like activities. Keyed by role id, where a null id
     * is allowed.
     */
    public final LinkedHashMap<String, Role> roles = new LinkedHashMap<>();
    /**
     * parseAnswerPlace appends to this list; duplicate entries are kept.
     */
    public final ArrayList<AnswerPlace> answerPlaces = new ArrayList<>();
    /**
     * Told of config changes, errors and each refetch.
     */
    public final HashSet<UserConfigListener> listeners = new HashSet<>();

    /**
     * Set only in the constructor, from whether MobileConfig already holds a UserName key.
     */
    public boolean hasUserName = false;
    /**
     * Built with this manager, so its messages act on this instance's state.
     */
    public final UpdateHandler handler = new UpdateHandler(this);
    /**
     * Assigned in setState before any side effects run, so handleMessage sees the new state on its
     * next message.
     */
    public State state = State.UNCONFIGURED;

    /**
     * A JSON null id becomes a null map key, which LinkedHashMap accepts. "name" and "available"
     * are required: getString and getBoolean throw JSONException when they are missing. For
     * example, {"id":"a1","name":"Lunch","available":false} is stored under "a1". A second entry
     * with the same id replaces the value but keeps the earlier position.
     */
    public static void parseActivity(JSONObject ja, Map<String, UserActivity> activities) throws JSONException {
        String id = null;
        if (!ja.isNull("id")) {
            id = ja.getString("id");
        }
        String name = ja.getString("name");
        boolean available = ja.getBoolean("available");
        activities.put(id, new UserActivity(id, name, available));
    }

    /**
     * Applies the resource default only when no entry in features names downloadVoiceMail. A named
     * entry is left to applyFeature. A default of false leaves the stored flag unchanged rather
     * than clearing it.
     */
    public static void applyDownloadVoiceMailDefault(JSONArray features) {
        for (int i = 0; i < features.length(); i++) {
            try {
                // An entry that is not an object is logged and skipped, and scanning continues.
                JSONObject ja = features.getJSONObject(i);
                if (hasFeatureNamed(SupportedFeatures.downloadVoiceMail.name(), ja)) {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Boolean defaultDownload = EvrizoApplication.getInstance().getResources().getBoolean(R.bool.defaultDownloadVoicemail);
        if (defaultDownload) {
            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDownloadVoiceMail, true);
        }
    }

    /**
     * The name is compared with String.equals against the raw value, so a non-string "name" such
     * as 5 never matches. A null s throws NullPointerException.
     */
    public static boolean hasFeatureNamed(String s, JSONObject feature) {
        boolean hasFeature = false;
        try {
            if (feature.has("name") && s.equals(feature.get("name"))) {
                hasFeature = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasFeature;
    }


    /**
     * Restores activities cached as JSON strings under the "acti" preference. MobileConfig's prefs
     * must exist, or IllegalArgumentException is thrown.
     */
    public UserConfigManager() {
        userAgent = AppUtils.getDeviceId(EvrizoApplication.getInstance());
        MobileConfig config = MobileConfig.getInstance();
        if (config.hasKey(MobileConfig.Keys.UserName)) {
            hasUserName = true;
        }
        Gson gson = new Gson();
        // Replaces the map from the field initializer, so only the restored entries remain.
        activities = Collections.synchronizedMap(new LinkedHashMap<>());
        MobileConfig mobileConfig = MobileConfig.getInstance();
        ReentrantReadWriteLock lock = mobileConfig.lock;
        SharedPreferences prefs = mobileConfig.prefs;
        if (prefs == null) {
            throw new IllegalArgumentException();
        }
        // Only the preference read is held under MobileConfig's read lock. The loop below works on
        // the returned set without the lock.
        lock.readLock().lock();
        Set<String> strings = prefs.getStringSet("acti", new HashSet<>());
        lock.readLock().unlock();
        for (String serializedActivity : strings) {
            // Each string must deserialize to a UserActivity. These entries are keyed by activity
            // name, whereas parseActivity keys by id.
            UserActivity activity = gson.fromJson(serializedActivity, TypeToken.get(UserActivity.class));
            activities.put(activity.name, activity);
        }
    }

    /**
     * The first call runs the constructor, which reads preferences and the device id.
     */
    public static UserConfigManager getInstance() {
        if (instance == null) {
            instance = new UserConfigManager();
        }
        return instance;
    }

    /**
     * A null object yields defaultValue. Otherwise "enabled" is read as a string and
     * Boolean.parseBoolean accepts only "true", ignoring case. So {"enabled":true} gives true,
     * {"enabled":"yes"} gives false even with defaultValue true, and a missing key gives
     * defaultValue.
     */
    public static boolean parseEnabled(JSONObject object, boolean defaultValue) {
        if (object == null) {
            return defaultValue;
        } else {
            return Boolean.parseBoolean(object.optString("enabled", Boolean.toString(defaultValue)));
        }
    }

    /**
     * The constant names are both the values sent in the X-Evrizo-Supported header and the strings
     * matched by valueOf in applyFeature. Renaming a constant changes both. A constant without a
     * case in applyFeature is advertised but has no effect when received.
     */
    public enum SupportedFeatures {
        commLog,
        mobileTransferType,
        acdAttendantGroups,
        mobileVoIP,
        scheduledPresence,
        presenceUntilNextWorkingDay,
        availabilityOverride,
        diversion,
        activityDiversion,
        contactStatus,
        conference,
        federatedQueues,
        directoryFields, httpInitiatedTransfer, contactScheduledPresence, outboundCallerId,
        groupsCallLog,
        groupsCallLogv2,
        downloadVoiceMail,
        groups, mobileVoIPSettings, linkedOrgCollaboration,
        callRecordingControl,
        updateUserPhoto,
        drateRix,
        conferenceEnhanced,
        ctiv5,
        userDefinedDiversion,
        drateRixConfig,
        linksAPI,
        chat,
        legacyChat, contactSync,
        presenceActivity,
        presenceNote,
        presenceRole,
        fileSharing
    }

    /**
     * A null object or an empty or missing name does nothing. A name that is not a
     * SupportedFeatures constant makes valueOf throw IllegalArgumentException, which is logged and
     * ignored. Each known name writes one MobileConfig key. Most use parseEnabled with default
     * false. legacyChat, contactSync, presenceActivity, presenceNote and presenceRole default to
     * true, matching their resetFeatures values.
     */
    public static void applyFeature(JSONObject object) throws JSONException {
        if (object != null) {
            String name = object.optString("name", "");
            if (!TextUtils.isEmpty(name)) {
                SupportedFeatures feature = null;
                try {
                    feature = SupportedFeatures.valueOf(name);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                if (feature != null) {
                    switch (feature) {
                        case acdAttendantGroups:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureACD, parseEnabled(object, false));
                            break;
                        case directoryFields:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDirectoryFields, parseEnabled(object, false));
                            break;
                        case commLog:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureLog, parseEnabled(object, false));
                            break;
                        case conference:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureConference, parseEnabled(object, false));
                            break;
                        case contactScheduledPresence:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureContactScheduledPresence, parseEnabled(object, false));
                            break;
                        case scheduledPresence:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureSchedulePresence, parseEnabled(object, false));
                            break;
                        case federatedQueues:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureFederatedQueues, parseEnabled(object, false));
                            break;
                        case diversion:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDiversion, parseEnabled(object, false));
                            break;
                        case activityDiversion:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureActivityDiversion, parseEnabled(object, false));
                            break;
                        case presenceUntilNextWorkingDay:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeaturePresenceUntilNextWorkingDay, parseEnabled(object, false));
                            break;
                        case contactStatus:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureContactStatus, parseEnabled(object, false));
                            break;
                        case availabilityOverride:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureAvailabilityOverride, parseEnabled(object, false));
                            break;
                        case mobileTransferType:
                            // This feature is read from "value", not "enabled". It matches a
                            // TransferTypes name ignoring case and stores that constant's ordinal.
                            // For example, "blind_transfer" stores BLIND_TRANSFER.ordinal(). Any
                            // other value leaves the stored transfer type unchanged. Reordering
                            // TransferTypes changes what stored numbers mean.
                            String type = object.optString("value", "");
                            if (MobileConfig.TransferTypes.ATTENDED_TRANSFER.name().equalsIgnoreCase(type)) {
                                MobileConfig.getInstance().putInt(MobileConfig.Keys.FeatureTransfer, MobileConfig.TransferTypes.ATTENDED_TRANSFER.ordinal());
                            } else if (MobileConfig.TransferTypes.BLIND_TRANSFER.name().equalsIgnoreCase(type)) {
                                MobileConfig.getInstance().putInt(MobileConfig.Keys.FeatureTransfer, MobileConfig.TransferTypes.BLIND_TRANSFER.ordinal());
                            }
                            break;
                        case mobileVoIP:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureVoip, parseEnabled(object, false));
                            break;
                        case httpInitiatedTransfer:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureHTTPTransfer, parseEnabled(object, false));
                            break;
                        case outboundCallerId:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureOutboundCallerId, parseEnabled(object, false));
                            break;
                        case groupsCallLog:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureGroupsCallLog, parseEnabled(object, false));
                            break;
                        case groupsCallLogv2:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, parseEnabled(object, false));
                            break;
                        case downloadVoiceMail:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDownloadVoiceMail, parseEnabled(object, false));
                            break;
                        case groups:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureGroups, parseEnabled(object, false));
                            break;
                        case mobileVoIPSettings:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureMobileVoipSettings, parseEnabled(object, false));
                            break;
                        case linkedOrgCollaboration:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureLinkedOrgCollaboration, parseEnabled(object, false));
                            break;
                        case callRecordingControl:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureCallRecordingControl, parseEnabled(object, false));
                            break;
                        case updateUserPhoto:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureUpdateUserPhoto, parseEnabled(object, false));
                            break;
                        case drateRix:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDrateRix, parseEnabled(object, false));
                            break;
                        case conferenceEnhanced:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureConferenceEnhanced, parseEnabled(object, false));
                            break;
                        case ctiv5:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureCTIV5, parseEnabled(object, false));
                            break;
                        case userDefinedDiversion:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureUserDefinedDiversion, parseEnabled(object, false));
                            break;
                        case drateRixConfig:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDrateRixConfig, parseEnabled(object, false));
                            break;
                        case linksAPI:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureLinksAPI, parseEnabled(object, false));
                            break;
                        case legacyChat:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureLegacyChat, parseEnabled(object, true));
                            break;
                        case contactSync:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureContactSync, parseEnabled(object, true));
                            break;
                        case chat:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureChat, parseEnabled(object, false));
                            break;
                        case presenceActivity:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeaturePresenceActivity, parseEnabled(object, true));
                            break;
                        case presenceNote:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeaturePresenceNote, parseEnabled(object, true));
                            break;
                        case presenceRole:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeaturePresenceRole, parseEnabled(object, true));
                            break;
                        case fileSharing:
                            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureFileSharing, parseEnabled(object, false));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Writes the baseline that applyFeature then overrides per feature. Groups, UpdateUserPhoto,
     * LegacyChat, ContactSync and the three presence flags start true, and the other listed flags
     * start false. Keys not listed here, such as FeatureDirectoryFields and FeatureTransfer, keep
     * their stored values.
     */
    public static void resetFeatures() {
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureVoip, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureLog, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureACD, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureSchedulePresence, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeaturePresenceUntilNextWorkingDay, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureAvailabilityOverride, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDiversion, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureActivityDiversion, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureContactStatus, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureConference, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureFederatedQueues, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureHTTPTransfer, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureContactScheduledPresence, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureOutboundCallerId, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureGroupsCallLog, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDownloadVoiceMail, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureGroups, true);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureMobileVoipSettings, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureLinkedOrgCollaboration, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureCallRecordingControl, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureUpdateUserPhoto, true);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDrateRix, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureConferenceEnhanced, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureCTIV5, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureUserDefinedDiversion, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureDrateRixConfig, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureLinksAPI, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureChat, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureFileSharing, false);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureLegacyChat, true);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeatureContactSync, true);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeaturePresenceActivity, true);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeaturePresenceNote, true);
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.FeaturePresenceRole, true);
    }

    /**
     * Throws IllegalActivityIdException instead of returning null for an unknown id. A null id
     * finds an activity parsed with a JSON null id.
     */
    public final UserActivity getActivity(String id) throws IllegalActivityIdException {
        if (!activities.containsKey(id)) {
            throw new IllegalActivityIdException();
        }
        return activities.get(id);
    }

    /**
     * Both "id" and "name" are required. label receives the JSON id, and address receives the JSON
     * name.
     */
    public final void parseAnswerPlace(JSONObject ja) throws JSONException {
        String id = ja.getString("id");
        String name = ja.getString("name");
        AnswerPlace answerPlace = new AnswerPlace();
        answerPlace.label = id;
        answerPlace.address = name;
        answerPlaces.add(answerPlace);
    }

    /**
     * Both "id" and "label" may be JSON null. The stored field ends with title set to the id,
     * subtitle set to the label, number and location null, and enabled false. A repeated id
     * replaces the earlier field.
     */
    public final void parseDirectoryField(JSONObject da) throws JSONException {
        String key = null;
        if (!da.isNull("id")) {
            key = da.getString("id");
        }
        String title = null;
        if (!da.isNull("label")) {
            title = da.getString("label");
        }
        DirectoryField field = new DirectoryField(0);
        field.subtitle = null;
        field.number = null;
        field.location = null;
        field.enabled = false;
        field.title = key;
        field.subtitle = title;
        directoryFields.put(key, field);
    }

    /**
     * A null id is allowed as a key, and "name" is required. A repeated id replaces the earlier
     * role.
     */
    public final void parseRole(JSONObject ja) throws JSONException {
        String id = null;
        if (!ja.isNull("id")) {
            id = ja.getString("id");
        }
        String name = ja.getString("name");
        roles.put(id, new Role(id, name));
    }

    public enum ConfigChange {
        NONE,
        SMG_CONFIG
    }

    /**
     * Each state has its own entry action, and UNCONFIGURED has none. The UPDATING branch can call
     * setState(UNCONFIGURED) recursively.
     */
    public final void setState(State state) {
        if (Log.isLoggable("UserConfigManager", Log.DEBUG)) {
            Logger2.log(Log.DEBUG, "UserConfigManager", "Change state to: " + state.name());
        }
        this.state = state;
        switch (state) {
            case CONFIGURED:
                // The interval is stored as a string of milliseconds and defaults to
                // AlarmManager.INTERVAL_DAY, which is 86,400,000 ms. A non-numeric stored value
                // makes Long.parseLong throw NumberFormatException.
                long timeoutUpdateUserConfig = Long.parseLong(MobileConfig.getInstance().getString(MobileConfig.Keys.TimeoutUpdateUserConfig, "" + AlarmManager.INTERVAL_DAY));
                scheduleUpdate(timeoutUpdateUserConfig);
                // The user config's VoIP feature is the VoIP setting: with it the engine signs in
                // (TokenFetchListener); without it the server is told to stop VoIP calls and a
                // signed-in engine signs out (VoipSettingObserver).
                boolean voip = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureVoip, false);
                // VoipDisabled is kept as the inverse of FeatureVoip. For example, a feature value
                // of true stores false.
                MobileConfig.getInstance().putBoolean(MobileConfig.Keys.VoipDisabled, !voip);
                EngineManager engineManager = EvrizoApplication.MainThread.getInstance2().getEngineManager();
                if (voip) {
                    engineManager.fetchFirebaseToken(null);
                } else if (engineManager.engine.isLoggedIn()) {
                    EngineManager.loginObservable(true).subscribe(new VoipSettingObserver(engineManager));
                }
                // Scheduled presence offers a time zone only where the server keeps one.
                if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureSchedulePresence, false)) {
                    FuturePresenceManager.checkTimeZoneSupport();
                }

                break;
            case ERROR:
                // Every failure reschedules. Because scheduleUpdate first removes any pending
                // UPDATE message, repeated errors keep a single retry queued.
                long errorUpdateUserConfig = 30000; // 30 seconds
                scheduleUpdate(errorUpdateUserConfig);

                break;
            // Listeners are cleared before the download starts, so they hold no stale config while
            // the request is in flight.
            case UPDATING:
                for (UserConfigListener listener : (HashSet<UserConfigListener>) listeners) {
                    listener.onClearAll();
                }

                // SMG 3.4 uses the legacy user config path.
                String serverVersion = MobileConfig.getInstance().prefs.getString(MobileConfig.Keys.ServerVersion.name(), "3.5");
                String smgVersion = "3.4";
                String configUrl = null;
                if (TextUtils.equals(serverVersion, smgVersion)) {
                    Uri u = null;
                    // The legacy URL is built only when both the user domain and server address
                    // are non-empty. Its form is serverAddress + "/api/config/user/" + domain +
                    // "/" + userName + "?jsonver=2".
                    if (!(TextUtils.isEmpty(ApiUrls.userDomain()) ||
                            TextUtils.isEmpty(ApiUrls.serverAddress()))) {
                        u = Uri.parse(ApiUrls.serverAddress() + "/api/config/user/").
                                buildUpon().
                                appendPath(ApiUrls.userDomain()).
                                appendPath(ApiUrls.userName()).appendQueryParameter("jsonver", "2").build();
                    }
                    if (u != null) {
                        configUrl = u.toString();
                    } else {
                        configUrl = "";
                    }
                } else {
                    Uri url = ApiUrls.mobileConfigUrl();
                    if (url != null) {
                        configUrl = url.toString();
                    }
                }
                // Only a null mobileConfigUrl on the non-legacy path reaches here. No retry is
                // scheduled; the next UPDATE or REQUEST_UPDATE message starts another attempt.
                if (configUrl == null) {
                    setState(State.UNCONFIGURED);
                    return;
                }
                // The parameter is joined with "&", which relies on the URL already having a query
                // string, as jsonver provides on the legacy path.
                configUrl += "&lang=" + AppUtils.getNormalizedLocale();
                // Joins all SupportedFeatures names in declaration order, giving
                // "commLog,mobileTransferType,acdAttendantGroups,..." for the header.
                String supportedFeatures = StringUtils.join(Stream.of(SupportedFeatures.values()).map(SupportedFeatures::name).toArray(String[]::new), ",");
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Evrizo-App-Info", AppUtils.getVersionWithApiVersion());
                headers.put("X-Evrizo-Supported", supportedFeatures);
                // A GET with no body. Both listeners receive this manager, so the outcome is
                // reported back to it.
                HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(Request.Method.GET, configUrl, null,
                        new ConfigResponseListener(this), new ConfigErrorListener(this), 0);
                request.extraHeaders = headers;
                // Caching is off, so every update reaches the server.
                request.setShouldCache(false);
                EvrizoApplication.getInstance().getVolleyManager().createRequestQueue().add(request);
                break;
        }
    }

    /**
     * Returns a read-only live view of the map's values, so later parses show through. Per
     * Collections.synchronizedMap, iterating the view needs external synchronization on the map.
     */
    public final Collection<UserActivity> getActivities() {
        return Collections.unmodifiableCollection(activities.values());
    }

    /**
     * Returns a copy, so later map changes do not affect the list.
     */
    public final ArrayList<UserActivity> getActivityList() {
        return new ArrayList<>(activities.values());
    }

    /**
     * Throws IllegalRoleIdException for an unknown id instead of returning null.
     */
    public final Role getRole(String roleId) throws IllegalRoleIdException {
        if (!roles.containsKey(roleId)) {
            throw new IllegalRoleIdException();
        }
        return roles.get(roleId);
    }

    /**
     * Schedules the next download of the user config.
     *
     * @param millis controls how many milliseconds later next request shall be made.
     */
    public final void scheduleUpdate(long millis) {
        // Removes a pending UPDATE so only one timed refresh exists. Queued REQUEST_UPDATE
        // messages are not removed.
        handler.removeMessages(UpdateHandler.UPDATE);
        if (Log.isLoggable("UserConfigManager", Log.DEBUG)) {
            Logger2.log(Log.DEBUG, "UserConfigManager", "Scheduling next download of config to be in: " + millis + "(ms)");
        }
        Message msg = Message.obtain();
        // The handler dispatches on arg1, while removeMessages matches what, so both carry the
        // same code.
        msg.arg1 = UpdateHandler.UPDATE;
        msg.what = UpdateHandler.UPDATE;
        msg.obj = "";
        handler.sendMessageDelayed(msg, millis);
    }

    /**
     * Starts an update about 100 ms later. Calls are not coalesced: each posts a message. Those
     * arriving during UPDATING are ignored by the handler, so two quick calls from CONFIGURED
     * start one download.
     */
    public final void requestUpdate() {
        Message msg = Message.obtain();
        msg.arg1 = UpdateHandler.REQUEST_UPDATE;
        msg.what = UpdateHandler.REQUEST_UPDATE;
        msg.obj = "";
        handler.sendMessageDelayed(msg, 100);
    }

    // Drives the state machine from messages posted on the main looper.
    public static final class UpdateHandler extends Handler {
        /**
         * These codes are compared against message.arg1 in handleMessage.
         */
        static final int REQUEST_UPDATE = 0;
        static final int UPDATE_FAILED = 1;
        static final int UPDATE = 2;
        static final int UPDATING_COMPLETE = 3;

        /**
         * A weak reference, so queued or delayed messages do not keep the manager reachable.
         */
        public final WeakReference<UserConfigManager> managerRef;

        public UpdateHandler(UserConfigManager manager) {
            // Because it runs on the main looper, handleMessage runs on the main thread, and so do
            // the setState transitions it triggers, including request setup and listener calls.
            super(Looper.getMainLooper());
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public final void handleMessage(Message message) {
            UserConfigManager manager = managerRef.get();
            // If the manager has been collected, the message is dropped.
            if (manager == null) {
                return;
            }
            int event = message.arg1;
            // The transition depends on the current state. UNCONFIGURED or ERROR plus
            // REQUEST_UPDATE or UPDATE goes to UPDATING, and UPDATING_COMPLETE goes to CONFIGURED.
            // CONFIGURED only accepts update requests. UPDATING ignores update requests, turns
            // UPDATE_FAILED into ERROR, and turns UPDATING_COMPLETE into CONFIGURED.
            switch (manager.state) {
                case UNCONFIGURED:
                case ERROR:
                    // Returning here skips the unhandled-event log below.
                    if (event == REQUEST_UPDATE || event == UPDATE) {
                        manager.setState(State.UPDATING);
                        return;
                    }
                    if (event == UPDATING_COMPLETE) {
                        manager.setState(State.CONFIGURED);
                    }
                    if (Log.isLoggable("UserConfigManager", Log.DEBUG)) {
                        Logger2.log(Log.DEBUG, "UserConfigManager", "unhandled event: " + message.arg1);
                    }
                    break;
                case CONFIGURED:
                    // UPDATE_FAILED and UPDATING_COMPLETE have no effect in this state.
                    if (event == REQUEST_UPDATE || event == UPDATE) {
                        manager.setState(State.UPDATING);
                        return;
                    }
                    if (Log.isLoggable("UserConfigManager", Log.DEBUG)) {
                        Logger2.log(Log.DEBUG, "UserConfigManager", "unhandled event: " + message.arg1);
                    }
                    break;
                case UPDATING:
                    // An update already in flight absorbs further requests instead of starting a
                    // second download.
                    if (event == REQUEST_UPDATE || event == UPDATE) {
                        if (Log.isLoggable("UserConfigManager", Log.DEBUG)) {
                            Logger2.log(Log.DEBUG, "UserConfigManager", "Alreday updating");
                        }
                        return;
                    }
                    // A failure moves to ERROR, whose entry action queues a retry in 30 seconds.
                    if (event == UPDATE_FAILED) {
                        manager.setState(State.ERROR);
                        return;
                    }
                    // Success moves to CONFIGURED, whose entry action schedules the next refresh
                    // and applies the VoIP flag.
                    if (event == UPDATING_COMPLETE) {
                        manager.setState(State.CONFIGURED);
                    }
                    if (Log.isLoggable("UserConfigManager", Log.DEBUG)) {
                        Logger2.log(Log.DEBUG, "UserConfigManager", "unhandled event: " + message.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
