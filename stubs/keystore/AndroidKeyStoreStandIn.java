// Stand-in for the platform's "AndroidKeyStore" JCA provider (hardware-backed keys), which Robolectric lacks: keys are kept in memory.
package keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.annotation.Implements;

/**
 * Registered through robolectric.properties: loading this class installs the provider, so
 * KeyStore.getInstance("AndroidKeyStore") and KeyGenerator.getInstance("AES", "AndroidKeyStore")
 * work for the app and for androidx.security's master key. Classes from the app's loader are
 * read by reflection, since this one may be loaded outside the sandbox.
 */
@Implements(className = "android.security.keystore2.AndroidKeyStoreProvider", isInAndroidSdk = false)
public final class AndroidKeyStoreStandIn extends Provider {
	static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

	static {
		install();
	}

	public AndroidKeyStoreStandIn() {
		super("AndroidKeyStore", "1.0", "in-memory stand-in for AndroidKeyStore");
		put("KeyStore.AndroidKeyStore", Store.class.getName());
		put("KeyGenerator.AES", AesGenerator.class.getName());
	}

	public static synchronized void install() {
		if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new AndroidKeyStoreStandIn());
	}

	public static final class Store extends KeyStoreSpi {
		@Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
		@Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
		@Override public Certificate engineGetCertificate(String alias) { return null; }
		/**
		 * Returns the time of each call for any stored alias, whereas the platform keystore
		 * returns the date the key was created.
		 */
		@Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
		@Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
		@Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
		@Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
		@Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
		@Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
		@Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
		@Override public int engineSize() { return KEYS.size(); }
		@Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
		@Override public boolean engineIsCertificateEntry(String alias) { return false; }
		@Override public String engineGetCertificateAlias(Certificate cert) { return null; }
		@Override public void engineStore(OutputStream stream, char[] password) { }
		@Override public void engineLoad(InputStream stream, char[] password) { }
	}

	/** AES keys for a KeyGenParameterSpec: stored under its alias, with its key size (default 256). */
	public static final class AesGenerator extends KeyGeneratorSpi {
		String alias;
		int bits = 256;
		SecureRandom random = new SecureRandom();

		@Override protected void engineInit(SecureRandom random) { throw new IllegalStateException("KeyGenParameterSpec required"); }
		@Override protected void engineInit(int keysize, SecureRandom random) { throw new IllegalStateException("KeyGenParameterSpec required"); }

		@Override
		protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
			try {
				// Only the alias and key size are read from the spec. Its purposes, block modes,
				// paddings and user-authentication rules have no effect here, whereas the platform
				// keystore enforces them whenever the key is used.
				alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
				int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
				if (size > 0) bits = size;
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("KeyGenParameterSpec required", e);
			}
			if (random != null) this.random = random;
		}

		@Override
		protected SecretKey engineGenerateKey() {
			byte[] raw = new byte[bits / 8];
			random.nextBytes(raw);
			// This is a plain SecretKeySpec, so getEncoded() returns the raw key bytes; keys from
			// the platform keystore return null there.
			SecretKey key = new SecretKeySpec(raw, "AES");
			KEYS.put(alias, key);
			return key;
		}
	}
}
