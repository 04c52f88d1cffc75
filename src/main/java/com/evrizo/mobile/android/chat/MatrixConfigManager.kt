/*
 * Runs one chat session from start to sign-out. A lazily built Matrix instance is created once,
 * and storage is purged with a single retry when the keystore key looks invalid. The usual path is
 * initMatrix, then startMatrixSession, which either restores the last authenticated session or
 * logs in with the stored JWT through loginToCMMB. Both routes end in configureSession, which
 * opens the session, starts sync, enables push rules, prunes shortcuts and notifies listeners. The
 * shared state is the session field, the pushRulesStarted flag and the two listener collections.
 * Credentials are also copied into MobileConfig, and push keys are registered or removed over
 * HTTP.
 */
package com.evrizo.mobile.android.chat

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.core.content.pm.ShortcutManagerCompat

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.google.gson.Gson
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.util.BlankRoomDisplayNameFallbackProvider
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.NotificationHandler
import com.evrizo.mobile.android.rx.services.token.JwtTokenManager
import com.evrizo.mobile.android.WorkerFactoryDelegate

import events.CmmbEventFactory
import files.FileHelper
import logging.Logger2
import pushgateway.PushGatewayProvider
import pushkeys.PushKeyCredentials
import app.network3.StringBodyRequest

import java.io.File
import java.security.InvalidKeyException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

import kotlin.Lazy
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.MatrixConfiguration
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.pushrules.Action
import org.gallarel.android.sdk.api.session.pushrules.RuleSetKey
import org.gallarel.android.sdk.api.session.sync.SyncRequestState

/**
 * Property initializers and init blocks run in textual order, so the logging interceptor is
 * already in the list before anything reads it.
 */
object MatrixConfigManager {
    /**
     * The backing field is exposed as a plain static field to Java callers. Writes through
     * currentSession land here too, because both names share one value.
     */
    @JvmField
    var session: Session? = null
    var currentSession: Session?
        get() = session
        set(value) { session = value }
    private val TAG = "MatrixConfigManager"
    /**
     * Stops enablePushRulesForMessages from starting a second update while one is running. It is
     * cleared when the updates finish or when nothing needs updating, so later calls can run
     * again.
     */
    private var pushRulesStarted = false
    /**
     * Passed by reference to MatrixConfiguration, so it must be filled before the first getMatrix
     * call builds the instance.
     */
    private val interceptors: ArrayList<Interceptor> = ArrayList()

    /**
     * Copy-on-write lets listeners be added or removed while configureSession or signOutSession
     * iterate. Being a set, it keeps a given listener only once.
     */
    private val sessionConfigListeners = CopyOnWriteArraySet<MatrixSessionListener>()
    /**
     * Unlike the config listeners, this is a list, so the same listener added twice is called
     * twice when initial sync completes.
     */
    val sessionSyncStateListeners = CopyOnWriteArrayList<CompletionListener>()

    init {
        // BASIC logs only the request and response lines, not headers or bodies, through Logger2
        // under the tag MatrixRequest.
        interceptors.add(HttpLoggingInterceptor { message -> Logger2.log(Log.DEBUG, "MatrixRequest", message) }.setLevel(HttpLoggingInterceptor.Level.BASIC))
    }
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers share a single
     * createMatrix run. If that run throws, no value is stored and the next getMatrix call tries
     * again.
     */
    private val matrixLazy: Lazy<Matrix> = lazy { createMatrix(false) }

    fun getMatrix(): Matrix = matrixLazy.value

