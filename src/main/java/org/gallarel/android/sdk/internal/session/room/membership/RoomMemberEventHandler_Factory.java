/*
 * Builds a new RoomMemberEventHandler on each get(), resolving the current user's id from its
 * single provider every time and passing it straight to the handler's constructor through
 * newInstance.
 */
package org.gallarel.android.sdk.internal.session.room.membership;

import app.inject.Factory;

import javax.inject.Provider;

public final class RoomMemberEventHandler_Factory implements Factory<RoomMemberEventHandler> {
    private final Provider<String> myUserIdProvider;

    public RoomMemberEventHandler_Factory(Provider<String> myUserIdProvider) {
        this.myUserIdProvider = myUserIdProvider;
    }

    @Override
    public RoomMemberEventHandler get() {
        return newInstance(myUserIdProvider.get());
    }

    public static RoomMemberEventHandler_Factory create(Provider<String> myUserIdProvider) {
        return new RoomMemberEventHandler_Factory(myUserIdProvider);
    }

    public static RoomMemberEventHandler newInstance(String myUserId) {
        return new RoomMemberEventHandler(myUserId);
    }
}
