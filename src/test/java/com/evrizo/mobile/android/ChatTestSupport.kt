package com.evrizo.mobile.android

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.StandInBackend
import com.evrizo.mobile.android.chat.MatrixConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.MatrixConfiguration
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/**
 * The chat side of a signed-in app (AppSession: "alice", whose user config turns chat on), her chat started
 * the way the app's start starts it (EvrizoApplication.updateJwtAndInitializeChat), and other users as sessions of their own devices.
 */
object ChatTestSupport {
    @JvmStatic
    lateinit var backend: String

    /** Signs "alice" in to the app and its chat; returns the app's chat session. */
    @JvmStatic
    fun signIn(): Session {
        val app = RuntimeEnvironment.getApplication() as EvrizoApplication
        // A device's package manager names the app's process after its package; Robolectric leaves it null, and
        // WorkManager then takes this for a secondary process and runs no work (RefreshTokenWorker).
        app.applicationInfo.processName = app.packageName
        backend = AppSession.start()
        GlobalScope.launch(Dispatchers.IO) { app.updateJwtAndInitializeChat() }
        AppSession.await { MatrixConfigManager.session != null && MatrixConfigManager.isSessionInitiallySynced() }
        return MatrixConfigManager.session!!
    }

    /** Switches the main screen to the chat list from its side menu. */
    @JvmStatic
    fun openChatList(activity: com.evrizo.mobile.android.ui.MainFragmentActivity) {
        val menu = activity.supportFragmentManager.findFragmentById(com.evrizo.mobile.android.tele2.R.id.main_menu_list) as com.evrizo.mobile.android.ui.fragments.MainMenuFragment
        menu.entryViews[menu.entries.first { it.label == com.evrizo.mobile.android.tele2.R.string.menu_chat }]!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        // frames follow the clock from here: an own message's row (SentMessageRow's infinite transition) asks for a frame in every frame
        ShadowChoreographer.setPaused(true)
    }

    /** Carol's group "Project X" with Alice invited, and Carol's first message in it, "Deploy at 5"; Carol's side of the room. */
    @JvmStatic
    fun projectRoom(carol: Session, alice: Session): Room {
        val room = carol.getRoom(runBlocking { carol.roomService().createRoom(CreateRoomParams().apply { name = "Project X"; invitedUserIds.add(alice.myUserId) }) })!!
        room.sendService().sendTextMessage("Deploy at 5")
        return room
    }

    /** Another user's own device signed in to the same homeserver (with a JWT from the backend's SMG login). */
    @JvmStatic
    fun otherUser(uid: String): Session {
        val activation = activate(uid)
        val tokens = request("POST", "$backend/api-user/login/mobiletoken/realm/evrizo/client/mobile-app",
            JSONObject().put("identity", uid + "@" + activation.getString("domain")).put("ticket", activation.getString("ticket")))
        val matrix = Matrix(RuntimeEnvironment.getApplication(), MatrixConfiguration())
        return runBlocking {
            matrix.authenticationService().getLoginFlow(HomeServerConnectionConfig.Builder().withHomeServerUri(Uri.parse(backend)).withAllowHttpConnection(true).build())
            matrix.authenticationService().getLoginWizard().loginCustom(mapOf("type" to "m.login.token", "token" to tokens.getString("accessToken")))
        }
    }

    /** Activates a user on the backend stand-in (activation code route): userId, domain, ticket, baseUrl. */
    @JvmStatic
    fun activate(uid: String): JSONObject {
        val code = URL("$backend/api/device/activation?uid=$uid&deviceType=android&instanceId=test-$uid").openConnection() as HttpURLConnection
        check(code.responseCode == 200) { "activation code: ${code.responseCode}" }
        return request("POST", "$backend/api/device/activation?uid=$uid&instanceId=test-$uid&activationCode=${StandInBackend.sentCode(uid)}", null)
    }

    private fun request(method: String, url: String, body: JSONObject?): JSONObject {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { out -> body?.let { out.write(it.toString().toByteArray()) } }
        return JSONObject(c.inputStream.readBytes().toString(Charsets.UTF_8))
    }

    /** Every text on the Compose screens under [view] (unmerged), in order; inline content (a placeholder's alternate text) is no text a user sees. */
    @JvmStatic
    fun texts(view: View): List<String> = nodes(view).flatMap { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { withoutInlineContent(it) }) + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun withoutInlineContent(text: AnnotatedString): String {
        val out = StringBuilder(text.text)
        text.getStringAnnotations("androidx.compose.foundation.text.inlineContent", 0, text.length).sortedByDescending { it.start }
            .forEach { out.delete(it.start, it.end) }
        return out.toString()
    }

    /** Clicks (or long-clicks) the clickable node holding (or around) the node showing [text]. */
    @JvmStatic
    @JvmOverloads
    fun click(view: View, text: String, long: Boolean = false) {
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        var node: SemanticsNode? = nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { withoutInlineContent(it) == text } || n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) }
            ?: throw AssertionError("no \"$text\" in ${texts(view)}")
        while (node != null && !node.config.contains(action)) node = node.parent
        node!!.config[action].action!!.invoke()
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Scrolls the first list under [view] to its item [index], as a user's scroll leaves it. */
    @JvmStatic
    fun scrollTo(view: View, index: Int) {
        nodes(view).first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Touches [root] at ([x], [y]) with a tap gesture, as a finger gives it. */
    @JvmStatic
    fun tap(root: View, x: Float, y: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Types into the first text field under [view], once the screen has settled (as Compose's test rule waits for idle first). */
    @JvmStatic
    fun type(view: View, text: String) {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        nodes(view).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Clicks the first button after the first text field under [view] (the chat input's icon-only send button). */
    @JvmStatic
    fun send(view: View) {
        val all = nodes(view)
        all.drop(all.indexOfFirst { it.config.contains(SemanticsActions.SetText) } + 1).first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Clicks the [nth] clickable node after the node showing [text] (an icon-only button beside a label), or the last one when [text] is null (a floating action button). */
    @JvmStatic
    fun clickAfter(view: View, text: String?, nth: Int = 0) {
        val all = nodes(view)
        val from = if (text == null) 0 else all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        check(from >= 0) { "no \"$text\" in ${texts(view)}" }
        val buttons = all.drop(from + 1).filter { it.config.contains(SemanticsActions.OnClick) }
        (if (text == null) buttons.last() else buttons[nth]).config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val roots = ArrayList<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        // A device lays Compose out again in its draw pass, which Robolectric leaves out: done here, as Compose's test rule does.
        roots.forEach { it.measureAndLayoutForTest() }
        val out = ArrayList<SemanticsNode>()
        fun collect(n: SemanticsNode) {
            out.add(n)
            n.children.forEach { collect(it) }
        }
        roots.forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }
}
