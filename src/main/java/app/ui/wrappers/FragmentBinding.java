/*
 * Holds a fragment together with the FrameLayout that hosts it, in an object that can be
 * registered as fragment lifecycle callbacks.
 */
package app.ui.wrappers;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentBinding extends FragmentManager.FragmentLifecycleCallbacks {

    public final FrameLayout container;
    public final Fragment fragment;

    public FragmentBinding(PagedFragmentAdapter chatNotificationHandler, Fragment fragment, FrameLayout container) {

        this.fragment = fragment;
        this.container = container;

    }
}
