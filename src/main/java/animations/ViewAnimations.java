package animations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Draws attention to a view whose text was just changed: it fades in over 150 ms. The caller
 * starts the returned animator.
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static Animator animateView(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(150);
        return animator;
    }
}