    /**
     * Both checks must pass. Any throwable, including a failure to build the Matrix instance, is
     * reported as false, so callers treat it as having no session.
     */
    fun hasAuthenticatedSession(): Boolean {
        return try {
            getMatrix().authenticationService().hasAuthenticatedSessions() && getMatrix().authenticationService().getLastAuthenticatedSession() != null
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Fire-and-forget: the caller neither waits nor learns the outcome. Each call makes a new
     * scope, so two calls can run startMatrixSession at the same time.
     */
    fun initMatrix(result: JwtTokenManager.TokenResult?) {
        CoroutineScope(Dispatchers.IO).launch {
            Logger2.log(Log.DEBUG,TAG, "Matrix initialized on demand.")
            startMatrixSession(result)
        }
    }


    val configHolder = WorkerFactoryDelegate()


    init {
        // Installed once when the object is first initialized, before any caller can read
        // configHolder.
        configHolder.delegate.set(ChatWorkerFactory())
    }


    /**
     * A non-null result with isTokenModified skips the restore and forces a fresh login. Otherwise
     * an existing session wins and login never runs. TextUtils.isEmpty also treats a null stored
     * token as empty, so nothing happens then. If the login fails, the old session is restored as
     * a fallback. For example, a modified token whose login fails still brings back the previous
     * session.
     */
    private suspend fun startMatrixSession(result: JwtTokenManager.TokenResult?) {
        val alreadySignedIn = if (result!=null&&result.isTokenModified) false else  restoreOldSession()
        Logger2.log(Log.DEBUG,TAG, "startMatrixSession, having old session : $alreadySignedIn")
        if (alreadySignedIn)
            return

        val token = MobileConfig.getInstance().getEncryptedString(MobileConfig.Keys.JwtAccessToken)
        if(TextUtils.isEmpty(token))
            return
        val status = loginToCMMB(token)
        if (!status) {
            restoreOldSession()
        }

    }


    /**
     * Returns true only when the authentication service holds a last session. That session is
     * configured and then persisted again, so the stored credentials match the running session.
     */
    private fun restoreOldSession(): Boolean {
        Logger2.log(Log.DEBUG,TAG,"Going to check if old session is available")
        if (hasAuthenticatedSession()) {
            val session = getMatrix().authenticationService().getLastAuthenticatedSession()
            if (session != null) {
                Logger2.log(Log.DEBUG,TAG,"old session is available so going to start it")
                configureSession(session)
                persistSessionCredentials(session)
                return true
            }
        }
        return false
    }


    fun addSessionConfigListener(listener: MatrixSessionListener) {
        Logger2.log(Log.DEBUG,TAG, "adding session config listener")
        sessionConfigListeners.add(listener)
    }

    /**
     * Only direct children are tested: a name equal to "matrix" in any case, or containing
     * ".realm". Each match is then deleted recursively. A null listing, for a non-directory or an
     * I/O error, counts as success with nothing deleted. A failed deletion still lets the other
     * matches be tried, but the result becomes false.
     */
    fun deleteMatrixFiles(directory: File): Boolean {
        var success = true
        try {
            val files = directory.listFiles()
            if (files != null) {
                val matrixFiles = files.filter {
                    it.name.equals("matrix",true) || it.name.contains(".realm")
                }
                matrixFiles.forEach { file ->
                    if (file.exists()) {
                        val deleted = FileHelper.deleteRecursively(file)
                        if (!deleted) {
                            Logger2.error(TAG, "Failed to delete ${file.absolutePath}")
                            success = false
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            Logger2.errorWithThrowable(TAG, "Failed to list or clean directory ${directory.absolutePath}", t)
            return false
        }
        return success
    }


    private fun configureSession(session: Session) {
        // Set before anything else, so isSessionInitiallySynced and the shortcut membership check
        // below read this session.
        this.currentSession = session
        try {
            session.open()
        }catch (e:AssertionError){
            Logger2.warn(TAG,"AssertionError while opening session: $e")
        }

        try{
            Logger2.log(Log.DEBUG,TAG,"isSyncThreadAlive : ${session.syncService().isSyncThreadAlive()}")
            // Errors from starting sync are only logged and never rethrown, so the shortcut
            // cleanup and the listener notifications still run.
            session.syncService().startSync(true)
        } catch (e:Throwable){
            if(e is AssertionError)
                Logger2.warn(TAG,"AssertionError while starting sync service: $e")
            else if(e is IllegalThreadStateException)
                Logger2.warn(TAG,"Illegal thread state while starting sync service: $e")
            else {
                Logger2.error(TAG,"Unexpected error while starting sync service: $e")
                e.printStackTrace()
            }
        }
        Logger2.log(Log.DEBUG,TAG,"isSessionInitiallySynced : ${isSessionInitiallySynced()}")
        // If initial sync is not done yet, progress events are watched in the session's own scope,
        // and the collection ends when that scope does. At 100 percent the sync listeners fire and
        // push rules are enabled. If sync had already finished, push rules are enabled at once and
        // the sync listeners are not called.
        if (!isSessionInitiallySynced())
            session.syncService().getSyncRequestStateFlow().filterIsInstance<SyncRequestState.InitialSyncProgressing>()
                .onEach { syncRequestState ->
                    Logger2.log(Log.DEBUG,TAG,"syncRequestState : $syncRequestState, isSessionInitiallySynced -> ${isSessionInitiallySynced()}")
                    val completed = syncRequestState.percentProgress == 100
                    Logger2.log(Log.DEBUG,TAG, "triggerSessionSyncState ${sessionSyncStateListeners.size}, completed : $completed")
                    // A snapshot, so listeners that add or remove entries during onCompleted do
                    // not change this pass.
                    val listenerCopy = sessionSyncStateListeners.toList()
                    if(completed){
                        listenerCopy.forEach { listener ->
                            listener.onCompleted()
                        }
                        enablePushRulesForMessages(session)
                    }
                }.launchIn(session.getSessionScope())
        else
            enablePushRulesForMessages(session)

        // Shortcut ids are looked up as room ids. A missing room, a missing summary or a
        // membership that is not active all lead to removal. For example, a shortcut for a room
        // the user has left is removed.
        val sessionShortcuts = ShortcutManagerCompat.getDynamicShortcuts(NotificationHandler.getAppContext())
        Logger2.log(Log.DEBUG,TAG, "deleteInvalidShortcuts: ${sessionShortcuts.size}")
        val shortcutIdToRemove: MutableList<String> = mutableListOf()
        sessionShortcuts.forEach {shortcut->
            //checking room membership is still active
            if(currentSession?.getRoom(shortcut.id)?.roomSummary()?.membership?.isActive()!=true) {
                shortcutIdToRemove.add(shortcut.id)
            }
        }
        if(shortcutIdToRemove.isNotEmpty()) {
            Logger2.log(Log.DEBUG,TAG, "shortcutIdToRemove: $shortcutIdToRemove")
            Logger2.log(Log.DEBUG,"ChatNotificationHandler", "Removing shortcut with id: $shortcutIdToRemove")
            ShortcutManagerCompat.removeDynamicShortcuts(NotificationHandler.getAppContext(), shortcutIdToRemove)
        }
        Logger2.log(Log.DEBUG,TAG, "triggerSessionConfigListener with new session")
        // Listeners are told last, once the session is opened, sync has been started and shortcuts
        // are pruned.
        sessionConfigListeners.forEach { listener ->
            listener.onSessionSet(session)
        }
        Logger2.log(Log.DEBUG,TAG, "Session configuration success")

    }

    /**
     * Keystore recovery is tried only on the first attempt. With isRecovery false, an invalid key
     * purges storage and calls itself once with isRecovery true. Any later failure rethrows. The
     * exception thrown is the original outer throwable, not the innermost cause used for the test.
     */
    private fun createMatrix(isRecovery: Boolean): Matrix {
        return try {
            Logger2.log(Log.DEBUG,TAG, "Attempting to build Matrix instance. Is recovery: $isRecovery")
            Logger2.log(Log.DEBUG,TAG, "Building Matrix instance")
            val context = EvrizoApplication.instance
            Matrix(
                context,
                MatrixConfiguration(
                    roomDisplayNameFallbackProvider = BlankRoomDisplayNameFallbackProvider(),
                    interceptors = interceptors,
                    withUiKarereEventFactory = CmmbEventFactory()
                )
            )
        } catch (t: Throwable) {
            // innermost cause of the failure
            val e = generateSequence(t) { it.cause }.last()
            Logger2.warn(TAG, "createMatrixSafely failed : ${e.message}")

            val message = e.message
            // The key is judged invalid when the innermost cause is an InvalidKeyException, or
            // when its message contains either marker text, ignoring case. A null message with any
            // other type counts as not invalid.
            val isKeystoreKeyInvalid = when {
                e is InvalidKeyException -> true
                message == null -> false
                message.contains("Keystore operation failed", ignoreCase = true) -> true
                message.contains("KEY_EXPORT_OPTIONS_INVALID", ignoreCase = true) -> true
                else -> false
            }

            if (!isKeystoreKeyInvalid || isRecovery) {
                Logger2.errorWithThrowable(TAG, "Failed to initialize Matrix. No further recovery possible.", e)
                throw t
            } else {
                var logMessage = "Keystore key seems invalid. Attempting recovery by purging storage. Cause: %s"
                try {
                    // If formatting throws, the unformatted template is logged instead, and
                    // recovery goes on.
                    logMessage = String.format(logMessage, e)
                } catch (ignored: Exception) {
                }
                Log.w(TAG, logMessage)
                Logger2.log(Log.WARN, TAG, logMessage)
                Logger2.warn(TAG, "Attempting to purge all Matrix-related storage.")
                val context = EvrizoApplication.instance
                val filesDeleted = deleteMatrixFiles(context.filesDir)
                val cacheDeleted = deleteMatrixFiles(context.cacheDir)
                // The retry below runs even after a partial purge. Only the log level differs.
                if (filesDeleted && cacheDeleted) {
                    Logger2.warn(TAG, "Successfully purged Matrix storage from files and cache directories.")
                } else {
                    Logger2.error(TAG, "Purge of Matrix storage was partially or completely unsuccessful.")
                }
                createMatrix(isRecovery = true)
            }
        }
    }

    /**
     * A null session or sync service counts as not synced.
     */
    fun isSessionInitiallySynced(): Boolean {
        return currentSession?.syncService()?.hasAlreadySynced() == true
    }

    private suspend fun loginToCMMB(token: String): Boolean {
        var status = false
        val deviceId=AppUtils.getDeviceId(EvrizoApplication.instance)
        Logger2.log(Log.DEBUG,TAG, "loginToMatrix with deviceId : $deviceId")

       // Login is not tried unless the home server's login flow can be fetched first.
       val loginFlowSuccess= fetchLoginFlowWithRetry(attempts = 3, initialDelayMs = 1000)
        if (!loginFlowSuccess) {
            Logger2.error(TAG,"Cannot proceed with login; getLoginFlow failed")
           return false
        }

        // The login body uses type m.login.token and carries the JWT, this device's id and its
        // description as the initial display name.
        val customMap = HashMap<String, Any>()
        customMap["type"] = "m.login.token"
        customMap["token"] = token
        customMap["device_id"] = deviceId
        customMap["initial_device_display_name"] = AppUtils.getDeviceDescription()
        // Only loginCustom is wrapped. On success, credentials are saved before configureSession
        // runs, and status becomes true. Any login failure returns false, so startMatrixSession
        // falls back to the old session.
        runCatching {
            getMatrix().authenticationService().getLoginWizard().loginCustom(customMap)
        }.onSuccess { session ->
            status = true
            persistSessionCredentials(session)
            configureSession(session)
        }.onFailure { e ->
            Logger2.error(TAG, "Failed to login ${e.message}")
        }
        return status
    }

    /**
     * Returns false at once, with no retries, if the Matrix instance cannot be built. An attempts
     * value below 1 skips the loop and returns false.
     */
    suspend fun fetchLoginFlowWithRetry(
        attempts: Int = 3,
        initialDelayMs: Long = 1000
    ): Boolean {
        val authService = try {
            getMatrix().authenticationService()
        } catch (e: Throwable) {
            Logger2.errorWithThrowable(
                TAG,
                "Matrix not ready: ${e.message}", e)
            return false
        }

        for (attempt in 1..attempts) {
            try {
                // The config is rebuilt on every attempt, so a server URL changed in MobileConfig
                // between attempts takes effect.
                val config = buildHomeServerConfig()
                authService.getLoginFlow(config)
                Logger2.log(Log.DEBUG, TAG, "loginFlow success on attempt $attempt")
                return true
            } catch (e: Throwable) {
                Logger2.warn(TAG, "loginFlow failed on attempt $attempt of $attempts: ${e.message}")
                if (attempt < attempts) {
                    // The backoff doubles each time: initialDelayMs × 2^(attempt−1). With 3
                    // attempts and 1000 ms it waits 1000 ms after the first failure and 2000 ms
                    // after the second. The third failure returns with no wait, 3000 ms in total.
                    val delayTime = (initialDelayMs * 2.0.pow((attempt - 1).toDouble())).toLong()
                    delay(delayTime)
                }
            }
        }

        Logger2.error(TAG, "loginFlow failed after all $attempts attempts.")
        return false
    }


    private fun buildHomeServerConfig(): HomeServerConnectionConfig {

        // A missing URL arrives as an empty string and is left for the builder to accept or
        // reject.
        val cmmbServerUrl = MobileConfig.getInstance().getString(MobileConfig.Keys.CmmbServerUrl,"")

        return try {
            // Plain HTTP is allowed and TLS extensions are off for this server.
            HomeServerConnectionConfig.Builder().withHomeServerUri(Uri.parse(cmmbServerUrl)).withAllowHttpConnection(true).withShouldAcceptTlsExtensions(false).build()
        } catch (t: Throwable){
            // The toast is posted to the main looper because callers run on a background
            // dispatcher. Since the throwable is rethrown, each failed retry attempt can show it
            // again.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(EvrizoApplication.instance, "Home server is not valid", Toast.LENGTH_SHORT).show()
            }
            throw t
        }
    }


     /**
      * Each of the six fields is written only when it differs by equals from the stored value,
      * which defaults to an empty string when absent. Unchanged values cause no writes. The debug
      * line leaves out both tokens.
      */
     fun persistSessionCredentials(session: Session) {
        val matrixUseId = session.sessionParams.credentials.userId
        val matrixAccessToken = session.sessionParams.credentials.accessToken
        val matrixRefreshToken =session.sessionParams.credentials.refreshToken
        val matrixHomeServer =session.sessionParams.credentials.homeServer
        val matrixDeviceId = session.sessionParams.credentials.deviceId
        val matrixHomeServerBaseUrl = session.sessionParams.homeServerUrlBase
        Logger2.log(Log.DEBUG,TAG, "Persisting matrixUserId : $matrixUseId, matrixHomeServer: $matrixHomeServer, matrixDeviceId : $matrixDeviceId, matrixHomeServerBaseUrl : $matrixHomeServerBaseUrl")
        val matrixUseIdLocal = MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixUserId, "")
        val matrixAccessTokenLocal = MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixAccessToken, "")
        val matrixRefreshTokenLocal = MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixRefreshToken, "")
        val matrixHomeServerLocal = MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixHomeServer, "")
        val matrixDeviceIdLocal = MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixDeviceId, "")
        val matrixHomeServerBaseUrlLocal = MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixHomeServerBaseUrl, "")

