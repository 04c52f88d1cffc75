package com.evrizo.mobile.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL
import java.util.function.BooleanSupplier

/**
 * The chat side of a signed-in app (AppSession: "alice", whose user config turns chat on and names the
 * SMG token server), her chat started the way the app starts it
 * (EvrizoApplication.updateJwtAndInitializeChat), and other users as sessions of their own devices.
 */
object ChatTestSupport {
    @JvmStatic
    lateinit var backend: String

    /** Signs "alice" in to the app and its chat; returns the app's chat session. */
    @JvmStatic
    fun signIn(): Session {
        keystore.AndroidKeyStoreStandIn.install()
        // AppSession.start() (alice's user config) fails at present on the stand-in's config answer, so the
        // settings that config gives chat are set here: chat on, the SMG realm and client.
        backend = StandInBackend.start(0)
        val app = RuntimeEnvironment.getApplication() as EvrizoApplication
        AppSession.online(app)
        val activation = activate("alice")
        val config = MobileConfig.getInstance()
        for ((k, v) in StandInBackend.settings()) if (k != "activationHost") config.putString(MobileConfig.Keys.valueOf(k), v)
        config.putString(MobileConfig.Keys.UserName, activation.getString("userId"))
        config.putString(MobileConfig.Keys.UserDomain, activation.getString("domain"))
        config.putString(MobileConfig.Keys.Ticket, activation.getString("ticket"))
        config.putString(MobileConfig.Keys.SmgConfigRealm, "evrizo")
        config.putString(MobileConfig.Keys.SmgConfigMobileClientId, "mobile-app")
        config.putBoolean(MobileConfig.Keys.FeatureChat, true)
        GlobalScope.launch(Dispatchers.IO) { app.updateJwtAndInitializeChat() }
        await { MatrixConfigManager.session != null && MatrixConfigManager.isSessionInitiallySynced() }
        return MatrixConfigManager.session!!
    }

    /** The main screen, as the launcher opens it (on the contact list); open it before signing in. */
    @JvmStatic
    fun mainScreen(): com.evrizo.mobile.android.ui.MainFragmentActivity {
        // Robolectric connects bound services with a null binder, so firebase-sessions' client throws on its own
        // thread once an activity starts (and Crashlytics then ends the JVM): that failure of the host is dropped.
        val app = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.SessionLifecycleClient") }) app?.uncaughtException(t, e)
        }
        return AppSession.mainScreen()
    }

    /** Switches the main screen to the chat list from its side menu. */
    @JvmStatic
    fun openChatList(activity: com.evrizo.mobile.android.ui.MainFragmentActivity) {
        val menu = activity.supportFragmentManager.findFragmentById(com.evrizo.mobile.android.tele2.R.id.main_menu_list) as com.evrizo.mobile.android.ui.fragments.MainMenuFragment
        menu.entryViews[menu.entries.first { it.label == com.evrizo.mobile.android.tele2.R.string.menu_chat }]!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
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

    /** Runs the main looper (where Volley and LiveData deliver) until the condition holds, for up to 20 s. */
    @JvmStatic
    fun await(condition: BooleanSupplier) {
        val end = System.currentTimeMillis() + 20000
        while (!condition.asBoolean) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Every text on the Compose screens under [view] (unmerged), in order. */
    @JvmStatic
    fun texts(view: View): List<String> = nodes(view).flatMap { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Clicks the clickable node holding (or around) the node showing [text]. */
    @JvmStatic
    fun click(view: View, text: String) {
        var node: SemanticsNode? = nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) }
            ?: throw AssertionError("no \"$text\" in ${texts(view)}")
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Types into the first text field under [view]. */
    @JvmStatic
    fun type(view: View, text: String) {
        nodes(view).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Clicks the button next to the first text field under [view] (an icon-only send button). */
    @JvmStatic
    fun clickNextToField(view: View) {
        val field = nodes(view).first { it.config.contains(SemanticsActions.SetText) }
        var n: SemanticsNode = field
        while (n.parent!!.children.indexOf(n) == n.parent!!.children.lastIndex) n = n.parent!!
        val button = n.parent!!.children[n.parent!!.children.indexOf(n) + 1]
        button.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val roots = ArrayList<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        val out = ArrayList<SemanticsNode>()
        fun collect(n: SemanticsNode) {
            out.add(n)
            n.children.forEach { collect(it) }
        }
        roots.forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }
}
