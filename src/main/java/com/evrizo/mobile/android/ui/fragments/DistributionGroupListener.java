/*
 * Receives group edit clicks from the distribution groups screen and does nothing with them, so
 * tapping edit on a group has no effect.
 */
package com.evrizo.mobile.android.ui.fragments;

import com.evrizo.mobile.android.groups.DistributionGroup;

public final class DistributionGroupListener
    implements DistributionGroupsFragment.OnGroupEditListener {

    @Override
    public void onGroupEditClick(DistributionGroup distributionGroup) {
        // No-op
    }
}
