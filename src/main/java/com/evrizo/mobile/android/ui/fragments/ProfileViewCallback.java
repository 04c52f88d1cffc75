/*
 * Callback interface with one method that receives a ProfileViewFragment instance.
 */
package com.evrizo.mobile.android.ui.fragments;

public interface ProfileViewCallback {
    void accept(ProfileViewFragment profileViewFragment);
}
