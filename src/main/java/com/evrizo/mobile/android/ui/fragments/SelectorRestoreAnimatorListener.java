/*
 * Restores a view's background to the slide menu item selector once an animation finishes.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.animation.Animator;
import android.view.View;

import com.evrizo.mobile.android.tele2.R;

public final class SelectorRestoreAnimatorListener implements Animator.AnimatorListener {
    public final View view;

    public SelectorRestoreAnimatorListener(View view) {
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // On Android, cancel also triggers onAnimationEnd, so the selector comes back after a
        // cancelled animation too; the other callbacks do nothing.
        this.view.setBackgroundResource(R.drawable.slide_menu_item_selector);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }
}
