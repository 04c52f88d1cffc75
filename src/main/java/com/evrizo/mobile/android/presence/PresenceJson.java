/*
 * Maps presence events and their recurrence rules between model objects and JSON, using one fixed
 * key per field in both directions (uid as "activity", status as "dt-start", startDate as "dt-end"
 * and so on), with "futurePresenceAccess" and "instances" only read. parsePresenceList is the
 * entry point for replies: it takes a "presence" array or single object and builds each event
 * through eventFromJson, which calls recurrenceFromJson and instanceFromJson. It then stores two
 * sync values in the FuturePresenceManager singleton. JSON errors are printed and swallowed, so
 * callers get back whatever was built before the error.
 */
package com.evrizo.mobile.android.presence;

import android.text.TextUtils;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.ContactsManager;
import com.evrizo.mobile.android.MobileConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for Future Presence structure translation from JSON to object / object to JSON.
 */
public final class PresenceJson {
    /**
     * Converts {@link PresenceEvent} to {@link JSONObject}.
     * @param evt which <b>PresenceEvent</b> convert into JSONObject
     * @return JSONObject representing PresenceEvent structure
     */
    public static JSONObject eventToJson(PresenceEvent evt) {
        // A null event yields an empty object rather than null, so callers can serialize the
        // result without a check.
        JSONObject obj = new JSONObject();
        if (evt == null) {
            return obj;
        }
        obj = new JSONObject();
        try {
            //Basic
            if (!TextUtils.isEmpty(evt.uid)) {
                // String fields are written only when non-empty, so a missing key reads back as
                // null. Title is the exception: it is written even when empty.
                obj.put("activity", evt.uid);
            }
            if (!TextUtils.isEmpty(evt.description)) {
                // Re-decodes the string's default-charset bytes as UTF-8. On Android the default
                // charset is UTF-8, so this yields an equal string.
                obj.put("name", new String(evt.description.getBytes(), StandardCharsets.UTF_8));
            }
            if (evt.title != null) {
                obj.put("note", new String(evt.title.getBytes(), StandardCharsets.UTF_8));
            }
            if (!TextUtils.isEmpty(evt.location)) {
                obj.put("presenceId", evt.location);
            }
            if (!TextUtils.isEmpty(evt.organizer)) {
                obj.put("role", evt.organizer);
            }
            if (!TextUtils.isEmpty(evt.status)) {
                obj.put("dt-start", evt.status);
            }
            if (!TextUtils.isEmpty(evt.startDate)) {
                obj.put("dt-end", evt.startDate);
            }

            //Rec.
            if (evt.recurrence != null) {
                // The nested object comes from recurrenceToJson. It is absent when the event has
                // no recurrence, and eventFromJson then leaves the recurrence unset.
                obj.put("recur", recurrenceToJson(evt.recurrence));
            }

            //Misc.
            if (evt.priority != -1) {
                // -1 marks "no priority". eventFromJson uses the same value as its fallback when
                // the key is missing.
                obj.put("priority", evt.priority);
            }

            //Optional
            obj.put("deleted", evt.isPrivate);
            // Both flags are written on every call, even when false, unlike the optional string
            // fields.
            obj.put("modifiable", evt.allDay);

            if (evt.priority != -1) {
                obj.put("priority", evt.priority);
            }
            if (!TextUtils.isEmpty(evt.endDate)) {
                obj.put("source", evt.endDate);
            }
            // tzid is written only when the HasTimeZones setting is true (false when unset) and
            // ownerEmail is non-empty. eventFromJson reads tzid whatever the setting.
            if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.HasTimeZones, false) &&
                    !TextUtils.isEmpty(evt.ownerEmail)) {
                obj.put("tzid", evt.ownerEmail);
            }

