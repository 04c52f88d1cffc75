/*
 * Adapts DefaultAliasService_Factory to the DefaultAliasService.Factory interface by forwarding
 * create(roomId) to its get(roomId). The static create wraps one such adapter in InstanceFactory
 * so the graph can inject it as a Provider.
 */
package org.gallarel.android.sdk.internal.session.room.alias;

import app.inject.InstanceFactory;

import app.provider.Provider;

public final class DefaultAliasService_Factory_Impl implements DefaultAliasService.Factory {
  private final DefaultAliasService_Factory delegateFactory;

  public DefaultAliasService_Factory_Impl(DefaultAliasService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultAliasService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  public static Provider<DefaultAliasService.Factory> create(DefaultAliasService_Factory delegateFactory) {
    return InstanceFactory.of(new DefaultAliasService_Factory_Impl(delegateFactory));
  }
}
