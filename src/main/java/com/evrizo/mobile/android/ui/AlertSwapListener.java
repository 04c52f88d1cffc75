package com.evrizo.mobile.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Once the container has slid out of sight, replaces the shown alert by the new one and slides
 * the container back down.
 */
public final class AlertSwapListener extends AnimatorListenerAdapter {
    public final AlertContainer container;
    public final View view;
    public final ViewPropertyAnimator animator;

    public AlertSwapListener(AlertContainer container, View view, ViewPropertyAnimator animator) {
        this.container = container;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.removeAllViews();
        container.addView(view);
        // The animator is the container's own: without this the swap would run again when the
        // container comes back down.
        animator.setListener(null);
        animator.translationY(0).start();
    }
}
