/*
 * Adapts DefaultMembershipService_Factory to the DefaultMembershipService.Factory interface by
 * forwarding create(roomId) to the delegate's get(roomId). The static create wraps a new adapter
 * in a Provider through InstanceFactory.create.
 */
package org.gallarel.android.sdk.internal.session.room.membership;

import app.inject.InstanceFactory;

import javax.inject.Provider;

public final class DefaultMembershipService_Factory_Impl implements DefaultMembershipService.Factory {
    private final DefaultMembershipService_Factory delegateFactory;

    public DefaultMembershipService_Factory_Impl(DefaultMembershipService_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public DefaultMembershipService create(String roomId) {
        return delegateFactory.get(roomId);
    }

    public static Provider<DefaultMembershipService.Factory> create(
            DefaultMembershipService_Factory delegateFactory) {
        return InstanceFactory.create(new DefaultMembershipService_Factory_Impl(delegateFactory));
    }
}
