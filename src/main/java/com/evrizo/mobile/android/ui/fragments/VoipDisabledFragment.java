/*
 * Shows a static layout and holds no state or logic of its own.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrizo.mobile.android.tele2.R;

/**
 * Fragment if VoIP is disabled.
 */
public class VoipDisabledFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // manager.
        return inflater.inflate(R.layout.onboarding_6_voip_disabled, container, false);
    }
}
