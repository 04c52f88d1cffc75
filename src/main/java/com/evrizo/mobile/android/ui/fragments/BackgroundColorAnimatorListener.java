/*
 * Copies each animation frame's value onto a view as its background color.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.animation.ValueAnimator;
import android.view.View;

public final class BackgroundColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public BackgroundColorAnimatorListener(View view) {
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires an animator that produces Integer values, such as packed ARGB colors.
        this.view.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
