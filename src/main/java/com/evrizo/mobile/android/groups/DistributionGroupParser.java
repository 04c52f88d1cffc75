/*
 * Turns distribution-group JSON text into DistributionGroup objects. parseGroups accepts the group
 * array either inside an acdAttendantGroups object or at the top level. It serializes each element
 * back to text and hands it to parseGroup. parseGroup reads the scalar fields, statistics, roles
 * and agents, and takes roles and agents either as an array or as a single object. Unparseable
 * text is not reported; it yields an empty list or a group with default fields.
 */
package com.evrizo.mobile.android.groups;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DistributionGroupParser {
    /**
     * A missing string becomes empty, skillLevel becomes -1 and loggedIn becomes false, so the ids
     * that CallLogManager compares later are non-null. input must be non-null.
     */
    public static DistributionGroup.AgentDTO parseAgent(JSONObject input) {
        DistributionGroup.AgentDTO result = new DistributionGroup.AgentDTO();
        result.id = input.optString("id", "");
        result.firstName = input.optString("firstName", "");
        result.lastName = input.optString("lastName", "");
        result.skillLevel = input.optInt("skillLevel", -1);
        result.loggedIn = input.optBoolean("isLoggedIn", false);
        return result;
    }

    public static ArrayList<DistributionGroup> parseGroups(String json) throws JSONException {
        JSONObject jobject;

        ArrayList<DistributionGroup> result = new ArrayList<>();
        // Malformed text is swallowed here, giving an empty list instead of an exception.
        try {
            jobject = new JSONObject(json);
        } catch (JSONException ignored) {
            jobject = null;
        }
        if (jobject != null) {
            // When the wrapper object is present, the top-level groups key is ignored, even if the
            // wrapper has no groups array.
            JSONObject groupsData = jobject.optJSONObject("acdAttendantGroups");
            if (groupsData != null) {
                JSONArray groups = groupsData.optJSONArray("groups");
                if (groups != null) {
                    for (int i = 0; i < groups.length(); i++) {
                        JSONObject jGroup = groups.optJSONObject(i);
                        // Array entries that are not objects are skipped.
                        if (jGroup == null) {
                            continue;
                        }
                        // Each entry is serialized and parsed again, because parseGroup takes
                        // text.
                        result.add(parseGroup(jGroup.toString()));
                    }
                }
            } else {
                JSONArray groups = jobject.optJSONArray("groups");
                if (groups != null) {
                    for (int i = 0; i < groups.length(); i++) {
                        JSONObject jGroup = groups.optJSONObject(i);
                        if (jGroup == null) {
                            continue;
                        }
                        result.add(parseGroup(jGroup.toString()));
                    }
                }
            }
        }
        return result;
    }

    public static DistributionGroup parseGroup(String json) throws JSONException {
        JSONObject jobject;

        try {
            jobject = new JSONObject(json);
        } catch (JSONException ignored) {
            jobject = null;
        }

        // If the text fails to parse, this default group is returned as is. It has groupId 0, null
        // strings, null roles and agents, and zeroed statistics.
        DistributionGroup result = new DistributionGroup();
        if (jobject != null) {
            // A missing id gives -1, which the URL builders treat as no group.
            result.groupId = jobject.optInt("id", -1);
            result.name = jobject.optString("name", "");
            result.type = jobject.optString("type", "");
            result.domain = jobject.optString("domain", "");

            result.loggedIn = jobject.optBoolean("isLoggedIn", false);
            result.nightMode = jobject.optBoolean("isNightMode", false);

            JSONObject statistics = jobject.optJSONObject("statistic");
            // Without a statistic object, the constructor's zeroed statistics remain. With one,
            // each missing count becomes -1.
            if (statistics != null) {
                DistributionGroup.StatisticsDTO s = new DistributionGroup.StatisticsDTO();
                s.loggedInAgents = statistics.optInt("numberOfLoggedInAgents", -1);
                s.freeAgents = statistics.optInt("numberOfFreeAgents", -1);
                s.callsInQueue = statistics.optInt("numberOfCallsInQueue", -1);
                result.statistics = s;
            }

            JSONArray roles = jobject.optJSONArray("roles");
            ArrayList<DistributionGroup.RoleDTO> rolev = new ArrayList<>();
            // roles may be an array, whose non-object entries are skipped, or a single object,
            // which becomes a one-element list. With neither, the list is empty rather than null.
            if (roles != null) {
                for (int i = 0; i < roles.length(); i++) {
                    JSONObject jrole = roles.optJSONObject(i);
                    if (jrole == null) {
                        continue;
                    }
                    DistributionGroup.RoleDTO r = new DistributionGroup.RoleDTO();
                    r.type = jrole.optString("type", "");
                    rolev.add(r);
                }
                result.roles = rolev;
            } else {
                JSONObject jrole = jobject.optJSONObject("roles");
                if (jrole != null) {
                    DistributionGroup.RoleDTO r = new DistributionGroup.RoleDTO();
                    r.type = jrole.optString("type", "");
                    rolev.add(r);
                }
                result.roles = rolev;
            }

            // agents follow the same array-or-single-object rule as roles.
            JSONArray agents = jobject.optJSONArray("agents");
            ArrayList<DistributionGroup.AgentDTO> agentv = new ArrayList<>();
            if (agents != null) {
                for (int i = 0; i < agents.length(); i++) {
                    JSONObject jagent = agents.optJSONObject(i);
                    if (jagent == null) {
                        continue;
                    }
                    DistributionGroup.AgentDTO a = parseAgent(jagent);
                    agentv.add(a);
                }
            } else {
                JSONObject jagent = jobject.optJSONObject("agents");
                if (jagent != null) {
                    DistributionGroup.AgentDTO a = parseAgent(jagent);
                    agentv.add(a);
                }
            }

            result.agents = agentv;
        }

        return result;
    }
}
