package com.evrizo.mobile.android

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrizo.mobile.android.security.SecureStorage
import com.evrizo.mobile.android.security.SecureStorageException
import com.evrizo.mobile.android.security.KeyStoreHelper.SymmetricKeys
import java.lang.reflect.Type
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Process-wide wrapper around the default SharedPreferences. Reads take the read lock and writes
 * take the write lock.
 */
class MobileConfig  private constructor() : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Constant names are used as the preference keys, so renaming a constant changes its stored
     * key and leaves the old value unreachable.
     */
    enum class Keys {
        Ticket,
        ServerAddress,
        SessionId,
        UserAgent,
        UserDomain,
        UserName,
        UserDisplayName,
        ImEnabled,
        TimeoutUpdateFromServer,
        RequestRetries,
        TimeoutUpdateUserConfig,
        CallSetup,
        AnswerPlace,
        RequestTimeoutMillis,
        DeviceNumber,
        ticket_bound_to_device,
        ServerVersion,
        Notification,
        NotificationsGroup,
        NotificationIM,
        NotificationLogEntries,
        NotificationActSIM,
        NotificationPresence,
        loggingEnabled,
        gsmTransfer,
        gsmTransferPopup,
        TransferPrefix,
        FeatureLog,
        FeatureACD,
        FeatureTransfer,
        FeatureHTTPTransfer,
        FeatureVoip,
        FeatureSchedulePresence,
        FeaturePresenceUntilNextWorkingDay,
        FeatureAvailabilityOverride,
        FeatureDiversion,
        FeatureActivityDiversion,
        FeatureContactStatus,
        FeatureConference,
        FeatureFederatedQueues,
        FeatureDirectoryFields,
        FeatureContactScheduledPresence,
        FeatureOutboundCallerId,
        FeatureGroupsCallLog,
        FeatureGroupsCallLogV2,
        FeatureDownloadVoiceMail,
        VoipDisabled,
        VoipWifiOnly,
        VoipUserName,
        VoipPassword,
        VoipURL,
        NetworkPolicy,
        VoipVibration,
        HasTimeZones,
        UserSelectedTransfer,
        SyncFavorites,
        FeatureGroups,
        EngineLoggingEnabled,
        VoipNetworkProfile,
        EmergencyNumbers,
        FeatureMobileVoipSettings,
        CacheTtl,
        CachePurgedTime,
        AppForeground,
        MoxtraPushApplicationId,
        MoxtraPushAPIKey,
        MoxtraPushDatabaseURL,
        FeatureLinkedOrgCollaboration,
        FeatureCallRecordingControl,
        FeatureUpdateUserPhoto,
        FeatureDrateRix,
        DrateRixURL,
        ContactSync,
        AnalyticsPortalUrl,
        FeatureConferenceEnhanced,
        FirstDayOfWeek,
        SelfManagedConnectionService,
        AppVersion,
        FeatureCTIV5,
        FeatureUserDefinedDiversion,
        FeatureDrateRixConfig,
        OrgId,
        SyncConfigType,
        FeatureLinksAPI,
        LINK_ADMIN_PORTAL,
        LINK_UC_ANALYTICS,
        DarkMode,
        JwtAccessToken,
        JwtRefreshToken,
        MatrixUserId,
        MatrixAccessToken,
        MatrixRefreshToken,
        MatrixHomeServer,
        MatrixDeviceId,
        MatrixHomeServerBaseUrl,

        ChatServerFederationId,
        FeatureChat,
        SmgConfigName,
        SmgConfigServerUrl,
        SmgConfigRealm,
        SmgConfigMobileClientId,

        FeatureLegacyChat,
        FeatureContactSync,
        FeaturePresenceActivity,
        FeaturePresenceNote,
        FeaturePresenceRole,
        CmmbServerUrl,
        ScpApiUrl,
        FirebaseApi,
        DirectorySourceId,

        // Links API
        LINK_RECORDING_PORTAL,

        // File sharing feature
        FeatureFileSharing,
    }

    enum class ContactsSyncStatus {
        CONTACT_SYNC_OFF, CONTACT_SYNC_FAVORITES, CONTACT_SYNC_ALL
    }

    enum class TransferBehaviour {
        ALWAYS_ATTENDED_TRANSFER, ALWAYS_BLIND_TRANSFER, ASK
    }

    enum class TransferTypes {
        ATTENDED_TRANSFER, BLIND_TRANSFER
    }

    enum class DarkModePreference{
        SYSTEM_DEFAULT,
        LIGHT_MODE,
        DARK_MODE,
    }

    @JvmField
    var prefs: SharedPreferences? = null
    private val listeners = Vector<ConfigListener?>()
    @JvmField val snapshot = HashMap<String, String>()
    /**
     * Filled by putPendingString and onSharedPreferenceChanged; nothing is stored until flush()
     * runs.
     */
    val pendingValues = ConcurrentHashMap<String, String>()
    @JvmField var cacheEnabled = false
    @JvmField val lock = ReentrantReadWriteLock()

    init {
        // EvrizoApplication must already exist when the first instance is created.
        val app = EvrizoApplication.instance
        prefs = PreferenceManager.getDefaultSharedPreferences(app)
    }

    /**
     * Returns true if the preference associated with the given key has been set.
     *
     * @param key key of the preference
     * @return true if the key exists.
     */
    fun hasKey(key: Keys): Boolean {
        lock.readLock().lock()
        val retVal = prefs!!.contains(key.name)
        lock.readLock().unlock()
        return retVal
    }

    /**
     * Writes the pending values to the preferences, notifies the listeners
     * and clears the pending values.
     */
    fun flush() {
        if (prefs == null) return
        lock.writeLock().lock()
        val changedKeys: MutableList<String> = ArrayList()
        // A pending value is written only if it differs from the stored string or nothing is
        // stored. For example, stored "a" with pending "a" is skipped, and stored nothing with
        // pending "a" is written. apply() commits to disk asynchronously.
        if (!cacheEnabled) {
            val ed = prefs!!.edit()
            for ((key, value) in pendingValues) {
                val oldValue = prefs!!.getString(key, null)
                if (oldValue != null && value == oldValue) continue
                changedKeys.add(key)
                ed.putString(key, value)
            }
            ed.apply()
        } else {
            // In this branch nothing is written; the stored values are compared against the
            // snapshot only.
            for ((key, value) in pendingValues) {
                val newValue = prefs!!.getString(key, null)
                val oldValue = snapshot[key]
                if (oldValue == null) {
                    changedKeys.add(key)
                } else if (oldValue != newValue) {
                    changedKeys.add(key)
                }
            }
        }
        val flushed = HashMap(pendingValues)
        lock.writeLock().unlock()
        // Listeners run after the write lock is released and before pendingValues is cleared, so
        // onFinished can still read the queued values.
        for (listener in listeners) {
            listener!!.onFinished()
        }
        for ((k, v) in flushed) pendingValues.remove(k, v)
        changedKeys.clear()
    }


    /**
     * Get a boolean value from the Shared Preferences
     *
     * @param key          The key for the shared preference item
     * @param defaultValue The default setting
     * @return The value from the shared preference or the default return value.
     */
    fun getBoolean(key: Keys, defaultValue: Boolean): Boolean {
        if (prefs == null) throw IllegalArgumentException()
        lock.readLock().lock()
        val retVal = prefs!!.getBoolean(key.name, defaultValue)
        lock.readLock().unlock()
        return retVal
    }

    /**
     * Get an integer value from the Shared Preferences
     *
     * @param key          The key for the shared preference item
     * @param defaultValue The default setting
     * @return The value from the shared preference or the default return value.
     */
    fun getInt(key: Keys, defaultValue: Int): Int {
        if (prefs == null) throw IllegalArgumentException()
        lock.readLock().lock()
        val retVal = prefs!!.getInt(key.name, defaultValue)
        lock.readLock().unlock()
        return retVal
    }

    /**
     * Get a long value from the Shared Preferences
     *
     * @param key          The key for the shared preference item
     * @param defaultValue The default setting
     * @return The value from the shared preference or the default return value.
     */
    fun getLong(key: Keys, defaultValue: Long): Long {
        if (prefs == null) throw IllegalArgumentException()
        lock.readLock().lock()
        val retVal = prefs!!.getLong(key.name, defaultValue)
        lock.readLock().unlock()
        return retVal
    }

    /**
     * Reads and decrypts a value stored with [putEncryptedString].
     *
     * @return The decrypted value, or an empty string if none is stored or decryption fails.
     */
    fun getEncryptedString(key: Keys): String {
        var retVal = ""
        // Takes the exclusive lock even though it only reads.
        lock.writeLock().lock()
        val encryptedPrefs = SecureStorage.securePrefs
        // Stored as a JSON map holding "iv_value" and "encrypt_value". Nothing stored, or an empty
        // string, returns "".
        val data = encryptedPrefs.getString(key.name, null)
        try {
            if (!TextUtils.isEmpty(data)) {
                val gson = Gson()
                val type: Type = object : TypeToken<HashMap<String?, String?>?>() {}.type

                val inputMap = gson.fromJson<HashMap<String, String>>(data, type)
                val iVValue = inputMap["iv_value"]
                val encryptedValue = inputMap["encrypt_value"]
                retVal = SymmetricKeys.decrypt(encryptedValue!!, iVValue!!)
            }
        } catch (e: SecureStorageException) {
            retVal = ""
        }
        lock.writeLock().unlock()
        return retVal
    }

    /**
     * Get a String value from the Shared Preferences
     *
     * @param key          The key for the shared preference item
     * @param defaultValue The default setting
     * @return The value from the shared preference or the default return value.
     *   Callers pass null as the default (absent means null), so the result is as nullable as it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : String?> getString(key: Keys, defaultValue: T): T {
        if (prefs == null) throw IllegalArgumentException()
        var retVal: String? = defaultValue
        lock.readLock().lock()
        // SharedPreferences throws ClassCastException when the key holds a non-string value. That
        // case returns defaultValue.
        try {
            retVal = prefs!!.getString(key.name, defaultValue)
        } catch (ignored: ClassCastException) {
        }
        lock.readLock().unlock()
        return retVal as T
    }

    /**
     * Identity of the currently logged in user.
     *
     * @return The stored user name and user domain joined by "@".
     */
    val userIdentity: String
        get() = getString(Keys.UserName, "") + "@" + getString(Keys.UserDomain, "")

    /**
     * @return True if both the server address and the ticket are set.
     */
    val isConfigured: Boolean
        get() = hasNonEmptyValue(Keys.ServerAddress) && hasNonEmptyValue(Keys.Ticket)

    /**
     * False when the key is absent or stored as "".
     */
    fun hasNonEmptyValue(key: Keys): Boolean {
        lock.readLock().lock()
        if (prefs!!.contains(key.name) && prefs!!.getString(key.name, "")!!.isNotEmpty()) {
            lock.readLock().unlock()
            return true
        }
        lock.readLock().unlock()
        return false
    }

    /**
     * Store a boolean value in the preferences.
     */
    fun putBoolean(key: Keys, value: Boolean) {
        lock.writeLock().lock()
        val editor = prefs!!.edit()
        editor.putBoolean(key.name, value)
        editor.apply()
        lock.writeLock().unlock()
    }

    fun setEmergencyNumbers(emergencyNumbers: Set<String?>?) {
        lock.writeLock().lock()
        val editor = prefs!!.edit()
        // Stored as a string set under EmergencyNumbers; passing null removes the key.
        editor.putStringSet(Keys.EmergencyNumbers.name, emergencyNumbers)
        editor.apply()
        lock.writeLock().unlock()
    }

    /**
     * Store a integer value in the preferences.
     */
    fun putInt(key: Keys, value: Int) {
        lock.writeLock().lock()
        val editor = prefs!!.edit()
        editor.putInt(key.name, value)
        editor.apply()
        lock.writeLock().unlock()
    }

    /**
     * Store a long integer value in the preferences.
     */
    fun putLong(key: Keys, value: Long) {
        lock.writeLock().lock()
        val editor = prefs!!.edit()
        editor.putLong(key.name, value)
        editor.apply()
        lock.writeLock().unlock()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // Does nothing unless caching is enabled.
        if (cacheEnabled) {
            // The vibration change is pushed straight to the engine's audio controller, defaulting
            // to true. It is skipped when there is no engine or audio controller.
            if (TextUtils.equals(key, Keys.VoipVibration.name)) {
                val engine = EvrizoApplication.instance.engineManager.engine
                val vibrationEnabled = prefs.getBoolean(key, true)
                if (engine != null && engine.audioController != null) {
                    engine.audioController.setVibrationForInboundCallsEnabled(vibrationEnabled)
                }
            } else {
                val object2 = prefs.all[key]
                val isBoolean = object2 is Boolean
                if (isBoolean) {
                    // Keys.valueOf throws IllegalArgumentException if the changed key is not a
                    // Keys name.
                    putBoolean(Keys.valueOf(key!!), prefs.getBoolean(key, false))
                } else if (object2 is String) {
                    val value = prefs.getString(key, "")
                    lock.writeLock().lock()
                    // Only string values whose key matches a Keys name are queued for the next
                    // flush(). Values of any other type are ignored.
                    for (k in Keys.values()) {
                        if (k.name == key) {
                            pendingValues.put(k.name, value!!)
                            break
                        }
                    }
                    lock.writeLock().unlock()
                }
            }
        }
    }

    fun putEncryptedString(key: Keys, value: String) {
        lock.writeLock().lock()
        try {
            SecureStorage.storeEncrypted(key.name, value)
        } catch (e: SecureStorageException) {
            // Failures are rethrown unchecked.
            throw RuntimeException(e)
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Store a string value in the preferences.
     */
    fun putString(key: Keys, value: String?) {
        lock.writeLock().lock()
        val editor = prefs!!.edit()
        editor.putString(key.name, value)
        editor.apply()
        lock.writeLock().unlock()
    }

    /**
     * Queues a string value to be written on the next [flush].
     */
    fun putPendingString(key: Keys, value: String) {
        lock.writeLock().lock()
        // A later call with the same key replaces the earlier queued value.
        pendingValues.put(key.name, value)
        lock.writeLock().unlock()
    }
    companion object {
        private var instance: MobileConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MobileConfig {
            // Created on first call.
            if (instance == null) {
                instance = MobileConfig()
            }
            return instance!!
        }
    }
}
