package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrizo.mobile.android.ui.fragments.CallDiversionFragment
import com.evrizo.mobile.android.ui.fragments.DiversionsFragment

/**
 * Pages of the diversion dialog, in the order of the diversions_type tab titles: the user's call
 * diversions first, then the activity diversions.
 */
class DiversionsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) CallDiversionFragment() else DiversionsFragment()
    }
}
