package com.evrizo.mobile.android.ui.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.EventDetailBinding
import app.databinding.EventDetailBinding2
import app.events.CreateEventSubscriber
import app.events.EventsManager
import app.events.UpdateEventSubscriber
import app.participants.ParticipantsFragment
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.events.model.Event
import com.evrizo.mobile.android.rx.services.events.model.EventParticipant
import com.evrizo.mobile.android.rx.services.events.model.Reminder
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.CreateEventViewModel
import com.google.android.material.chip.Chip
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import timezone.EventAccountInfo
import java.util.Calendar
import java.util.TimeZone

/**
 * The create / edit event form (shown as "create_event" from the event list and as "edit_event"
 * from the event details). Arguments: "event_object" (a copy of the event to edit; without it a
 * new event is created), "isOnGoingMeet" and "binderId". Saving posts the event (create) or puts it
 * under its id (update); EventSaveObserver hands the result to the parent fragment manager under
 * "req_code_create_event" and closes the dialog.
 */
class EventDetailFragment : DialogFragment() {
    lateinit var binding: EventDetailBinding
    lateinit var viewModel: CreateEventViewModel

    /** Id of the time zone the event is scheduled in; set by the time zone picker. */
    @JvmField
    var timeZone: String = TimeZone.getDefault().id

    /** Participants keyed by display name, in the order they were picked. */
    @JvmField
    val participantMap = LinkedHashMap<String, EventParticipant>()

    /** The event the server returned for an update. */
    @JvmField
    var updatedEvent: Event? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.create_event_fragment, container, false)
        binding = EventDetailBinding2(DataBindingUtil.getDefaultComponent(), view)
        viewModel = ViewModelProvider(this).get(CreateEventViewModel::class.java)
        viewModel.activity = requireActivity()
        viewModel.binding = binding
        viewModel.listener = this

        val event = arguments?.getParcelable<Event>("event_object") ?: Event()
        if (!event.timeZone.isNullOrEmpty()) {
            timeZone = event.timeZone
        }
        event.timeZone = timeZone
        if (event.startDateTime.isNullOrEmpty() || event.endDateTime.isNullOrEmpty()) {
            // A new event starts now and lasts an hour.
            viewModel.endCalendar.add(Calendar.MINUTE, 60)
            event.startDateTime = AppUtils.formatIsoUtc(viewModel.startCalendar.time)
            event.endDateTime = AppUtils.formatIsoUtc(viewModel.endCalendar.time)
        } else {
            viewModel.startCalendar.time = AppUtils.parseIsoUtc(event.startDateTime)
            viewModel.endCalendar.time = AppUtils.parseIsoUtc(event.endDateTime)
        }
        viewModel.eventData = EventAccountInfo(TimeZone.getTimeZone(timeZone), viewModel.startCalendar.timeInMillis)
        for (participant in event.eventParticipants.orEmpty()) {
            if (!participantMap.containsKey(participant.displayName)) {
                participantMap[participant.displayName] = participant
            }
        }

        binding.setFragment(this)
        binding.setViewModel(viewModel)
        binding.setEvent(event)
        binding.executePendingBindings()

        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.toolbar.menu.add(Menu.NONE, SAVE_ITEM, Menu.NONE, R.string.button_ok)
            .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == SAVE_ITEM) {
                saveEvent()
            }
            true
        }

        // The repeat row offers "does not repeat" (item 10) and the custom recurrence editor (item 11).
        binding.recurrenceRow.setOnClickListener { row ->
            val popup = PopupMenu(requireContext(), row)
            popup.menu.add(Menu.NONE, 10, Menu.NONE, R.string.event_repeat_none)
            popup.menu.add(Menu.NONE, 11, Menu.NONE, R.string.event_repeat_custom)
            popup.setOnMenuItemClickListener(RecurrenceMenuItemListener(this))
            popup.show()
        }

        // The participants row opens the participant picker with the current list.
        binding.attendeesRow.setOnClickListener {
            val picker = ParticipantsFragment()
            val args = Bundle()
            args.putParcelableArrayList("listParam", ArrayList(participantMap.values))
            picker.arguments = args
            picker.show(requireActivity().supportFragmentManager, "participants")
        }

        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.setFragmentResultListener("repeat_req_code", viewLifecycleOwner, EventResultListener(this, 0))
        fragmentManager.setFragmentResultListener("participants_req_code", viewLifecycleOwner, EventResultListener(this, 1))

        updateEventUi()
        onParticipantsChanged(ArrayList(participantMap.values))
        return view
    }

    /** Redraws the dates, times, time zone and recurrence from the view model and the event. */
    fun updateEventUi() {
        CreateEventViewModel.refreshDisplay(viewModel)
        updateRepeatText()
    }

    fun updateRepeatText() {
        binding.cancelText.text = viewModel.getRecurrenceText()
    }

    /** Called by the date and time pickers after the start or end moved. */
    fun onEventChanged() {
        binding.invalidateAll()
    }

    /** Shows the participants as chips; the hint is shown while there are none. */
    fun onParticipantsChanged(participants: List<EventParticipant>) {
        binding.event?.setEventParticipants(ArrayList(participantMap.values))
        binding.categoryChips.removeAllViews()
        for (participant in participantMap.values) {
            val chip = Chip(requireContext())
            chip.text = participant.displayName
            binding.categoryChips.addView(chip)
        }
        binding.attendeesText.visibility = if (participants.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Picks the minutes of the e-mail reminder (true) or of the SMS reminder (false). */
    fun setReminderOption(email: Boolean) {
        val reminders = Reminder.values()
        AlertDialog.Builder(requireContext())
            .setItems(resources.getStringArray(R.array.reminder_time)) { dialog, which ->
                val minutes = reminders[which].reminderMin
                if (email) {
                    binding.event?.setMinutesBeforeMeetingReminder(minutes)
                } else {
                    binding.event?.setMinutesBeforeMeetingSMS(minutes)
                }
                binding.invalidateAll()
                dialog.dismiss()
            }
            .show()
    }

    /** Creates the event, or updates it when it already has an id. */
    fun saveEvent() {
        val event = binding.event ?: return
        event.setName(binding.descriptionEdit.text.toString())
        event.setTimeZone(timeZone)
        event.setEventParticipants(ArrayList(participantMap.values))
        val progressDialog = ProgressDialog(activity)
        progressDialog.setMessage(getString(R.string.please_wait))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        val eventsManager = EventsManager.getInstance(EvrizoApplication.Companion.getMainThread())
        val eventId = event.id
        if (eventId != null) {
            ObservableCreate(UpdateEventSubscriber(eventsManager, eventId.toString(), event.toJson()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EventSaveObserver(this, progressDialog, 0))
        } else {
            ObservableCreate(CreateEventSubscriber(eventsManager, event.toJson()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EventSaveObserver(this, progressDialog, 1))
        }
    }

    companion object {
        private const val SAVE_ITEM = 1
    }
}
