/*
 * Builds CleanupSession objects from twelve injected providers. The constructor only stores the
 * providers and resolves nothing. Each get() call asks every provider once, in
 * constructor-parameter order, and passes the twelve values to newInstance, so every call returns
 * a new CleanupSession. create is a static shortcut for the constructor. newInstance calls the
 * CleanupSession constructor directly, so code that already holds the values can skip the
 * providers. Nothing is cached and nothing is checked for null here.
 */
package org.gallarel.android.sdk.internal.session.cleanup;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import java.io.File;

import org.gallarel.android.sdk.internal.SessionManager;
import org.gallarel.android.sdk.internal.auth.SessionParamsStore;
import org.gallarel.android.sdk.internal.database.RealmKeysUtils;
import org.gallarel.android.sdk.internal.di.WorkManagerProvider;
import org.gallarel.android.sdk.internal.session.cache.ClearCacheTask;

import provider.Provider2;

public final class CleanupSession_Factory implements Factory<CleanupSession> {
  private final Provider2<WorkManagerProvider> workManagerProvider;

  /**
   * Has the same type as userMd5Provider, so the two Strings are told apart only by position:
   * sessionId is the second argument and userMd5 the last.
   */
  private final Provider2<String> sessionIdProvider;

  private final Provider2<SessionManager> sessionManagerProvider;

  private final Provider2<SessionParamsStore> sessionParamsStoreProvider;

  /**
   * This field and the next share the type ClearCacheTask, so swapping them in any argument list
   * would still compile. Only their position keeps session-data clearing and crypto-data clearing
   * apart.
   */
  private final Provider2<ClearCacheTask> clearSessionDataTaskProvider;

  private final Provider2<ClearCacheTask> clearCryptoDataTaskProvider;

  /**
   * Both File providers have the same type, so session files and session cache are kept apart only
   * by argument order (seventh versus eighth).
   */
  private final Provider2<File> sessionFilesProvider;

  private final Provider2<File> sessionCacheProvider;

  private final Provider2<RealmKeysUtils> realmKeysUtilsProvider;

  /**
   * The session and crypto Realm configurations are both RealmConfiguration. A swap would compile
   * and point cleanup at the wrong database, so the tenth and eleventh argument positions must
   * stay as they are.
   */
  private final Provider2<RealmConfiguration> realmSessionConfigurationProvider;

  private final Provider2<RealmConfiguration> realmCryptoConfigurationProvider;

  private final Provider2<String> userMd5Provider;

  public CleanupSession_Factory(
      Provider2<WorkManagerProvider> workManagerProvider,
      Provider2<String> sessionIdProvider,
      Provider2<SessionManager> sessionManagerProvider,
      Provider2<SessionParamsStore> sessionParamsStoreProvider,
      Provider2<ClearCacheTask> clearSessionDataTaskProvider,
      Provider2<ClearCacheTask> clearCryptoDataTaskProvider,
      Provider2<File> sessionFilesProvider,
      Provider2<File> sessionCacheProvider,
      Provider2<RealmKeysUtils> realmKeysUtilsProvider,
      Provider2<RealmConfiguration> realmSessionConfigurationProvider,
      Provider2<RealmConfiguration> realmCryptoConfigurationProvider,
      Provider2<String> userMd5Provider) {
    // These are plain stores with no null checks. A null provider is accepted here and fails with
    // a NullPointerException only when get() first dereferences it.
    this.workManagerProvider = workManagerProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.clearSessionDataTaskProvider = clearSessionDataTaskProvider;
    this.clearCryptoDataTaskProvider = clearCryptoDataTaskProvider;
    this.sessionFilesProvider = sessionFilesProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.realmSessionConfigurationProvider = realmSessionConfigurationProvider;
    this.realmCryptoConfigurationProvider = realmCryptoConfigurationProvider;
    this.userMd5Provider = userMd5Provider;
  }

  @Override
  public CleanupSession get() {
    // Providers are queried on every call, so each CleanupSession gets whatever its providers
    // return at that moment. If a provider throws, the call stops before the CleanupSession
    // constructor runs, and providers listed after it are never asked.
    return newInstance(
        workManagerProvider.get(),
        sessionIdProvider.get(),
        sessionManagerProvider.get(),
        sessionParamsStoreProvider.get(),
        clearSessionDataTaskProvider.get(),
        clearCryptoDataTaskProvider.get(),
        sessionFilesProvider.get(),
        sessionCacheProvider.get(),
        realmKeysUtilsProvider.get(),
        realmSessionConfigurationProvider.get(),
        realmCryptoConfigurationProvider.get(),
        userMd5Provider.get());
  }

  public static CleanupSession_Factory create(
      Provider2<WorkManagerProvider> workManagerProvider,
      Provider2<String> sessionIdProvider,
      Provider2<SessionManager> sessionManagerProvider,
      Provider2<SessionParamsStore> sessionParamsStoreProvider,
      Provider2<ClearCacheTask> clearSessionDataTaskProvider,
      Provider2<ClearCacheTask> clearCryptoDataTaskProvider,
      Provider2<File> sessionFilesProvider,
      Provider2<File> sessionCacheProvider,
      Provider2<RealmKeysUtils> realmKeysUtilsProvider,
      Provider2<RealmConfiguration> realmSessionConfigurationProvider,
      Provider2<RealmConfiguration> realmCryptoConfigurationProvider,
      Provider2<String> userMd5Provider) {
    // Each call creates a separate factory; two factories built from the same providers share only
    // what those providers share.
    return new CleanupSession_Factory(workManagerProvider, sessionIdProvider, sessionManagerProvider, sessionParamsStoreProvider, clearSessionDataTaskProvider, clearCryptoDataTaskProvider, sessionFilesProvider, sessionCacheProvider, realmKeysUtilsProvider, realmSessionConfigurationProvider, realmCryptoConfigurationProvider, userMd5Provider);
  }

  public static CleanupSession newInstance(
      WorkManagerProvider workManagerProvider,
      String sessionId,
      SessionManager sessionManager,
      SessionParamsStore sessionParamsStore,
      ClearCacheTask clearSessionDataTask,
      ClearCacheTask clearCryptoDataTask,
      File sessionFiles,
      File sessionCache,
      RealmKeysUtils realmKeysUtils,
      RealmConfiguration realmSessionConfiguration,
      RealmConfiguration realmCryptoConfiguration,
      String userMd5) {
    // Values pass through unchanged and in parameter order, so this order must match the
    // CleanupSession constructor exactly. For example, passing sessionCache before sessionFiles
    // would compile yet swap the two directories.
    return new CleanupSession(workManagerProvider, sessionId, sessionManager, sessionParamsStore, clearSessionDataTask, clearCryptoDataTask, sessionFiles, sessionCache, realmKeysUtils, realmSessionConfiguration, realmCryptoConfiguration, userMd5);
  }
}
