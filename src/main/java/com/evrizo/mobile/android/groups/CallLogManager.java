/*
 * Keeps the user's identity (userId, domain), the distribution groups or a single group, and the
 * totals from the last parsed call log. URL builders put userId as the first path segment under
 * ApiUrls.distGroupUrl(), and they return null when that base is null. parseCallLog turns a
 * response object into GroupsLogItem objects through parseLogItem and stores the response totals
 * on this instance. The role and visibility checks read groups and the single-group fields, so
 * callers set those, along with userId and domain, before asking.
 */
package com.evrizo.mobile.android.groups;

import app.calls.CallLogParticipant;

import android.net.Uri;
import android.text.TextUtils;

import com.evrizo.mobile.android.ApiUrls;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * singleGroupId starts at -1, and only -1 means no single group is in use. Any other value switches
 * isAgent, isSupervisor and agentsForGroup to single-group rules.
 */
public final class CallLogManager {
    /**
     * Stays null until a caller assigns it. While it is null and no single group is set, isAgent
     * and isSupervisor return false and findGroup returns null.
     */
    public ArrayList<DistributionGroup> groups = null;
    /**
     * Written by parseCallLog from hintCount; it is -1 when the response lacks the key.
     */
    public int hintCount = -1;
    public ArrayList<DistributionGroup.AgentDTO> singleGroupAgents = null;
    public int singleGroupId = -1;
    public String singleGroupName;
    public String userId = null;
    public String domain = null;
    /**
     * These three hold the totals from the most recent parseCallLog. Each is -1 for a missing key
     * and 0 before any parse.
     */
    public int answeredCount;
    public int forwardedCount;
    public int missedCount;

    /**
     * Returns null for null input. The item id, group id and call count fall back to -1, and the
     * durations fall back to 0. An absent or empty itemType or forwardReason gives null, while an
     * unknown name goes through stringToEnum and becomes ALL or NONE. The nested agent,
     * forwardedTo and handledStatus stay null when their key is missing or is not an object.
     */
    public static GroupsLogItem parseLogItem(JSONObject item) {
        if (item == null) {
            return null;
        }
        GroupsLogItem result = new GroupsLogItem();
        result.itemId = item.optLong("itemId", -1L);
        result.groupId = item.optInt("groupId", -1);
        result.callCount = item.optInt("callCount", -1);
        String itemTypeString = item.optString("itemType");
        result.itemType = (itemTypeString == null || itemTypeString.isEmpty()) ? null :
			GroupsLogItem.GroupCallItemType.stringToEnum(itemTypeString);
        String forwardReasonString = item.optString("forwardReason");
        result.forwardReason = (forwardReasonString == null || forwardReasonString.isEmpty())
			? null : GroupsLogItem.GroupCallForwardReason.stringToEnum(forwardReasonString);
        result.startTime = item.optString("startTime", null);
        result.callDuration = item.optInt("callDuration", 0);
        result.queueDuration = item.optInt("queueDuration", 0);
        result.callMetaData = item.optString("callMetaData", null);
        result.diversionNumber = item.optString("diversionNumber", null);
        result.callerNumber = item.optString("callerNumber", null);
        result.noteIncluded = item.optBoolean("noteIncluded", false);

        CallLogParticipant agent = null;
        JSONObject jAgent = item.optJSONObject("agent");
        if (jAgent != null) {
            agent = new CallLogParticipant(10);
            agent.id = jAgent.optString("id", null);
            agent.name = jAgent.optString("name", null);
            agent.number = jAgent.optString("number", null);
        }
        result.agent = agent;

        CallLogParticipant forwardedTo = null;
        JSONObject jForwardedTo = item.optJSONObject("forwardedTo");
        if (jForwardedTo != null) {
            forwardedTo = new CallLogParticipant(10);
            forwardedTo.id = jForwardedTo.optString("id", null);
            forwardedTo.name = jForwardedTo.optString("name", null);
            forwardedTo.number = jForwardedTo.optString("number", null);
            jForwardedTo.optString("contact", null);
        }
        result.forwardedTo = forwardedTo;

        HandledStatusInfo handledStatus = null;
        JSONObject jHandledStatus = item.optJSONObject("handledStatus");
        if (jHandledStatus != null) {
            handledStatus = new HandledStatusInfo();
            String handledStatusString = jHandledStatus.optString("state");
            // An unknown state name falls back to UNHANDLED; an empty or missing one leaves status
            // null.
            handledStatus.status = (handledStatusString == null || handledStatusString.isEmpty())
				? null : GroupsLogItem.GroupCallHandledStatus.stringToEnum(handledStatusString);
            CallLogParticipant a = null;
            JSONObject jA = jHandledStatus.optJSONObject("agent");
            if (jA != null) {
                a = new CallLogParticipant(10);
                // The handling agent's id comes from the userId key, unlike the top-level agent,
                // which uses id. isHandledBySelf compares this value with agentAddress().
                a.id = jA.optString("userId", null);
                a.name = jA.optString("name", null);
                a.number = jA.optString("number", null);
            }
            jHandledStatus.optString("timeStamp", null);
            String note = jHandledStatus.optString("note", null);
            handledStatus.agent = a;
            handledStatus.note = note;
        }
        result.handledStatus = handledStatus;
        return result;
    }

