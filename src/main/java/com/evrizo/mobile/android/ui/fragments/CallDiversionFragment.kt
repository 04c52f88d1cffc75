/*
 * Shows the call diversion rules in a swipe-to-refresh list, and the floating button opens the
 * add/edit dialog. onCreateView wires the views, the view model and the adapter, then starts the
 * first load. Each load observes the view model's rule LiveData through LiveDataObserverWrapper
 * and a DiversionListConsumer, which fills the adapter and recomputes the button state. The
 * binding is shared with that consumer and holds only between onCreateView and onDestroyView. The
 * list also reloads on a swipe and when a fragment result arrives under the refresh key.
 */
package com.evrizo.mobile.android.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calls.DiversionAdapter
import app.databinding.ListLayoutViews
import app.diversion.getInactiveRuleTypes
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.CallDiversionViewModel
import kotlin.jvm.internal.FunctionAdapter

class CallDiversionFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var viewModel: CallDiversionViewModel
    lateinit var adapter: DiversionAdapter
    /**
     * Null outside the view's lifetime, so the !! uses here and in DiversionListConsumer throw if
     * they run after onDestroyView.
     */
    var binding: ListLayoutViews? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { // Inflate the layout for this fragment
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val rootView = inflater.inflate(R.layout.call_diversion_fragment, container, false)
        // Looks up a required view, failing with the missing view's resource name
        fun <T : View> requireChild(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        // The root must be a ConstraintLayout or the cast throws, and each required child is
        // looked up by id so a missing view fails here rather than later.
        binding = ListLayoutViews(
            rootView as ConstraintLayout, requireChild<FloatingActionButton>(
                R.id.add_button
            ), requireChild<RecyclerView>(R.id.calls_diversion_recyclerview),
            requireChild<TextView>(R.id.empty_view),
            requireChild<SwipeRefreshLayout>(R.id.swipe_container)
        )
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives a
        // recreated view.
        viewModel = (ViewModelProvider(this)[CallDiversionViewModel::class.java])
        // context is non-null while onCreateView runs, so the cast holds; the adapter also gets
        // this fragment.
        adapter = DiversionAdapter(context as Context, this@CallDiversionFragment)

            (binding!!.recyclerView as RecyclerView).adapter = adapter
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
            (binding!!.recyclerView as RecyclerView).layoutManager = layoutManager
            (binding!!.recyclerView as RecyclerView).itemAnimator = DefaultItemAnimator()
            ((binding!!.recyclerView as RecyclerView).itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
                false
            // The empty text starts visible and stays until DiversionListConsumer receives a
            // non-empty list.
            binding!!.emptyText.visibility = View.VISIBLE
            //adding context menu to recyclerView
            registerForContextMenu(binding!!.recyclerView)
            // Must run after viewModel and binding are set; if the view model holds no diversion
            // yet, this disables the button.
            updateFabState()
            loadDiversions()
            (binding!!.refreshLayout as SwipeRefreshLayout).setOnRefreshListener(this)
            // Passing null puts only the current diversion, if any, into the dialog's arguments.
            binding!!.fab.setOnClickListener { showAddEditDialog(null) }

        return binding!!.root
    }

    /**
     * Adds a new observer tied to the view lifecycle, so it stops when the view is destroyed; mode
     * 0 makes the consumer render the returned list.
     */
    fun loadDiversions() {
        viewModel.fetchDiversionRule()
            .observe(viewLifecycleOwner, LiveDataObserverWrapper(DiversionListConsumer(this@CallDiversionFragment,0)))
    }

    fun updateFabState() {
        // The button is enabled only when a diversion is loaded and getInactiveRuleTypes returns a
        // non-empty set; an empty set disables it.
        var enabled = viewModel.diversion != null
        if (viewModel.diversion != null) {
            val set =
                getInactiveRuleTypes(
                    viewModel.diversion!!
                )
            enabled = set.isNotEmpty()
        }
        binding!!.fab.setEnabled(enabled)
        (binding!!.fab as FloatingActionButton).setImageAlpha(
            if (enabled) {
                255
            } else {
                // 128 shows the disabled icon at about half opacity.
                128 // Ranges from 0 (transparent) to 255 (fully opaque).
            }
        )
    }

    /**
     * The edited row goes under call_diversion_view_object when given, and the current diversion
     * under call_diversion_object when loaded, so either key may be absent.
     */
    fun showAddEditDialog(viewObject: CallDiversionViewObject?) {
        val fragment = AddEditCallDiversionFragment()
        val args = Bundle()
        if (viewObject != null) {
            args.putParcelable(
                "call_diversion_view_object",
                viewObject
            )
        }
        if (viewModel.diversion != null) {
            args.putParcelable(
                "call_diversion_object",
                viewModel.diversion
            )
        }
        fragment.setArguments(args)
        fragment.show(
            requireActivity().supportFragmentManager.beginTransaction(),
            "addEditFragment"
        )
    }

    /**
     * The spinner is hidden after a fixed 1000 ms, not when loading finishes; the safe calls skip
     * this if the view was destroyed in the meantime.
     */
    override fun onRefresh() {
        loadDiversions()
        EvrizoApplication.runOnMainThreadDelayed(Runnable {
            (binding?.refreshLayout as SwipeRefreshLayout?)?.isRefreshing = false
        }, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
    /**
     * Adapts a plain function to a LiveData Observer; equality and hash go by the wrapped
     * function, so two wrappers around the same function object compare equal.
     */
    class LiveDataObserverWrapper(private val onInvoked: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = onInvoked


        override fun onChanged(value: Any?) = onInvoked(value)

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                onInvoked == other.functionDelegate
            } else {
                false
            }
        }
        override fun hashCode() = onInvoked.hashCode()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the activity's fragment manager, so any result set there under this key
        // reloads the list; the listener is removed with the view lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener("refresh_view_request_key", viewLifecycleOwner) { _, _ ->
            loadDiversions()
        }
    }
}
