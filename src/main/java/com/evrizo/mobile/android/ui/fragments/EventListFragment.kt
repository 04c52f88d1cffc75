/*
 * Lists calendar events in a RecyclerView, with pull-to-refresh and an add action that opens
 * EventDetailFragment. An EventListViewModel holds the events in LiveData. The fragment observes
 * it, diffs each new list against its own events copy, which the adapter reads, and toggles an
 * empty-state text. If a binderId argument is present, events are streamed for that binder and the
 * current user instead of the general load. A create or edit result under "req_code_create_event"
 * triggers a reload.
 */
package com.evrizo.mobile.android.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calls.EventAdapter
import com.evrizo.engine.sdk.async.AsyncTransaction
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.ParcelCopier
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.events.model.Event
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.adapter.EventView
import com.evrizo.mobile.android.ui.viewmodels.EventListViewModel
import com.evrizo.mobile.android.ui.viewmodels.ViewModelObserver
import app.calendar.diff.EventDiffCallback
import app.events.EventsManager
import app.events.StreamEventsFetcher
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import java.util.ArrayList

class EventListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    var viewModel: EventListViewModel? = null
    var recyclerView: RecyclerView? = null
    var adapter: EventAdapter? = null
    var emptyView: TextView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * A null or empty binderId selects the view model's general load, and any other value selects
     * the per-binder stream in loadEvents.
     */
    var binderId: String? = null
    /**
     * The adapter holds this same list, so the observer must change it in place and never replace
     * it.
     */
    val events: ArrayList<EventView> = ArrayList()
    @JvmField
    val runningTasks = ArrayList<AsyncTransaction<*>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The week start that new events' recurrences use.
        EventsManager.getInstance(EvrizoApplication.Companion.getAppContext()).getFirstDayOfWeek()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.conferencing_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //inflate view
        val view = inflater.inflate(R.layout.event_view_fragment, container, false)
        // Set up view model associated with this fragment
        viewModel = ViewModelProvider(this)[EventListViewModel::class.java]
        // Set up host activity and fragment
        viewModel!!.activity = activity
        viewModel!!.fragment = this
        // Read navigation arguments
        if (arguments != null) {
            binderId = requireArguments().getString("binderId")
        }
        //set up views
        recyclerView = view.findViewById(R.id.event_view_recyclerview)
        emptyView = view.findViewById(R.id.empty_view)
        swipeRefreshLayout = view.findViewById(R.id.swipe_container)
        swipeRefreshLayout!!.setOnRefreshListener(this)
        // Set up list adapter and view lifecycle observers
        adapter = EventAdapter(viewModel!!, events)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        (recyclerView!!.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        emptyView!!.visibility = View.VISIBLE
        recyclerView!!.adapter = adapter
        val model = viewModel!!
        // The view model can outlive the view. The LiveData is created only on first use, so a
        // recreated view reuses it instead of starting over.
        if (model.events == null) {
            model.events = MutableLiveData()
            if (TextUtils.isEmpty(binderId)) {
                model.loadEvents(null)
            }
        }
        model.events!!.observe(viewLifecycleOwner,
            Observer { list: ArrayList<EventView>? ->
                swipeRefreshLayout?.isRefreshing = false
                // The diff compares the old contents of events with the new list. The backing list
                // is then replaced, so the adapter reads the new rows. A null list skips the copy
                // and forces a full refresh instead.
                DiffUtil.calculateDiff(EventDiffCallback(events, list)).dispatchUpdatesTo(adapter!!)
                events.clear()
                if (list != null) {
                    events.addAll(list)
                } else {
                    adapter!!.notifyDataSetChanged()
                }
                // The empty text shows for both a null list and a zero-size list.
                if (list != null && list.size > 0) {
                    emptyView!!.visibility = View.GONE
                } else {
                    emptyView!!.visibility = View.VISIBLE
                }
            })
        //load events
        loadEvents()
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add_conference) {
            openEventEditor(null, false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        for (asyncTransaction in runningTasks) {
            asyncTransaction.cancel(true)
        }
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
    }

    override fun onRefresh() {
        loadEvents()
        // The spinner is turned on here and turned off by the observer when results arrive.
        swipeRefreshLayout!!.isRefreshing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "req_code_create_event",
            viewLifecycleOwner,
            // A created or edited event reloads the list.
            { _, _ -> loadEvents() }
        )
    }

    fun loadEvents() {
        // The general path passes null to the view model and skips the binder stream.
        if (TextUtils.isEmpty(binderId)) {
            viewModel!!.loadEvents(null)
            return
        }
        // Fetch the events of the given binder for the current user
        val model = viewModel!!
        val id = binderId
        val eventsManager = EventsManager.getInstance(EvrizoApplication.Companion.getAppContext())
        val userIdentity = MobileConfig.getInstance().userIdentity
        val fetcher = StreamEventsFetcher(eventsManager, id, userIdentity)
        // ObservableCreate wraps the fetcher as the source. Both the subscription and the results
        // use the io scheduler, so ViewModelObserver receives items off the main thread, with the
        // view model and binder id.
        val observable = ObservableCreate(fetcher)
        val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
        observable.subscribeOn(scheduler).observeOn(scheduler).subscribe(ViewModelObserver(model, id))
    }

    /**
     * A null event opens an empty editor for creating. isOnGoingMeet is stored only when an event
     * is given.
     */
    fun openEventEditor(event: Event?, isOnGoingMeet: Boolean) {
        val eventDetailFragment = EventDetailFragment()
        val oBundle = Bundle()
        if (event != null) {
            oBundle.putParcelable(
                "event_object",
                ParcelCopier.copy(event) as Event
            )
            oBundle.putBoolean("isOnGoingMeet", isOnGoingMeet)
        }
        if (!TextUtils.isEmpty(binderId)) {
            // The binder id is forwarded only when present, so the editor sees the same binder as
            // this list.
            oBundle.putString("binderId", binderId)
        }
        eventDetailFragment.setArguments(oBundle)
        val supportFragmentManager = requireActivity().supportFragmentManager
        // The dialog is shown with tag "create_event" on the activity's fragment manager. Its
        // result comes back through the "req_code_create_event" listener.
        eventDetailFragment.show(supportFragmentManager.beginTransaction(), "create_event")
    }
}