    /**
     * Builds base/userId/calllog/assigned. It adds groupId as a path segment and olderThan as a
     * query parameter only when each differs from -1. For groupId 5 and olderThan 1000 the result
     * ends in /calllog/assigned/5?olderThan=1000; for -1 and -1 it ends in /calllog/assigned.
     */
    public final String buildAssignedUrl(int groupId, long olderThan) {
        Uri dgUrl = ApiUrls.distGroupUrl();
        if (dgUrl == null) {
            return null;
        }
        Uri.Builder ub = dgUrl.buildUpon();
        ub.appendPath(userId);
        ub.appendPath("calllog");
        ub.appendPath("assigned");
        if (groupId != -1) {
            ub.appendPath("" + groupId);
        }
        if (olderThan != -1L) {
            ub.appendQueryParameter("olderThan", "" + olderThan);
        }
        if (-1 != -1L) {
            ub.appendQueryParameter("limit", "-1");
        }
        Uri uri = ub.build();
        return uri.toString();
    }

    /**
     * Builds base/userId/calllog with an optional groupId segment, then adds query parameters in
     * the order callerNumber, itemType, olderThan, limit. Each one is left out when it is empty,
     * -1 or unfiltered. For groupId -1, limit 20, olderThan -1, MISSED with filterByType true and
     * no caller number, the result ends in /calllog?itemType=MISSED&limit=20.
     */
    public final String buildCallLogUrl(int groupId, int limit, long olderThan, GroupsLogItem.GroupCallItemType itemType, boolean filterByType, String callerNumber) {
        Uri dgUrl = ApiUrls.distGroupUrl();
        if (dgUrl == null) {
            return null;
        }
        Uri.Builder ub = dgUrl.buildUpon();
        ub.appendPath(userId);
        ub.appendPath("calllog");
        if (groupId != -1) {
            ub.appendPath("" + groupId);
        }
        if (!TextUtils.isEmpty(callerNumber)) {
            ub.appendQueryParameter("callerNumber", callerNumber);
        }
        // ALL means no type filter. With filterByType true, itemType must be non-null because its
        // name() is read.
        if (filterByType && itemType != GroupsLogItem.GroupCallItemType.ALL) {
            ub.appendQueryParameter("itemType", itemType.name());
        }
        if (olderThan != -1L) {
            ub.appendQueryParameter("olderThan", "" + olderThan);
        }
        if (limit != -1L) {
            ub.appendQueryParameter("limit", "" + limit);
        }
        Uri uri = ub.build();
        return uri.toString();
    }

    /**
     * The userId parameter shadows the field, so this.userId is spelled out for the own-user case;
     * otherUser picks which one becomes the first path segment. An itemId of -1 gives the bare
     * calllog URL.
     */
    public final String buildItemUrl(long itemId, String userId, boolean otherUser) {
        Uri dgUrl = ApiUrls.distGroupUrl();
        if (dgUrl == null) {
            return null;
        }
        Uri.Builder ub = dgUrl.buildUpon();
        if (otherUser) {
            ub.appendPath(userId);
        } else {
            ub.appendPath(this.userId);
        }
        ub.appendPath("calllog");
        if (itemId != -1L) {
            ub.appendPath("" + itemId);
        }
        Uri uri = ub.build();
        return uri.toString();
    }

    /**
     * When groupId is the single group, only singleGroupAgents is consulted, and a null list gives
     * null without searching groups. Any other id is looked up in groups. The stored list itself
     * is returned, so changes the caller makes to it show up here.
     */
    public final ArrayList<DistributionGroup.AgentDTO> agentsForGroup(int groupId) {
        if (this.singleGroupId != -1 && this.singleGroupId == groupId) {
            if (this.singleGroupAgents != null) {
                return this.singleGroupAgents;
            }
        } else if (this.groups != null) {
            for (DistributionGroup g : this.groups) {
                if (g.groupId == groupId) {
                    return g.agents;
                }
            }
        }
        return null;
    }

    public final DistributionGroup findGroup(int groupId) {
        if (this.groups != null) {
            for (int i = 0; i < this.groups.size(); i++) {
                DistributionGroup g = this.groups.get(i);
                if (g.groupId == groupId) {
                    return g;
                }
            }
        }
        return null;
    }

