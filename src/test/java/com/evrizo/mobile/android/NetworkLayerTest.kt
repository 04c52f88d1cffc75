/*
 * Exercises the network layer against the backend that AppSession.start brings up and whose base
 * url it returns. The config test relies on that start having fetched and applied the user config
 * already. The JWT test runs JwtTokenManager.updateToken off the main thread, then plants an
 * expired access token to force a refresh. The ticket test sends a contact list request through
 * VolleyManager's queue, first with the stored ticket and then with a bad one. Every async step is
 * awaited by polling while pumping the main looper.
 */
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
    /**
     * Calls MobileConfig.getInstance() on every use instead of holding one instance.
     */
    private val config get() = MobileConfig.getInstance()

    @Before
    fun setUp() {
        base = AppSession.start()
    }

    @After
    fun tearDown() = AppSession.stop()

    @Test
    fun userConfigIsFetchedAndApplied() {
        assertEquals("evrizo", config.getString(MobileConfig.Keys.SmgConfigRealm, ""))
        assertEquals("mobile-app", config.getString(MobileConfig.Keys.SmgConfigMobileClientId, ""))
    }

    @Test
    fun jwtIsFetchedThenRefreshedWhenExpired() {
        // Sets the realm and client id the config test expects from the user config, so the login
        // has them whether or not the fetch already wrote them.
        config.putString(MobileConfig.Keys.SmgConfigRealm, "evrizo")
        config.putString(MobileConfig.Keys.SmgConfigMobileClientId, "mobile-app")
        // the app may have logged in already on the config's SMG change; either way a token is stored
        update()
        assertTrue(config.getEncryptedString(MobileConfig.Keys.JwtAccessToken).isNotEmpty())
        val refresh = config.getEncryptedString(MobileConfig.Keys.JwtRefreshToken)

        // an access token that expired a minute ago: the stored refresh token gets a new one
        val enc = Base64.getUrlEncoder().withoutPadding()
        // An unsigned token: a header with alg none, a payload whose exp is now in seconds minus
        // 60 (at 1000 s it is 940), and a dummy signature.
        val expired = enc.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            enc.encodeToString("{\"sub\":\"user:fed-1:alice\",\"exp\":${System.currentTimeMillis() / 1000 - 60}}".toByteArray()) + ".x"
        config.putEncryptedString(MobileConfig.Keys.JwtAccessToken, expired)
        val second = update()
        // isTokenModified shows the stored access token was replaced, and the refresh token in the
        // reply differs from the one stored before.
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
        // Method 0 is GET in Volley. Both listeners complete the deferred, a success as 200 and an
        // error with the status VolleyManager extracts, e.g. 401 for the bad ticket.
        val request = HeadersJsonObjectRequest(0, ApiUrls.contactsListUrl().toString(), null,
            Response.Listener<JSONObject> { status.complete(200) },
            Response.ErrorListener { status.complete(VolleyManager.getStatusCode(it)) })
        VolleyManager.getInstance(EvrizoApplication.instance).createRequestQueue().add(request)
        await { status.isCompleted }
        return status.getCompleted()
    }

    private fun update(): JwtTokenManager.TokenResult {
        // Runs updateToken on the IO dispatcher, off the main thread that await keeps pumping.
        val result = GlobalScope.async(Dispatchers.IO) { JwtTokenManager.updateToken() }
        await { result.isCompleted }
        return result.getCompleted()
    }

    /**
     * Polls for up to ten seconds. Each round advances the main looper by 20 ms, running whatever
     * falls due, then sleeps 20 ms so background threads can move on. If done() is still false at
     * the end, the test fails with "timed out".
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
