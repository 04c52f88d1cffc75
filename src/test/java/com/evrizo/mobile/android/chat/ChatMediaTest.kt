package com.evrizo.mobile.android.chat

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ChatViewFragment
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Media preview: an image sent to a room shows as a preview in the chat view (the room handed to it keeps the image through a parcel); tapping it fetches the image and opens it in a viewer. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Coil decodes through ImageDecoder, which only native graphics has here
class ChatMediaTest {
    @Test
    fun tappingAnImageMessageOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        val activity = AppSession.mainScreen()
        val alice = ChatTestSupport.signIn()
        val carol = ChatTestSupport.otherUser("carol")
        ChatTestSupport.openChatList(activity)
        val roomId = runBlocking { carol.roomService().createRoom(CreateRoomParams().apply { name = "Photos"; invitedUserIds.add(alice.myUserId) }) }
        val photo = File(app.cacheDir, "holiday.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        carol.getRoom(roomId)!!.sendService().sendMedia(
            ContentAttachmentData(photo.length(), 8, 8, "Holiday photo", Uri.fromFile(photo), "image/png", ContentAttachmentData.Type.IMAGE), false, emptySet())
        // a photo viewer on the phone
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.View")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })

        val screen = activity.findViewById<View>(R.id.main_content_frame)!!
        AppSession.await { ChatTestSupport.texts(screen).let { t -> t.contains("Photos") && t.any { it.endsWith("Holiday photo") } } }
        ChatTestSupport.click(screen, "Photos")
        AppSession.await { activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) is ChatViewFragment }
        AppSession.await { ChatTestSupport.texts(screen).contains("Holiday photo") }

        // the room handed to the chat view keeps its last message's file through a parcel, as a device saves the screen's state
        val args = activity.supportFragmentManager.findFragmentById(R.id.main_content_frame)!!.requireArguments()
        val parcel = Parcel.obtain().apply { writeBundle(args); setDataPosition(0) }
        val file = parcel.readBundle(app.classLoader)!!.getParcelable<RoomDataWrapper>("roomDataWrapper")!!.lastMessageFileInfo!!
        assertEquals(listOf("Holiday photo", args.getParcelable<RoomDataWrapper>("roomDataWrapper")!!.lastMessageFileInfo!!.mimeType), listOf(file.fileName, file.mimeType))

        while (shadowOf(app).nextStartedActivity != null) Unit // the screens opened so far
        tapAbove(screen, "Holiday photo")
        AppSession.await { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("image/*", opened.type)
        assertEquals(true, File(app.cacheDir, "chat_media_cache").listFiles()!!.any { it.name.endsWith(".png") && it.length() > 0 })
    }

    /** Touches the preview drawn above the file name [text] (a tap gesture, as a finger gives it). */
    private fun tapAbove(view: View, text: String) {
        ChatTestSupport.texts(view) // lays the screen out
        val roots = ArrayList<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        for (root in roots) {
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }) n else n.children.firstNotNullOfOrNull { find(it) }
            val node = find(root.semanticsOwner.unmergedRootSemanticsNode) ?: continue
            val x = node.boundsInRoot.left + 20f
            val y = node.boundsInRoot.top - 40f
            ChatTestSupport.tap(root as View, x, y)
            return
        }
        throw AssertionError("no \"$text\" in ${ChatTestSupport.texts(view)}")
    }
}
