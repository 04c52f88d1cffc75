package com.evrizo.mobile.android.chat

import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ChatViewFragment
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.getRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Reading a room further back than its first window (one chat session a JVM, so a class of its own). */
@RunWith(AppTestRunner::class)
class ChatPagingTest {
    /** A long room opens on its latest 30 events; paging back, as the list does at its top, brings the older messages. */
    @Test
    fun pagingBackLoadsOlderMessages() {
        val activity = AppSession.mainScreen()
        val alice = ChatTestSupport.signIn()
        val carol = ChatTestSupport.otherUser("carol")
        ChatTestSupport.openChatList(activity)
        val carolsRoom = ChatTestSupport.projectRoom(carol, alice)
        val screen = activity.findViewById<android.view.View>(R.id.main_content_frame)!!
        AppSession.await { ChatTestSupport.texts(screen).contains("Project X") }
        for (i in 1..40) carolsRoom.sendService().sendTextMessage("Step $i")
        // all read, so the room opens with no unread events added to its first window
        AppSession.await { alice.getRoom(carolsRoom.roomId)!!.roomSummary()!!.latestPreviewableEvent!!.root.content?.get("body") == "Step 40" }
        runBlocking { alice.getRoom(carolsRoom.roomId)!!.readService().markAsRead() }
        assertEquals(0, alice.getRoom(carolsRoom.roomId)!!.roomSummary()!!.notificationCount)
        ChatTestSupport.click(screen, "Project X")
        AppSession.await { activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) is ChatViewFragment }
        val repository = (activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) as ChatViewFragment).viewModel.chatViewRepository
        AppSession.await { repository.messages.value.orEmpty().any { it.messageContent == "Step 40" } }
        repository.loadMoreMessage()
        AppSession.await { repository.messages.value.orEmpty().any { it.messageContent == "Deploy at 5" } }
        // scrolled back to older messages, the list stays there: it doesn't jump back to the newest
        AppSession.await { ChatTestSupport.texts(screen).contains("Step 40") }
        ChatTestSupport.scrollTo(screen, 20)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(ChatTestSupport.texts(screen).contains("Step 40"))
    }
}
