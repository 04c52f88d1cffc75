/*
 * Holds a call's handling state, the agent who handled it and an optional note.
 */
package com.evrizo.mobile.android.groups;

import app.calls.CallLogParticipant;

public final class HandledStatusInfo {
    public CallLogParticipant agent;
    public String note = null;
    public GroupsLogItem.GroupCallHandledStatus status;
}
