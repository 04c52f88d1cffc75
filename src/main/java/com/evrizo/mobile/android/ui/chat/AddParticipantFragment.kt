/*
 * Shows a dialog for picking chat participants, with the list drawn in Compose and a search field
 * in the toolbar. The "roomWrapper" argument list goes into the view model's contacts when
 * "isEditGroup" is set, and into its participants otherwise. Search text reaches the view model
 * only after a 400 ms pause. The back key is routed to handleBack, which first closes an open
 * search, then either sets the view model's isSearching flag or dismisses the dialog.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel

class AddParticipantFragment : ModalBaseFragment() {

    lateinit var viewModel: AddParticipantsViewModel
    lateinit var searchView: SearchView
    /**
     * This main-thread handler is used only to debounce search input, so clearing all of its
     * callbacks cancels just the pending search.
     */
    private val handler = Handler(Looper.getMainLooper())
    var isEditGroup = false
    /**
     * searchMenuItem and searchView are assigned only in onCreateMenu, so handleBack relies on the
     * toolbar menu having been created first.
     */
    lateinit var searchMenuItem:MenuItem


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The typed getParcelableArrayList overload exists from API 33; older releases use the
        // untyped one. A missing bundle or key gives null, and then nothing is added.
        val participantToAdd: ArrayList<ParticipantsWrapper>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("roomWrapper", ParticipantsWrapper::class.java)
        } else {
            arguments?.getParcelableArrayList("roomWrapper")
        }
        isEditGroup = arguments?.getBoolean("isEditGroup")?:false


        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val layout = inflater.inflate(R.layout.fragment_add_participant_view, container, false)

        viewModel = ViewModelProvider(this)[AddParticipantsViewModel::class.java]
        if (participantToAdd != null)
            if (isEditGroup)
                viewModel.contacts.addAll(participantToAdd)
            else
                viewModel.participants.addAll(participantToAdd)


        layout.findViewById<View>(R.id.toolbar)


        val participantComposeView = layout.findViewById<ComposeView>(R.id.participant_compose_view)!!
        participantComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(
                ComposableLambdaImpl(-1489478420, true, ChatFragmentComposeContent(this@AddParticipantFragment, 3)) as @Composable () -> Unit
            )
        }
        return layout
    }

    override fun onResume() {
        super.onResume()
        // This is set again on each resume; DialogKeyListener type 0 sends back-key releases to
        // handleBack.
        dialog?.setOnKeyListener(DialogKeyListener(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setNavigationOnClickListener(ChatClickListener(this))

        // The provider is bound to viewLifecycleOwner at RESUMED, so the menu is shown only while
        // the view is resumed and is removed when it drops below that state.
        toolbar.addMenuProvider(object : MenuProvider, SearchView.OnQueryTextListener {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.matrix_add_participants_menu, menu)
                searchMenuItem = menu.findItem(R.id.search)
                searchView = searchMenuItem.actionView as SearchView
                searchView.setOnQueryTextListener(this)
                searchView.queryHint = getString(R.string.menu_search)
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing "a" then "b" within 400 ms cancels the "a" search, so only
                // setSearchContact("b") runs, 400 ms after the last keystroke.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    viewModel.setSearchContact(newText)
                }, 400)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * The order matters here. An expanded search is collapsed first. With pending invites or
     * chosen participants, the dialog stays open and only isSearching is set. Otherwise the dialog
     * closes.
     */
    fun handleBack(){
        if (!searchView.isIconified){
            searchMenuItem.collapseActionView()
        } else if (viewModel.hasPendingInvites || viewModel.participants.isNotEmpty()) {
            viewModel.isSearching.value = true

        } else {
            dismiss()
        }

    }
}
