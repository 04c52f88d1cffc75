/*
 * Supplies the CoroutineScope from CryptoModule.Companion.providesCryptoCoroutineScope, which
 * takes no inputs. create() returns the one factory kept in InstanceHolder. get() calls the static
 * providesCryptoCoroutineScope, which checks the module's scope with ResourceUtils.checkNotNull
 * before returning it.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import kotlinx.coroutines.CoroutineScope;

import util.ResourceUtils;

public final class CryptoModule_Companion_ProvidesCryptoCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesCryptoCoroutineScope();
  }

  public static CryptoModule_Companion_ProvidesCryptoCoroutineScopeFactory create() {
    return InstanceHolder.instance();
  }

  public static CoroutineScope providesCryptoCoroutineScope() {
    CoroutineScope scope = CryptoModule.Companion.providesCryptoCoroutineScope();
    ResourceUtils.checkNotNull(scope);
    return scope;
  }

  public static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder; since the factory has no fields, this one object
     * serves every caller.
     */
    private static final CryptoModule_Companion_ProvidesCryptoCoroutineScopeFactory INSTANCE = new CryptoModule_Companion_ProvidesCryptoCoroutineScopeFactory();

    private InstanceHolder() {
    }

    public static CryptoModule_Companion_ProvidesCryptoCoroutineScopeFactory instance() {
      return INSTANCE;
    }
  }
}
