package com.evrizo.mobile.android.chat

import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ChatViewCallbacks
import com.evrizo.mobile.android.ui.chat.ChatViewFragment
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.timeline.getRelationContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A room opened from the chat list shows its messages, sends new messages and replies, and keeps a failed send, whose menu resends or deletes it. */
@RunWith(AppTestRunner::class)
class ChatViewTest {
    /** The window of the open popup menu. */
    private fun popup(): android.view.View = android.view.WindowManagerGlobal.getInstance().windowViews.last()

    @Test
    fun chatViewSendsRepliesAndResendsOrDeletesAFailedSend() {
        val activity = AppSession.mainScreen()
        val alice = ChatTestSupport.signIn()
        val carol = ChatTestSupport.otherUser("carol")
        ChatTestSupport.openChatList(activity)
        val carolsRoom = ChatTestSupport.projectRoom(carol, alice)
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

        // back in the room, her failed message's menu resends it and it arrives
        runBlocking { carolsRoom.membershipService().invite(alice.myUserId) }
        // frames follow the clock: an open Compose popup asks for a frame in every frame
        ShadowChoreographer.setPaused(true)
        ChatTestSupport.click(screen, "Failed to send tap to see options")
        ChatTestSupport.click(popup(), "Resend")
        AppSession.await { carolsRoom.roomSummary()!!.latestPreviewableEvent!!.root.content?.get("body") == "Still there?" }

        // removed again, the menu deletes a failed message: gone from her screen, the room still shown
        runBlocking { carolsRoom.membershipService().remove(alice.myUserId) }
        ChatTestSupport.type(screen, "Bye")
        ChatTestSupport.send(screen)
        AppSession.await { ChatTestSupport.texts(screen).contains("Failed to send tap to see options") }
        ChatTestSupport.click(screen, "Failed to send tap to see options")
        ChatTestSupport.click(popup(), "Delete")
        AppSession.await { ChatTestSupport.texts(screen).let { "Bye" !in it && "Still there?" in it } }

        // a tap on a message without a link opens nothing (a phone has no app for its words as an address)
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        tapOn(screen, "On it")
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** Touches the middle of the text starting with [text] with a tap gesture, as a finger gives it. */
    private fun tapOn(view: android.view.View, text: String) {
        ChatTestSupport.texts(view) // lays the screen out
        fun roots(v: android.view.View): List<android.view.View> = if (v is RootForTest) listOf(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }) n else n.children.firstNotNullOfOrNull { find(it) }
        for (root in roots(view)) {
            val node = find((root as RootForTest).semanticsOwner.unmergedRootSemanticsNode) ?: continue
            return ChatTestSupport.tap(root, node.boundsInRoot.center.x, node.boundsInRoot.center.y)
        }
        throw AssertionError("no \"$text\" in ${ChatTestSupport.texts(view)}")
    }
}
