/*
 * Saves the shortcut edited in SetPresenceEndTimeFragment2 when its toolbar menu item is clicked.
 * The fragment's existing shortcut is updated in place, or a new ShortcutDTO is created and stored
 * back on the fragment. Its name, duration, activity, icon and, behind feature flags, diversion
 * and availability are then read from the dialog's widgets. The result goes to the parent fragment
 * manager under a create or update request key, chosen by whether a shortcut already existed, and
 * the dialog is dismissed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.ShortcutUtils$LocalShortcutTime;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.rx.services.shortcuts.model.DurationType;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutActivityDiversionMode;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutAvailability;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutDTO;

public final class ShortcutMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final SetPresenceEndTimeFragment2 fragment;

    public ShortcutMenuItemClickListener(SetPresenceEndTimeFragment2 setPresenceEndTimeFragment2) {
        this.fragment = setPresenceEndTimeFragment2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SetPresenceEndTimeFragment2 setPresenceEndTimeFragment2 = this.fragment;
        ShortcutDTO shortcutDTO = setPresenceEndTimeFragment2.shortcut;
        // i records whether the shortcut is new (3) or existing (4) before the null case is filled
        // in, since shortcutDTO is never null after that; it later picks the result key.
        int i = shortcutDTO == null ? 3 : 4;
        if (shortcutDTO == null) {
            shortcutDTO = new ShortcutDTO();
            setPresenceEndTimeFragment2.shortcut = shortcutDTO;
        }
        shortcutDTO.setName(setPresenceEndTimeFragment2.activityNameEdit.getText().toString());
        // Each fixed spinner choice becomes a Minutes duration, e.g. SHORTCUT_2_HRS gives 2 × 60 =
        // 120 minutes. Next working day and no end time set only the type, and any other value
        // falls back to NoEndTime; durationMinutes is not set here for those cases.
        switch ((ShortcutUtils$LocalShortcutTime) setPresenceEndTimeFragment2.timeSpinner.getSelectedItem()) {
            case SHORTCUT_1_HRS:
                shortcutDTO.setDurationType(DurationType.Minutes);
                shortcutDTO.setDurationMinutes(60L);
                break;
            case SHORTCUT_24_HRS:
                shortcutDTO.setDurationType(DurationType.Minutes);
                shortcutDTO.setDurationMinutes(1440L);
                break;
            case SHORTCUT_2_HRS:
                shortcutDTO.setDurationType(DurationType.Minutes);
                shortcutDTO.setDurationMinutes(120L);
                break;
            case SHORTCUT_30_MIN:
                shortcutDTO.setDurationType(DurationType.Minutes);
                shortcutDTO.setDurationMinutes(30L);
                break;
            case SHORTCUT_4_HRS:
                shortcutDTO.setDurationType(DurationType.Minutes);
                shortcutDTO.setDurationMinutes(240L);
                break;
            case SHORTCUT_8_HRS:
                shortcutDTO.setDurationType(DurationType.Minutes);
                shortcutDTO.setDurationMinutes(480L);
                break;
            case SHORTCUT_NEXT_WORKING_DAY:
                shortcutDTO.setDurationType(DurationType.UntilNextWorkingDay);
                break;
            case SHORTCUT_NO_END_TIME:
                shortcutDTO.setDurationType(DurationType.NoEndTime);
                break;
            case SHORTCUT_15_MIN:
                shortcutDTO.setDurationType(DurationType.Minutes);
                shortcutDTO.setDurationMinutes(15L);
                break;
            case SHORTCUT_45_MIN:
                shortcutDTO.setDurationType(DurationType.Minutes);
                shortcutDTO.setDurationMinutes(45L);
                break;
            case SHORTCUT_90_MIN:
                shortcutDTO.setDurationType(DurationType.Minutes);
                shortcutDTO.setDurationMinutes(90L);
                break;
            default:
                shortcutDTO.setDurationType(DurationType.NoEndTime);
                break;
        }
        // The activity id is written only when an activity is selected; otherwise an existing
        // shortcut keeps the activity id it already had.
        if (setPresenceEndTimeFragment2.activitySpinner.getSelectedItem() != null) {
            shortcutDTO.setActivityId(((UserActivity) setPresenceEndTimeFragment2.activitySpinner.getSelectedItem()).name);
        }
        if (setPresenceEndTimeFragment2.hasValidIcon) {
            // The checked grid position selects an Integer resource id from ShortcutIconAdapter,
            // and the shortcut stores that resource's entry name rather than the numeric id.
            shortcutDTO.setImageId(setPresenceEndTimeFragment2.getResources().getResourceEntryName(((SetPresenceEndTimeFragment2.ShortcutIconAdapter) setPresenceEndTimeFragment2.iconGrid.getAdapter()).getItem(setPresenceEndTimeFragment2.iconGrid.getCheckedItemPosition()).intValue()));
        }
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDiversion, false)) {
            // Spinner positions map 0 to DoNotChangeDiversion, 1 to ClearDiversion and 2 to
            // SetDiversion with the typed number. The first two store an empty number, and any
            // other position leaves the mode and number unchanged.
            if (setPresenceEndTimeFragment2.diversionOptionsSpinner.getSelectedItemPosition() == 0) {
                shortcutDTO.setDiversionMode(ShortcutActivityDiversionMode.DoNotChangeDiversion);
                shortcutDTO.setDiversionPhoneNumber("");
            } else if (setPresenceEndTimeFragment2.diversionOptionsSpinner.getSelectedItemPosition() == 1) {
                shortcutDTO.setDiversionMode(ShortcutActivityDiversionMode.ClearDiversion);
                shortcutDTO.setDiversionPhoneNumber("");
            } else if (setPresenceEndTimeFragment2.diversionOptionsSpinner.getSelectedItemPosition() == 2) {
                shortcutDTO.setDiversionMode(ShortcutActivityDiversionMode.SetDiversion);
                shortcutDTO.setDiversionPhoneNumber(setPresenceEndTimeFragment2.diversionNumberEdit.getText().toString());
            }
        }
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureAvailabilityOverride, false)) {
            // Position 0 means Available and 1 means DoNotDisturb; any other position, or the flag
            // being off, leaves availability as it was.
            if (setPresenceEndTimeFragment2.availabilitySpinner.getSelectedItemPosition() == 0) {
                shortcutDTO.setAvailability(ShortcutAvailability.Available);
            } else if (setPresenceEndTimeFragment2.availabilitySpinner.getSelectedItemPosition() == 1) {
                shortcutDTO.setAvailability(ShortcutAvailability.DoNotDisturb);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("shortcut", shortcutDTO);
        FragmentManager parentFragmentManager = setPresenceEndTimeFragment2.getParentFragmentManager();
        // A shortcut created above (i == 3) is posted under create_shortcut_req_key, and an edited
        // one under update_shortcut_req_key.
        if (i == 3) {
            parentFragmentManager.setFragmentResult("create_shortcut_req_key", bundle);
        } else {
            parentFragmentManager.setFragmentResult("update_shortcut_req_key", bundle);
        }
        // The dialog is dismissed only after the result is posted, and the method returns false
        // whatever was saved.
        setPresenceEndTimeFragment2.dismiss();
        return false;
    }
}
