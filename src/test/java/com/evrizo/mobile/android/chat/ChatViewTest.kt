package com.evrizo.mobile.android.chat

import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ChatViewCallbacks
import com.evrizo.mobile.android.ui.chat.ChatViewFragment
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.timeline.getRelationContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Job 33: a room opened from the chat list shows its messages, sends new messages and replies, and keeps a failed send. */
@RunWith(AppTestRunner::class)
class ChatViewTest {
    @Test
    fun chatViewSendsRepliesAndKeepsAFailedSend() {
        val activity = AppSession.mainScreen()
        val alice = ChatTestSupport.signIn()
        val carol = ChatTestSupport.otherUser("carol")
        ChatTestSupport.openChatList(activity)
        val roomId = runBlocking { carol.roomService().createRoom(CreateRoomParams().apply { name = "Project X"; invitedUserIds.add(alice.myUserId) }) }
        val carolsRoom = carol.getRoom(roomId)!!
        carolsRoom.sendService().sendTextMessage("Deploy at 5")
        val deploy = carolsRoom.roomSummary()!!.latestPreviewableEvent!!.eventId

        val screen = activity.findViewById<android.view.View>(R.id.main_content_frame)!!
        AppSession.await { ChatTestSupport.texts(screen).contains("Project X") }
        ChatTestSupport.click(screen, "Project X")
        AppSession.await { activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) is ChatViewFragment }
        val chat = activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) as ChatViewFragment
        AppSession.await { ChatTestSupport.texts(screen).contains("Deploy at 5") }

        ChatTestSupport.type(screen, "On it")
        ChatTestSupport.send(screen)
        AppSession.await { carolsRoom.roomSummary()!!.latestPreviewableEvent!!.root.content?.get("body") == "On it" }

        // swiping Carol's message replies to it
        val message = chat.viewModel.chatViewRepository.messages.value!!.first { it.messageId == deploy }
        chat.viewModel.setMessageAction(message, MessageState.MessageActionType.Reply)
        ChatViewCallbacks(chat, 1).invoke()
        ChatTestSupport.type(screen, "Done")
        ChatTestSupport.send(screen)
        AppSession.await { carolsRoom.roomSummary()!!.latestPreviewableEvent!!.root.content?.get("body").toString().endsWith("Done") }
        assertEquals(deploy, carolsRoom.roomSummary()!!.latestPreviewableEvent!!.getRelationContent()?.inReplyTo?.eventId)

        // Carol removes Alice: her next message fails; it stays on her screen, not in the room
        runBlocking { carolsRoom.membershipService().remove(alice.myUserId) }
        ChatTestSupport.type(screen, "Still there?")
        ChatTestSupport.send(screen)
        AppSession.await { ChatTestSupport.texts(screen).contains("Still there?") }
        assertTrue(carolsRoom.timelineService().createTimeline(null, org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings(20)).getSnapshot().none { it.root.content?.get("body") == "Still there?" })
    }
}
