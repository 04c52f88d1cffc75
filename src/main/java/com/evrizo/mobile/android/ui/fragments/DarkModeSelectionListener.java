/*
 * Applies the row chosen in the dark mode dialog: it sets the app-wide night mode, saves the
 * matching preference, refreshes the settings title and closes the dialog.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDelegate;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.ui.ThemeHelper;

public final class DarkModeSelectionListener implements DialogInterface.OnClickListener {
    public final VoipSettingsFragment fragment;

    public DarkModeSelectionListener(VoipSettingsFragment voipSettingsFragment) {
        this.fragment = voipSettingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VoipSettingsFragment voipSettingsFragment = this.fragment;
        // Indices follow the option list built in DarkModePreferenceClickListener.
        if (i == 0) {
            // The night mode is applied first and then persisted through ThemeHelper, so the next
            // dialog preselects this row.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            ThemeHelper.setDarkModePreference(MobileConfig.DarkModePreference.SYSTEM_DEFAULT);
        } else if (i == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            ThemeHelper.setDarkModePreference(MobileConfig.DarkModePreference.LIGHT_MODE);
        } else if (i != 2) {
            return;
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            ThemeHelper.setDarkModePreference(MobileConfig.DarkModePreference.DARK_MODE);
        }
        // The title is refreshed before cancel, and cancel closes the dialog because the
        // single-choice list has no buttons.
        voipSettingsFragment.updateDarkModeTitle();
        dialogInterface.cancel();
    }
}
