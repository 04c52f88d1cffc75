package app.calllog;

import android.content.ContentValues;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns one communication-log page into the rows CallLogSync.syncCallLogEntries merges: first the
 * "general" record (key "general" set, with hintCount and flushCache), then one row per item
 * under the comhistory column names. Keys absent from an item are left out, so an update keeps
 * the stored value.
 */
public final class CallLogParser {

    private CallLogParser() {
    }

    public static ArrayList<ContentValues> parse(String response) throws JSONException {
        JSONObject page = new JSONObject(response);
        ArrayList<ContentValues> values = new ArrayList<>();

        JSONObject general = page.optJSONObject("general");
        if (general != null) {
            ContentValues record = new ContentValues();
            record.put("general", true);
            if (general.has("hintCount")) {
                record.put("hintCount", general.getInt("hintCount"));
            }
            if (general.has("flushCache")) {
                record.put("flushCache", String.valueOf(general.get("flushCache")));
            }
            values.add(record);
        }

        JSONArray items = page.optJSONArray("item");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                ContentValues row = new ContentValues();
                putString(row, "itemId", item, "itemId");
                putString(row, "itemType", item, "itemType");
                putString(row, "startTime", item, "startTime");
                putString(row, "number", item, "number");
                putString(row, "displayName", item, "displayName");
                putString(row, "contactId", item, "contactId");
                // isSeen is compared as the text "true" / "false".
                putString(row, "isSeen", item, "isSeen");
                if (item.has("hidden") && !item.isNull("hidden")) {
                    row.put("hidden", item.getBoolean("hidden"));
                }
                // data1: duration in seconds; data4: call item id (recording URI base);
                // data5: voicemail played flag; data6: click-to-call URI.
                putString(row, "data1", item, "duration");
                putString(row, "data4", item, "callItemId");
                // The server leaves isPlayed out until the item is played.
                row.put("data5", String.valueOf(item.optBoolean("isPlayed", false)));
                putString(row, "data6", item, "click2CallUri");
                values.add(row);
            }
        }
        return values;
    }

    private static void putString(ContentValues row, String column, JSONObject item, String key) throws JSONException {
        if (item.has(key) && !item.isNull(key)) {
            row.put(column, String.valueOf(item.get(key)));
        }
    }
}
