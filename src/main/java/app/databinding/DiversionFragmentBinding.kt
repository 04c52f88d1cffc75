package app.databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * View binding of diversion_fragment: the dialog's toolbar, the tabs with their pager, and the
 * container that holds a single diversion list when there are no tabs.
 */
class DiversionFragmentBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val childFragmentContainer: FrameLayout,
    @JvmField val tabs: TabLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView
}
