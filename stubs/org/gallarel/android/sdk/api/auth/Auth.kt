// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.auth

import android.content.Context
import android.util.Base64
import org.gallarel.android.sdk.api.MatrixConfiguration
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.auth.login.LoginWizard
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.internal.server.HomeServer
import org.gallarel.android.sdk.internal.server.ServerError
import org.gallarel.android.sdk.internal.server.UserRecord
import org.gallarel.android.sdk.internal.server.UserView
import org.json.JSONObject
import java.security.MessageDigest

data class Credentials(val userId: String, val accessToken: String, val refreshToken: String?, val homeServer: String?, val deviceId: String)

data class SessionParams(val credentials: Credentials, val homeServerConnectionConfig: HomeServerConnectionConfig) {
    val userId: String get() = credentials.userId
    val deviceId: String get() = credentials.deviceId
    val homeServerUrlBase: String get() = homeServerConnectionConfig.homeServerUri.toString()
}

data class LoginFlowResult(val supportedLoginTypes: List<String>, val homeServerUrl: String)

class AuthenticationService internal constructor(private val context: Context, private val configuration: MatrixConfiguration) {
    private val sessions = ArrayList<Session>()
    private var pendingConfig: HomeServerConnectionConfig? = null

    fun hasAuthenticatedSessions(): Boolean = synchronized(sessions) { sessions.isNotEmpty() }

    fun getLastAuthenticatedSession(): Session? = synchronized(sessions) { sessions.lastOrNull() }

    suspend fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig): LoginFlowResult {
        pendingConfig = homeServerConnectionConfig
        // This stub offers only m.login.token for any homeserver and asks no server. A Matrix
        // homeserver reports its own list of supported login types.
        return LoginFlowResult(listOf("m.login.token"), homeServerConnectionConfig.homeServerUri.toString())
    }

    fun getLoginWizard(): LoginWizard {
        val config = pendingConfig ?: throw IllegalStateException("Call getLoginFlow() first")
        return LoginWizard { map -> login(config, map) }
    }

    suspend fun reset() {
        pendingConfig = null
    }

    /**
     * Token login: the token is the app's JWT, whose subject "user:<federation>:<user@domain>"
     * names the user. The user id is "@" + the upper-case hex SHA-1 of "f:<federation>:<user@domain>"
     * + ":" + the homeserver's name, the form the app builds for other users' ids.
     */
    private fun login(config: HomeServerConnectionConfig, map: Map<String, Any>): Session {
        if (map["type"] != "m.login.token") throw ServerError("M_UNKNOWN", "Unsupported login type ${map["type"]}")
        val token = map["token"] as? String ?: throw ServerError("M_MISSING_PARAM", "token")
        val claims = runCatching { JSONObject(String(Base64.decode(token.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))) }
            .getOrNull() ?: throw ServerError("M_FORBIDDEN", "Invalid login token")
        if (claims.optLong("exp", 0) * 1000 <= System.currentTimeMillis()) throw ServerError("M_FORBIDDEN", "Login token expired")
        val sub = claims.optString("sub")
        val parts = sub.split(":")
        if (parts.size < 3 || parts.last().isEmpty()) throw ServerError("M_FORBIDDEN", "Login token names no user")
        val server = HomeServer.at(config.homeServerUri.toString())
        val hash = MessageDigest.getInstance("SHA-1").digest("f:${parts[1]}:${parts[2]}".toByteArray())
            .joinToString("") { "%02x".format(it).uppercase() }
        val userId = "@" + hash + ":" + server.serverName
        val deviceId = map["device_id"] as? String ?: server.randomString(10)
        val accessToken = server.randomString(32)
        synchronized(server) {
            server.users.getOrPut(userId) { UserRecord(userId, null) }.also { if (it.displayName == null) it.displayName = parts[2].substringBefore('@') }
            server.tokens[accessToken] = userId
        }
        val params = SessionParams(Credentials(userId, accessToken, null, server.serverName, deviceId), config)
        val view = UserView(server, userId, configuration.roomDisplayNameFallbackProvider, configuration.withUiKarereEventFactory)
        val session = Session(context, server, params, view) { s -> synchronized(sessions) { sessions.remove(s) } }
        synchronized(sessions) { sessions.add(session) }
        return session
    }
}
