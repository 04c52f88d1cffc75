/*
 * Supplies the user ID that SessionModule.providesUserId takes from Credentials; each get()
 * resolves credentialsProvider and delegates.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import org.gallarel.android.sdk.api.auth.data.Credentials;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesUserIdFactory implements Factory<String> {
    private final Provider2<Credentials> credentialsProvider;

    public SessionModule_ProvidesUserIdFactory(Provider2<Credentials> credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public static SessionModule_ProvidesUserIdFactory create(Provider2<Credentials> credentialsProvider) {
        return new SessionModule_ProvidesUserIdFactory(credentialsProvider);
    }

    /**
     * The returned String goes to ResourceUtils.checkNotNull first. In the same package,
     * SessionModule_ProvidesUserMd5Factory takes a Provider2<String> user ID as its input.
     */
    public static String providesUserId(Credentials credentials) {
        String userId = SessionModule.providesUserId(credentials);
        ResourceUtils.checkNotNull(userId);
        return userId;
    }

    @Override
    public String get() {
        return providesUserId(this.credentialsProvider.get());
    }
}
