package com.evrizo.mobile.android.chat

import android.util.Base64
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.workers.RefreshTokenWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** A JWT refresh (RefreshTokenWorker, JwtTokenReceiver) renews the tokens and signs the chat in again.
 * A class of its own: WorkManager is a process-wide singleton bound to the first test's app. */
@RunWith(AppTestRunner::class)
class JwtRefreshTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun jwtRefreshSignsTheChatInAgain() {
        val first = ChatTestSupport.signIn()
        val config = MobileConfig.getInstance()
        val refreshToken = config.getEncryptedString(MobileConfig.Keys.JwtRefreshToken)
        // time has passed: the access token expires within the refresh margin (5 minutes)
        val b64 = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        val expiring = b64("{\"alg\":\"none\"}") + "." + b64("{\"exp\":${System.currentTimeMillis() / 1000 + 60}}") + ".x"
        config.putEncryptedString(MobileConfig.Keys.JwtAccessToken, expiring)

        // the refresh work the app schedules, run now
        WorkManager.getInstance(app).enqueueUniqueWork("evrizo_refresh_jwt_work", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(RefreshTokenWorker::class.java))
        AppSession.await { MatrixConfigManager.session !== first }
        assertNotEquals(expiring, config.getEncryptedString(MobileConfig.Keys.JwtAccessToken))
        assertNotEquals(refreshToken, config.getEncryptedString(MobileConfig.Keys.JwtRefreshToken))
        assertEquals(first.myUserId, MatrixConfigManager.session!!.myUserId)
        assertEquals(MatrixConfigManager.session!!.sessionParams.credentials.accessToken, config.getString(MobileConfig.Keys.MatrixAccessToken, ""))
    }
}
