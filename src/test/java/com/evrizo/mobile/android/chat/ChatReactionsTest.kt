package com.evrizo.mobile.android.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ChatViewFragment
import org.gallarel.android.sdk.api.session.getRoom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The chat view reads the room as it shows it, and a long press reacts to a message with an emoji from the picker (native graphics: the picker lists only emoji the fonts can draw); the reactions sheet removes her own reaction. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatReactionsTest {
    /** The views shown under [v]. */
    private fun shownViews(v: View): List<View> =
        (if (v.isShown) listOf(v) else emptyList()) + if (v is ViewGroup) (0 until v.childCount).flatMap { shownViews(v.getChildAt(it)) } else emptyList()

    /** The emoji picker's emoji cells (its EmojiView is internal to the library). */
    private fun emojiViews(v: View): List<View> = shownViews(v).filter { it.javaClass.simpleName == "EmojiView" }

    /** The reactions under a bubble, each drawn as "emoji count" in an Android text view. */
    private fun reaction(v: View, text: String): TextView? = shownViews(v).firstOrNull { it is TextView && it.text.toString() == text } as TextView?

    /** Taps [target] as a finger does, through the Compose view that holds it. */
    private fun tap(target: View) {
        val root = generateSequence(target.parent) { it.parent }.first { it is RootForTest } as View
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { root.getLocationInWindow(it) }
        ChatTestSupport.tap(root, (at[0] - origin[0] + target.width / 2).toFloat(), (at[1] - origin[1] + target.height / 2).toFloat())
    }

    @Test
    fun openingARoomReadsItAndALongPressReactsAndTheSheetRemovesIt() {
        val activity = AppSession.mainScreen()
        val alice = ChatTestSupport.signIn()
        val carol = ChatTestSupport.otherUser("carol")
        ChatTestSupport.openChatList(activity)
        val carolsRoom = ChatTestSupport.projectRoom(carol, alice)
        val deploy = carolsRoom.roomSummary()!!.latestPreviewableEvent!!.eventId

        val screen = activity.findViewById<View>(R.id.main_content_frame)!!
        AppSession.await { ChatTestSupport.texts(screen).contains("Project X") }
        ChatTestSupport.click(screen, "Project X")
        AppSession.await { ChatTestSupport.texts(screen).contains("Deploy at 5") }
        // shown is read: Carol sees Alice's receipt on her message, Alice's unread count is gone
        AppSession.await { carolsRoom.readService().getUserReadReceipt(alice.myUserId) == deploy }
        assertEquals(0, alice.getRoom(carolsRoom.roomId)!!.roomSummary()!!.notificationCount)

        // a long press opens the emoji picker; the picked emoji reacts to the message
        ChatTestSupport.click(screen, "Deploy at 5", long = true)
        AppSession.await { emojiViews(screen).isNotEmpty() }
        emojiViews(screen).first().performClick()
        AppSession.await { carolsRoom.timelineService().getTimelineEvent(deploy)?.annotations?.reactionsSummary?.size == 1 }
        val emoji = carolsRoom.timelineService().getTimelineEvent(deploy)!!.annotations!!.reactionsSummary.single().key
        AppSession.await { ChatTestSupport.texts(screen); reaction(screen, "$emoji 1") != null } // texts() lays the screen out

        // tapping the reactions under the message opens the sheet; her own row offers to remove hers
        tap(reaction(screen, "$emoji 1")!!)
        AppSession.await { ChatTestSupport.texts(screen).contains("Tap to remove") }
        ChatTestSupport.click(screen, "Tap to remove")
        // gone from the room and from the bubble (the hidden sheet keeps its last page composed)
        val chat = activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) as ChatViewFragment
        AppSession.await { carolsRoom.timelineService().getTimelineEvent(deploy)?.annotations?.reactionsSummary.isNullOrEmpty() &&
            chat.viewModel.chatViewRepository.messages.value!!.first { it.messageId == deploy }.bottomEmojisModel?.reactions.isNullOrEmpty() }
    }
}
