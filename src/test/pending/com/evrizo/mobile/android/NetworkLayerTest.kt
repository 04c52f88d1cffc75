package com.evrizo.mobile.android

import app.network3.HeadersJsonObjectRequest
import app.network3.VolleyManager
import backend.StandInBackend
import com.android.volley.Response
import com.evrizo.mobile.android.rx.services.token.JwtTokenManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** The app's network layer against the stand-in backend: user config, JWT login and refresh, the ticket. */
@RunWith(AppTestRunner::class)
class NetworkLayerTest {
    private lateinit var base: String
    private val config get() = MobileConfig.getInstance()

    @Before
    fun setUp() {
        base = StandInBackend.start(0)
        for ((key, url) in StandInBackend.settings()) {
            if (key != "activationHost") config.putString(MobileConfig.Keys.valueOf(key), url)
        }
        config.putString(MobileConfig.Keys.UserName, "alice")
        config.putString(MobileConfig.Keys.UserDomain, "stand-in.test")
        config.putString(MobileConfig.Keys.Ticket, activate("alice"))
    }

    @After
    fun tearDown() = StandInBackend.stop()

    @Test
    fun userConfigIsFetchedAndApplied() {
        UserConfigManager.getInstance().requestUpdate()
        await { config.getString(MobileConfig.Keys.SmgConfigRealm, "").isNotEmpty() }
        assertEquals("evrizo", config.getString(MobileConfig.Keys.SmgConfigRealm, ""))
        assertEquals("mobile-app", config.getString(MobileConfig.Keys.SmgConfigMobileClientId, ""))
    }

    @Test
    fun jwtIsFetchedThenRefreshedWhenExpired() {
        config.putString(MobileConfig.Keys.SmgConfigRealm, "evrizo")
        config.putString(MobileConfig.Keys.SmgConfigMobileClientId, "mobile-app")
        val first = update()
        assertTrue(first.isTokenModified)
        val refresh = config.getEncryptedString(MobileConfig.Keys.JwtRefreshToken)

        // an access token that expired a minute ago: the stored refresh token gets a new one
        val enc = Base64.getUrlEncoder().withoutPadding()
        val expired = enc.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            enc.encodeToString("{\"sub\":\"user:fed-1:alice\",\"exp\":${System.currentTimeMillis() / 1000 - 60}}".toByteArray()) + ".x"
        config.putEncryptedString(MobileConfig.Keys.JwtAccessToken, expired)
        val second = update()
        assertTrue(second.isTokenModified)
        assertNotEquals(expired, config.getEncryptedString(MobileConfig.Keys.JwtAccessToken))
        assertNotEquals(refresh, second.tokenResponse!!.refreshToken)
    }

    @Test
    fun ticketAuthorisesAndBadTicketIsRefused() {
        assertEquals(200, contactList())
        config.putString(MobileConfig.Keys.Ticket, "bad-ticket")
        assertEquals(401, contactList())
    }

    /** Status of a contact list request sent through the app's queue. */
    private fun contactList(): Int {
        val status = CompletableDeferred<Int>()
        val request = HeadersJsonObjectRequest(0, ApiUrls.contactsListUrl().toString(), null,
            Response.Listener<JSONObject> { status.complete(200) },
            Response.ErrorListener { status.complete(VolleyManager.getStatusCode(it)) })
        VolleyManager.getInstance(EvrizoApplication.instance).createRequestQueue().add(request)
        await { status.isCompleted }
        return status.getCompleted()
    }

    private fun update(): JwtTokenManager.TokenResult {
        val result = GlobalScope.async(Dispatchers.IO) { JwtTokenManager.updateToken() }
        await { result.isCompleted }
        return result.getCompleted()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** Device activation with the code the stand-in "sends by SMS"; returns the ticket. */
    private fun activate(user: String): String {
        val query = "uid=$user&deviceType=android&instanceId=test"
        http("GET", "$base/api/device/activation?$query")
        val answer = http("POST", "$base/api/device/activation?$query&activationCode=${StandInBackend.sentCode(user)}")
        return JSONObject(answer).getString("ticket")
    }

    private fun http(method: String, url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.bufferedReader().readText()
    }
}
