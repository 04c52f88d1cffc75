package app.participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.SearchFormBinding
import com.evrizo.mobile.android.conference.Participant
import com.evrizo.mobile.android.rx.services.events.model.EventParticipant
import com.evrizo.mobile.android.tele2.R
import com.google.android.material.chip.Chip

/**
 * An event's participants, picked from the create / edit event form's participants row: the chosen
 * ones as chips (a chip's close icon drops it) with their count, and a search field whose
 * suggestions are the server's and the phone's contacts (ParticipantAdapter). Done hands the list
 * back to the form ("participants_req_code", "listParam") and closes; the arrow closes unchanged.
 */
class ParticipantsFragment : DialogFragment() {
    lateinit var binding: SearchFormBinding
    lateinit var viewModel: ParticipantsViewModel
    lateinit var adapter: ParticipantAdapter
    /** The chosen participants, in the order they were picked ("listParam" to start with). */
    val participants = ArrayList<EventParticipant>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_entry_chips, container, false)
        viewModel = ViewModelProvider(this)[ParticipantsViewModel::class.java]
        arguments?.getParcelableArrayList<EventParticipant>("listParam")?.let { participants.addAll(it) }
        adapter = ParticipantAdapter(this, ArrayList())
        binding.headerText.threshold = 2
        binding.headerText.setAdapter(adapter)
        binding.headerText.setOnItemClickListener { _, _, position, _ ->
            add(adapter.getItem(position) as Participant)
            binding.headerText.setText("")
        }
        binding.searchField.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.searchField.setNavigationOnClickListener { dismiss() }
        binding.searchField.menu.add(Menu.NONE, DONE_ITEM, Menu.NONE, R.string.button_ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding.searchField.setOnMenuItemClickListener { done(); true }
        showChips()
        return binding.root
    }

    /** A suggestion picked: the participant joins the list, once. */
    fun add(participant: Participant) {
        val chosen = EventParticipant()
        chosen.id = participant.id
        chosen.firstName = participant.firstName
        chosen.lastName = participant.lastName
        chosen.setEmail(participant.email)
        chosen.setBusinessPhone(participant.businessPhone)
        chosen.setMobilePhone(participant.mobilePhone)
        if (!participants.contains(chosen)) participants.add(chosen)
        showChips()
    }

    fun showChips() {
        binding.chipGroup.removeAllViews()
        for (participant in participants) {
            val chip = Chip(requireContext())
            chip.text = participant.displayName
            chip.isCloseIconVisible = true
            chip.setOnCloseIconClickListener {
                participants.remove(participant)
                showChips()
            }
            binding.chipGroup.addView(chip)
        }
        binding.toolbar.text = resources.getQuantityString(R.plurals.participant_plural, participants.size, participants.size)
    }

    fun done() {
        val result = Bundle()
        result.putParcelableArrayList("listParam", participants)
        requireActivity().supportFragmentManager.setFragmentResult("participants_req_code", result)
        dismiss()
    }

    companion object {
        private const val DONE_ITEM = 1
    }
}
