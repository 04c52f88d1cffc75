/*
 * Window-insets listener for a FloatingToolbarLayout. It copies four inset values into the toolbar
 * and then calls its a method, but only when at least one of four toolbar flags is set. In both
 * branches the insets are returned unchanged.
 */
package app.ui.toolbar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;

import graphics.InsetValues;

public final class FloatingToolbarInsetsListener implements OnApplyWindowInsetsListener {

    public final FloatingToolbarLayout toolbar;

    public FloatingToolbarInsetsListener(FloatingToolbarLayout toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // With no flag set, the toolbar keeps its earlier inset values.
        if (!toolbar.c
                && !toolbar.k
                && !toolbar.e
                && !toolbar.n) {
            return insets;
        }

        InsetValues systemInsets =
                insets.a.g(655);
        toolbar.r = systemInsets.bottom;
        toolbar.s = systemInsets.top;
        toolbar.u = systemInsets.right;
        toolbar.t = systemInsets.left;
        toolbar.a();
        return insets;
    }
}
