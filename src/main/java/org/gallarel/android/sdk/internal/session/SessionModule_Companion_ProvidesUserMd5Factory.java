/*
 * Turns a user ID into the string that SessionModule.Companion.providesUserMd5 derives from it,
 * for injection as a String. Each get() pulls a fresh user ID from userIdProvider and hands it to
 * the static providesUserMd5. That method runs ResourceUtils.checkNotNull on the result before
 * returning it.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesUserMd5Factory implements Factory<String> {
    private final Provider2<String> userIdProvider;

    public SessionModule_Companion_ProvidesUserMd5Factory(Provider2<String> userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    public static SessionModule_Companion_ProvidesUserMd5Factory create(Provider2<String> userIdProvider) {
        return new SessionModule_Companion_ProvidesUserMd5Factory(userIdProvider);
    }

    public static String providesUserMd5(String userId) {
        String userMd5 = SessionModule.Companion.providesUserMd5(userId);
        ResourceUtils.checkNotNull(userMd5);
        return userMd5;
    }

    @Override
    public String get() {
        return providesUserMd5(this.userIdProvider.get());
    }
}
