/*
 * Saves the comment typed into a dialog onto a group call-log item through the fragment's
 * updateCallLog. The handler address and status depend on who handled the call. There are three
 * cases: this agent handled it, another known agent handled it, or a handled status exists with no
 * agent. The row position always comes from the adapter's current selection.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.evrizo.mobile.android.groups.GroupsLogItem;

import app.calls.CallLogParticipant;

public final class CallLogSaveClickListener implements DialogInterface.OnClickListener {
    public final GroupCallLogFragment fragment;
    public final EditText input;
    public final GroupsLogItem logItem;

    public CallLogSaveClickListener(
            GroupCallLogFragment fragment,
            EditText input,
            GroupsLogItem logItem
    ) {
        this.fragment = fragment;
        this.input = input;
        this.logItem = logItem;
    }

    @Override
    public void onClick(
            DialogInterface dialog,
            int which
    ) {
        // The comment is read when the button is pressed, not when the dialog was built.
        String comments = input.getText().toString();

        GroupsLogItem item = logItem;
        // A self-handled item keeps a null status and uses the full agent address, which is not
        // trimmed at '@'.
        if (this.fragment.callLogRepository.isHandledBySelf(item)) {
            this.fragment.updateCallLog(
                    comments,
                    null,
                    this.fragment.callLogRepository.agentAddress(),
                    item.itemId,
                    true,
                    false,
                    false,
                    this.fragment.adapter.selectedPosition
            );
        } else if (item.handledStatus != null) {
            // An item that is neither self-handled nor has a handledStatus reaches no branch, so
            // no update is made.
            CallLogParticipant other = item.handledStatus.agent;
            // Keeps the part before the first '@'. For example, id "1234@host" gives "1234", an id
            // without '@' is kept whole, and a missing agent gives an empty string.
            String otherAddress = other != null ? other.id.indexOf("@") > -1 ? other.id.substring(0, other.id.indexOf("@")) : other.id : "";

            // With no other agent known, the item is saved as UNHANDLED under this agent's
            // address, trimmed at '@' the same way.
            if (TextUtils.isEmpty(otherAddress)) {
                String address = this.fragment.callLogRepository.agentAddress();
                String localAddress = address.indexOf("@") > -1 ? address.substring(0, address.indexOf("@")) : address;

                this.fragment.updateCallLog(
                        comments,
                        GroupsLogItem.GroupCallHandledStatus.UNHANDLED.name(),
                        localAddress,
                        item.itemId,
                        true,
                        true,
                        true,
                        this.fragment.adapter.selectedPosition
                );
            } else {
                this.fragment.updateCallLog(
                        comments,
                        null,
                        otherAddress,
                        item.itemId,
                        true,
                        false,
                        true,
                        this.fragment.adapter.selectedPosition
                );
            }
        }
    }
}
