package com.evrizo.mobile.android.chat

import android.view.View
import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.chat.ChatViewFragment
import listeners.OpenChatListener
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A contact's chat row starts a direct room with the contact (once) and opens it. */
@RunWith(AppTestRunner::class)
class StartChatTest {
    /** What the contact list and contact details do for "chat"; returns the chat screen it opens. */
    private fun startChat(activity: MainFragmentActivity, contactId: String): ChatViewFragment {
        activity.chatController.openChat(contactId, OpenChatListener(activity, contactId, null))
        return opened(activity)
    }

    private fun opened(activity: MainFragmentActivity): ChatViewFragment {
        AppSession.await { activity.viewModel.selectedContactIds.isEmpty() && activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) is ChatViewFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) as ChatViewFragment
    }

    @Test
    fun chatWithAContactOpensADirectRoomWithThem() {
        val activity = AppSession.mainScreen()
        val alice = ChatTestSupport.signIn()
        val bob = ChatTestSupport.otherUser("bob")
        val bobId = "bob@" + MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "")

        // the chat row of Bob's details (the app's menu settings turn this chat on)
        val details = AppSession.contactDetails(activity, "Bob Baker")
        AppSession.await { details.view?.findViewWithTag<View>("DATA_TYPE_CHAT") != null }
        details.requireView().findViewWithTag<View>("DATA_TYPE_CHAT").performClick()
        val roomId = opened(activity).viewModel.roomData.roomId
        val bobs = bob.roomService().getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) }).single()
        assertEquals(roomId, bobs.roomId)
        assertTrue(bobs.isDirect)

        // a second start, from the chat list, finds the same room
        ChatTestSupport.openChatList(activity)
        assertEquals(roomId, startChat(activity, bobId).viewModel.roomData.roomId)
        assertEquals(listOf(roomId), alice.roomService().getRoomSummaries(roomSummaryQueryParams()).map { it.roomId })
    }
}
