/*
 * Adapts DefaultLocationSharingService_Factory to the DefaultLocationSharingService.Factory
 * interface: create(roomId) forwards to the delegate's get(roomId). The static create() wraps a
 * single adapter as a Provider2 through InstanceFactory.of.
 */
package org.gallarel.android.sdk.internal.session.room.location;

import app.inject.InstanceFactory;

import provider.Provider2;

public final class DefaultLocationSharingService_Factory_Impl implements DefaultLocationSharingService.Factory {
    private final DefaultLocationSharingService_Factory delegateFactory;

    public DefaultLocationSharingService_Factory_Impl(DefaultLocationSharingService_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public DefaultLocationSharingService create(String roomId) {
        // Adds no logic; the room id and every dependency lookup happen in the delegate.
        return delegateFactory.get(roomId);
    }

    /**
     * An overload of create that takes the delegate factory instead of a room id.
     */
    public static Provider2<DefaultLocationSharingService.Factory> create(
            DefaultLocationSharingService_Factory delegateFactory) {
        return InstanceFactory.of(new DefaultLocationSharingService_Factory_Impl(delegateFactory));
    }
}
