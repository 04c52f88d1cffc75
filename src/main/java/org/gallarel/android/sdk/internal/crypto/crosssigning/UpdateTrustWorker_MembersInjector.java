/*
 * Fills the fields of an existing UpdateTrustWorker rather than constructing one. injectMembers
 * asks each of seven providers for a value and assigns it straight into the worker through the
 * static inject methods. The worker receives the cross-signing service, two Realm configurations
 * (crypto and session), the user id, a key mapper, the trust-worker data repository and the crypto
 * store. Because the fields are written directly, they must stay accessible from this package, and
 * injection must finish before the worker reads any of them.
 */
package org.gallarel.android.sdk.internal.crypto.crosssigning;

import injection.MembersInjector;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.store.db.mapper.CrossSigningKeysMapper;
import org.gallarel.android.sdk.internal.di.CryptoDatabase;
import org.gallarel.android.sdk.internal.di.SessionDatabase;
import org.gallarel.android.sdk.internal.di.UserId;

import provider.Provider2;

public final class UpdateTrustWorker_MembersInjector implements MembersInjector<UpdateTrustWorker> {
  private final Provider2<DefaultCrossSigningService> crossSigningServiceProvider;

  /**
   * Both Realm providers share one type and are told apart only by position and by the qualifier
   * on the matching setter. Crossing them in create() would hand the worker the wrong database
   * configuration.
   */
  private final Provider2<RealmConfiguration> cryptoRealmConfigurationProvider;

  private final Provider2<RealmConfiguration> sessionRealmConfigurationProvider;

  private final Provider2<String> myUserIdProvider;

  private final Provider2<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  private final Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider;

  private final Provider2<IMXCryptoStore> cryptoStoreProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public UpdateTrustWorker_MembersInjector(
      Provider2<DefaultCrossSigningService> crossSigningServiceProvider,
      Provider2<RealmConfiguration> cryptoRealmConfigurationProvider,
      Provider2<RealmConfiguration> sessionRealmConfigurationProvider,
      Provider2<String> myUserIdProvider,
      Provider2<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
      Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider,
      Provider2<IMXCryptoStore> cryptoStoreProvider) {
    this.crossSigningServiceProvider = crossSigningServiceProvider;
    this.cryptoRealmConfigurationProvider = cryptoRealmConfigurationProvider;
    this.sessionRealmConfigurationProvider = sessionRealmConfigurationProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.crossSigningKeysMapperProvider = crossSigningKeysMapperProvider;
    this.updateTrustWorkerDataRepositoryProvider = updateTrustWorkerDataRepositoryProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers only see injectMembers.
   */
  public static MembersInjector<UpdateTrustWorker> create(
      Provider2<DefaultCrossSigningService> crossSigningServiceProvider,
      Provider2<RealmConfiguration> cryptoRealmConfigurationProvider,
      Provider2<RealmConfiguration> sessionRealmConfigurationProvider,
      Provider2<String> myUserIdProvider,
      Provider2<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
      Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider,
      Provider2<IMXCryptoStore> cryptoStoreProvider) {
    return new UpdateTrustWorker_MembersInjector(crossSigningServiceProvider, cryptoRealmConfigurationProvider, sessionRealmConfigurationProvider, myUserIdProvider, crossSigningKeysMapperProvider, updateTrustWorkerDataRepositoryProvider, cryptoStoreProvider);
  }

  /**
   * A null instance fails with NullPointerException at the first field write, after
   * crossSigningServiceProvider has already been called. Each call queries every provider again.
   */
  @Override
  public void injectMembers(UpdateTrustWorker instance) {
    injectCrossSigningService(instance, crossSigningServiceProvider.get());
    injectCryptoRealmConfiguration(instance, cryptoRealmConfigurationProvider.get());
    injectSessionRealmConfiguration(instance, sessionRealmConfigurationProvider.get());
    injectMyUserId(instance, myUserIdProvider.get());
    injectCrossSigningKeysMapper(instance, crossSigningKeysMapperProvider.get());
    injectUpdateTrustWorkerDataRepository(instance, updateTrustWorkerDataRepositoryProvider.get());
    injectCryptoStore(instance, cryptoStoreProvider.get());
  }

  /**
   * Each static setter can be used on its own to set one field without going through the
   * providers.
   */
  public static void injectCrossSigningService(UpdateTrustWorker instance,
      DefaultCrossSigningService crossSigningService) {
    instance.crossSigningService = crossSigningService;
  }

  /**
   * The qualifier marks this as the crypto database configuration, as opposed to the session one
   * set below.
   */
  @CryptoDatabase
  public static void injectCryptoRealmConfiguration(UpdateTrustWorker instance,
      RealmConfiguration cryptoRealmConfiguration) {
    instance.cryptoRealmConfiguration = cryptoRealmConfiguration;
  }

  @SessionDatabase
  public static void injectSessionRealmConfiguration(UpdateTrustWorker instance,
      RealmConfiguration sessionRealmConfiguration) {
    instance.sessionRealmConfiguration = sessionRealmConfiguration;
  }

  /**
   * Qualified as the user id, which distinguishes it from other injected strings.
   */
  @UserId
  public static void injectMyUserId(UpdateTrustWorker instance, String myUserId) {
    instance.myUserId = myUserId;
  }

  public static void injectCrossSigningKeysMapper(UpdateTrustWorker instance,
      CrossSigningKeysMapper crossSigningKeysMapper) {
    instance.crossSigningKeysMapper = crossSigningKeysMapper;
  }

  public static void injectUpdateTrustWorkerDataRepository(UpdateTrustWorker instance,
      UpdateTrustWorkerDataRepository updateTrustWorkerDataRepository) {
    instance.updateTrustWorkerDataRepository = updateTrustWorkerDataRepository;
  }

  /**
   * Written last in injectMembers, after all the other fields.
   */
  public static void injectCryptoStore(UpdateTrustWorker instance, IMXCryptoStore cryptoStore) {
    instance.cryptoStore = cryptoStore;
  }
}
