/*
 * Keeps secret strings in an EncryptedSharedPreferences file after first encrypting each value
 * with the Keystore key from KeyStoreHelper, so each stored entry is a JSON map of a Base64 IV and
 * ciphertext. storeEncrypted makes sure the key exists, encrypts the value, and on failure deletes
 * the key once and retries with a newly generated one. clear removes both Keystore aliases and
 * then wipes the preferences, since values kept without their key can no longer be decrypted.
 */
package com.evrizo.mobile.android.security

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import logging.Logger2
import com.google.gson.Gson
import com.evrizo.mobile.android.EvrizoApplication
import java.security.KeyStoreException

object SecureStorage {

    private const val PREFERENCE_FILE_KEY = "SecurePreferences"
    private const val TAG = "EvrizoKeyStore"
    private const val KEY_SYMMETRIC_KEY = "evrizoSecureSymmetricKey"
    private const val KEY_SYMMETRIC_KEY_PAIR = "evrizoSecureKeyPair"

    /**
     * This is built once, when the object is first used, so EvrizoApplication.instance must
     * already be set. Preference names are encrypted deterministically with AES256-SIV so the same
     * name always maps to the same stored entry, while values use AES256-GCM.
     */
    val securePrefs: SharedPreferences = run {
        val context = EvrizoApplication.instance

        val masterKeyAlias =
            MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        EncryptedSharedPreferences.create(
            context,
            PREFERENCE_FILE_KEY,
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    @JvmStatic
    @Throws(SecureStorageException::class)
    fun clear() {

        // Each alias is checked before it is deleted. The key-pair delete wraps a
        // KeyStoreException, while the symmetric delete lets it propagate.
        if (KeyStoreHelper.KeyPairChecker.hasKeyPair()) {
            if (KeyStoreHelper.KeyPairChecker.hasKeyPair()) {
                try {
                    KeyStoreHelper.keyStore.deleteEntry(KEY_SYMMETRIC_KEY_PAIR)
                } catch (e: KeyStoreException) {
                    throw SecureStorageException(
                        e.message,
                        e,
                        SecureStorageException.ExceptionType.KEYSTORE_EXCEPTION,
                    )
                }
            } else {
                Logger2.log(Log.DEBUG, TAG, "KeyPair does not exist in Keystore")
            }
        }

        if (KeyStoreHelper.SymmetricKeys.hasKey()) {
            if (KeyStoreHelper.SymmetricKeys.hasKey()) {
                KeyStoreHelper.keyStore.deleteEntry(KEY_SYMMETRIC_KEY)
            }
        }

        // Clear all secure preferences
        val editor = securePrefs.edit()
        // apply updates memory at once and writes the file in the background, so a following read
        // sees the empty preferences.
        editor.clear()
        editor.apply()
    }

    @JvmStatic
    @Throws(SecureStorageException::class)
    fun storeEncrypted(key: String, value: String) {
        if (!KeyStoreHelper.SymmetricKeys.hasKey()) {
            KeyStoreHelper.SymmetricKeys.generateKey()
        }

        val result = try {
            KeyStoreHelper.SymmetricKeys.encrypt(value)
        } catch (e: Exception) {
            // String.format fills %s with the exception's toString, and if formatting throws, the
            // template is logged as it stands.
            var message = "Initial encryption failed: %s. Attempting to recover by regenerating key."
            try {
                message = String.format(message, e)
            } catch (formatException: Exception) {
                // Keep the unformatted message
            }
            Log.w(TAG, message)
            Logger2.log(Log.WARN, TAG, message)

            // Deleting the alias makes the retried encrypt generate a new key, but any value
            // stored earlier under the old key can no longer be decrypted. If the deletion itself
            // fails, the original encryption error is kept as the cause.
            try {
                if (KeyStoreHelper.SymmetricKeys.hasKey()) {
                    KeyStoreHelper.keyStore.deleteEntry(KEY_SYMMETRIC_KEY)
                }
            } catch (recoveryException: Exception) {
                Logger2.e(
                    TAG,
                    "Failed to remove symmetric key during recovery.",
                    recoveryException
                )

                throw SecureStorageException(
                    message = "Keystore operation failed and recovery attempt also failed.",
                    cause = e,
                    type = SecureStorageException.ExceptionType.KEYSTORE_EXCEPTION
                )
            }

            try {
                KeyStoreHelper.SymmetricKeys.encrypt(value)
            } catch (retryException: Exception) {
                throw SecureStorageException(
                    message = "Keystore operation failed even after regenerating the key.",
                    cause = retryException,
                    type = SecureStorageException.ExceptionType.KEYSTORE_EXCEPTION
                )
            }
        }

        // Gson writes the map as a JSON object such as {"iv_value":"...","encrypt_value":"..."},
        // which a reader must parse back into its two fields before calling KeyStoreHelper
        // decrypt.
        val mapGson: String = Gson().toJson(result)

        if (TextUtils.isEmpty(result.toString())) {
            throw SecureStorageException(
                "Problem during Encryption",
                cause = null,
                type = SecureStorageException.ExceptionType.CRYPTO_EXCEPTION
            )
        }
        val securedEditor = securePrefs.edit()
        securedEditor.putString(key, mapGson)
        securedEditor.apply()
    }
}