        if (matrixUseId != matrixUseIdLocal)
            MobileConfig.getInstance().putString(MobileConfig.Keys.MatrixUserId, matrixUseId)

        if (matrixAccessToken != matrixAccessTokenLocal)
            MobileConfig.getInstance().putString(MobileConfig.Keys.MatrixAccessToken, matrixAccessToken)

        if (matrixRefreshToken != matrixRefreshTokenLocal)
            MobileConfig.getInstance().putString(MobileConfig.Keys.MatrixRefreshToken, matrixRefreshToken)

        if (matrixHomeServer != matrixHomeServerLocal)
            MobileConfig.getInstance().putString(MobileConfig.Keys.MatrixHomeServer, matrixHomeServer)

        if (matrixDeviceId != matrixDeviceIdLocal)
            MobileConfig.getInstance().putString(MobileConfig.Keys.MatrixDeviceId, matrixDeviceId)

        if (matrixHomeServerBaseUrl != matrixHomeServerBaseUrlLocal)
            MobileConfig.getInstance().putString(MobileConfig.Keys.MatrixHomeServerBaseUrl, matrixHomeServerBaseUrl)
    }




    /**
     * Runs at most one update at a time. Only the override rules with ids .m.rule.suppress_edits
     * and .m.rule.reaction are considered, and a null override list means none. If any of them has
     * no actions or lacks "notify", all matched rules are rewritten.
     */
    fun enablePushRulesForMessages(session: Session) {
        Logger2.log(Log.DEBUG,TAG, "enablePushRulesForMessages, already started : $pushRulesStarted")
        if(pushRulesStarted)
            return
        pushRulesStarted = true
        val suppressRules = session.pushRuleService().getPushRules().override?.filter { it.ruleId == ".m.rule.suppress_edits" || it.ruleId == ".m.rule.reaction" } ?: emptyList()
        // For example, suppress_edits with actions ["dont_notify"] lacks "notify", so both matched
        // rules are updated, even one that already notifies.
        val shouldEnablePushRules = suppressRules.any { it.actions.isEmpty() || !it.actions.contains("notify") }
        Logger2.log(Log.DEBUG,TAG, "shouldEnablePushRules : $shouldEnablePushRules, suppressRules : $suppressRules")
        if (shouldEnablePushRules) {
            CoroutineScope(Dispatchers.IO).launch {
                suppressRules.forEach { pushRule ->
                    runCatching {
                        Logger2.log(Log.DEBUG,TAG, "updating push rules for ${pushRule.ruleId}")
                        // Each rule keeps its enabled state, and its actions become notify, no
                        // highlight and the default sound. A failure on one rule is logged, and
                        // the loop moves on to the next.
                        session.pushRuleService().updatePushRuleActions(
                            RuleSetKey.OVERRIDE,
                            pushRule.ruleId,
                            pushRule.enabled,
                            listOf(Action.Notify, Action.Highlight(false), Action.Sound()))
                    }.onSuccess {
                        Logger2.log(Log.DEBUG,TAG,"successfully updated for ${pushRule.ruleId}")
                    }.onFailure { t ->
                        Logger2.error(TAG, "Failed to update push rules for ${pushRule.ruleId}, errorMessage: ${t.message}")
                    }
                }
                // Cleared after every rule has been tried, whatever the outcome, so a later
                // session configuration can check again.
                pushRulesStarted = false
                Logger2.log(Log.DEBUG,TAG, "All rule setting is complete now")
            }
        } else
            pushRulesStarted = false


    }

    suspend fun signOutSession() {
        try {
            Logger2.log(Log.DEBUG,TAG, "signOutSession $currentSession")
           // With no current session the safe calls skip sign-out, and the reset below still runs.
           // If sign-out throws, the method returns early: the authentication service is not
           // reset, currentSession stays set and listeners are not told.
           currentSession?.signOutService()?.signOut(true)
        }catch (t: Throwable)
        {
            Logger2.log(Log.DEBUG,TAG,"Sign-out failed with error:$t")
            return
        }
        try {
            Logger2.log(Log.DEBUG,TAG,"signOutSession 1")
            // The authentication service is reset before the session reference is dropped and
            // listeners are notified.
            getMatrix().authenticationService().reset()
            Logger2.log(Log.DEBUG,TAG,"signOutSession 2")
            currentSession=null
            Logger2.log(Log.DEBUG,TAG,"triggerOnSessionSingedOutListener")
            sessionConfigListeners.forEach { listener -> listener.onSessionCleared() }
        }catch (t: Throwable){
            Logger2.log(Log.DEBUG,TAG,"Sign-out failed with error:$t")
        }

    }




    fun removeSessionConfigListener(listener: MatrixSessionListener) {
        Logger2.log(Log.DEBUG,TAG, "removing session config listener")
        // Matches by equals, so any listener equal to the one given is removed.
        sessionConfigListeners.removeIf { it == listener }
    }


        /**
         * Suspends until the POST ends and logs true or false. The result is not returned. Nothing
         * is sent, and the result is false, when no JWT is stored. The device name read from
         * global settings may be null, and it goes into the credentials as is.
         */
        suspend fun setPushKey(pushKey: String) {
            val application= "com.evrizo.mobile.android.tele2"
            val deviceId = Settings.Global.getString(EvrizoApplication.instance.getContentResolver(), Settings.Global.DEVICE_NAME)
            val description = AppUtils.getDeviceDescription()
            val locale = AppUtils.getNormalizedLocale()
            val credentials = PushKeyCredentials(application,deviceId,description,locale)

            Logger2.log(Log.DEBUG,TAG, "setPushKey : $pushKey, PushKeyCredentials-> $credentials")
            val pushGatewayManager = PushGatewayProvider.pushGatewayManager
            val pushKeyStatus = suspendCoroutine<Boolean> { continuation ->
                val isTokenPresent = MobileConfig.getInstance().getEncryptedString(MobileConfig.Keys.JwtAccessToken).isNotEmpty()
                if (isTokenPresent) {
                    val body = Gson().toJson(credentials)
                    if (TextUtils.isEmpty(body))
                        continuation.resume(false)
                    // appendPath encodes pushKey as one path segment. For example, a base path
                    // /api with key abc gives /api/v1/push-keys/abc.
                    val url = Uri.parse(MobileConfig.getInstance().getString(MobileConfig.Keys.FirebaseApi, "")).buildUpon().appendPath("v1").appendPath("push-keys").build().buildUpon().appendPath(pushKey).build().toString()
                    Logger2.log(Log.DEBUG, "PushGatewayManager", "setPushKey request url $url, body$body")
                    val request = StringBodyRequest(Request.Method.POST, url, body, { continuation.resume(true) }, { continuation.resume(false) })
                    request.setTag("jwtToken")
                    // Each request waits up to 30 seconds, is not retried, and uses a backoff
                    // multiplier of 1.
                    request.setRetryPolicy(DefaultRetryPolicy(TimeUnit.SECONDS.toMillis(30).toInt(), 0, 1f))
                    pushGatewayManager.requestQueue.add(request)
                } else {
                    continuation.resume(false)
                }
            }
            Logger2.log(Log.DEBUG,TAG, "pushKeyStatus : ${pushKeyStatus}")
        }

        /**
         * Fire-and-forget on the IO dispatcher. The DELETE goes to the same URL that setPushKey
         * builds and carries no body. Its outcome is neither returned nor logged, and nothing is
         * sent when no JWT is stored.
         */
        fun deletePushKey(pushKey: String) {
            CoroutineScope(Dispatchers.IO).launch {
                Logger2.log(Log.DEBUG,TAG, "deletePushKey : $pushKey")
                val pushGatewayManager = PushGatewayProvider.pushGatewayManager
                suspendCoroutine<Boolean> { continuation ->
                    val isTokenPresent = MobileConfig.getInstance().getEncryptedString(MobileConfig.Keys.JwtAccessToken).isNotEmpty()
                    if (isTokenPresent) {
                        val url = Uri.parse(MobileConfig.getInstance().getString(MobileConfig.Keys.FirebaseApi, "")).buildUpon().appendPath("v1").appendPath("push-keys").build().buildUpon().appendPath(pushKey).build().toString()
                        Logger2.log(Log.DEBUG, "PushGatewayManager", "deletePushKey request url $url")
                        val deleteRequest = StringBodyRequest(Request.Method.DELETE, url, { continuation.resume(true) }, { continuation.resume(false) })
                        deleteRequest.setTag("jwtToken")
                        deleteRequest.setRetryPolicy(DefaultRetryPolicy(TimeUnit.SECONDS.toMillis(30).toInt(), 0, 1f))
                        pushGatewayManager.requestQueue.add(deleteRequest)
                    } else {
                        continuation.resume(false)
                    }
                }
            }
        }

    }
