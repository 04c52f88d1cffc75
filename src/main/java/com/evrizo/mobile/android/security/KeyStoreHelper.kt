/*
 * Wraps the Android Keystore for one AES-GCM secret key: encrypt creates the key if needed,
 * encrypts a string and returns its IV and ciphertext as Base64 text in a map, and decrypt takes
 * those two strings back apart to recover the text. Every key lookup goes through the keyStore
 * property, which loads a fresh Keystore instance on each read. hasKey and hasKeyPair turn missing
 * or unreadable entries into false, while other failures surface as SecureStorageException. The
 * key alias is fixed, so all callers share one key, and deleting it makes every earlier ciphertext
 * unreadable.
 */
package com.evrizo.mobile.android.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object KeyStoreHelper {

    private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    private const val KEY_SYMMETRIC_KEY = "evrizoSecureSymmetricKey"
    private const val KEY_SYMMETRIC_KEY_PAIR = "evrizoSecureKeyPair"
    /**
     * GCM needs no padding, and doFinal appends the 128-bit tag below to the ciphertext and checks
     * it on decryption.
     */
    private const val AES_ENCRYPTION_TRANSFORMATION = "AES/GCM/NoPadding"
    private const val TAG_LENGTH = 128
    /**
     * encrypt returns the IV and the ciphertext under these map keys, and SecureStorage stores
     * that map as JSON.
     */
    private const val KEY_IV_VALUE = "iv_value"
    private const val KEY_ENCRYPT_VALUE = "encrypt_value"

    /**
     * Each read builds and loads a new AndroidKeyStore instance, because load(null) must run
     * before any lookup or deleteEntry. Any failure, including a missing provider, becomes a
     * KEYSTORE_EXCEPTION.
     */
    val keyStore: KeyStore
        @Throws(SecureStorageException::class)
        get() {
            try {
                val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
                keyStore.load(null)
                return keyStore
            } catch (e: Exception) {
                throw SecureStorageException(
                    e.message,
                    e,
                    SecureStorageException.ExceptionType.KEYSTORE_EXCEPTION,
                )
            }
        }

    object SymmetricKeys {
        @Throws(SecureStorageException::class)
        fun generateKey() {
            // Randomized encryption is required, so callers cannot supply an IV and the cipher
            // picks a fresh one on each encrypt init.
            try {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
                val keySpec =
                    KeyGenParameterSpec.Builder(KEY_SYMMETRIC_KEY, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(true)
                        .build()
                keyGenerator.init(keySpec)
                keyGenerator.generateKey()
            } catch (e: Exception) {
                throw SecureStorageException(
                    e.message,
                    e,
                    SecureStorageException.ExceptionType.KEYSTORE_EXCEPTION,
                )
            }
        }

        @Throws(SecureStorageException::class)
        fun hasKey(): Boolean {
            // getKey with a null password returns null when no entry exists, which falls through
            // to false, as do keystore and unrecoverable-key errors; an unknown algorithm is
            // rethrown as KEYSTORE_EXCEPTION instead.
            if (!TextUtils.isEmpty(KEY_SYMMETRIC_KEY)) {
                try {
                    val key = keyStore.getKey(KEY_SYMMETRIC_KEY, null)
                    if (key != null) {
                        return true
                    }
                } catch (e: NoSuchAlgorithmException) {
                    throw SecureStorageException(
                        e.message,
                        e,
                        SecureStorageException.ExceptionType.KEYSTORE_EXCEPTION,
                    )
                } catch (ignored: KeyStoreException) {
                    // Returns false
                } catch (ignored: UnrecoverableKeyException) {
                    // Returns false
                }
            }
            return false
        }

        @Throws(Exception::class)
        fun encrypt(token: String): HashMap<String, String> {
            val input = token.toByteArray(StandardCharsets.UTF_8)
            val encryptCipher = Cipher.getInstance(AES_ENCRYPTION_TRANSFORMATION)

            if (!SymmetricKeys.hasKey()) {
                generateKey()
            }
            // Unlike in decrypt, failures here are not wrapped, which is why
            // SecureStorage.storeEncrypted catches any Exception around this call.
            val key = keyStore.getKey(KEY_SYMMETRIC_KEY, null) as SecretKey
            encryptCipher.init(Cipher.ENCRYPT_MODE, key)

            // The IV can only be read after init, since the cipher generates it then; a 12-byte
            // GCM IV, for example, becomes 16 Base64 characters.
            val iv = Base64.encodeToString(encryptCipher.iv, Base64.NO_WRAP)
            val cipherText = Base64.encodeToString(encryptCipher.doFinal(input), Base64.NO_WRAP)

            val map = HashMap<String, String>()
            map[KEY_IV_VALUE] = iv
            map[KEY_ENCRYPT_VALUE] = cipherText

            return map
        }

        @Throws(SecureStorageException::class)
        fun decrypt(
            encrypted: String,
            initializationVector: String,
        ): String {
            try {
                val input = Base64.decode(encrypted, Base64.NO_WRAP)
                val decryptCipher = Cipher.getInstance(AES_ENCRYPTION_TRANSFORMATION)
                val iv = Base64.decode(initializationVector, Base64.DEFAULT)

                if (!SymmetricKeys.hasKey()) {
                    generateKey()
                }
                val key = keyStore.getKey(KEY_SYMMETRIC_KEY, null)

                // The tag length must match the 128 bits used when encrypting, and a wrong IV,
                // altered ciphertext or different key makes doFinal throw, which is wrapped as
                // KEYSTORE_EXCEPTION.
                decryptCipher.init(Cipher.DECRYPT_MODE, key as SecretKey, GCMParameterSpec(TAG_LENGTH, iv))
                val decrypted = decryptCipher.doFinal(input)
                return String(decrypted, 0, decrypted.size, Charset.defaultCharset())
            } catch (e: Exception) {
                throw SecureStorageException(
                    e.message,
                    e,
                    SecureStorageException.ExceptionType.KEYSTORE_EXCEPTION,
                )
            }
        }
    }

    object KeyPairChecker {
        @Throws(SecureStorageException::class)
        fun hasKeyPair(): Boolean {
            // The same lookup rules as hasKey apply here to the key-pair alias, and only the
            // existence of an entry is checked, not its kind.
            if (!TextUtils.isEmpty(KEY_SYMMETRIC_KEY_PAIR)) {
                try {
                    val key = keyStore.getKey(KEY_SYMMETRIC_KEY_PAIR, null)
                    if (key != null) {
                        return true
                    }
                } catch (e: NoSuchAlgorithmException) {
                    throw SecureStorageException(
                        e.message,
                        e,
                        SecureStorageException.ExceptionType.KEYSTORE_EXCEPTION,
                    )
                } catch (ignored: KeyStoreException) {
                    // Returns false
                } catch (ignored: UnrecoverableKeyException) {
                    // Returns false
                }
            }
            return false
        }
    }
}
