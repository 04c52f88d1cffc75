/*
 * Derives the user id string from Credentials through SessionModule.Companion.providesUserId; each
 * get() asks the credentials provider again and keeps nothing.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import org.gallarel.android.sdk.api.auth.data.Credentials;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesUserIdFactory implements Factory<String> {
    private final Provider2<Credentials> credentialsProvider;

    public SessionModule_Companion_ProvidesUserIdFactory(Provider2<Credentials> provider) {
        this.credentialsProvider = provider;
    }

    @Override
    public String get() {
        return providesUserId(this.credentialsProvider.get());
    }

    public static SessionModule_Companion_ProvidesUserIdFactory create(Provider2<Credentials> provider) {
        return new SessionModule_Companion_ProvidesUserIdFactory(provider);
    }

    public static String providesUserId(Credentials credentials) {
        String providesUserId = SessionModule.Companion.providesUserId(credentials);
        ResourceUtils.checkNotNull(providesUserId);
        return providesUserId;
    }
}
