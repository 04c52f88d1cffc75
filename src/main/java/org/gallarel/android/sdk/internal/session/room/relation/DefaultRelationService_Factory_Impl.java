/*
 * Adapts DefaultRelationService_Factory to DefaultRelationService.Factory, so callers request a
 * relation service by room id through create, which forwards to the delegate's get.
 */
package org.gallarel.android.sdk.internal.session.room.relation;

import app.inject.InstanceFactory;

import provider.Provider2;

public final class DefaultRelationService_Factory_Impl implements DefaultRelationService.Factory {
  private final DefaultRelationService_Factory delegateFactory;

  public DefaultRelationService_Factory_Impl(DefaultRelationService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultRelationService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  /**
   * Returns a fresh adapter around the delegate, wrapped by InstanceFactory.create as a Provider2.
   */
  public static Provider2<DefaultRelationService.Factory> create(
      DefaultRelationService_Factory delegateFactory) {
    return InstanceFactory.create(new DefaultRelationService_Factory_Impl(delegateFactory));
  }
}
