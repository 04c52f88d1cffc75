/*
 * Opens a direct chat with a contact for the main activity. A contact id already present in the
 * view model's selectedContactIds is skipped. Otherwise the contact is looked up in the directory,
 * a Matrix user id is derived from it, the chat repository is asked for a direct room, and a
 * ChatViewFragment for that room is swapped in when a Matrix session exists. Every branch casts
 * the completion listener to OpenChatListener and its activity to MainFragmentActivity, so both
 * types are required. Each return path removes the listener's contact id from the activity view
 * model's selectedContactIds and turns the loading state off.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.TypedMarker
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.chat.ChatViewFragment
import kotlinx.coroutines.CoroutineScope
import listeners.OpenChatListener
import logging.Logger2

// Resolves the contact's Matrix id, creates a direct room and opens it in the activity
internal class StartChatBlock(
    private val viewModel: MainFragmentActivityViewModel,
    private val contactId: String,
    private val onCompletionListener: TypedMarker<RoomDataWrapper>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // add reports false when the collection is unchanged, which means the id is already there.
        // This call then only cleans up and returns without fetching the contact.
        if (!viewModel.selectedContactIds.add(contactId)) {
            Logger2.log(Log.DEBUG, viewModel.tag, "Already in the waiting list : $contactId, Skipped")
            val listener = onCompletionListener as OpenChatListener
            val activity = listener.activity as MainFragmentActivity
            activity.viewModel.selectedContactIds.remove(listener.contactId as String)
            activity.setLoading(false)
            return
        }
        val matrixId: String?
        val contact = viewModel.contactsRepository.getDirectoryContact(contactId)
        if (contact == null) {
            Logger2.log(Log.DEBUG, viewModel.tag, "Couldn't fetch the Directory Contact")
            val listener = onCompletionListener as OpenChatListener
            val activity = listener.activity as MainFragmentActivity
            activity.viewModel.selectedContactIds.remove(listener.contactId as String)
            activity.setLoading(false)
            return
        }
        // A non-empty uepId becomes a full Matrix id using the configured home server; for
        // example, uepId abc and server hs give @abc:hs, and an unset server leaves @abc:. Without
        // a uepId, ChatUtil builds the id from contactId instead.
        if (!TextUtils.isEmpty(contact.uepId)) {
            val uepId: String = contact.uepId!!
            matrixId = if (uepId.length > 0) {
                "@" + uepId + ":" + MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixHomeServer, "")
            } else {
                null
            }
        } else {
            matrixId = ChatUtil.buildMatrixUserId(contactId)
        }
        // If neither source produced an id, the else branch only cleans up, so no room is
        // requested.
        if (!TextUtils.isEmpty(matrixId)) {
            Logger2.log(
                Log.DEBUG, viewModel.tag, "matrixId is " +
                        matrixId + ", will start the chat now: "
            )
            val roomDataWrapper = viewModel.chatServiceRepository.createDirectRoom(matrixId!!)
            if (roomDataWrapper != null) {
                val listener = onCompletionListener as OpenChatListener
                val activity = listener.activity as MainFragmentActivity
                activity.viewModel.selectedContactIds.remove(listener.contactId as String)
                // The room's contactInfo is filled from the listener's ContactDTO only when the
                // room came back without one, so existing info is never overwritten.
                if (roomDataWrapper.contactInfo == null) {
                    val contactDTO = listener.contactDTO as ContactDTO?
                    if (contactDTO != null) {
                        roomDataWrapper.contactInfo = contactDTO
                    }
                }
                // Without a current Matrix session no fragment is opened, but the loading state is
                // still cleared below.
                if (MatrixConfigManager.currentSession != null) {
                    Logger2.log(
                        Log.DEBUG, "MainFragmentLogs", "going to openChatFragment: " +
                                roomDataWrapper.roomId
                    )
                    val chatFragment: Fragment = ChatViewFragment()
                    val args = Bundle()
                    args.putParcelable("roomDataWrapper", roomDataWrapper)
                    chatFragment.setArguments(args)
                    activity.replaceFragment(chatFragment, false)
                }
                activity.setLoading(false)
            } else {
                val listener = onCompletionListener as OpenChatListener
                val activity = listener.activity as MainFragmentActivity
                activity.viewModel.selectedContactIds.remove(listener.contactId as String)
                activity.setLoading(false)
            }
        } else {
            val listener = onCompletionListener as OpenChatListener
            val activity = listener.activity as MainFragmentActivity
            activity.viewModel.selectedContactIds.remove(listener.contactId as String)
            activity.setLoading(false)
            return
        }
    }
}
