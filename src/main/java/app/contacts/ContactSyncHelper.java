/*
 * Converts server JSON for contacts and presence into ContentValues rows, and writes the user's
 * own presence into ContactsProvider. parseContacts reads a payload, unwraps an optional
 * "contacts" object and passes each contact to contactValues, which merges presenceValues for a
 * nested "presence" object; each row then goes to a ContactsCallback. applyPresenceToProvider
 * upserts presence rows keyed by a numeric type (5 activity, 6 role, 4 note) and then notifies
 * observers. The per-field builders tag a row with a contact id and a fixed type number, and map
 * JSON keys onto data1 to data6 columns; no state is kept between calls.
 */
package app.contacts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;


import com.evrizo.mobile.android.PresenceApplyCallback;
import com.evrizo.mobile.android.providers.ContactsProvider;

import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ContactSyncHelper {
    /**
     * Upserts up to three rows in personalPresenceUri, one per presence kind, each found by its
     * "type" column. An empty object returns before any write or notification. A JSONException
     * from a later step stops everything after it, including the notifications, but rows already
     * written stay written.
     */
    public static void applyPresenceToProvider(JSONObject jSONObject, PresenceApplyCallback parcelCopier, ContentResolver contentResolver) {
        if (jSONObject.length() == 0) {
            return;
        }
        try {
            if (jSONObject.has("activity")) {
                // activityValues needs "id" and "expiration" inside "activity" and throws without
                // them, which sends control to the catch below before anything is written.
                ContentValues activityValues = activityValues(jSONObject);
                Uri uri = ContactsProvider.personalPresenceUri;
                Integer activityType = 5;
                // The update runs first and an insert happens only when it touches zero rows, so a
                // repeated call changes the existing type-5 row instead of adding another.
                long update = contentResolver.update(uri, activityValues, "type = ?", new String[]{Integer.toString(activityType.intValue())});
                if (update <= 0) {
                    contentResolver.insert(uri, activityValues);
                }
            }
            if (jSONObject.has("role")) {
                ContentValues contentValues = new ContentValues();
                Integer roleType = 6;
                contentValues.put("type", roleType);
                contentValues.put("data1", jSONObject.getString("role"));
                Uri uri = ContactsProvider.personalPresenceUri;
                long update = contentResolver.update(uri, contentValues, "type = ?", new String[]{Integer.toString(roleType.intValue())});
                if (update <= 0) {
                    contentResolver.insert(uri, contentValues);
                }
            }
            if (jSONObject.has("note")) {
                ContentValues contentValues = new ContentValues();
                Integer noteType = 4;
                contentValues.put("type", noteType);
                contentValues.put("data1", jSONObject.getString("note"));
                Uri uri = ContactsProvider.personalPresenceUri;
                long update = contentResolver.update(uri, contentValues, "type = ?", new String[]{Integer.toString(noteType.intValue())});
                if (update <= 0) {
                    contentResolver.insert(uri, contentValues);
                }
            } else {
                ContentValues contentValues = new ContentValues();
                Integer noteType = 4;
                contentValues.put("type", noteType);
                contentValues.put("data1", "");
                Uri uri = ContactsProvider.personalPresenceUri;
                long update = contentResolver.update(uri, contentValues, "type = ?", new String[]{Integer.toString(noteType.intValue())});
                if (update <= 0) {
                    contentResolver.insert(uri, contentValues);
                }
            }
            // All four URIs are notified only after every write has succeeded, so observers of the
            // presence, details, vcard and details-without-fields views reload together.
            contentResolver.notifyChange(ContactsProvider.personalPresenceUri, null);
            contentResolver.notifyChange(ContactsProvider.personalDetailsUri, null);
            contentResolver.notifyChange(ContactsProvider.vcardUri, null);
            contentResolver.notifyChange(ContactsProvider.personalDetailsNoFieldsUri, null);
        } catch (JSONException e) {
            // Parse errors are printed and logged at debug level and not rethrown, so the caller
            // gets no sign that the update stopped part way.
            e.printStackTrace();
            Logger2.log(Log.DEBUG, "PersonalPresenceManager", "parse error: " + e.getMessage());
        }
    }

    /**
     * Builds one contact row. Keys missing from the JSON are left out of the values, except
     * contactSync and contactStatus, which are always set, to "" when there is no source value. A
     * wrongly typed value, such as a non-boolean "incall", throws JSONException to the caller.
     */
    public static ContentValues contactValues(JSONObject jSONObject) throws JSONException {
        ContentValues presenceValues;
        ContentValues contentValues = new ContentValues();
        contentValues.put("contactSync", "");
        // The id comes from the first present key of "@id", "cid" and "id"; e.g.
        // {"cid":"7","id":"9"} gives id "7". With none of them no id key is set.
        if (jSONObject.has("@id")) {
            contentValues.put("id", jSONObject.getString("@id"));
        } else if (jSONObject.has("cid")) {
            contentValues.put("id", jSONObject.getString("cid"));
        } else if (jSONObject.has("id")) {
            contentValues.put("id", jSONObject.getString("id"));
        }
        if (jSONObject.has("firstname")) {
            contentValues.put("fname", jSONObject.getString("firstname"));
        }
        if (jSONObject.has("lastname")) {
            contentValues.put("lname", jSONObject.getString("lastname"));
        }
        if (jSONObject.has("preferredNumber")) {
            contentValues.put("pnumber", jSONObject.getString("preferredNumber"));
        }
        // "inlist" wins over "showInDefaultContactList" when both exist.
        if (jSONObject.has("inlist")) {
            contentValues.put("inlist", Boolean.valueOf(jSONObject.getBoolean("inlist")));
        } else if (jSONObject.has("showInDefaultContactList")) {
            contentValues.put("inlist", Boolean.valueOf(jSONObject.getBoolean("showInDefaultContactList")));
        }
        if (jSONObject.has("contactStatus")) {
            contentValues.put("contactStatus", jSONObject.getString("contactStatus"));
        } else {
            contentValues.put("contactStatus", "");
        }
        if (jSONObject.has("incall")) {
            contentValues.put("incall", Boolean.valueOf(jSONObject.getBoolean("incall")));
        }
        // image and vcard are read as ints into imgver and vcaver; a non-numeric value throws
        // JSONException.
        if (jSONObject.has("image")) {
            contentValues.put("imgver", Integer.valueOf(jSONObject.getInt("image")));
        }
        if (jSONObject.has("vcard")) {
            contentValues.put("vcaver", Integer.valueOf(jSONObject.getInt("vcard")));
        }
        if (jSONObject.has("type")) {
            contentValues.put("type", jSONObject.getString("type"));
        }
        if (jSONObject.has("collaboration")) {
            contentValues.put("collaboration", Boolean.valueOf(jSONObject.getBoolean("collaboration")));
        }
        if (jSONObject.has("company")) {
            contentValues.put("company", jSONObject.getString("company"));
        }
        // optJSONObject gives null when "presence" is not an object, and presenceValues then
        // returns null, so nothing is merged. Otherwise its columns are added to this row,
        // replacing any key of the same name.
        if (jSONObject.has("presence") && (presenceValues = presenceValues(jSONObject.optJSONObject("presence"))) != null) {
            contentValues.putAll(presenceValues);
        }
        return contentValues;
    }

    /**
     * Every parse failure is reported through onError instead of an exception. The list may sit
     * either under a "contacts" object or directly in the root object; both shapes are accepted.
     */
    public static void parseContacts(String json, ContactsCallback contactsCallback) {
        try {
            JSONObject jSONObject = (JSONObject) new JSONTokener(json).nextValue();
            JSONObject optJSONObject = jSONObject.optJSONObject("contacts");
            if (optJSONObject != null) {
                jSONObject = optJSONObject;
            }
            // "contact" may be an array or a single object; any other type, or a missing key,
            // produces no callback at all.
            if (jSONObject.has("contact")) {
                Object contact = jSONObject.get("contact");
                if (contact instanceof JSONArray) {
                    JSONArray jSONArray = (JSONArray) contact;
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // Each element is converted in its own try, so a bad contact triggers one
                        // onError and the loop goes on; e.g. three entries with the second bad
                        // give onContact, onError, onContact.
                        try {
                            contactsCallback.onContact(contactValues(jSONArray.getJSONObject(i)));
                        } catch (JSONException e) {
                            contactsCallback.onError();
                        }
                    }
                } else if (contact instanceof JSONObject) {
                    JSONObject contactObject = (JSONObject) contact;
                    try {
                        contactsCallback.onContact(contactValues(contactObject));
                    } catch (JSONException e) {
                        contactsCallback.onError();
                    }
                }
            }
        } catch (JSONException e) {
            // Reached when the root value cannot be read; onError is then called once and no
            // contact is delivered.
            contactsCallback.onError();
        }
    }

    /**
     * Builds the type-5 activity row used by applyPresenceToProvider. id and expiration come from
     * the nested "activity" object and are required, while available and idle are read from the
     * outer object and stored as 1 or 0; e.g. {"activity":{...},"available":true} gives data2 1.
     */
    public static ContentValues activityValues(JSONObject jSONObject) throws JSONException {
        JSONObject activity = jSONObject.getJSONObject("activity");
        ContentValues contentValues = new ContentValues();
        contentValues.put("type", 5);
        contentValues.put("data1", activity.getString("id"));
        contentValues.put("data3", activity.getString("expiration"));
        if (jSONObject.has("available")) {
            contentValues.put("data2", Integer.valueOf(jSONObject.getBoolean("available") ? 1 : 0));
        }
        if (jSONObject.has("idle")) {
            contentValues.put("data4", Integer.valueOf(jSONObject.getBoolean("idle") ? 1 : 0));
        }
        return contentValues;
    }

    /**
     * Builds a type-15 address row: Street, Locality, Pcode, Country and Extadd fill data1 to
     * data5 in that order. Each key is optional, so an empty object yields a row with only cid and
     * type.
     */
    public static ContentValues addressValues(String cid, JSONObject jSONObject) throws JSONException {
        ContentValues contentValues = new ContentValues();
        contentValues.put("cid", cid);
        contentValues.put("type", 15);
        if (jSONObject.has("Country")) {
            contentValues.put("data4", jSONObject.getString("Country"));
        }
        if (jSONObject.has("Extadd")) {
            contentValues.put("data5", jSONObject.getString("Extadd"));
        }
        if (jSONObject.has("Locality")) {
            contentValues.put("data2", jSONObject.getString("Locality"));
        }
        if (jSONObject.has("Pcode")) {
            contentValues.put("data3", jSONObject.getString("Pcode"));
        }
        if (jSONObject.has("Pobox")) {
            contentValues.put("data6", jSONObject.getString("Pobox"));
        }
        if (jSONObject.has("Region")) {
            contentValues.put("data6", jSONObject.getString("Region"));
        }
        if (jSONObject.has("Street")) {
            contentValues.put("data1", jSONObject.getString("Street"));
        }
        return contentValues;
    }

    /**
     * ids field1 to field6 map to types 8 to 13 and any other id to type 14; data1 gets the value
     * and data2 the id, e.g. {"id":"field3","value":"x"} gives type 10, data1 "x". Without an id
     * only cid is set, and with an id but no value getString throws.
     */
    public static ContentValues customFieldValues(String cid, JSONObject jSONObject) throws JSONException {
        ContentValues contentValues = new ContentValues();
        contentValues.put("cid", cid);
        if (jSONObject.has("id")) {
            if (jSONObject.getString("id").equals("field1")) {
                contentValues.put("type", 8);
                contentValues.put("data1", jSONObject.getString("value"));
                contentValues.put("data2", jSONObject.getString("id"));
            } else if (jSONObject.getString("id").equals("field2")) {
                contentValues.put("type", 9);
                contentValues.put("data1", jSONObject.getString("value"));
                contentValues.put("data2", jSONObject.getString("id"));
            } else if (jSONObject.getString("id").equals("field3")) {
                contentValues.put("type", 10);
                contentValues.put("data1", jSONObject.getString("value"));
                contentValues.put("data2", jSONObject.getString("id"));
            } else if (jSONObject.getString("id").equals("field4")) {
                contentValues.put("type", 11);
                contentValues.put("data1", jSONObject.getString("value"));
                contentValues.put("data2", jSONObject.getString("id"));
            } else if (jSONObject.getString("id").equals("field5")) {
                contentValues.put("type", 12);
                contentValues.put("data1", jSONObject.getString("value"));
                contentValues.put("data2", jSONObject.getString("id"));
            } else if (jSONObject.getString("id").equals("field6")) {
                contentValues.put("type", 13);
                contentValues.put("data1", jSONObject.getString("value"));
                contentValues.put("data2", jSONObject.getString("id"));
            } else {
                contentValues.put("type", 14);
                contentValues.put("data1", jSONObject.getString("value"));
                contentValues.put("data2", jSONObject.getString("id"));
            }
        }
        return contentValues;
    }

    /**
     * Returns null when there is no "EMAIL" key, so callers must check before using the row.
     * Otherwise the row has type 3, the address in data1 and its kind in data2.
     */
    public static ContentValues emailValues(String cid, JSONObject jSONObject) throws JSONException {
        if (!jSONObject.has("EMAIL")) {
            return null;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject("EMAIL");
        ContentValues contentValues = new ContentValues();
        contentValues.put("cid", cid);
        contentValues.put("type", 3);
        if (optJSONObject.has("value")) {
            contentValues.put("data1", optJSONObject.getString("value"));
        }
        if (optJSONObject.has("type")) {
            contentValues.put("data2", optJSONObject.getString("type"));
        }
        return contentValues;
    }

    /**
     * Accepts a null object, unlike the other builders, and then returns a row with only cid and
     * type 7.
     */
    public static ContentValues groupValues(String cid, JSONObject jSONObject) throws JSONException {
        ContentValues contentValues = new ContentValues();
        contentValues.put("cid", cid);
        contentValues.put("type", 7);
        if (jSONObject != null && jSONObject.has("value")) {
            contentValues.put("data1", jSONObject.getString("value"));
        }
        if (jSONObject != null && jSONObject.has("type")) {
            JSONArray jSONArray = jSONObject.getJSONArray("type");
            if (jSONArray != null) {
                // Builds "[a,b,...]" from the part of each resource after '#'.
                String joined = "[";
                for (int i = 0; i < jSONArray.length(); i++) {
                    if (i != 0) {
                        joined = joined + ",";
                    }
                    String resource = jSONArray.getJSONObject(i).getString("resource");
                    // indexOf gives -1 when there is no '#', so start is 0 and the whole resource
                    // is kept; e.g. resources "x#sales" and "y#it" give "[sales,it]", and an empty
                    // array gives "[]".
                    int start = resource.indexOf("#") + 1;
                    joined = new StringBuilder(joined).append(resource.substring(start)).toString();
                }
                contentValues.put("data2", joined + "]");
            }
        }
        return contentValues;
    }

    /**
     * Returns null without an "N" key; otherwise a type-101 row with Given, Family, Other, Prefix
     * and Suffix in data1 to data5, each only when present.
     */
    public static ContentValues nameValues(String cid, JSONObject jSONObject) throws JSONException {
        if (!jSONObject.has("N")) {
            return null;
        }
        JSONObject name = jSONObject.getJSONObject("N");
        ContentValues contentValues = new ContentValues();
        contentValues.put("cid", cid);
        contentValues.put("type", 101);
        if (name.has("Given")) {
            contentValues.put("data1", name.getString("Given"));
        }
        if (name.has("Family")) {
            contentValues.put("data2", name.getString("Family"));
        }
        if (name.has("Other")) {
            contentValues.put("data3", name.getString("Other"));
        }
        if (name.has("Prefix")) {
            contentValues.put("data4", name.getString("Prefix"));
        }
        if (name.has("Suffix")) {
            contentValues.put("data5", name.getString("Suffix"));
        }
        return contentValues;
    }

    /**
     * Returns null without an "ORG" key; otherwise a type-100 row with the organisation name in
     * data2 and the unit in data1.
     */
    public static ContentValues organizationValues(String cid, JSONObject jSONObject) throws JSONException {
        if (!jSONObject.has("ORG")) {
            return null;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject("ORG");
        ContentValues contentValues = new ContentValues();
        contentValues.put("cid", cid);
        contentValues.put("type", 100);
        if (optJSONObject.has("Orgname")) {
            contentValues.put("data2", optJSONObject.getString("Orgname"));
            // data1 is set to a single space alongside the name, and a present Orgunit replaces
            // it; e.g. {"Orgname":"A"} gives data1 " " and data2 "A".
            contentValues.put("data1", " ");
        }
        if (optJSONObject.has("Orgunit")) {
            contentValues.put("data1", optJSONObject.getString("Orgunit"));
        }
        return contentValues;
    }

    /**
     * Flattens a presence object into contact columns. It returns null only for a null argument;
     * otherwise the row always holds note, set to "" when the key is absent.
     */
    public static ContentValues presenceValues(JSONObject jSONObject) {
        ContentValues contentValues = null;
        if (jSONObject != null) {
            try {
                contentValues = new ContentValues();
                if (jSONObject.has("activity")) {
                    JSONObject activity = jSONObject.getJSONObject("activity");
                    if (activity.has("id")) {
                        contentValues.put("act_id", activity.getString("id"));
                    }
                    if (activity.has("expiration")) {
                        contentValues.put("act_exp", activity.getString("expiration"));
                    }
                    // Here "available" is read inside "activity", while activityValues reads it
                    // from the outer object.
                    if (activity.has("available")) {
                        contentValues.put("avail", Integer.valueOf(activity.getBoolean("available") ? 1 : 0));
                    }
                }
                if (jSONObject.has("role")) {
                    contentValues.put("role", jSONObject.getString("role"));
                }
                if (jSONObject.has("note")) {
                    contentValues.put("note", jSONObject.getString("note"));
                } else {
                    contentValues.put("note", "");
                }
                if (jSONObject.has("idle")) {
                    contentValues.put("idle", Integer.valueOf(jSONObject.getBoolean("idle") ? 1 : 0));
                }
                // capabilities may be an object with a "capability" field, stored as that string,
                // or an array, stored as its JSON text, e.g. ["a","b"]. An object without
                // "capability" stores nothing.
                if (jSONObject.has("capabilities")) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("capabilities");
                    if (optJSONObject != null && optJSONObject.has("capability")) {
                        contentValues.put("caps", optJSONObject.getString("capability"));
                    } else {
                        JSONArray optJSONArray = jSONObject.optJSONArray("capabilities");
                        if (optJSONArray != null) {
                            contentValues.put("caps", optJSONArray.toString());
                        }
                    }
                }
                if (jSONObject.has("futurePresenceAccess")) {
                    contentValues.put("futurePresenceAccess", jSONObject.getString("futurePresenceAccess"));
                }
                if (jSONObject.has("activityAccess")) {
                    contentValues.put("activityAccess", jSONObject.getString("activityAccess"));
                }
                if (jSONObject.has("roleAccess")) {
                    contentValues.put("roleAccess", jSONObject.getString("roleAccess"));
                }
                if (jSONObject.has("noteAccess")) {
                    contentValues.put("noteAccess", jSONObject.getString("noteAccess"));
                    return contentValues;
                }
                return contentValues;
            } catch (JSONException e) {
                // Values parsed before the error are kept.
                return contentValues;
            }
        }
        return null;
    }
}
