package com.evrizo.mobile.android;

import com.android.volley.Response;
import com.evrizo.mobile.android.ui.fragments.CallerIdSelectionFragment.CallerIdsFragmentListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses caller IDs from three response shapes and checks them in order: "lines" as an array,
 * "lines" as an object holding a "line" array, or a top-level "line" array. The first shape found
 * wins.
 */
public final class CallerIdsResponseListener implements Response.Listener {
    public final CallerIdsFragmentListener callback;

    public CallerIdsResponseListener(CallerIdsManager callerIdsManager, CallerIdsFragmentListener callerIdsFragmentListener) {
        this.callback = callerIdsFragmentListener;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        CallerIdsFragmentListener callerIdsFragmentListener = this.callback;
        if (jSONObject == null) {
            // A null response still calls back, with an empty list.
            callerIdsFragmentListener.onCallerIdsLoaded(new ArrayList<>());
        } else {
            ArrayList<CallerId> arrayList = new ArrayList<>();
            try {
                JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("lines");
                if (jSONArrayOptJSONArray != null) {
                    for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
                        arrayList.add(CallerIdsManager.parseCallerId(jSONArrayOptJSONArray.getJSONObject(i)));
                    }
                } else if (jSONObject.optJSONObject("lines") != null) {
                    JSONArray jSONArrayOptJSONArray2 = jSONObject.optJSONObject("lines").optJSONArray("line");
                    if (jSONArrayOptJSONArray2 != null) {
                        for (int i2 = 0; i2 < jSONArrayOptJSONArray2.length(); i2++) {
                            arrayList.add(CallerIdsManager.parseCallerId(jSONArrayOptJSONArray2.getJSONObject(i2)));
                        }
                    }
                } else if (jSONObject.optJSONArray("line") != null) {
                    JSONArray jSONArrayOptJSONArray3 = jSONObject.optJSONArray("line");
                    if (jSONArrayOptJSONArray3 != null) {
                        for (int i3 = 0; i3 < jSONArrayOptJSONArray3.length(); i3++) {
                            arrayList.add(CallerIdsManager.parseCallerId(jSONArrayOptJSONArray3.getJSONObject(i3)));
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException stops parsing, but the entries parsed before it are still
                // delivered. The callback runs exactly once either way.
                e.printStackTrace();
            }
            callerIdsFragmentListener.onCallerIdsLoaded(arrayList);
        }
    }
}
