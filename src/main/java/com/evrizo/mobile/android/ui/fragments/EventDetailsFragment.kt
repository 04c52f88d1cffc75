/*
 * Shows one event from its "eventViewObj" argument, bound through data binding, with edit and
 * delete actions in the options menu. Only the organiser sees these actions. Edit opens an
 * EventDetailFragment dialog. Its result arrives under "req_code_create_event" and replaces the
 * shown event with its next occurrence. Delete asks for confirmation first, and the wording
 * depends on whether the event recurs.
 */
package com.evrizo.mobile.android.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.ParcelCopier
import com.evrizo.mobile.android.rx.services.events.model.Event
import com.evrizo.mobile.android.rx.services.events.model.RecurringType
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.adapter.EventView
import com.evrizo.mobile.android.ui.viewmodels.FragmentHostViewModel
import app.databinding.EventItemBinding
import logging.Logger2
import app.events2.EventsUtil

class EventDetailsFragment : Fragment() {
    var viewModel: FragmentHostViewModel? = null
    @JvmField
    var eventView: EventView? = null
    var binding: EventItemBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment gets no onCreateOptionsMenu or onPrepareOptionsMenu
        // calls, and the edit and delete items never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.event_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<EventItemBinding>(
            inflater,
            R.layout.event_details_fragment, container, false, null
        )
        // The view model belongs to this fragment alone and receives the host activity before
        // binding.
        viewModel = ViewModelProvider(this)[FragmentHostViewModel::class.java]
        viewModel!!.activity = activity
        // If the argument is missing, eventView stays null. The layout is then returned unbound,
        // and onPrepareOptionsMenu hides both actions.
        if (arguments != null && requireArguments().containsKey("eventViewObj")) {
            eventView = requireArguments().getParcelable<Parcelable>("eventViewObj") as EventView?
        }
        if (eventView != null) {
            binding!!.setViewModel(viewModel)
            // This line and the menu handlers below rely on eventView being set, so the edit and
            // delete paths assume the menu was prepared first.
            Logger2.log(Log.DEBUG, "EventDetailsFragment : ", (eventView)!!.title)
            binding!!.setEvent(eventView)
            binding!!.executePendingBindings()
        }
        return binding!!.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit) {
            val eventDetailFragment = EventDetailFragment()
            val bundle = Bundle()
            // For example, with a start of 10:30 and a current time of 10:21, 10:20 <= 10:21
            // holds, so the editor gets isOnGoingMeet = true.
            val event = ParcelCopier.copy((eventView)!!.event) as Event
            // A meeting counts as ongoing from ten minutes before its start
            val isOnGoingMeet = eventView!!.startDate.time - 10 * 60 * 1000 <= System.currentTimeMillis()
            bundle.putBoolean("isOnGoingMeet", isOnGoingMeet)
            bundle.putParcelable("event_object", event)
            eventDetailFragment.setArguments(bundle)
            eventDetailFragment.show(requireActivity().supportFragmentManager, "edit_event")
            return true
        } else if (item.itemId == R.id.delete) {
            var message = getString(R.string.delete_confirmation)
            // For recurring events, the prompt switches to the "delete all" text with a question
            // mark added, because the action covers every occurrence.
            if (eventView!!.recurringType != RecurringType.NONE) {
                message = getString(R.string.schedule_item_menu_delete_all) + "?"
            }
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setMessage(message)
            // OK hands this fragment to ContactsSyncConfirmListener, and Cancel only dismisses the
            // dialog.
            builder.setPositiveButton(getString(R.string.button_ok), ContactsSyncConfirmListener(this))
            builder.setNegativeButton(getString(R.string.button_cancel), DismissDialogListener())
            builder.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Edit and delete show only when the current user's identity equals the event's organiser
        // id. A missing event hides both.
        val itemsVisible = eventView != null && MobileConfig.getInstance().userIdentity == eventView!!.organiserId
        menu.findItem(R.id.edit).isVisible = itemsVisible
        menu.findItem(R.id.delete).isVisible = itemsVisible
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on the activity's fragment manager, because that is where the
        // editor dialog is shown. Tying it to viewLifecycleOwner removes it when this view is
        // destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "req_code_create_event",
            viewLifecycleOwner,
            // The edited event comes back under "event_object"; its next occurrence is shown.
            { _, result ->
                val event = result.getParcelable<Event>("event_object")
                if (event != null) {
                    eventView = EventsUtil.getNextOccurrence(event)
                    binding!!.setEvent(eventView)
                    binding!!.executePendingBindings()
                    // Invalidating the menu runs onPrepareOptionsMenu again, so the actions follow
                    // the organiser of the updated event.
                    requireActivity().invalidateOptionsMenu()
                }
            }
        )
    }

}
