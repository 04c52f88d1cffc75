/*
 * Tells DiffUtil how two agent lists differ. Rows match by id and their contents are compared with
 * equals. For a changed row, the payload Bundle holds only the fields that differ, so the row can
 * be rebound with just those fields.
 */
package com.evrizo.mobile.android.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.evrizo.mobile.android.groups.DistributionGroup;

import java.util.ArrayList;

/**
 * Diffs agent rows by id. The change payload is a Bundle of the changed fields under isLoggedIn,
 * firstName and lastName.
 */
public final class AgentsDiffCallback extends DiffUtil.Callback {
    public ArrayList<DistributionGroup.AgentDTO> oldList;
    public ArrayList<DistributionGroup.AgentDTO> newList;

    @Override
    public int getOldListSize() {
        // A null list counts as empty.
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null ids as the same row.
        return TextUtils.equals(oldList.get(oldItemPosition).id, newList.get(newItemPosition).id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        DistributionGroup.AgentDTO oldAgent = oldList.get(oldItemPosition), newAgent = newList.get(newItemPosition);
        Bundle diff = new Bundle();
        // For example, if only loggedIn changes from false to true, the Bundle holds
        // isLoggedIn=true.
        if (oldAgent.loggedIn != newAgent.loggedIn) diff.putBoolean("isLoggedIn", newAgent.loggedIn);
        if (!TextUtils.equals(oldAgent.firstName, newAgent.firstName)) diff.putString("firstName", newAgent.firstName);
        if (!TextUtils.equals(oldAgent.lastName, newAgent.lastName)) diff.putString("lastName", newAgent.lastName);
        // Null when none of these three fields differ, which leaves the adapter no partial payload
        // to apply.
        return diff.isEmpty() ? null : diff;
    }
}
