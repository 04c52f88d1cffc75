package com.evrizo.mobile.android.chat

import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ChatListFragment
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer

/** The chat list shows Alice's rooms with their last message and unread count, follows new messages, and leaves a group from its menu. */
@RunWith(AppTestRunner::class)
class ChatListTest {
    @Test
    fun chatListShowsRoomsWithUnreadCountAndLastMessage() {
        val activity = AppSession.mainScreen()
        val alice = ChatTestSupport.signIn()
        val bob = ChatTestSupport.otherUser("bob")
        val carol = ChatTestSupport.otherUser("carol")
        val direct = runBlocking { bob.roomService().createRoom(CreateRoomParams().apply { setDirectMessage(); invitedUserIds.add(alice.myUserId) }) }
        bob.getRoom(direct)!!.sendService().sendTextMessage("Hi Alice")
        bob.getRoom(direct)!!.sendService().sendTextMessage("Are you there?")
        val project = ChatTestSupport.projectRoom(carol, alice)
        ChatTestSupport.openChatList(activity)

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) is ChatListFragment)
        val screen = activity.findViewById<android.view.View>(R.id.main_content_frame)!!
        AppSession.await { ChatTestSupport.texts(screen).any { it.endsWith("Deploy at 5") } }
        val shown = ChatTestSupport.texts(screen)
        assertTrue(shown.toString(), shown.contains("Project X") && shown.any { it.endsWith("Are you there?") } && shown.contains("2"))

        // a new message moves into the list with the room's new count
        bob.getRoom(direct)!!.sendService().sendTextMessage("Lunch?")
        AppSession.await { ChatTestSupport.texts(screen).let { t -> t.any { it.endsWith("Lunch?") } && t.contains("3") } }

        // a group room's long-press menu leaves it (an open Compose popup asks for a frame in every frame)
        ShadowChoreographer.setPaused(true)
        ChatTestSupport.click(screen, "Project X", long = true)
        ChatTestSupport.click(android.view.WindowManagerGlobal.getInstance().windowViews.last(), "Collaboration leave")
        AppSession.await { alice.roomService().getRoomSummary(project.roomId)?.membership == Membership.LEAVE }
    }
}
