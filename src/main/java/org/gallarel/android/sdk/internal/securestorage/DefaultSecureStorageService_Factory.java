/*
 * Builds DefaultSecureStorageService objects from a stored source of SecretStoringUtils. The
 * static create method wraps that source in a factory; each get call asks the source for a
 * SecretStoringUtils and hands it to newInstance, which runs the constructor.
 */
package org.gallarel.android.sdk.internal.securestorage;

import app.inject.c_2;

import org.gallarel.android.sdk.api.securestorage.SecretStoringUtils;

import tg.a_2;

public final class DefaultSecureStorageService_Factory implements c_2<DefaultSecureStorageService> {
  private final a_2<SecretStoringUtils> secretStoringUtilsProvider;

  public DefaultSecureStorageService_Factory(
      a_2<SecretStoringUtils> secretStoringUtilsProvider) {
    this.secretStoringUtilsProvider = secretStoringUtilsProvider;
  }

  @Override
  public DefaultSecureStorageService get() {
    // Every call builds a new service, because this class keeps no reference to any service it has
    // already returned.
    return newInstance(secretStoringUtilsProvider.get());
  }

  public static DefaultSecureStorageService_Factory create(
      a_2<SecretStoringUtils> secretStoringUtilsProvider) {
    return new DefaultSecureStorageService_Factory(secretStoringUtilsProvider);
  }

  /**
   * Callers that already hold a SecretStoringUtils can call this directly and skip the stored
   * source.
   */
  public static DefaultSecureStorageService newInstance(SecretStoringUtils secretStoringUtils) {
    return new DefaultSecureStorageService(secretStoringUtils);
  }
}
