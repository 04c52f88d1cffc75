/*
 * Opens a single-choice dialog for the dark mode setting when the preference is tapped, with the
 * stored choice preselected. Picking a row is handled by DarkModeSelectionListener, which relies
 * on the rows keeping this order.
 */
package com.evrizo.mobile.android.ui.fragments;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ThemeHelper;

public final class DarkModePreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final VoipSettingsFragment fragment;

    public DarkModePreferenceClickListener(VoipSettingsFragment voipSettingsFragment) {
        this.fragment = voipSettingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        VoipSettingsFragment voipSettingsFragment = this.fragment;
        AlertDialog.Builder builder = new AlertDialog.Builder(voipSettingsFragment.requireContext());
        String title = voipSettingsFragment.getResources().getString(R.string.dark_mode_selection);
        builder.setTitle(title);
        // Row order is system, light, dark, and DarkModeSelectionListener maps indices 0, 1 and 2
        // to the same choices.
        String[] strArr = {voipSettingsFragment.getResources().getString(R.string.dark_mode_switch_system), voipSettingsFragment.getResources().getString(R.string.dark_mode_switch_light), voipSettingsFragment.getResources().getString(R.string.dark_mode_switch_dark)};
        // The preselected row is the stored preference's ordinal, so the enum order has to match
        // the row order for the right row to be checked.
        int i = ThemeHelper.getDarkModePreference().ordinal();
        DarkModeSelectionListener darkModeSelectionListener = new DarkModeSelectionListener(voipSettingsFragment);
        builder.setSingleChoiceItems(strArr, i, darkModeSelectionListener);
        builder.create().show();
        // Returning true marks the click as handled by this listener.
        return true;
    }
}