    /**
     * The single-group name is used only while groups is null; once groups is set, only its
     * entries are searched. With groups null and singleGroupId -1, asking for -1 returns
     * singleGroupName.
     */
    public final String groupName(int groupId) {
        if (this.groups == null) {
            return groupId == this.singleGroupId ? this.singleGroupName : null;
        }
        for (int i = 0; i < this.groups.size(); i++) {
            DistributionGroup g = this.groups.get(i);
            if (g.groupId == groupId) {
                return g.name;
            }
        }
        return null;
    }

    /**
     * Joins the two as userId@domain. It returns null if either is null or empty, and then no
     * non-null agent id compares equal to it.
     */
    public final String agentAddress() {
        if (TextUtils.isEmpty(this.userId) || TextUtils.isEmpty(this.domain)) {
            return null;
        }
        return this.userId + "@" + this.domain;
    }

    /**
     * In single-group mode groupId is ignored, and the answer is whether singleGroupAgents lists
     * an agent whose id equals agentAddress(). Otherwise the group's roles are scanned, and any
     * role whose lowercased type is agent counts, so Agent and AGENT match too.
     */
    public final boolean isAgent(int groupId) {
        if (this.singleGroupId != -1) {
            if (this.singleGroupAgents != null) {
                Iterator agentIt = this.singleGroupAgents.iterator();
                while (true) {
                    if (!agentIt.hasNext()) {
                        break;
                    } else if (((DistributionGroup.AgentDTO) agentIt.next()).id.equals(agentAddress())) {
                        return true;
                    }
                }
            }
            return false;
        } else if (this.groups == null) {
            return false;
        } else {
            DistributionGroup group = findGroup(groupId);
            if (group != null) {
                Iterator it = group.roles.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if ("agent".equals(((DistributionGroup.RoleDTO) it.next()).type.toLowerCase())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * True only when the item, its handled status and that status's agent are all present and the
     * agent's id equals agentAddress().
     */
    public final boolean isHandledBySelf(GroupsLogItem item) {
        boolean byCurrentAgent = false;
        if (item != null && item.handledStatus != null && item.handledStatus.agent != null && item.handledStatus.agent.id.equals(agentAddress())) {
            byCurrentAgent = true;
        }
        return byCurrentAgent;
    }

    /**
     * Any single-group setting makes the user a supervisor of every group id asked about.
     * Otherwise a role whose lowercased type is supervisor decides.
     */
    public final boolean isSupervisor(int groupId) {
        if (this.singleGroupId != -1) {
            return true;
        }
        if (this.groups == null) {
            return false;
        }
        DistributionGroup group = findGroup(groupId);
        if (group != null) {
            Iterator it = group.roles.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if ("supervisor".equals(((DistributionGroup.RoleDTO) it.next()).type.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null for null input without touching the totals. Otherwise hintCount and the three
     * totals are overwritten, each -1 when absent. A missing callLogItem array gives an empty
     * list.
     */
    public final ArrayList<GroupsLogItem> parseCallLog(JSONObject from) {
        if (from == null) {
            return null;
        }
        from.optString("generatedAt", null);
        from.optBoolean("flushCache", false);
        this.hintCount = from.optInt("hintCount", -1);
        this.answeredCount = from.optInt("callCountAnswered", -1);
        this.forwardedCount = from.optInt("callCountForwarded", -1);
        this.missedCount = from.optInt("callCountMissed", -1);
        ArrayList<GroupsLogItem> result = new ArrayList<>();
        JSONArray calllog = from.optJSONArray("callLogItem");
        if (calllog != null) {
            for (int i = 0; i < calllog.length(); i++) {
                // An element that is not a JSON object makes getJSONObject throw, and it is logged
                // and skipped. The other entries are still returned, so the list can be shorter
                // than the array.
                try {
                    JSONObject logItem = calllog.getJSONObject(i);
                    GroupsLogItem item = parseLogItem(logItem);
                    result.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * The checks run in order. The user must be an agent for the item's group, answered and
     * forwarded items are hidden, and the rest show when no agent is assigned or the assigned
     * agent is the current user. A MISSED item assigned to someone else is hidden; item must be
     * non-null.
     */
    public final boolean isVisible(GroupsLogItem item) {
        if (!isAgent(item.groupId)) {
            return false;
        }
        if (item.itemType == GroupsLogItem.GroupCallItemType.ANSWERED || item.itemType == GroupsLogItem.GroupCallItemType.FORWARDED) {
            return false;
        }
        if (item.agent == null || item.agent.id.equals(agentAddress())) {
            return true;
        }
        return false;
    }
}
