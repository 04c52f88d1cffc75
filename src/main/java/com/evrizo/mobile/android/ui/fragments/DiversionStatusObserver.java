/*
 * Renders call-diversion state into the presence screen each time the observed value changes. Each
 * update hides the progress bar, then shows or hides the primary and secondary diversion rows
 * under the fragment's diversion view and fills their number text and icons. The text and icon
 * views are passed in at construction, while the row layouts are looked up afresh on every change,
 * so the fragment's diversion view must exist when a value arrives.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject;
import com.evrizo.mobile.android.tele2.R;

public final class DiversionStatusObserver implements Observer<Object> {
    public final PresenceFragment fragment;
    public final ProgressBar progressBar;
    public final TextView primaryText;
    public final ImageView primaryIcon;
    public final TextView secondaryText;
    public final ImageView secondaryIcon;

    public DiversionStatusObserver(PresenceFragment fragment, ProgressBar progressBar, TextView primaryText, ImageView primaryIcon,
                                   TextView secondaryText, ImageView secondaryIcon) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.primaryIcon = primaryIcon;
        this.secondaryText = secondaryText;
        this.secondaryIcon = secondaryIcon;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The cast assumes the observed value is a CallDiversionViewObject; a null value only
        // hides the progress bar and leaves both rows as they were.
        CallDiversionViewObject diversion = (CallDiversionViewObject) value;
        progressBar.setVisibility(View.GONE);
        if (diversion != null) {
            if (!TextUtils.isEmpty(diversion.getPhoneNumberPrimary()) || !TextUtils.isEmpty(diversion.getPhoneNumberSecondary())) {
                // Here both numbers are non-empty and identical, e.g. both 123: only the primary
                // row is shown, with its icon hidden whatever the multiple-lines flag says.
                if (TextUtils.equals(diversion.getPhoneNumberPrimary(), diversion.getPhoneNumberSecondary())) {
                    fragment.getDiversionView().findViewById(R.id.primary_diversion_layout).setVisibility(View.VISIBLE);
                    primaryText.setText(diversion.getPhoneNumberPrimary());
                    primaryIcon.setVisibility(View.INVISIBLE);
                    fragment.getDiversionView().findViewById(R.id.secondary_diversion_layout).setVisibility(View.GONE);
                    return;
                } else if (!TextUtils.isEmpty(diversion.getPhoneNumberPrimary())) {
                    fragment.getDiversionView().findViewById(R.id.primary_diversion_layout).setVisibility(View.VISIBLE);
                    primaryText.setText(diversion.getPhoneNumberPrimary());
                    // The icon is made INVISIBLE rather than GONE, so the row keeps its layout
                    // space.
                    if (diversion.getMultipleLines()) {
                        primaryIcon.setVisibility(View.VISIBLE);
                    } else {
                        primaryIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    fragment.getDiversionView().findViewById(R.id.primary_diversion_layout).setVisibility(View.GONE);
                }
                // Reached after the primary row is settled; every path below returns, so the
                // no-diversion fallback further down never applies when a number exists.
                if (!TextUtils.isEmpty(diversion.getPhoneNumberSecondary())) {
                    fragment.getDiversionView().findViewById(R.id.secondary_diversion_layout).setVisibility(View.VISIBLE);
                    secondaryText.setText(diversion.getPhoneNumberSecondary());
                    if (diversion.getMultipleLines()) {
                        secondaryIcon.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        secondaryIcon.setVisibility(View.INVISIBLE);
                        return;
                    }
                } else {
                    fragment.getDiversionView().findViewById(R.id.secondary_diversion_layout).setVisibility(View.GONE);
                    return;
                }
            }
            // Neither number is set: show the "no diversion" text in the primary row
            fragment.getDiversionView().findViewById(R.id.primary_diversion_layout).setVisibility(View.VISIBLE);
            primaryText.setText(EvrizoApplication.MainThread.getInstance2().getString(R.string.no_diversion));
            primaryIcon.setVisibility(View.INVISIBLE);
            fragment.getDiversionView().findViewById(R.id.secondary_diversion_layout).setVisibility(View.GONE);
        }
    }
}
