package com.evrizo.mobile.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Puts the alert view into the (hidden) container as it starts sliding down into sight.
 */
public final class AlertShowListener extends AnimatorListenerAdapter {
    public final AlertContainer container;
    public final View view;

    public AlertShowListener(AlertContainer container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        container.removeAllViews();
        container.addView(view);
    }
}
