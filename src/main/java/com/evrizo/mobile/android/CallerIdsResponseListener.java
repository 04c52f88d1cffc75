/*
 * Parses a caller-id response into CallerId objects and hands the list, possibly empty, to the
 * fragment listener. This also happens when the body is null or holds malformed JSON.
 */
package com.evrizo.mobile.android;

import com.android.volley.Response;
import com.evrizo.mobile.android.ui.fragments.CallerIdSelectionFragment.CallerIdsFragmentListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallerIdsResponseListener implements Response.Listener {
    public final CallerIdsFragmentListener callback;

    public CallerIdsResponseListener(CallerIdsManager callerIdsManager, CallerIdsFragmentListener callerIdsFragmentListener) {
        this.callback = callerIdsFragmentListener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        CallerIdsFragmentListener callerIdsFragmentListener = this.callback;
        // A null body yields an empty list rather than an error, so the fragment always sees a
        // load result for this path.
        if (json == null) {
            callerIdsFragmentListener.onCallerIdsLoaded(new ArrayList<>());
        } else {
            ArrayList<CallerId> callerIds = new ArrayList<>();
            try {
                // Three layouts are tried in this order: "lines" as an array, "lines" as an object
                // wrapping a "line" array, or a top-level "line" array. The first match wins, and
                // any other shape gives an empty list.
                JSONArray lines = json.optJSONArray("lines");
                if (lines != null) {
                    // If one entry throws JSONException, the loop stops at that point. Entries
                    // already added are still delivered below.
                    for (int i = 0; i < lines.length(); i++) {
                        callerIds.add(CallerIdsManager.parseCallerId(lines.getJSONObject(i)));
                    }
                } else if (json.optJSONObject("lines") != null) {
                    JSONArray nestedLines = json.optJSONObject("lines").optJSONArray("line");
                    if (nestedLines != null) {
                        for (int i = 0; i < nestedLines.length(); i++) {
                            callerIds.add(CallerIdsManager.parseCallerId(nestedLines.getJSONObject(i)));
                        }
                    }
                } else if (json.optJSONArray("line") != null) {
                    JSONArray lineArray = json.optJSONArray("line");
                    if (lineArray != null) {
                        for (int i = 0; i < lineArray.length(); i++) {
                            callerIds.add(CallerIdsManager.parseCallerId(lineArray.getJSONObject(i)));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callerIdsFragmentListener.onCallerIdsLoaded(callerIds);
        }
    }
}
