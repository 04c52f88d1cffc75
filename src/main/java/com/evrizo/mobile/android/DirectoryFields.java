/*
 * Builds the URL of the current user's directory fields, fetches them with a GET and sends a
 * single field change with a PUT, both through the app's Volley request queue. Replies become
 * DirectoryField objects through parseFields, which accepts three JSON shapes and hands each
 * element to parseField. fetchFields reports to a DirectoryFieldsCallback, while updateField
 * reports through FieldsResponseListener and FieldsErrorListener2 to an
 * EditProfileDirectoryCallback. The shared instance is created on the first getInstance call.
 */
package com.evrizo.mobile.android;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.evrizo.mobile.android.tele2.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.network3.HeadersJsonObjectRequest;
import com.evrizo.mobile.android.ui.fragments.EditProfileDirectoryCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DirectoryFields {

    /**
     * Holds the shared object once getInstance has made it; stays null until then.
     */
    public static DirectoryFields instance;

    @Nullable
    public static Uri buildFieldsUri(boolean requestValuesInCurrentLocale) {
        Uri baseUrl = ApiUrls.contactsInfoUrl();

        // Without a contacts info base URL there is nothing to build, and null is returned.
        if (baseUrl == null)
            return null;

        // Appends a segment joining the user name and domain with @, then the segment fields; the
        // lang query, if any, follows them.
        baseUrl = baseUrl.buildUpon()
                .appendPath(ApiUrls.userName() + "@" + ApiUrls.userDomain())
                .appendPath("fields")
                .build();

        // Only the GET asks for values in the current locale; the PUT in updateField passes false
        // and sends no lang parameter.
        if (requestValuesInCurrentLocale) {
            String language = AppUtils.getNormalizedLocale();

            baseUrl = baseUrl.buildUpon()
                    .appendQueryParameter("lang", language)
                    .build();
        }

        return baseUrl;
    }

    public static String formatFieldTitle(String fieldTitle){
        // Only a leading field is removed, and the three outcomes follow from it. For example,
        // name does not start with field and comes back unchanged. The bare title field leaves an
        // empty rest and gives the detail_field_title string. field3 leaves 3 and gives
        // field_title formatted with 3.
        String fieldTitleWithoutPrefix = fieldTitle.replaceFirst("^field", "");

        //No valid prefix:
        if (TextUtils.equals(fieldTitle, fieldTitleWithoutPrefix))
            return fieldTitle;

            //Zero index:
        else if (TextUtils.isEmpty(fieldTitleWithoutPrefix))
            return EvrizoApplication.Companion.getInstance().getString(R.string.detail_field_title);

            //Normal:
        else
            return EvrizoApplication.Companion.getInstance().getString(R.string.field_title, fieldTitleWithoutPrefix);
    }

    /**
     * Parses possible JSON representations to read list of fields:
     * 1) <code>{...,"fields":[{...},{...}]}</code>
     * <p>The same could be represented as:</p>
     * 2) <code>{..., "fields":{"field":[{...},{...}]}</code>
     * 3) <code>{..., "field":[{...},{...}]}</code>
     */
    @NonNull
    public static ArrayList<DirectoryField> parseFields(@NonNull JSONObject object) {
        ArrayList<DirectoryField> list = new ArrayList<>();
        try {
            // The shapes are tried in the order listed above, and only the first one found is
            // read; a body in none of them gives an empty list.
            JSONArray fields = object.optJSONArray("fields");
            if (fields != null) {
                for (int index = 0; index < fields.length(); index++) {
                    // getJSONObject throws when an element is not an object; the catch below then
                    // ends parsing and the fields read so far are returned.
                    JSONObject jsonField = fields.getJSONObject(index);
                    DirectoryField directoryField = parseField(jsonField);
                    list.add(directoryField);
                }

            } else if (object.optJSONObject("fields") != null) {
                JSONObject fieldsObject = object.optJSONObject("fields");
                JSONArray jsonFields = fieldsObject != null ? fieldsObject.optJSONArray("field") : null;
                if (jsonFields != null) {
                    for (int index = 0; index < jsonFields.length(); index++) {
                        JSONObject jsonField = jsonFields.getJSONObject(index);
                        DirectoryField directoryField = parseField(jsonField);
                        list.add(directoryField);
                    }
                }
            } else if (object.optJSONArray("field") != null) {
                JSONArray jsonFields = object.optJSONArray("field");
                if (jsonFields != null) {
                    for (int index = 0; index < jsonFields.length(); index++) {
                        JSONObject jsonField = jsonFields.getJSONObject(index);
                        DirectoryField directoryField = parseField(jsonField);
                        list.add(directoryField);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    @NonNull
    public static DirectoryField parseField(JSONObject source) {
        // Keys missing from the source leave the new item's defaults, and a null source returns an
        // untouched item.
        final DirectoryField CREATED_ITEM = new DirectoryField();
        if (source != null) {
            try {
                if (source.has("id")) {
                    CREATED_ITEM.title = source.getString("id");
                }

                if (source.has("currentValue")) {
                    String value = source.getString("currentValue");
                    // The string is encoded with the platform default charset and decoded again as
                    // UTF-8 before being stored.
                    CREATED_ITEM.number = new String(value.getBytes(), StandardCharsets.UTF_8);
                }

                if (source.has("requestedValue")) {
                    String value = source.getString("requestedValue");
                    CREATED_ITEM.location = new String(value.getBytes(), StandardCharsets.UTF_8);
                }

                if (source.has("label")) {
                    String value = source.getString("label");
                    CREATED_ITEM.subtitle = new String(value.getBytes(), StandardCharsets.UTF_8);
                }

                // getString turns a JSON boolean into its text, and parseBoolean yields true only
                // for true in any letter case; any other value gives false.
                if (source.has("editable"))
                    CREATED_ITEM.enabled = Boolean.parseBoolean(source.getString("editable"));
            } catch (JSONException e) {
                // A failure here keeps the fields set before it, so the item may be only partly
                // filled.
                e.printStackTrace();
            }
        }
        return CREATED_ITEM;
    }

    @NonNull
    public static DirectoryFields getInstance() {
        // WARNING! This must be a lazy loaded singleton that does not load instantly
        if (instance == null)
            instance = new DirectoryFields();

        return instance;
    }

    public void fetchFields(final DirectoryFieldsCallback callback) {
        String url = buildFieldsUri(true).toString();

        // A null response still calls back, with an empty list. Failures reach the callback
        // through FieldsErrorListener as onError.
        HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                response -> {
                    if (response != null) {
                        callback.onDirectoryFieldsLoaded(parseFields(response));
                    } else {
                        ArrayList<DirectoryField> emptyList = new ArrayList<>();
                        callback.onDirectoryFieldsLoaded(emptyList);
                    }
                }, new FieldsErrorListener(callback));

        EvrizoApplication.Companion.getInstance().getVolleyManager().createRequestQueue().add(request);
    }

    /**
     * Sends a new value for one field as its requested value, to be approved. The answer carries
     * the fields and goes to the edit-profile callback.
     */
    public void updateField(String fieldId, String value, final EditProfileDirectoryCallback callback) {
        JSONObject body = new JSONObject();
        try {
            // The body has the third shape parseFields accepts, for example
            // {"field":[{"id":"field3","requestedValue":"abc"}]}.
            body.put("field", new JSONArray().put(new JSONObject().put("id", fieldId).put("requestedValue", value)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // buildFieldsUri(false) leaves out the lang parameter; the reply goes to
        // FieldsResponseListener and failures go to FieldsErrorListener2.
        HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(Request.Method.PUT, buildFieldsUri(false).toString(), body,
                new FieldsResponseListener(this, callback), new FieldsErrorListener2(callback));
        EvrizoApplication.Companion.getInstance().getVolleyManager().createRequestQueue().add(request);
    }
}
