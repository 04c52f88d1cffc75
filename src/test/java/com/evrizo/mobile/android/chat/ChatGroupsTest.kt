/*
 * Drives group chats through the UI. Alice signs in and Bob and Carol are made as other users.
 * From the chat list's menu she creates a group named "Team" with Bob and starts it. From the chat
 * view she reopens the same group screen to rename it and add Carol. Every UI step waits with
 * AppSession.await on a fragment tag or on visible text, because fragments and room state settle
 * asynchronously. Results are checked on the server side through each user's joined rooms.
 */
package com.evrizo.mobile.android.chat

import android.view.View
import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.chat.AddParticipantFragment
import com.evrizo.mobile.android.ui.chat.ChatViewCallbacks
import com.evrizo.mobile.android.ui.chat.ChatViewFragment
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A group is created from the chat list's menu with participants picked from the directory, then renamed and joined by another participant from its chat. */
@RunWith(AppTestRunner::class)
class ChatGroupsTest {
    /** The group dialog's add button, the picker's search, a tap on the result and the picker's done button. */
    private fun addParticipant(activity: MainFragmentActivity, group: View, count: String, query: String, name: String) {
        // The count label is passed in because its text changes as people join, from "1
        // Participant" to "2 Participants".
        ChatTestSupport.clickAfter(group, count)
        val fm = activity.supportFragmentManager
        // Waits for the fragment to be resumed, not just found, because requireView and searchView
        // below need its view created.
        AppSession.await { (fm.findFragmentByTag("addParticipantsFragment") as? AddParticipantFragment)?.isResumed == true }
        val picker = fm.findFragmentByTag("addParticipantsFragment") as AddParticipantFragment
        // The false argument sets the query without submitting it, so the loop below relies on
        // results appearing as the query changes.
        picker.searchView.setQuery(query, false)
        AppSession.await { ChatTestSupport.texts(picker.requireView()).contains(name) }
        ChatTestSupport.click(picker.requireView(), name)
        ChatTestSupport.clickAfter(picker.requireView(), null)
        // Returning only after the picker is gone means callers read the updated group screen, not
        // the picker's.
        AppSession.await { fm.findFragmentByTag("addParticipantsFragment") == null }
    }

    /**
     * Filters on JOIN only, so a room counts once the user has joined it, not while they are
     * merely invited.
     */
    private fun joined(user: Session) = user.roomService().getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) })

    @Test
    fun groupIsCreatedFromTheChatListAndEditedFromItsChat() {
        val activity = AppSession.mainScreen()
        ChatTestSupport.signIn()
        val bob = ChatTestSupport.otherUser("bob")
        val carol = ChatTestSupport.otherUser("carol")
        ChatTestSupport.openChatList(activity)
        val fm = activity.supportFragmentManager

        shadowOf(activity).clickMenuItem(R.id.new_group_chat)
        AppSession.await { fm.findFragmentByTag("createGroupFragment")?.isResumed == true }
        var group = fm.findFragmentByTag("createGroupFragment")!!.requireView()
        // A new group starts with its creator as the only participant.
        AppSession.await { ChatTestSupport.texts(group).contains("1 Participant") }
        ChatTestSupport.type(group, "Team")
        addParticipant(activity, group, "1 Participant", "bob", "Bob Baker")
        AppSession.await { ChatTestSupport.texts(group).contains("2 Participants") }
        ChatTestSupport.clickAfter(group, "Start group Chat")
        AppSession.await { fm.findFragmentById(R.id.main_content_frame) is ChatViewFragment }
        val chat = fm.findFragmentById(R.id.main_content_frame) as ChatViewFragment
        // Bob's joined rooms are exactly this one, so the start button created the room and Bob
        // joined it.
        assertEquals(listOf("Team"), joined(bob).map { it.name })

        // the chat's details open the group for editing: Carol is added and the group renamed
        ChatViewCallbacks(chat, 5).invoke()
        // Editing reuses the createGroupFragment tag, so the same screen serves both creating and
        // editing.
        AppSession.await { fm.findFragmentByTag("createGroupFragment")?.isResumed == true }
        // Reassigned because this is a new fragment instance; the earlier view would be stale.
        group = fm.findFragmentByTag("createGroupFragment")!!.requireView()
        AppSession.await { ChatTestSupport.texts(group).contains("Team") }
        ChatTestSupport.clickAfter(group, "Team")
        // Tapping the name opens a rename dialog, reached as the latest dialog Robolectric
        // recorded.
        val rename = ShadowDialog.getLatestDialog().window!!.decorView
        ChatTestSupport.type(rename, "Team A")
        ChatTestSupport.click(rename, "Button ok")
        // Finds the current count text, e.g. "2 Participants", instead of hard-coding it.
        addParticipant(activity, group, ChatTestSupport.texts(group).first { it.endsWith("Participants") }, "carol", "Carol Clark")
        // Waits because both Carol's join and the new name reach her room summaries
        // asynchronously.
        AppSession.await { joined(carol).map { it.name } == listOf("Team A") }
        // Carol joined the chat view's own room, not a second room.
        assertEquals(chat.viewModel.roomData.roomId, joined(carol).single().roomId)
    }
}
