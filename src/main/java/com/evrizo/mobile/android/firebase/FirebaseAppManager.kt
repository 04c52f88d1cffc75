/*
 * Supplies the Firebase Cloud Messaging token used as a chat push key, and registers or removes
 * that key through MatrixConfigManager. On first access the object parses a bundled
 * google-services.json into PushSettings. fetchPushToken later uses those settings to build a
 * named FirebaseApp for one package's client entry, at most once, and caches it in secondaryApp.
 * When no usable settings exist, the token comes from the default FirebaseMessaging instance
 * instead. Both chat methods await fetchPushToken and send nothing when it yields null.
 */
package com.evrizo.mobile.android.firebase

import android.util.Log
import logging.Logger2
import android.text.TextUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.firebase.secondary.model.PushSettings
import com.evrizo.mobile.android.AppUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
object FirebaseAppManager {

    /**
     * Volatile so that the unlocked read in fetchPushToken sees an app stored by another thread
     * inside the synchronized block.
     */
    @Volatile
    private var secondaryApp: FirebaseApp? = null
    /**
     * Written only in init, before any fetch; it stays null when the asset is absent.
     */
    private var pushSettings: PushSettings? = null

    /**
     * Runs on first access of the object, so EvrizoApplication must already exist. Without the
     * asset, pushSettings stays null and fetchPushToken falls back to the default
     * FirebaseMessaging.
     */
    init {
        // Read JSON only if asset exists
        val assetsList =
            EvrizoApplication.instance.assets.list("") // list all files in assets root
        // assets.list can return null; the == true comparison treats that case like a missing
        // file.
        if (assetsList?.contains("google-services.json") == true) {
            val gson = Gson()
            pushSettings =
                gson.fromJson(readGoogleServicesJson(), PushSettings::class.java) as PushSettings
            Logger2.log(
                Log.DEBUG,
                "FirebaseAppManager",
                "Secondary google-services.json present"
            )
        } else {
            Logger2.log(
                Log.DEBUG,
                "FirebaseAppManager",
                "Secondary google-services.json absent"
            )
        }
    }

    /**
     * Returns the asset's text with line breaks dropped, since readLine strips them. Any
     * IOException or NullPointerException while opening or reading yields null, and the reader is
     * closed in every case.
     */
    private fun readGoogleServicesJson(): String? {
        var bufferedReader: BufferedReader? = null
        try {
            // read file content from file
            val context = EvrizoApplication.instance
            bufferedReader = BufferedReader(
                InputStreamReader(
                    context.assets.open("google-services.json")
                )
            )
            val stringBuilder = StringBuilder()

            var str: String?
            while ((bufferedReader.readLine().also { str = it }) != null) {
                stringBuilder.append(str)
            }
            return stringBuilder.toString()

        } catch (e: IOException) {
            return null
        } catch (e: NullPointerException) {
            return null
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }


    suspend fun fetchPushToken(): String? = suspendCancellableCoroutine { cont ->
        val ctx = EvrizoApplication.instance
        // Without a validated network, the continuation resumes with null at once and no Firebase
        // work starts.
        if (!AppUtils.isNetworkValidated(ctx)) {
            Logger2.d("FirebaseAppManager", "Network unavailable; skip token fetch")
            cont.resume(null)
        } else {
            // Fast path: once secondaryApp is set, all settings parsing and locking are skipped.
            var app: FirebaseApp? = secondaryApp
            if (app == null) {
                // Picks the first client whose Android package name equals the given string; null
                // settings or no match leave config null, which leads to the default messaging
                // instance.
                val config = pushSettings?.client?.firstOrNull {
                    TextUtils.equals(it.clientInfo?.androidClientInfo?.packageName, "com.evrizo.mobile.android.tele2")
                }
                val projectInfo = pushSettings?.projectInfo
                if (config != null && projectInfo != null) {
                    val appId = config.clientInfo?.mobilesdkAppId
                    // An empty apiKey list gives null here, which the blank check below rejects.
                    val apiKey = config.apiKey.firstOrNull()?.currentKey
                    val dbUrl = projectInfo.firebaseUrl
                    val projectId = projectInfo.projectId
                    val gcmSenderId = projectInfo.projectNumber

                    if (!appId.isNullOrBlank() && !apiKey.isNullOrBlank()) {
                        synchronized(this) {
                            // The value is re-read under the lock so that a thread that lost the
                            // race reuses the app the winner stored instead of initializing a
                            // second one.
                            app = secondaryApp
                            if (app == null) {
                                val options = FirebaseOptions.Builder()
                                    .setApplicationId(appId)
                                    .setApiKey(apiKey)
                                    .setDatabaseUrl(dbUrl)
                                    .setGcmSenderId(gcmSenderId)
                                    .setProjectId(projectId)
                                    .build()
                                // getInstance returns the default app when one exists; the options
                                // just built then go unused and that default app is cached. Only
                                // when no default app is initialized does it throw
                                // IllegalStateException, and a separately named app is then
                                // created from the options.
                                app = try {
                                    FirebaseApp.getInstance()
                                } catch (e: IllegalStateException) {
                                    FirebaseApp.initializeApp(
                                        EvrizoApplication.instance,
                                        options,
                                        "secondary-app-for-chat"
                                    )
                                }
                                Logger2.log(
                                    Log.DEBUG, "FirebaseAppManager",
                                    "Secondary Firebase ready " +
                                            "(ApplicationId=$appId, ProjectId=$projectId, GcmSenderId=$gcmSenderId)"
                                )
                                secondaryApp = app
                            }
                        }
                    } else {
                        Logger2.d("FirebaseAppManager", "Secondary Firebase config incomplete")
                    }
                }
            }

            // app is null when the settings are missing, incomplete or unmatched; the default
            // app's FirebaseMessaging is used in that case.
            val firebaseMessaging = app
                ?.let { it.get(FirebaseMessaging::class.java) }
                ?: FirebaseMessaging.getInstance()
            // The completion listener resumes once, with the token on success or null on any
            // failure, so task exceptions are not propagated; if the coroutine was cancelled
            // meanwhile, this resume is ignored.
            firebaseMessaging.token.addOnCompleteListener { task ->
                cont.resume(if (task.isSuccessful) task.result else null)
            }
        }
    }

    /**
     * A null token sends nothing to MatrixConfigManager.
     */
    suspend fun deletePushKeyForChat() {
        val token: String? = fetchPushToken()
        Logger2.log(Log.DEBUG, "FirebaseAppManager", "deletePushKeyForChat : $token")
        if (token != null) MatrixConfigManager.deletePushKey(token)
    }

    /**
     * Uses the same token source as deletePushKeyForChat, so both methods act on whichever app
     * fetchPushToken selected.
     */
    suspend fun setPushKeyForChat() {
        val token: String? = fetchPushToken()
        Logger2.log(Log.DEBUG, "FirebaseAppManager", "setPushKeyForChat : $token")
        if (token == null) return
        MatrixConfigManager.setPushKey(token)
    }
}
