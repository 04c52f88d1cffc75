package com.evrizo.mobile.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Drops the shown alert once the container has slid out of sight.
 */
public final class AlertHideListener extends AnimatorListenerAdapter {
    public final AlertContainer container;

    public AlertHideListener(AlertContainer container) {
        this.container = container;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.removeAllViews();
    }
}
