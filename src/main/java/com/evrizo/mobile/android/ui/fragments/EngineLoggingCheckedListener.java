/*
 * Reacts to the engine logging switch in SettingsDetailFragment. It saves the new state in
 * MobileConfig, flushes it, shows or hides the share-logs button, and starts or stops file logging
 * to match.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.CompoundButton;

import com.evrizo.mobile.android.FileEngineLogger;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;

public final class EngineLoggingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDetailFragment fragment;

    public EngineLoggingCheckedListener(SettingsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.EngineLoggingEnabled, true);
            MobileConfig.getInstance().flush();
            // rootView must already be inflated, because the share button is looked up on it on
            // every change.
            this.fragment.rootView.findViewById(R.id.share_collected_logs_button).setVisibility(View.VISIBLE);
            EvrizoApplication.AppContextProvider.getInstance().getEngineManager();
            FileEngineLogger.getInstance().startFileLogging();
        } else {
            MobileConfig.getInstance().putBoolean(MobileConfig.Keys.EngineLoggingEnabled, false);
            MobileConfig.getInstance().flush();
            // INVISIBLE keeps the hidden button's space in the layout, so nearby views do not move
            // when logging is turned off.
            this.fragment.rootView.findViewById(R.id.share_collected_logs_button).setVisibility(View.INVISIBLE);
            EvrizoApplication.AppContextProvider.getInstance().getEngineManager();
            FileEngineLogger.getInstance().stopFileLogging();
        }
    }
}
