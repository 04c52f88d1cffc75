/*
 * Shows the diversion settings as a dialog. It inflates the layout, finds five required child
 * views in a fixed order and wraps them in a binding. It then reads two feature flags from
 * MobileConfig. When both flags are on, it shows a ViewPager2 with tabs. Otherwise it hides the
 * tabs and pager and adds a single child fragment to a plain container. When the fragment is
 * destroyed, it sends an empty result to the parent fragment manager under "diversion_req_key".
 */
package com.evrizo.mobile.android.ui.fragments

import adapters.DiversionsPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.PlaceholderViewModel
import app.databinding.DiversionFragmentBinding
import androidx.viewbinding.ViewBindings

class DiversionFragment : ThemedDialogFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView. Every use goes through
     * binding!!, so any access after onDestroyView throws.
     */
    var binding: DiversionFragmentBinding? = null
    lateinit var viewModel: PlaceholderViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.diversion_fragment, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.child_fragment_container
        // Each successful lookup moves missingId on to the next view, so the exception at the end
        // names the first view that is absent. For example, if the container and app bar are found
        // but tabs is not, the message names R.id.tabs.
        val childFragmentContainer = ViewBindings.findChildViewById<View>(view, R.id.child_fragment_container) as FrameLayout?
        if (childFragmentContainer != null) {
            missingId = R.id.diversion_title_layout
            if (ViewBindings.findChildViewById<View>(view, R.id.diversion_title_layout) as AppBarLayout? != null) {
                missingId = R.id.tabs
                val tabs = ViewBindings.findChildViewById<View>(view, R.id.tabs) as TabLayout?
                if (tabs != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                    if (toolbar != null) {
                        missingId = R.id.view_pager
                        val viewPager = ViewBindings.findChildViewById<View>(view, R.id.view_pager) as ViewPager2?
                        if (viewPager != null) {
                            // The layout root must be a CoordinatorLayout, or this cast throws
                            // ClassCastException.
                            binding = DiversionFragmentBinding(view as CoordinatorLayout, childFragmentContainer, tabs, toolbar, viewPager)
                            // The view model is scoped to this fragment's own ViewModelStore, so
                            // it lives as long as this dialog and is not shared with the host.
                            viewModel = ViewModelProvider(
                                viewModelStore,
                                defaultViewModelProviderFactory,
                                defaultViewModelCreationExtras
                            )[PlaceholderViewModel::class.java]
                            (binding!!.toolbar as Toolbar).setNavigationOnClickListener { dismiss() }

                            // Both flags default to false when they are not set, which leads to
                            // the single-fragment branch.
                            val isUserDiversionEnabled = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureUserDefinedDiversion, false)
                            val isActivityDiversionEnabled = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureActivityDiversion, false)
                            if(isUserDiversionEnabled && isActivityDiversionEnabled) {
                                (binding!!.viewPager as ViewPager2).adapter = context?.let {
                                    // The adapter is set only while a context is attached. With no
                                    // context, the pager gets a null adapter.
                                    DiversionsPagerAdapter(childFragmentManager, lifecycle)
                                }

                                // Tab titles are looked up by pager position. The diversions_type
                                // array needs at least as many entries as the adapter has pages,
                                // or the lambda throws ArrayIndexOutOfBoundsException.
                                val diversionTypes = EvrizoApplication.instance.resources.getStringArray(R.array.diversions_type)
                                TabLayoutMediator(
                                    binding!!.tabs as TabLayout,
                                    binding!!.viewPager as ViewPager2,
                                    { tab, position -> tab.text = diversionTypes[position] }
                                ).attach()

                                (binding!!.viewPager as ViewPager2).isUserInputEnabled = false
                            } else {
                                (binding!!.tabs as TabLayout).visibility = View.GONE
                                (binding!!.viewPager as ViewPager2).visibility = View.GONE
                                (binding!!.childFragmentContainer as FrameLayout).visibility = View.VISIBLE
                                // Only one of the two flags can be true here. If neither is true,
                                // the container is made visible but nothing is added to it, and
                                // the toolbar title is left as it is.
                                if (isActivityDiversionEnabled) {
                                    (binding!!.toolbar as Toolbar).title = getString(R.string.activity_diversion)
                                    // commitAllowingStateLoss does not throw if the state has
                                    // already been saved. In that case, the added child fragment
                                    // can be missing after the state is restored.
                                    childFragmentManager.beginTransaction().add(R.id.child_fragment_container, DiversionsFragment(), null).commitAllowingStateLoss()
                                }
                                else if(isUserDiversionEnabled) {
                                    (binding!!.toolbar as Toolbar).title = getString(R.string.call_diversion)
                                    childFragmentManager.beginTransaction().add(R.id.child_fragment_container, CallDiversionFragment(), null).commitAllowingStateLoss()
                                }
                            }
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five lookups above returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any listener on the parent fragment manager for "diversion_req_key" receives an empty
        // Bundle each time this dialog is destroyed.
        parentFragmentManager.setFragmentResult("diversion_req_key", Bundle())
    }

    override fun onStart() {
        super.onStart()
        // The fade animation is set in onStart because the dialog's window exists by then.
        dialog?.window?.setWindowAnimations(R.style.dialog_animation_fade)
    }
}
