/*
 * Keeps the legacy chat's event channel configured from user config updates. Constructing a helper
 * registers its inner SetUpListener with the shared UserConfigManager and removes the listener
 * stored by an earlier helper in the companion. Only the newest helper's listener therefore stays
 * registered through this path. Each ready or change event rebuilds the channel payload from the
 * server address and device id. It hands the payload to ChatsManager, but only while legacy chat
 * is enabled.
 */
package com.evrizo.mobile.android.ui

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.ChatsManager
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.UserConfigListener
import com.evrizo.mobile.android.UserConfigManager
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepository
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepositoryImpl
import events.channel.EventContainer

class ConfigManagerHelper(private val activity: MainFragmentActivity,
                          directoryContactsRepository: DirectoryContactsRepositoryImpl) {
    private val tag = "ConfigManagerHelper"
    private val appContext: Context
    /**
     * Created on the first legacy-chat setup and reused afterwards, so every setup call receives
     * the same object with refreshed fields.
     */
    private var cameraCallback: EventContainer.EventPayload? = null
    private val listener: SetUpListener
    private val contactsRepository: DirectoryContactsRepository = directoryContactsRepository

    init {
        appContext = activity.applicationContext
        listener = SetUpListener()
        // Registration happens on construction; a new helper replaces the previous helper's
        // listener in the shared manager.
        val listeners = UserConfigManager.getInstance().listeners
        registeredListener?.let { listeners.remove(it) }
        listeners.add(listener)
        registeredListener = listener
    }

    /**
     * Shared by all helper instances, so it outlives a single helper and holds the most recently
     * registered listener.
     */
    private companion object {
        private var registeredListener: UserConfigListener? = null
    }

    private fun setCameraAliasState(status: Int) {
        try {
            val packageManager: PackageManager = EvrizoApplication.instance.packageManager
            val packageName = packageManager
                .getPackageInfo(EvrizoApplication.instance.packageName, 0).packageName
            // DONT_KILL_APP keeps the app running when the cameraAlias component is switched.
            packageManager.setComponentEnabledSetting(
                ComponentName(packageName, MainFragmentActivity::class.java.getPackage()!!.name + ".cameraAlias"), status, PackageManager.DONT_KILL_APP
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Set up on each fetched user config: the legacy chat's event channel (on the server address,
     * with this device's id as channel id) when legacy chat is on.
     */
    inner class SetUpListener : UserConfigListener {
        /**
         * A config change is handled exactly like a ready event and re-runs the setup.
         */
        override fun onConfigChange(changeType2: UserConfigManager.ConfigChange) = onReady()

        override fun onReady() {
            val legacyChat = ChatsManager.isLegacyChatEnabled()
            if (legacyChat) {
                val payload = cameraCallback ?: EventContainer.EventPayload()
                // Falls back to an empty string when no server address is stored.
                payload.type = MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "")
                payload.body = AppUtils.getDeviceId(appContext)
                cameraCallback = payload
                ChatsManager.getInstance().setup(payload)
            }
        }

        /**
         * Errors and clear-all events leave the current chat setup as it is.
         */
        override fun onError(errCode: Int) {}

        override fun onClearAll() {}
    }
}
