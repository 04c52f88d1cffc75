/*
 * Builds DefaultPresenceService objects from four dependencies: the user ID string, a
 * SetPresenceTask, a GetPresenceTask and a DefaultLightweightSettingsStorage. The providers are
 * stored once. Each get() resolves all four and passes them positionally to newInstance, which
 * forwards them to the service constructor. The static create keeps providers for repeated builds,
 * while newInstance takes values that are already resolved.
 */
package org.gallarel.android.sdk.internal.session.presence.service;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.presence.service.task.GetPresenceTask;
import org.gallarel.android.sdk.internal.session.presence.service.task.SetPresenceTask;
import org.gallarel.android.sdk.internal.settings.DefaultLightweightSettingsStorage;

import provider.Provider2;

public final class DefaultPresenceService_Factory implements Factory<DefaultPresenceService> {
  /**
   * The only String dependency, so nothing but the wiring guarantees it carries the user ID.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<SetPresenceTask> setPresenceTaskProvider;

  private final Provider2<GetPresenceTask> getPresenceTaskProvider;

  private final Provider2<DefaultLightweightSettingsStorage> lightweightSettingsStorageProvider;

  public DefaultPresenceService_Factory(Provider2<String> userIdProvider,
      Provider2<SetPresenceTask> setPresenceTaskProvider,
      Provider2<GetPresenceTask> getPresenceTaskProvider,
      Provider2<DefaultLightweightSettingsStorage> lightweightSettingsStorageProvider) {
    this.userIdProvider = userIdProvider;
    this.setPresenceTaskProvider = setPresenceTaskProvider;
    this.getPresenceTaskProvider = getPresenceTaskProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
  }

  @Override
  public DefaultPresenceService get() {
    // Each call resolves every provider anew, in the order user ID, set task, get task, storage;
    // the factory itself keeps no service between calls.
    return newInstance(userIdProvider.get(), setPresenceTaskProvider.get(), getPresenceTaskProvider.get(), lightweightSettingsStorageProvider.get());
  }

  public static DefaultPresenceService_Factory create(Provider2<String> userIdProvider,
      Provider2<SetPresenceTask> setPresenceTaskProvider,
      Provider2<GetPresenceTask> getPresenceTaskProvider,
      Provider2<DefaultLightweightSettingsStorage> lightweightSettingsStorageProvider) {
    return new DefaultPresenceService_Factory(userIdProvider, setPresenceTaskProvider, getPresenceTaskProvider, lightweightSettingsStorageProvider);
  }

  /**
   * Storage is taken as the concrete DefaultLightweightSettingsStorage type, so a provider of any
   * other storage type will not fit this factory.
   */
  public static DefaultPresenceService newInstance(String userId, SetPresenceTask setPresenceTask,
      GetPresenceTask getPresenceTask, DefaultLightweightSettingsStorage lightweightSettingsStorage) {
    return new DefaultPresenceService(userId, setPresenceTask, getPresenceTask, lightweightSettingsStorage);
  }
}
