/*
 * Sets up the process at start. onCreate stores the app in a static instance, installs a crash
 * reporter, and creates the network monitor, the Volley manager and the call engine. It routes
 * engine logs to the file logger and, when a config server URL is set, refreshes the JWT and
 * starts chat on a background IO coroutine. The companion and the nested objects all return that
 * instance or forward to the two main-thread helpers, so they only work once onCreate has run.
 * Memory-trim callbacks pause engine logging while a call service exists, and prepareLogs resumes
 * it.
 */
package com.evrizo.mobile.android

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.request.crossfade
import cmmb.CmmbConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.rx.services.token.JwtTokenManager
import dagger.hilt.android.HiltAndroidApp
import voip.engine.EngineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import com.evrizo.mobile.android.rx.services.directory.updateDirectorySource
import app.network.NetworkStateMonitor
import org.webrtc.ContextUtils
import startup.BaseContextInitializer
import app.network3.VolleyManager

@HiltAndroidApp
class EvrizoApplication : Hilt_EvrizoApplication(),
    SingletonImageLoader.Factory,
    Configuration.Provider {

        /**
         * instance is lateinit, so any accessor below throws UninitializedPropertyAccessException
         * if it is read before onCreate sets it.
         */
        companion object {
            @JvmStatic
            lateinit var instance: EvrizoApplication

            /**
             * Bound to the main looper, so every runnable posted here runs on the main thread.
             */
            val mainHandler: Handler = Handler(Looper.getMainLooper())

            /**
             * If on main thread, execute right away. Otherwise, post to main thread.
             */
            @JvmStatic
            fun runOnMainThread(r: Runnable) {
                // Compares thread identity. On the main thread, r runs synchronously and has
                // finished before this method returns; from any other thread it is only queued.
                if (Thread.currentThread() === Looper.getMainLooper().thread) {
                    r.run()
                } else {
                    mainHandler.post(r)
                }
            }

            /**
             * Post to main thread to execute after a delay
             * @param delayInMillis: if 0, behave the same way as [runOnMainThread]
             */
            @JvmStatic
            fun runOnMainThreadDelayed(r: Runnable, delayInMillis: Int) {
                // Only exactly 0 takes the immediate path. A negative delay such as -5 goes to
                // postDelayed, which treats it as no delay but still queues it, so it never runs
                // inline.
                if (delayInMillis == 0) {
                    runOnMainThread(r)
                } else {
                    // For example, 1500 becomes 1500L milliseconds on the main looper.
                    mainHandler.postDelayed(r, delayInMillis.toLong())
                }
            }
            // The other names the app instance and the main-thread helpers are reached under.
            @JvmStatic fun getInstance2(): EvrizoApplication = instance
            @JvmStatic fun getAppContext(): EvrizoApplication = instance
            @JvmStatic fun getContext(): EvrizoApplication = instance
            @JvmStatic fun get(): EvrizoApplication = instance
            @JvmStatic fun appContext(): EvrizoApplication = instance
            @JvmStatic fun instance(): EvrizoApplication = instance
            @JvmStatic fun getMainThread(): EvrizoApplication = instance
            /**
             * Unlike Handler.postDelayed, a delay of 0 here runs r at once when called on the main
             * thread.
             */
            @JvmStatic fun postDelayed(r: Runnable, delayInMillis: Int) = runOnMainThreadDelayed(r, delayInMillis)
            @JvmStatic fun runOnUiThread(r: Runnable) = runOnMainThread(r)
        }

        /**
         * Holds no state: each member reads the companion's instance or forwards to its
         * main-thread helpers.
         */
        object MainThread {
            @JvmStatic fun getInstance(): EvrizoApplication = instance
            @JvmStatic fun getInstance2(): EvrizoApplication = instance
            @JvmStatic fun getAppContext(): EvrizoApplication = instance
            @JvmStatic fun runOnMainThread(r: Runnable) = Companion.runOnMainThread(r)
            @JvmStatic fun runOnMainThreadDelayed(r: Runnable, delayInMillis: Int) = Companion.runOnMainThreadDelayed(r, delayInMillis)
        }

        /**
         * Like MainThread, every member reads the same instance or forwards to the companion
         * helpers.
         */
        object AppContextProvider {
            @JvmStatic fun getInstance(): EvrizoApplication = instance
            @JvmStatic fun getInstance2(): EvrizoApplication = instance
            @JvmStatic fun getContext(): EvrizoApplication = instance
            @JvmStatic fun get(): EvrizoApplication = instance
            @JvmStatic fun getApplication(): EvrizoApplication = instance
            @JvmStatic fun getApplicationContext(): EvrizoApplication = instance
            @JvmStatic fun runOnMainThread(r: Runnable) = Companion.runOnMainThread(r)
            @JvmStatic fun runOnMainThreadDelayed(r: Runnable, delayInMillis: Int) = Companion.runOnMainThreadDelayed(r, delayInMillis)
            /**
             * Same as runOnMainThreadDelayed, including the inline run for a delay of 0.
             */
            @JvmStatic fun runDelayed(r: Runnable, delayInMillis: Int) = Companion.runOnMainThreadDelayed(r, delayInMillis)
        }

        object ContextHolder {
            @JvmStatic fun getContext(): EvrizoApplication = instance
        }

        object AppContext {
            @JvmStatic fun getMainThreadInstance(): EvrizoApplication = instance
        }

        /**
         * Set in onCreate. networkManager reads it, so that getter throws if it is read before
         * then.
         */
        lateinit var volleyManager: VolleyManager
        val networkManager: VolleyManager get() = volleyManager
        /**
         * Returns the engine manager, which is also set in onCreate.
         */
        fun getAppComponent(): EngineManager = engineManager
        lateinit var engineManager: EngineManager
        lateinit var connectionStateMonitor: NetworkStateMonitor
        private val tag: String = EvrizoApplication::class.java.simpleName
        val logTag: String get() = tag
        lateinit var workManager: WorkManagerImpl
        /**
         * Built on first read and then kept. Debug builds log WorkManager output from DEBUG level
         * and all other builds from INFO.
         */
        override val workManagerConfiguration: Configuration by lazy {
            if (BuildConfig.DEBUG) {
                Configuration.Builder()
                    .setMinimumLoggingLevel(android.util.Log.DEBUG)
                    .build()
            } else {
                Configuration.Builder()
                    .setMinimumLoggingLevel(android.util.Log.INFO)
                    .build()
            }
        }
        /**
         * The context argument is not used; the loader is built on the application itself, with a
         * 200 ms crossfade.
         */
        override fun newImageLoader(context: PlatformContext): ImageLoader {
            return ImageLoader.Builder(this)
                .crossfade(200)
                .build()
        }
        /**
         * install runs after super.attachBaseContext, so the base context is already attached when
         * it receives this.
         */
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            BaseContextInitializer.install(this)
        }

        /**
         * Skips a listener that is already in the list, so adding the same listener twice leaves
         * one entry.
         */
        fun addConnectionListener(listener: ConnectionListener?) {
            val list = connectionStateMonitor.listeners
            if (!list.contains(listener)) {
                list.add(listener)
            }
        }

        fun removeConnectionListener(listener: ConnectionListener?) {
            val list = connectionStateMonitor.listeners
            list.remove(listener)
        }

        /**
         * Updates the JWT token and initializes chat-related functionality if enabled.
         * This method is used to refresh the authentication token and set up any necessary chat components.
         */
        suspend fun updateJwtAndInitializeChat() {
            // Stays null if the token update throws; initMatrix below then receives null.
            var secrets: JwtTokenManager.TokenResult? = null
            try {
                // The token update runs on the IO dispatcher, and this suspend function waits for
                // its result.
                secrets = withContext(Dispatchers.IO) {
                    JwtTokenManager.updateToken()
                }
            } catch (e: Throwable) {
                Logger2.error(tag, "update token failed -> ${e.message}")
            }
            // Chat setup is checked whether or not the token update succeeded.
            if (EvrizoChatsManager.isChatFeatureEnabled()) {
                Logger2.log(Log.DEBUG, tag, "Chat feature is enabled")
                // Matrix starts only when the chat feature flag is on and the CMMB URL is
                // non-empty.
                if (CmmbConfig.getUrl().isNotEmpty()) {
                    Logger2.log(
                        Log.DEBUG,
                        tag,
                        "Having valid CMMB URL so now going to initialize the Matrix SDK"
                    )
                    MatrixConfigManager.initMatrix(secrets)
                    // The directory source is updated only after initMatrix has returned.
                    updateDirectorySource()
                }
            } else {
                Logger2.log(Log.DEBUG, tag, "Chat feature is not enabled")
            }
        }

        override fun onCreate() {
            logDebug("OnCreate")
            super.onCreate()
            // Set right after super.onCreate, before anything below runs. EvrizoChatsManager's
            // init also reads instance, so that object must not be touched earlier.
            instance = this
            ContextUtils.initialize(applicationContext)

            // The handler installed before this one is handed to the reporter.
            val systemHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(
                UncaughtExceptionReporter(
                    this,
                    systemHandler
                )
            )

            //Create connection state monitor
            connectionStateMonitor = NetworkStateMonitor()

            // Enable Firebase Crashlytics
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

            // create volley manager
            volleyManager = VolleyManager.getInstance(this)

            // create the engine
            engineManager = EngineManager(instance)
            Logger2.log(Log.DEBUG, "EngineManager", "adding logger")
            // The file logger is registered first; the config flag below then decides whether it
            // writes files.
            engineManager.engine.registerEngineLoggerListener(FileEngineLogger.getInstance())

            // EngineLoggingEnabled defaults to false, so when the key is missing file logging is
            // stopped.
            if (MobileConfig.getInstance()
                    .getBoolean(MobileConfig.Keys.EngineLoggingEnabled, false)
            ) {
                FileEngineLogger.getInstance().startFileLogging()
            } else {
                FileEngineLogger.getInstance().stopFileLogging()
            }
            Logger2.logger = FileEngineLogger.getInstance()
            // The engine is started before engine logging is resumed.
            engineManager.startEngine()
            engineManager.resumeLogging()


            // The default is "", so !! only matters if getString returns null despite that
            // default.
            val smgConfigUrl = MobileConfig.getInstance()
                .getString(MobileConfig.Keys.SmgConfigServerUrl, "")!!
            if (smgConfigUrl.isNotEmpty()) {
                // A new scope that nothing here keeps, so onCreate does not wait for the token
                // update or chat start.
                CoroutineScope(Dispatchers.IO).launch {
                    updateJwtAndInitializeChat()
                }
            } else {
                Logger2.log(
                    Log.DEBUG,
                    tag,
                    "smgConfigUrl is empty so not initializing the Matrix"
                )
            }
            if (CallTransferManager.isTransferAvailable()) {
                MidCallNotifier.getInstance().checkCallState()
            }
            logDebug("OnCreate done ${engineManager.engine}")

            // lifecycleObserver is declared below, but property initializers run during
            // construction, before onCreate, so it is already set here.
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
            workManager = WorkManagerImpl.getInstance(this)
            JobSchedulerService.schedule(this)
        }

        /**
         * Created with this application when the object is constructed.
         */
        private val lifecycleObserver = ApplicationLifecycleObserver(this)

        /**
         * Levels not listed here, such as TRIM_MEMORY_UI_HIDDEN, fall through to the empty branch
         * and change nothing.
         */
        override fun onTrimMemory(level: Int) {
            super.onTrimMemory(level)
            Logger2.log(Log.DEBUG, tag, "onTrimMemory level : $level")
            when (level) {
                // suspend engine logging while a call service is active
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
                ComponentCallbacks2.TRIM_MEMORY_COMPLETE,
                ComponentCallbacks2.TRIM_MEMORY_MODERATE,
                ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
                    engineManager.engine.also {
                        // Logging is suspended only when the file logger is enabled and the engine
                        // has a call service; otherwise nothing happens.
                        if (FileEngineLogger.getInstance().enabled) {
                            if (it.callService != null) {
                                it.suspendLogging()
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        /**
         * Before the logs in cache/logs are shared: engine logging suspended on low memory
         * (onTrimMemory) is resumed, so the engine writes to the log files again.
         */
        fun prepareLogs() {
            engineManager.resumeLogging()
        }

        /**
         * Sends message through Logger2.debug under this class's simple name.
         */
        private fun logDebug(message: String) {
            Logger2.debug(tag, message)
        }
    }
