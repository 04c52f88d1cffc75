package com.evrizo.mobile.android.ui.chat

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.evrizo.mobile.android.NotificationHandler
import com.evrizo.mobile.android.chat.ActiveChatHolder
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import javax.inject.Inject
import logging.Logger2

/**
 * Chat screen built in Compose. Contact taps open a DM chat on top of it, and group name, topic
 * and leave requests arrive as fragment results.
 */
class ChatViewFragment : ChatViewBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ChatViewViewModel.ChatViewViewModelFactory

    val viewModel: ChatViewViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger2.log(Log.DEBUG, "noti", "now going to set view")
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(requireContext()){

                    // Starts from the current lifecycle state in case composition begins after
                    // STARTED. Later it is set true only by the start event and false by contact,
                    // dismiss and leave actions.
                    val isStarted = remember { mutableStateOf(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) }
                    ObserveLifecycleEvents(onStart = {
                        isStarted.value = true
                    }) { }

                    // Dialog flags are Compose state passed to KChatView as values, so changing
                    // one recomposes the view.
                    val showDialog = remember { mutableStateOf(false) }
                    val showDeleteDialog = remember { mutableStateOf(false) }
                    val showLeaveDialog = remember { mutableStateOf(false) }

                    // The DM chat is added, not replaced, over R.id.container, so this fragment
                    // stays underneath. A back press pops it with right_out while this view stays
                    // put.
                    KChatView(requireContext(), viewModel,
                        onContactClicked = { contact ->
                            showDialog.value = false
                            isStarted.value = false

                            val contactId = contact.mxid()
                            Logger2.d("noti", "onContactClicked id " + contactId)
                            val bundle = bundleOf(
                                "contactId" to contactId
                            )

                            val fragment = DMChatFragment()
                            fragment.arguments = bundle
                            val fragmentTransaction =
                                requireActivity().supportFragmentManager.beginTransaction()
                            fragmentTransaction.setCustomAnimations(
                                R.anim.right_in, R.anim.stay,
                                R.anim.stay, R.anim.right_out,
                            )
                            fragmentTransaction.add(R.id.container, fragment, fragment.TAG)
                            fragmentTransaction.addToBackStack(fragment.TAG)
                            fragmentTransaction.commit()
                        }, showDialog.value, showDeleteDialog.value, showLeaveDialog.value,
                        onDismissDialog = {
                            showDialog.value = false
                            isStarted.value = false
                        },
                        onShowDeleteDialog = { showDeleteDialog.value = true },
                        onDismissDeleteDialog = {
                            showDeleteDialog.value = false
                            isStarted.value = false
                        },
                        onShowLeaveDialog = {
                            isStarted.value = false
                            showLeaveDialog.value = true
                        },
                        onDismissLeaveDialog = {
                            showLeaveDialog.value = false
                        },
                        onOpenSetting = {
                            showDialog.value =false
                            showDeleteDialog.value = false
                            showLeaveDialog.value = false
                            setFragmentResultListener(Constants.REQUEST_DELETE_DM_GROUP) { _, bundle ->
                                showDialog.value =false
                                // Registered on every settings open. A new listener for the same
                                // request key replaces the earlier one, so only one is active.
                                showDeleteDialog.value = false
                                showLeaveDialog.value = false
                            }
                            openChatSettingFragment()
                        },
                        isStarted.value)

                    // The Unit key runs this once per entry into composition. onDispose logs when
                    // the content leaves it.
                    DisposableEffect(Unit) {
                        onDispose {
                            Logger2.d("ChatViewFragment", "KMsgChatView (AppTheme) onDispose")
                        }
                    }
                }

            }
        }

    }

    override fun onResume() {
        // The host activity must be a MainFragmentActivity, or this cast throws.
        val mainActivity = activity as MainFragmentActivity
        mainActivity.supportActionBar?.hide()
        // Refresh runs here as well as in onStart, so a resume without a stop still reloads.
        viewModel.refresh()
        // Stays null when the room or its summary is absent.
        viewModel.repository.run {
            readMarkerId = room?.roomSummary()?.readMarkerId
        }

        super.onResume()
    }


    override fun onStart() {
        super.onStart()
        viewModel.refresh()
        // Clears the notification posted with this room id as its tag.
        NotificationHandler.notificationManager.cancel(viewModel.roomArgs.roomId, 123879)
        // Set here and reset in onStop, so it holds this room's id only while the fragment is
        // started.
        ActiveChatHolder.activeRoomId = viewModel.roomArgs.roomId
    }

    override fun onStop() {
        super.onStop()
        val mainActivity = activity as MainFragmentActivity
        mainActivity.supportActionBar?.show()
        ActiveChatHolder.activeRoomId = ""
        // Stops message loading once the screen is no longer visible.
        viewModel.repository.cancelLoadingMessages()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Name and topic are applied independently, and null or empty values are skipped. A result
        // can therefore update either one, both or neither.
        setFragmentResultListener("request_group_obj"){_, bundle->
            val groupName = bundle.getString("groupName")
            val message = bundle.getString("message")

            if(groupName?.isNotEmpty() ==true){
                viewModel.sendState(GROUP_TYPE.GROUP_NAME,groupName)
            }

            if (message?.isNotEmpty() ==true){
                viewModel.sendState(GROUP_TYPE.GROUP_TOPIC,message)
            }
        }

        // Leaves on any result; the bundle content is not read.
        setFragmentResultListener("request_leave_group"){_, bundle->
            leaveGroup()
        }

        // The empty observer still keeps the LiveData active while the view is at least started.
        viewModel.getLastMessage().observe(viewLifecycleOwner) { }
    }
}
