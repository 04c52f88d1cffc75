package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.tele2.R;

public class AboutFragment extends BaseFragment {

    /**
     * Holds the one inflated view for this fragment instance, so the layout is inflated at most
     * once however often onCreateView runs.
     */
    public View aboutView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a repeat call the cached view may still be attached to its old parent while a
        // transition runs; ending that transition first lets the same view be returned and
        // attached again.
        if (aboutView != null) {
            if (aboutView.getParent() != null) {
                ((ViewGroup) aboutView.getParent()).endViewTransition(aboutView);
            }
            return aboutView;
        }
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        aboutView = inflater.inflate(R.layout.about, container, false);
        return aboutView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header text is the about_version string, then ": ", then the value from
        // AppUtils.getVersionWithApiVersion.
        String app = TextUtils.concat(getResources().getString(R.string.about_version),": ",AppUtils.getVersionWithApiVersion()).toString();
        TextView tv_header = (TextView) getView().findViewById(R.id.about_version);
        tv_header.setText(app);

        final TextView copy = getView().findViewById(R.id.about_copyright);
        Linkify.addLinks(copy, Linkify.WEB_URLS);
        // Each row is only touched when the layout contains it, since findViewById returns null
        // otherwise.
        if(getView().findViewById(R.id.legal) != null) {

            if (!TextUtils.isEmpty(UserConfigManager.getInstance().userLanguage)) {
                getView().findViewById(R.id.legal).setVisibility(View.VISIBLE);
                // The href is the userLanguage value exactly as stored; the LinkMovementMethod set
                // below is what makes the anchor respond to taps.
                String legaladress = "<a href='" + UserConfigManager.getInstance().userLanguage + "'>" + getString(R.string.legal_information) + "</a>";
                ((TextView) getView().findViewById(R.id.legal)).setText(Html.fromHtml(legaladress, Html.FROM_HTML_MODE_LEGACY));
                ((TextView) getView().findViewById(R.id.legal)).setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // GONE rather than INVISIBLE, so an empty value leaves no blank space in the
                // layout.
                getView().findViewById(R.id.legal).setVisibility(View.GONE);
            }
        }


        if(getView().findViewById(R.id.privacy) != null) {
            // Same rule as the legal row, with serverUrl as the link target and the privacy_policy
            // string as the link text.
            if (!TextUtils.isEmpty(UserConfigManager.getInstance().serverUrl)) {
                getView().findViewById(R.id.privacy).setVisibility(View.VISIBLE);
                String privacyadress = "<a href='" + UserConfigManager.getInstance().serverUrl + "'>" + getString(R.string.privacy_policy) + "</a>";
                ((TextView) getView().findViewById(R.id.privacy)).setText(Html.fromHtml(privacyadress, Html.FROM_HTML_MODE_LEGACY));
                ((TextView) getView().findViewById(R.id.privacy)).setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                getView().findViewById(R.id.privacy).setVisibility(View.GONE);
            }
        }
    }
}
