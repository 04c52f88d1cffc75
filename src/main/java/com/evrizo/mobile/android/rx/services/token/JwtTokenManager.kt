/*
 * Obtains JWT access and refresh tokens, keeps them encrypted in MobileConfig, and schedules a
 * WorkManager job that renews them shortly before expiry. updateToken is the entry point. It
 * checks the stored access token against a five-minute margin. If the token is near expiry, one
 * caller at a time tries the refresh endpoint and falls back to a login with the user identity and
 * ticket. Both network calls wrap Volley callbacks in suspendCoroutine, and handleTokenResponse
 * saves whatever the server returned before the coroutine resumes. Whenever updateToken returns
 * normally, the refresh worker is rescheduled from the stored access token, and TokenResult tells
 * the caller whether new tokens were fetched.
 */
package com.evrizo.mobile.android.rx.services.token

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.auth.TokenResponse
import com.evrizo.mobile.android.workers.RefreshTokenWorker
import logging.Logger2
import login.UserCredentials
import app.network3.VolleyManager
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object JwtTokenManager {

    /**
     * Ensures only one coroutine performs a fetch at a time. It is set to true inside the
     * synchronized block in updateToken and cleared on every exit from that block. A caller that
     * finds it already true gets the default TokenResult (false, null) instead of waiting for the
     * running fetch.
     */
    @Volatile
    var isRunning = false

    /**
     * Posts the credentials to the login endpoint and suspends until Volley calls back. It resumes
     * with the parsed TokenResponse on success or with null on any error. Missing config values
     * fall back to empty strings, which become empty path segments.
     */
    private suspend fun fetchMobileToken(credentials: UserCredentials): TokenResponse? =
        suspendCoroutine { continuation ->
            val gson = Gson()
            val uriPath = Uri.parse(
                MobileConfig.getInstance().getString(MobileConfig.Keys.SmgConfigServerUrl, "")
            ).buildUpon().build()

            // The result is the server URL followed by
            // api-user/login/mobiletoken/realm/<realm>/client/<client id>. appendPath encodes each
            // value as a single segment.
            val path = uriPath.buildUpon()
                .appendPath("api-user")
                .appendPath("login")
                .appendPath("mobiletoken")
                .appendPath("realm")
                .appendPath(MobileConfig.getInstance().getString(MobileConfig.Keys.SmgConfigRealm, ""))
                .appendPath("client")
                .appendPath(
                    MobileConfig.getInstance().getString(
                        MobileConfig.Keys.SmgConfigMobileClientId,
                        ""
                    )
                )
                .build()

            val requestUrl = path.toString()

            Logger2.log(
                Log.DEBUG,
                "JwtTokenManager",
                "fetchMobileToken requestUrl: $requestUrl"
            )

            // The body is the credentials serialized by Gson and reparsed into a JSONObject,
            // because JsonObjectRequest needs a JSONObject.
            val request: Request<JSONObject> = JsonObjectRequest(
                Request.Method.POST,
                requestUrl,
                JSONObject(gson.toJson(credentials)),
                { jsonObject ->
                    // the response body carries the tokens, so it is not logged
                    Logger2.log(
                        Log.DEBUG,
                        "JwtTokenManager",
                        "fetchMobileToken response received"
                    )
                    // The tokens are saved before resuming, so the caller's later reads from
                    // MobileConfig see the new values.
                    val tokenResponse = handleTokenResponse(jsonObject)
                    continuation.resume(tokenResponse)

                },
                { error ->
                    error?.let {
                        Logger2.error(
                            "JwtTokenManager",
                            "fetchMobileToken error: ${VolleyManager.getStatusCode(error)}, ${
                                VolleyManager.getErrorMessage(
                                    error
                                )
                            }"
                        )
                    }
                    // Null lets updateToken choose between its fallback and throwing.
                    continuation.resume(null)
                }
            )
            request.setTag("ignoreAuthHeader")

            // A request queue is created for this call, and the continuation resumes only from one
            // of the two callbacks above.
            EvrizoApplication.instance.volleyManager.createRequestQueue().add(request)
        }

    /**
     * Gson maps the whole response onto TokenResponse. Storage happens only when an access token
     * is present. The refresh token is written only if one was returned, so an earlier refresh
     * token stays in place otherwise.
     */
    private fun handleTokenResponse(jsonObject: JSONObject): TokenResponse  {
        val tokenResponseStr = jsonObject.toString()
        val gson = Gson()
        val tokenPayload: TokenResponse =
            gson.fromJson(tokenResponseStr, TokenResponse::class.java)
        tokenPayload.accessToken?.let { accessToken ->
            MobileConfig.getInstance().putEncryptedString(
                MobileConfig.Keys.JwtAccessToken,
                accessToken
            )
            tokenPayload.refreshToken?.let {
                MobileConfig.getInstance().putEncryptedString(
                    MobileConfig.Keys.JwtRefreshToken,
                    it
                )
            }
            // The access token is decoded here to pull the federation id and the values for the
            // debug log.
            val jwt = JWT(accessToken)
            var federationId: String = ""
            val sub = jwt.getClaim("sub").asString()
            // The federation id is the second colon-separated part of the subject claim:
            // "user:abc" gives "abc", and "a:b:c" gives "b". A subject without a colon stores
            // nothing.
            if (!sub.isNullOrEmpty() && sub.contains(":")) {
                val subArr = sub.split(":")
                federationId = subArr[1]
                MobileConfig.getInstance().putString(
                    MobileConfig.Keys.ChatServerFederationId,
                    federationId
                )
            }
            val issuer = jwt.issuer
            val isAdminClaim = jwt.getClaim("isAdmin").asString()
            // The lines from here on only feed the debug log. isExpired is given a 10-second
            // leeway, and the minute count is truncated, so 90 seconds left shows as 1.
            val isExpired = jwt.isExpired(10)
            val expiryDateInMinutes =
                jwt.expiresAt?.let {
                    TimeUnit.MILLISECONDS.toMinutes(
                        it.time - System.currentTimeMillis()
                    )
                }
            val expiresAt = jwt.expiresAt
            Logger2.log(
                Log.DEBUG,
                "JwtTokenManager",
                "expiresAt: $expiresAt, expiryInMinutes: $expiryDateInMinutes, issuer: $issuer, claim: $isAdminClaim, isExpired: $isExpired federationId: $federationId"
            )
        }
        return tokenPayload
    }


    /**
     * Returns the current tokens and marks in TokenResult whether they were newly fetched. It
     * throws a Throwable when neither refresh nor login yields a token, or when a stored token
     * that counts as fresh is empty.
     */
    suspend fun updateToken(): TokenResult {
        var tokenResult = TokenResult()
        // Five minutes equals 300 seconds, so an access token with fewer than 300 seconds left
        // counts as expired.
        val expirationTime = 5L
        val isAccessTokenExpired = isTokenExpired(
            TimeUnit.MINUTES.toSeconds(expirationTime),
            MobileConfig.getInstance().getEncryptedString(MobileConfig.Keys.JwtAccessToken)
        )
        Logger2.log(
            Log.DEBUG,
            "JwtTokenManager",
            "isAccessTokenExpired: $isAccessTokenExpired, isRunning $isRunning"
        )

        if (isAccessTokenExpired) {
            // The flag is checked and set under the object's monitor, and run returns true after
            // setting it. Only the caller that flipped the flag proceeds, and every other caller
            // skips straight to scheduling.
            if (synchronized(this) { !isRunning && run { isRunning = true; true } }) {
                try {
                    val refreshToken =
                        MobileConfig.getInstance().getEncryptedString(MobileConfig.Keys.JwtRefreshToken)
                    // A refresh token with less than ten minutes left, or one that is empty, is
                    // not used. The code goes straight to a full login instead.
                    val isRefreshExpired = isTokenExpired(
                        TimeUnit.MINUTES.toSeconds(10L),
                        refreshToken
                    )
                    if (!isRefreshExpired) {
                        val jwtToken = refreshMobileToken(refreshToken)
                        if(jwtToken != null) {
                            tokenResult =
                                TokenResult(
                                    true,
                                    jwtToken
                                )
                        } else {
                            // The refresh call returned null, so this falls back to logging in
                            // with the stored user identity and ticket. The ticket defaults to an
                            // empty string.
                            val credentials = UserCredentials(
                                MobileConfig.getInstance().userIdentity,
                                MobileConfig.getInstance().getString(
                                    MobileConfig.Keys.Ticket,
                                    ""
                                )
                            )
                            val response =
                                fetchMobileToken(credentials)
                            if (response != null) {
                                tokenResult =
                                    TokenResult(
                                        true,
                                        response
                                    )
                            } else {
                                // The flag is cleared before throwing because a plain Throwable is
                                // not an Exception. The catch below does not intercept it, so the
                                // flag would otherwise stay set.
                                isRunning = false
                                throw Throwable("Failed to refresh the token")
                            }
                        }
                    } else {
                        val credentials = UserCredentials(
                            MobileConfig.getInstance().userIdentity,
                            MobileConfig.getInstance().getString(
                                MobileConfig.Keys.Ticket,
                                ""
                            )
                        )
                        val response =
                            fetchMobileToken(credentials)
                        if (response != null) {
                            tokenResult =
                                TokenResult(
                                    true,
                                    response
                                )
                            // This schedules from the newly fetched token. The call after the
                            // branch enqueues again under the same unique name, so that later
                            // request replaces this one.
                            if(response.accessToken != null){
                                scheduleRefreshingJwtWorker(response.accessToken!!)
                            }
                        } else {
                            isRunning = false
                            throw Throwable("Failed to fetch Jwt token")
                        }
                    }

                    isRunning = false
                } catch (error: Exception) {
                    Logger2.log(Log.DEBUG, "JwtTokenManager", "error : ${error.message}")
                    isRunning = false
                    throw Throwable("Failed to fetch Jwt token")
                }
            }
        } else {
            // The stored access token is still fresh, so the saved pair is returned with
            // isTokenModified set to false.
            val accessToken =
                MobileConfig.getInstance().getEncryptedString(MobileConfig.Keys.JwtAccessToken)
            val refreshToken =
                MobileConfig.getInstance().getEncryptedString(MobileConfig.Keys.JwtRefreshToken)

            if (accessToken.isNullOrEmpty()) {
                throw Throwable("Failed to fetch the saved Jwt token")
            }

            tokenResult = TokenResult(
                false,
                TokenResponse(accessToken, refreshToken)
            )
        }

        // The token is reread from storage so scheduling uses whatever handleTokenResponse just
        // saved, or the unchanged token if nothing was fetched.
        val accessToken =
            MobileConfig.getInstance().getEncryptedString(MobileConfig.Keys.JwtAccessToken)
        if(!accessToken.isNullOrEmpty()){
            scheduleRefreshingJwtWorker(accessToken)
        }

        return tokenResult
    }

    /**
     * Schedules one RefreshTokenWorker run before the token expires. An empty token, or a token
     * without an expiry claim, schedules nothing.
     */
    fun scheduleRefreshingJwtWorker(accessToken: String) {
        if(accessToken.isNotEmpty()) {
            val jwt = JWT(accessToken)
            val expiresAt = jwt.expiresAt
            val expiryDateInMinutes =
                expiresAt?.let {
                    TimeUnit.MILLISECONDS.toMinutes(
                        it.time - System.currentTimeMillis()
                    )
                }
            expiryDateInMinutes?.let {
                // refresh four minutes before expiry, but never sooner than in four minutes
                val schedulerDelay = if (expiryDateInMinutes > 4){
                    // For example, 60 minutes left gives a delay of 56. Exactly 4 minutes, 3
                    // minutes or an already negative value all give 4.
                    expiryDateInMinutes - 4
                } else {
                    4L
                }

                val unit = TimeUnit.MINUTES

                // the application's workManager is set late and may not be initialized yet
                val workManager = try {
                    EvrizoApplication.instance.workManager
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }

                workManager?.run {
                    // Network is not required for the work to start. If the worker asks for a
                    // retry, it is backed off exponentially starting from 5 minutes.
                    val work = OneTimeWorkRequest.Builder(RefreshTokenWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                                .build()
                        )
                        .setInitialDelay(
                            schedulerDelay,
                            unit
                        )
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, unit)
                        .build()

                    // Using a unique name with REPLACE keeps at most one pending refresh. Each new
                    // schedule cancels the one before it.
                    enqueueUniqueWork(
                        "evrizo_refresh_jwt_work",
                        ExistingWorkPolicy.REPLACE,
                        work
                    )


                    Logger2.log(
                        Log.DEBUG,
                        "EvrizoWorkManager",
                        "enqueuedUniqueWork RefreshTokenWorker with delay of $schedulerDelay $unit"
                    )

                } ?: kotlin.run {
                    // Nothing is queued and no retry is arranged. The next updateToken call
                    // schedules again.
                    Logger2.warn(
                        "EvrizoWorkManager",
                        "WorkManager is not initialized so not scheduling scheduleRefreshingJwtWorker"
                    )
                }
            }
        }

    }

    /**
     * Returns true when the token is empty, already past its expiry, or has fewer than
     * secondsBefore seconds left. When the token has no expiry claim, diff stays null and only
     * isExpired(0) decides.
     */
    private fun isTokenExpired(secondsBefore: Long, token: String?): Boolean {
        val jwt = if (TextUtils.isEmpty(token)) null else JWT(token!!)
        var diff: Long? = null
        if (jwt != null) {
            diff = jwt.expiresAt?.let {
                // The remaining time is truncated to whole seconds. With secondsBefore at 300,
                // 300.9 seconds left becomes 300 and counts as fresh, while 299.9 becomes 299 and
                // counts as expired.
                TimeUnit.MILLISECONDS.toSeconds(
                    it.time - System.currentTimeMillis()
                )
            }
            Logger2.log(Log.DEBUG, "JwtTokenManager", "isTokenExpired -> token expires at ${jwt.expiresAt}")
            if (!jwt.isExpired(0) && (diff == null || diff >= secondsBefore)) {
                return false
            }
        }
        return true
    }

    /**
     * Works like fetchMobileToken but targets the refreshtoken path and sends the refresh token
     * instead of credentials. It resumes with null on error.
     */
    private suspend fun refreshMobileToken(
        refreshToken: String
    ): TokenResponse? =
        suspendCoroutine { continuation ->
            val gson = Gson()
            val uriPath = Uri.parse(
                MobileConfig.getInstance().getString(MobileConfig.Keys.SmgConfigServerUrl, "")
            ).buildUpon().build()

            val path = uriPath.buildUpon()
                .appendPath("api-user")
                .appendPath("login")
                .appendPath("refreshtoken")
                .appendPath("realm")
                .appendPath(MobileConfig.getInstance().getString(MobileConfig.Keys.SmgConfigRealm, ""))
                .appendPath("client")
                .appendPath(MobileConfig.getInstance().getString(MobileConfig.Keys.SmgConfigMobileClientId, ""))
                .build()

            val requestUrl = path.toString()

            Logger2.log(
                Log.DEBUG,
                "JwtTokenManager",
                "refreshMobileToken requestUrl: $requestUrl"
            )

            val request: Request<JSONObject> = JsonObjectRequest(
                Request.Method.POST,
                requestUrl,
                JSONObject(gson.toJson(TokenResponse(null, refreshToken))),
                { jsonObject ->
                    // the response body carries the tokens, so it is not logged
                    Logger2.log(
                        Log.DEBUG,
                        "JwtTokenManager",
                        "refreshMobileToken response received"
                    )
                    // As in the login path, a successful refresh saves the new tokens before the
                    // caller resumes.
                    val tokenResponse = handleTokenResponse(jsonObject)
                    continuation.resume(tokenResponse)
                },
                { error ->
                    error?.let {
                        Logger2.error(
                            "JwtTokenManager",
                            "refreshMobileToken error: ${VolleyManager.getStatusCode(error)}, ${
                                VolleyManager.getErrorMessage(
                                    error
                                )
                            }"
                        )
                    }
                    // Null makes updateToken fall back to a full login.
                    continuation.resume(null)
                }
            )
            request.setTag("ignoreAuthHeader")
            EvrizoApplication.instance.volleyManager.createRequestQueue().add(request)
        }

    /**
     * isTokenModified is true only when a network call in updateToken produced new tokens. The
     * Parcelable support is written by hand, so fields added here must also be added to both
     * writeToParcel and createFromParcel.
     */
    class TokenResult(
        val isTokenModified: Boolean = false,
        val tokenResponse: TokenResponse? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean is written as one byte, 1 or 0, before the response, and
            // createFromParcel must read them in that same order.
            parcel.writeByte(if (isTokenModified) 1 else 0)
            parcel.writeParcelable(tokenResponse, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TokenResult> {
            override fun createFromParcel(parcel: Parcel): TokenResult =
                TokenResult(parcel.readByte() != 0.toByte(), parcel.readParcelable(TokenResponse::class.java.classLoader))

            override fun newArray(size: Int): Array<TokenResult?> = arrayOfNulls(size)
        }

        /**
         * Two results are equal when both the flag and the token responses match, with the
         * responses compared through their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TokenResult) return false

            if (isTokenModified != other.isTokenModified) return false
            if (tokenResponse != other.tokenResponse) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isTokenModified.hashCode()
            // A null response contributes 0, so equal results hash the same, in line with equals.
            result = 31 * result + (tokenResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TokenResult(isTokenModified=$isTokenModified, tokenResponse=$tokenResponse)"
        }

    }

}
