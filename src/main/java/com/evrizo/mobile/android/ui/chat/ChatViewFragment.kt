/*
 * Hosts one chat room's Compose screen and ties it to the activity. The support action bar is
 * hidden from resume until stop, and the room is recorded in ActiveChatHolder from start to stop.
 * On start, the room's notification is cancelled and the app bar is refreshed; on stop, message
 * loading is cancelled. Results from the group edit and leave dialogs arrive through listeners
 * registered in onViewCreated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.evrizo.mobile.android.NotificationHandler
import com.evrizo.mobile.android.chat.ActiveChatHolder
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import javax.inject.Inject
import logging.Logger2

/**
 * Chat screen built in Compose. Group edits and leave requests arrive as fragment results.
 */
class ChatViewFragment : ChatViewBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ChatViewViewModel.ChatViewViewModelFactory

    val viewModel: ChatViewViewModel by viewModels { ChatViewCallbacks(this, 2).invoke() as ViewModelProvider.Factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger2.log(Log.DEBUG, "noti", "now going to set view")
        return ComposeView(requireContext()).apply {
            // The app theme wraps the chat view, both drawn by ChatViewContentHandler.
            setContent(ComposableLambdaImpl(-1320375213, true, ChatViewContentHandler(this@ChatViewFragment, 2)) as @Composable () -> Unit)
        }

    }

    override fun onResume() {
        // The cast requires the host activity to be a MainFragmentActivity; any other host throws
        // ClassCastException.
        val mainActivity = activity as MainFragmentActivity
        mainActivity.supportActionBar?.hide()
        viewModel.updateAppBar()
        // The read marker is re-read from the room summary on every resume, and it becomes null
        // when there is no room.
        viewModel.chatViewRepository.run {
            readMarkerId = room?.roomSummary()?.readMarkerId
        }

        super.onResume()
    }


    override fun onStart() {
        super.onStart()
        viewModel.updateAppBar()
        // Removes the notification posted with this room's id as its tag, together with the fixed
        // id given here.
        NotificationHandler.getNotificationManager().cancel(viewModel.roomData.roomId, 123879)
        ActiveChatHolder.activeRoomId = viewModel.roomData.roomId
    }

    override fun onStop() {
        super.onStop()
        val mainActivity = activity as MainFragmentActivity
        mainActivity.supportActionBar?.show()
        // Undoes what onStart and onResume set: the action bar is shown again, and this room is no
        // longer recorded as the active one.
        ActiveChatHolder.activeRoomId = ""
        viewModel.chatViewRepository.cancelLoadingMessages()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An edited group replaces the room's name, avatar and participants.
        setFragmentResultListener("request_group_obj", ChatViewContentHandler(this, 0))

        // Goes back only when the result says the group was left.
        setFragmentResultListener("request_leave_group", ChatViewContentHandler(this, 1))

        // Even an empty observer keeps messagesLiveData active while the view lifecycle is
        // started.
        viewModel.messagesLiveData.observe(viewLifecycleOwner) { }
    }
}
