/*
 * Builds DefaultInitializeCrossSigningTask objects from five providers: the user id string, the
 * olm device, the device info holder and the two upload tasks. On each get(), four of them are
 * resolved at once. The MyDeviceInfoHolder provider is not resolved; it is wrapped into a Lazy.
 * newInstance then calls the task constructor with the arguments in the same order that create()
 * and the constructor take the providers.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;
import app.inject.ScopedProvider;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.MyDeviceInfoHolder;

import lazy.Lazy;
import provider.Provider;

public final class DefaultInitializeCrossSigningTask_Factory implements Factory<DefaultInitializeCrossSigningTask> {
  /**
   * The user id comes in as a plain Provider<String>, so whatever binding supplies a String to
   * this factory determines the id that the task receives.
   */
  private final Provider<String> userIdProvider;

  private final Provider<MXOlmDevice> olmDeviceProvider;

  /**
   * This is the only provider that get() passes on uncalled; it is turned into a Lazy instead of
   * being resolved.
   */
  private final Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider;

  private final Provider<UploadSigningKeysTask> uploadSigningKeysTaskProvider;

  private final Provider<UploadSignaturesTask> uploadSignaturesTaskProvider;

  /**
   * Parameter order here, in create() and in newInstance is the same: user id, olm device, device
   * info holder, signing-keys upload task, signatures upload task.
   */
  public DefaultInitializeCrossSigningTask_Factory(Provider<String> userIdProvider,
                                                   Provider<MXOlmDevice> olmDeviceProvider,
                                                   Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
                                                   Provider<UploadSigningKeysTask> uploadSigningKeysTaskProvider,
                                                   Provider<UploadSignaturesTask> uploadSignaturesTaskProvider) {
    this.userIdProvider = userIdProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.myDeviceInfoHolderProvider = myDeviceInfoHolderProvider;
    this.uploadSigningKeysTaskProvider = uploadSigningKeysTaskProvider;
    this.uploadSignaturesTaskProvider = uploadSignaturesTaskProvider;
  }

  @Override
  public DefaultInitializeCrossSigningTask get() {
    // userId, olmDevice and both upload tasks are resolved here for each new task.
    // myDeviceInfoHolderProvider is given to ScopedProvider.fromProvider, and its get() is not
    // called by this factory.
    return newInstance(userIdProvider.get(), olmDeviceProvider.get(), ScopedProvider.fromProvider(myDeviceInfoHolderProvider), uploadSigningKeysTaskProvider.get(), uploadSignaturesTaskProvider.get());
  }

  public static DefaultInitializeCrossSigningTask_Factory create(Provider<String> userIdProvider,
                                                                 Provider<MXOlmDevice> olmDeviceProvider,
                                                                 Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
                                                                 Provider<UploadSigningKeysTask> uploadSigningKeysTaskProvider,
                                                                 Provider<UploadSignaturesTask> uploadSignaturesTaskProvider) {
    return new DefaultInitializeCrossSigningTask_Factory(userIdProvider, olmDeviceProvider, myDeviceInfoHolderProvider, uploadSigningKeysTaskProvider, uploadSignaturesTaskProvider);
  }

  /**
   * Takes the device info holder already as a Lazy, so direct callers must wrap it themselves,
   * while the other four values are passed as concrete objects.
   */
  public static DefaultInitializeCrossSigningTask newInstance(String userId, MXOlmDevice olmDevice,
                                                              Lazy<MyDeviceInfoHolder> myDeviceInfoHolder,
                                                              UploadSigningKeysTask uploadSigningKeysTask,
                                                              UploadSignaturesTask uploadSignaturesTask) {
    return new DefaultInitializeCrossSigningTask(userId, olmDevice, myDeviceInfoHolder, uploadSigningKeysTask, uploadSignaturesTask);
  }
}
