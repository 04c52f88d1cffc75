/*
 * Shows the onboarding settings step, inflating onboarding_3_settings and drawing the text of its
 * menu_item_1 label blurred.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.graphics.BlurMaskFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrizo.mobile.android.tele2.R;

public class OnboardingSettingsFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.onboarding_3_settings, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.menu_item_1);
        // BlurMaskFilter needs software drawing on a hardware-accelerated view.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The blur radius is a quarter of the text size, so 40 px text gets a 10 px NORMAL blur,
        // and the radius grows or shrinks with the font.
        textView.getPaint().setMaskFilter(new BlurMaskFilter(textView.getTextSize() / 4.0f, BlurMaskFilter.Blur.NORMAL));
        return inflate;
    }
}
