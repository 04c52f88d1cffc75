/*
 * Builds OneTimeKeysUploader objects from five held providers: an MXOlmDevice, an ObjectSigner, an
 * upload-keys task, a clock and an Android Context. Each get() asks them in that order and passes
 * the values to newInstance, which constructs a new uploader on every call. The ObjectSigner
 * provider is itself backed by an MXOlmDevice, so one get() can reach the Olm device through two
 * routes, depending on what those providers return.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.c_2;

import android.content.Context;

import org.gallarel.android.sdk.internal.crypto.tasks.UploadKeysTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class OneTimeKeysUploader_Factory implements c_2<OneTimeKeysUploader> {
  private final a_2<MXOlmDevice> olmDeviceProvider;

  private final a_2<ObjectSigner> objectSignerProvider;

  private final a_2<UploadKeysTask> uploadKeysTaskProvider;

  private final a_2<Clock> clockProvider;

  /**
   * This is the only factory in this document that takes an Android Context.
   */
  private final a_2<Context> contextProvider;

  public OneTimeKeysUploader_Factory(a_2<MXOlmDevice> olmDeviceProvider,
      a_2<ObjectSigner> objectSignerProvider,
      a_2<UploadKeysTask> uploadKeysTaskProvider, a_2<Clock> clockProvider,
      a_2<Context> contextProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.objectSignerProvider = objectSignerProvider;
    this.uploadKeysTaskProvider = uploadKeysTaskProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OneTimeKeysUploader get() {
    // Evaluated left to right. A provider that throws stops the later ones from being asked, and
    // no uploader is built.
    return newInstance(olmDeviceProvider.get(), objectSignerProvider.get(), uploadKeysTaskProvider.get(), clockProvider.get(), contextProvider.get());
  }

  public static OneTimeKeysUploader_Factory create(a_2<MXOlmDevice> olmDeviceProvider,
      a_2<ObjectSigner> objectSignerProvider,
      a_2<UploadKeysTask> uploadKeysTaskProvider, a_2<Clock> clockProvider,
      a_2<Context> contextProvider) {
    return new OneTimeKeysUploader_Factory(olmDeviceProvider, objectSignerProvider, uploadKeysTaskProvider, clockProvider, contextProvider);
  }

  /**
   * The argument order (device, signer, task, clock, context) must match the OneTimeKeysUploader
   * constructor.
   */
  public static OneTimeKeysUploader newInstance(MXOlmDevice olmDevice, ObjectSigner objectSigner,
      UploadKeysTask uploadKeysTask, Clock clock, Context context) {
    return new OneTimeKeysUploader(olmDevice, objectSigner, uploadKeysTask, clock, context);
  }
}
