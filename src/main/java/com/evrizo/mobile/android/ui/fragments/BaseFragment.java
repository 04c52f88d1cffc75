/*
 * Empty Fragment subclass that OnboardingConnectionFragment extends, adding no shared behavior.
 */
package com.evrizo.mobile.android.ui.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
