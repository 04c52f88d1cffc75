/*
 * Android view model that only holds a FragmentActivity reference, which its users assign.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;

public class FragmentHostViewModel extends AndroidViewModel {
    public FragmentActivity activity;

    public FragmentHostViewModel(Application application) {
        super(application);
    }
}
