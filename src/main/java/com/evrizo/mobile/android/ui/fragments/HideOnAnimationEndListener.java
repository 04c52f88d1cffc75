/*
 * Hides a view group once an animation finishes, for use as an animator's listener. Start, repeat
 * and cancel do nothing.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public final class HideOnAnimationEndListener
    implements android.animation.Animator.AnimatorListener
{
    public HideOnAnimationEndListener(ViewGroup viewgroup)
    {
        container = viewgroup;
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // GONE removes the container from layout as well as from view. An animator that is
        // cancelled also reports its end, so the container is hidden then too.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
    }

    public final ViewGroup container;
}
