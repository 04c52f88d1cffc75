/*
 * Supplies the CoroutineScope from CryptoModule.providesCryptoCoroutineScope, called on
 * CryptoModule rather than its Companion and with no inputs. create() hands back the single
 * factory kept by InstanceHolder. get() defers to the static providesCryptoCoroutineScope, which
 * runs ResourceUtils.checkNotNull on the scope before returning it.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import kotlinx.coroutines.CoroutineScope;

import util.ResourceUtils;

public final class CryptoModule_ProvidesCryptoCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesCryptoCoroutineScope();
  }

  public static CryptoModule_ProvidesCryptoCoroutineScopeFactory create() {
    return InstanceHolder.instance();
  }

  public static CoroutineScope providesCryptoCoroutineScope() {
    CoroutineScope scope = CryptoModule.providesCryptoCoroutineScope();
    ResourceUtils.checkNotNull(scope);
    return scope;
  }

  public static final class InstanceHolder {
    private static final CryptoModule_ProvidesCryptoCoroutineScopeFactory INSTANCE = new CryptoModule_ProvidesCryptoCoroutineScopeFactory();

    private InstanceHolder() {
    }

    public static CryptoModule_ProvidesCryptoCoroutineScopeFactory instance() {
      return INSTANCE;
    }
  }
}
