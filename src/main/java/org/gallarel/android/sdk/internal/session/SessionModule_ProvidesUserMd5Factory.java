/*
 * Maps a user ID to the string computed by SessionModule.providesUserMd5, resolving userIdProvider
 * on each get().
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesUserMd5Factory implements Factory<String> {
    private final Provider2<String> userIdProvider;

    public SessionModule_ProvidesUserMd5Factory(Provider2<String> userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    public static SessionModule_ProvidesUserMd5Factory create(Provider2<String> userIdProvider) {
        return new SessionModule_ProvidesUserMd5Factory(userIdProvider);
    }

    /**
     * Calls SessionModule directly rather than SessionModule.Companion, unlike
     * SessionModule_Companion_ProvidesUserMd5Factory, and checks the result with
     * ResourceUtils.checkNotNull.
     */
    public static String providesUserMd5(String userId) {
        String userMd5 = SessionModule.providesUserMd5(userId);
        ResourceUtils.checkNotNull(userMd5);
        return userMd5;
    }

    @Override
    public String get() {
        return providesUserMd5(this.userIdProvider.get());
    }
}