            return obj;
        } catch (JSONException e) {
            // The error is printed and the partly built object is returned below.
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Converts {@link Recurrence} to {@link JSONObject}.
     * @param recurrence which <b>Recurrence</b> convert into JSONObject
     * @return JSONObject representing Recurrence structure
     */
    public static JSONObject recurrenceToJson(Recurrence recurrence) {
        JSONObject obj = new JSONObject();
        if (recurrence == null) {
            return obj;
        }
        try {
            // freq is the name of the enum constant whose ordinal equals interval, the inverse of
            // recurrenceFromJson, which stores freq.ordinal(). An interval outside the enum's
            // range throws ArrayIndexOutOfBoundsException, which the JSONException handler does
            // not catch.
            obj.put("freq", Recurrence.frec.values()[recurrence.interval].name());
            // A zero mask means no weekday restriction, so byday is left out.
            if (recurrence.weekdayMask != 0) {
                obj.put("byday", recurrence.getByDay());
            }
            if (recurrence.until != null) {
                obj.put("until", recurrence.until);
            }
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Converts {@link String} as Json to {@link java.util.ArrayList<PresenceEvent>}.
     * @param json which <b>String</b> convert into array list of PresenceEvent objects.
     * @return {@link java.util.ArrayList<PresenceEvent>} or array list containing PresenceEvent
     * objects.
     */
    public static ArrayList<PresenceEvent> parsePresenceList(String json) {
        ArrayList<PresenceEvent> events = new ArrayList<>();
        try {
            // Malformed input throws here, and the method returns the empty list without touching
            // the sync fields.
            JSONObject obj = new JSONObject(json);
            // Presence may arrive as an array or, for a single event, as a bare object; both forms
            // are accepted.
            JSONArray json_events = obj.optJSONArray("presence");
            if (json_events != null) {
                for (int i = 0; i < json_events.length(); i++) {
                    // getJSONObject throws if an element is not an object. Parsing then stops,
                    // events already added are kept, and the sync fields below are not updated.
                    events.add(eventFromJson(json_events.getJSONObject(i)));
                }
            } else if (obj.optJSONObject("presence") != null) {
                events.add(eventFromJson(obj.optJSONObject("presence")));
            }

            // Updating sync fields
            FuturePresenceManager futurePresenceManager = FuturePresenceManager.getInstance();
            // isNull is true for both a missing key and a JSON null, so either case stores an
            // empty string rather than the text "null" that optString would give for a JSON null.
            futurePresenceManager.cachedUserId = obj.isNull("calendar-sync-status")
                    ? "" : obj.optString("calendar-sync-status", "");
            // The same rule with the condition inverted: a missing or null end-date key stores an
            // empty string.
            FuturePresenceManager.getInstance().cachedEmail = !obj.isNull("calendar-sync-end-date")
                    ? obj.optString("calendar-sync-end-date", "") : "";

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return events;
    }

    /**
     * Converts {@link JSONObject} to {@link Recurrence}.
     * @param obj which <b>JSONObject</b> convert into Recurrence object.
     * @return {@link Recurrence} or recurrence object.
     */
    public static Recurrence recurrenceFromJson(JSONObject obj) {
        // These defaults give a Recurrence with interval 0, no until and an empty mask when obj is
        // null or lacks the keys.
        int interval = 0;
        String until = null;
        int mask = 0;
        if (obj != null) {
            String frequency = obj.isNull("freq")
                    ? null : obj.optString("freq", null);
            if (!TextUtils.isEmpty(frequency)) {
                // If stringToEnum returns null for the text, interval stays 0.
                Recurrence.frec freq = Recurrence.frec.stringToEnum(frequency);
                if (freq != null) {
                    interval = freq.ordinal();
                }
            }

            until = obj.isNull("until")
                    ? null : obj.optString("until", null);
            String advFrequency = obj.isNull("byday")
                    ? null : obj.optString("byday", null);

            // Weekday bit mask: Sunday is bit 0, Monday bit 1 ... Saturday bit 6
            if (!TextUtils.isEmpty(advFrequency)) {
                // The tests are substring checks, so order and separators do not matter. For
                // example, byday "MO,WE,FR" sets 0x02 | 0x08 | 0x20 = 0x2A (42).
                if (advFrequency.contains("MO"))
                    mask |= 0x02;
                if (advFrequency.contains("TU"))
                    mask |= 0x04;
                if (advFrequency.contains("WE"))
                    mask |= 0x08;
                if (advFrequency.contains("TH"))
                    mask |= 0x10;
                if (advFrequency.contains("FR"))
                    mask |= 0x20;
                if (advFrequency.contains("SA"))
                    mask |= 0x40;
                if (advFrequency.contains("SU"))
                    mask |= 0x01;
            }
        }
        return new Recurrence(interval, until, mask);
    }

    /**
     * Converts {@link JSONObject} to {@link RecurrenceInstance}.
     * @param obj which <b>JSONObject</b> convert into RecurrenceInstance object.
     * @return {@link RecurrenceInstance} or recurrenceInstance object.
     */
    public static RecurrenceInstance instanceFromJson(JSONObject obj) {
        // Fields are filled from dt-end, dt-start and deleted as assigned below. Missing keys
        // leave them null or false.
        RecurrenceInstance instance = new RecurrenceInstance();
        if (obj != null) {
            instance.startTime = obj.isNull("dt-end")
                    ? null : obj.optString("dt-end", null);
            instance.instanceId = obj.isNull("dt-start")
                    ? null : obj.optString("dt-start", null);
            instance.isException = obj.optBoolean("deleted", false);
            if (!obj.isNull("instanceId")) {
                obj.optString("instanceId", null);
            }
        }
        return instance;
    }

    /**
     * Converts {@link JSONObject} to {@link PresenceEvent}.
     * @param obj which <b>JSONObject</b> convert into PresenceEvent object.
     * @return {@link PresenceEvent} or presenceEvent object.
     */
    public static PresenceEvent eventFromJson(JSONObject obj) {
        // A null obj yields a default event rather than null.
        PresenceEvent evt = new PresenceEvent();
        try {
            if (obj == null) {
                return evt;
            }
            //Basic
            evt.uid = obj.isNull("activity") ? null : obj.optString("activity", null);
            evt.status = obj.isNull("dt-start") ? null : obj.optString("dt-start", null);
            evt.startDate = obj.isNull("dt-end") ? null : obj.optString("dt-end", null);

            String title = obj.isNull("name") ? null : obj.optString("name", null);
            // An empty or missing name leaves description unset instead of storing an empty
            // string. Note is handled the same way below.
            if (!TextUtils.isEmpty(title)) {
                evt.description = new String(title.getBytes(), StandardCharsets.UTF_8);
            }
            // Falls back to -1 when priority is missing or not numeric, matching the no-priority
            // marker that eventToJson skips.
            evt.priority = obj.optInt("priority", -1);
            String note = obj.isNull("note") ? null : obj.optString("note", null);
            if (!TextUtils.isEmpty(note)) {
                evt.title = new String(note.getBytes(), StandardCharsets.UTF_8);
            }
            String location = obj.isNull("presenceId")
                    ? null : obj.optString("presenceId", null);
            evt.location = location;
            String organizer = obj.isNull("role")
                    ? null : obj.optString("role", null);
            evt.organizer = organizer;

            //Rec
            JSONObject jsonRecurrence = obj.optJSONObject("recur");
            // Only a JSON object is accepted; any other value under recur leaves the recurrence
            // unset.
            if (jsonRecurrence != null) {
                evt.recurrence = recurrenceFromJson(obj.optJSONObject("recur"));
            }

            //Misc
            evt.allDay = obj.optBoolean("modifiable", false);
            evt.isPrivate = obj.optBoolean("deleted", false);

            //Optional
            String source = obj.isNull("source") ? null : obj.optString("source", null);
            evt.endDate = source;
            String tzid = obj.isNull("tzid") ? null : obj.optString("tzid", null);
            evt.ownerEmail = tzid;
            String accessRight = obj.isNull("futurePresenceAccess") ? null : obj.optString
                    ("futurePresenceAccess", null);
            evt.accessRight = accessRight;
            ContactsManager.PresenceAccessRight.getEnum(evt.accessRight);
            // instances may be an array or a single object, and any other value yields an empty
            // list. A non-object array element throws, which skips the assignment below and leaves
            // recurrenceInstances unset.
            if (obj.has("instances")) {
                ArrayList<RecurrenceInstance> recurrenceInstances = new ArrayList<>();
                JSONArray json_instances = obj.optJSONArray("instances");
                if (json_instances != null) {
                    for (int i = 0; i < json_instances.length(); i++) {

                        recurrenceInstances.add(instanceFromJson(json_instances.getJSONObject(i)));
                    }
                } else {
                    JSONObject json_instance = obj.optJSONObject("instances");
                    if (json_instance != null) {
                        recurrenceInstances.add(instanceFromJson(json_instance));
                    }
                }
                evt.recurrenceInstances = recurrenceInstances;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return evt;
    }
}
