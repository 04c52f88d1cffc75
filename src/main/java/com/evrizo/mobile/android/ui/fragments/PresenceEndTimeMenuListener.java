/*
 * Turns the end-time dialog's toolbar action into a result Bundle. It reads the fragment's radio
 * buttons and spinners, and adds availability and diversion only when their feature flags are on.
 * It then posts the Bundle under "custom_activity_scenario_req_key" through the parent fragment
 * manager and dismisses the dialog.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.UserActivity;

import logging.Logger2;

public final class PresenceEndTimeMenuListener implements Toolbar.OnMenuItemClickListener
{
    /**
     * Dialog whose radio buttons, spinners and edit field are read again on each click.
     */
    public final SetPresenceEndTimeFragment fragment;

    public PresenceEndTimeMenuListener(SetPresenceEndTimeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        Bundle result = new Bundle();
        // The radios are tested in this order and only the first checked one is stored; with none
        // checked, no selected_option key is written.
        if (this.fragment.untilNextWorkdayRadio.isChecked())
        {
            result.putString("selected_option", "until_next");
        } else if (this.fragment.neverEndsRadio.isChecked())
        {
            result.putString("selected_option", "never");
        } else if (this.fragment.setEndTimeRadio.isChecked())
        {
            result.putString("selected_option", "set_end_time");
            result.putBoolean("expiry_time_changed", true);
            // The chosen end time is sent as the string AppUtils.formatIsoUtc builds, under
            // expiry_time, with expiry_time_changed set alongside it.
            String isoDateTime = AppUtils.formatIsoUtc(this.fragment.endTime.getTime());
            Logger2.log(Log.DEBUG, "SetPresenceEndTimeFragment",
                    "End time is after converting it into UTC : " + isoDateTime);
            result.putString("expiry_time", isoDateTime);
        }

        //Availability option will be enabled in case of Availability Override feature is enabled.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureAvailabilityOverride, false))
        {
            if (this.fragment.availabilitySpinner != null)
            {
                // Position 0 means available and 1 not; any other position writes no availability
                // key.
                if (this.fragment.availabilitySpinner.getSelectedItemPosition() == 0)
                {
                    result.putBoolean("availability", true);
                } else if (this.fragment.availabilitySpinner.getSelectedItemPosition() == 1)
                {
                    result.putBoolean("availability", false);
                }
            }
        }

        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDiversion, false))
        {
            // The raw spinner position is sent, and only position 2 also carries the typed number.
            result.putInt("diversion_option", this.fragment.diversionOptionsSpinner.getSelectedItemPosition());

            //Other option checked
            if (this.fragment.diversionOptionsSpinner.getSelectedItemPosition() == 2)
            {
                result.putString("diversion_number", this.fragment.diversionNumberEdit.getText().toString());
            }
        }

        UserActivity activity = null;
        // A missing or empty activity spinner leaves activity_id out of the Bundle.
        if (this.fragment.activitySpinner != null && this.fragment.activitySpinner.getCount() > 0)
        {
            activity = (UserActivity) this.fragment.activitySpinner.getSelectedItem();
        }

        if (activity != null)
        {
            result.putString("activity_id", activity.name);
        }

        Logger2.log(Log.DEBUG, "SetPresenceEndTimeFragment", "Bundle is prepared and it is  : " + AppUtils.bundleToString(result));
        // The result is posted before dismissing; listeners registered for this key on the parent
        // fragment manager receive it.
        this.fragment.getParentFragmentManager().setFragmentResult("custom_activity_scenario_req_key", result);
        this.fragment.dismiss();

        // Returning true marks the click as consumed, whichever menu item was tapped.
        return true;
    }
}
