/*
 * Shows the chat list as Compose content and opens one chat room when the fragment's arguments
 * carry a "roomId". While the fragment is resumed, the view model is registered with
 * MatrixConfigManager as a session config listener. On resume the room opens at once if a Matrix
 * session exists; otherwise a collector on viewModel.sessionActive waits for the session.
 * openChatView finds the room on the IO dispatcher, fills in missing contact info from the
 * "contactDTO" argument, and moves to the main thread for openChatFragment, which replaces this
 * fragment with a ChatViewFragment. The menu is added once the session has finished its first
 * sync.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import org.gallarel.android.sdk.api.session.getRoomSummary

class ChatListFragment : ChatListBaseFragment() {
    private val tag: String = "ChatListFragment"
    /**
     * Assigned in onCreateView, so onResume, onPause and the extension functions that read it need
     * the view to have been created first, or Kotlin throws an uninitialized-property error.
     */
    lateinit var viewModel: ChatListViewModel
    var searchView: SearchView? = null
    /**
     * Holds the sessionActive collector started in onResume so that a later resume can cancel it
     * before launching a new one.
     */
    private var sessionActiveJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[ChatListViewModel::class.java]
        return ComposeView(requireContext()).apply {
            // The composable body comes from ChatListResultCallback bound to this fragment, and
            // the cast gives setContent the plain composable function type it expects.
            setContent(
                ComposableLambdaImpl(-1457224733, true, ChatListResultCallback(this@ChatListFragment, 3)) as @Composable () -> Unit
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration made in onResume, so the view model gets session config events
        // only while the fragment is resumed.
        MatrixConfigManager.removeSessionConfigListener(viewModel)
    }

    override fun onResume() {
        (activity as MainFragmentActivity).setActionBarTitle(
            resources.getString(R.string.menu_chat)
        )
        super.onResume()
        Logger2.log(
            Log.DEBUG, tag, "onResume called in chat list view"
        )
        MatrixConfigManager.addSessionConfigListener(viewModel)
        // When there is no "roomId" argument, the resume does nothing more than set the title and
        // register the listener.
        if (arguments?.getString("roomId") != null) {
            if ((arguments?.getString("roomId")) != null &&
                MatrixConfigManager.currentSession != null
            ) {
                Logger2.log(
                    Log.DEBUG, tag, "Has Argument in ChatList " + "and roomId is not null"
                )
                openChatView()
                return
            }
            // Wait for the Matrix session before opening the requested room
            sessionActiveJob?.cancel()
            // Each true emission opens the room while "roomId" is still present; openChatView
            // clears the arguments after its lookup, so later emissions stop opening it.
            sessionActiveJob = lifecycleScope.launch {
                viewModel.sessionActive.collect { active: Boolean ->
                    if (active && arguments?.getString("roomId") != null) {
                        Logger2.log(
                            Log.DEBUG,
                            tag,
                            "Matrix session is available now so opening the desired chat"
                        )
                        openChatView()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the session has already synced, the menu is added at once; otherwise the code waits
        // for viewModel.syncEnabled to emit true.
        if (MatrixConfigManager.isSessionInitiallySynced()) {
            // The provider is tied to viewLifecycleOwner and shown only while RESUMED, so it goes
            // away with this view.
            requireActivity().addMenuProvider(
                ChatListMenuHandler(this@ChatListFragment), viewLifecycleOwner, Lifecycle.State.RESUMED
            )
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.syncEnabled.collect { isEnabled: Boolean ->
                if (isEnabled) {
                    requireActivity().addMenuProvider(
                        ChatListMenuHandler(this@ChatListFragment),
                        viewLifecycleOwner,
                        Lifecycle.State.RESUMED
                    )
                }
            }
        }
    }

    /**
     * Must run on the main thread because it performs a fragment replacement, which is why callers
     * switch to Dispatchers.Main. The passed contactDTO only fills a null contactInfo and never
     * overwrites one already on the wrapper.
     */
    fun openChatFragment(roomDataWrapper: RoomDataWrapper, contactDTO: ContactDTO?) {
        Logger2.log(
            Log.DEBUG, tag, "going to open the ChatView"
        )
        val chatViewFragment = ChatViewFragment()
        val bundle = Bundle()
        if (roomDataWrapper.contactInfo == null && contactDTO != null) {
            roomDataWrapper.contactInfo = contactDTO
        }
        bundle.putParcelable("roomDataWrapper", roomDataWrapper)
        chatViewFragment.arguments = bundle
        (requireActivity() as MainFragmentActivity).replaceFragment(
            chatViewFragment, false
        )
    }

    /**
     * Opens the room named by the "roomId" argument, if it can be found.
     */
    fun openChatView() {
        val roomId = arguments?.getString("roomId")
        if (roomId == null) {
            return
        }
        // Launched on the view lifecycle scope, so the lookup is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val repository = viewModel.repository
                // Look the room up among the loaded rooms first, then in the Matrix session
                val roomDataWrapper = repository.rooms.value?.firstOrNull { it.roomId == roomId }
                    ?: repository.session?.getRoomSummary(roomId)?.let { roomSummary ->
                        repository.getRoomDataWrapper(roomId, roomSummary, false)
                    }
                Logger2.log(
                    Log.DEBUG,
                    tag,
                    "getRoomDataWrapper and result is $roomDataWrapper"
                )
                // When the room is not found, nothing opens, but the arguments are still cleared
                // below.
                if (roomDataWrapper != null) {
                    var contactInfo = roomDataWrapper.contactInfo
                    if (contactInfo == null) {
                        // On API 33 and later the typed getParcelable overload is used; older
                        // versions fall back to the untyped call.
                        contactInfo = arguments?.let { bundle ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                                "contactDTO",
                                ContactDTO::class.java
                            ) else bundle.getParcelable("contactDTO")
                        }
                    }
                    if (roomDataWrapper.contactInfo == null && contactInfo != null) {
                        roomDataWrapper.contactInfo = contactInfo
                    }
                    Logger2.log(
                        Log.DEBUG, "avatar", "contactDTO obj " + roomDataWrapper.contactInfo
                    )
                    // The fragment transaction in openChatFragment has to leave the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        openChatFragment(roomDataWrapper, contactInfo)
                    }
                }
                // Clearing "roomId" stops a later onResume, such as returning to this list from
                // the chat, from opening the same room again.
                arguments?.clear()
            }
        }
    }
}
