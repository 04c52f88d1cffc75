/*
 * Reacts to the owner's lifecycle callbacks by logging each one and, on start and stop, switching
 * app-wide foreground work on and off. onStart sets the AppForeground flag in MobileConfig, seeds
 * the shared connectionStateMonitor with the current network state, registers it as the default
 * network callback, starts the call-recording SSE client when the feature flag is on and then
 * starts the engine. onStop clears the flag, unregisters the same monitor and stops the SSE client
 * under the same flag, but leaves the engine running. Create, resume, pause and destroy only log.
 */
package com.evrizo.mobile.android

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger2
import sse.CallRecordingSseClient

class ApplicationLifecycleObserver(val app: EvrizoApplication) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        Logger2.log(Log.DEBUG, "DefaultLifecycleHandler", "@" + Integer.toHexString(hashCode()) + ": Lifecycle onCreate()")

    }

    override fun onResume(owner: LifecycleOwner) {
        Logger2.log(Log.DEBUG, "DefaultLifecycleHandler", "@" + Integer.toHexString(hashCode()) + ": Lifecycle onResume()")
        Logger2.log(Log.DEBUG, app.logTag, "onApplicationResumed()")

    }

    override fun onPause(owner: LifecycleOwner) {
        Logger2.log(Log.DEBUG, "DefaultLifecycleHandler", "@" + Integer.toHexString(hashCode()) + ": Lifecycle onPause()")
        Logger2.log(Log.DEBUG, app.logTag, "onApplicationPaused()")

    }

    override fun onStart(owner: LifecycleOwner) {
        Logger2.log(Log.DEBUG, "DefaultLifecycleHandler", "@" + Integer.toHexString(hashCode()) + ": Lifecycle onStart()")
        val tag = app.logTag
        Logger2.log(Log.DEBUG, tag, "onApplicationStarted()")
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.AppForeground, true)
        val monitor = app.connectionStateMonitor
        // Seeded before registration so the monitor holds a value even before its first network
        // callback arrives.
        monitor.connected = NetworkUtils.getNetworkState(app)
        // A null service skips registration; onStop makes the same null-safe lookup, so register
        // and unregister act on the same monitor instance.
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.registerDefaultNetworkCallback(monitor)
        // The flag is read afresh here and in onStop, so the SSE client is started and stopped in
        // pairs only while the flag keeps its value between the two callbacks.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureCTIV5, false)) {
            Logger2.log(Log.DEBUG, tag, "startCTICallRecordingSSE")
            CallRecordingSseClient.getInstance().start()
        }
        app.engineManager.startEngine()
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger2.log(Log.DEBUG, "DefaultLifecycleHandler", "@" + Integer.toHexString(hashCode()) + ": Lifecycle onStop()")
        val tag = app.logTag
        Logger2.log(Log.DEBUG, tag, "onApplicationStopped()")
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.AppForeground, false)
        val monitor = app.connectionStateMonitor
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.unregisterNetworkCallback(monitor)
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureCTIV5, false)) {
            Logger2.log(Log.DEBUG, tag, "stopCTICallRecordingSSE")
            CallRecordingSseClient.getInstance().stop()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger2.log(Log.DEBUG, "DefaultLifecycleHandler", "@" + Integer.toHexString(hashCode()) + ": Lifecycle onDestroy()")
    }

}
