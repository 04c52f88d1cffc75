/*
 * Reads the dialog's text when its button is pressed and passes it to the host fragment's
 * updateCallLog. The agent and handled status it passes depend on who handles the item, while the
 * item id and the adapter's expanded position are passed unchanged.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.TextUtils;

/**
 * A párbeszédablak szövegével frissíti a csoportos hívásnapló bejegyzését.
 */
public final class GroupCallDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final GroupCallLogDetailFragment dialogHost;
    public final android.widget.EditText input;
    public final com.evrizo.mobile.android.groups.GroupsLogItem item;

    public GroupCallDialogClickListener(GroupCallLogDetailFragment dialogHost,
                                        android.widget.EditText input,
                                        com.evrizo.mobile.android.groups.GroupsLogItem item) {
        this.dialogHost = dialogHost;
        this.input = input;
        this.item = item;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        String text = input.getText().toString();
        GroupCallLogDetailFragment f = dialogHost;

        // Items handled by this user keep their status, since null is passed, and are saved with
        // the full agent address.
        if (f.callLogManager.isHandledBySelf(item)) {
            f.updateCallLog(text, null, f.callLogManager.agentAddress(), item.itemId, true, false, false, f.adapter.expandedPosition);
        } else {
            com.evrizo.mobile.android.groups.HandledStatusInfo hsi = item.handledStatus;
            // An item that is not handled by self and has no handledStatus gets no update call, so
            // the typed text is not passed on.
            if (hsi != null) {
                String agent = "";
                if (hsi.agent != null) {
                    agent = hsi.agent.id;
                    // Only the part before the first @ is kept, so "1042@host" becomes "1042"; an
                    // id without @ stays whole.
                    int at = agent.indexOf("@");
                    if (at > -1) {
                        agent = agent.substring(0, at);
                    }
                }

                // When the handling agent is missing or empty, the own agent address, trimmed at @
                // the same way, is used and the item is set to UNHANDLED.
                if (TextUtils.isEmpty(agent)) {
                    agent = f.callLogManager.agentAddress();
                    int at = agent.indexOf("@");
                    if (at > -1) {
                        agent = agent.substring(0, at);
                    }
                    String newHandledStatus = com.evrizo.mobile.android.groups.GroupsLogItem.GroupCallHandledStatus.UNHANDLED.name();
                    dialogHost.updateCallLog(text, newHandledStatus, agent, item.itemId, true, true, true, dialogHost.adapter.expandedPosition);
                } else {
                    dialogHost.updateCallLog(text, null, agent, item.itemId, true, false, true, dialogHost.adapter.expandedPosition);
                }
            }
        }
    }
}
