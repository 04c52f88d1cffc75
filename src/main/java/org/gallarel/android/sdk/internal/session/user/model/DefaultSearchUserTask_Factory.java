/*
 * Builds DefaultSearchUserTask objects from a SearchUserAPI and a GlobalErrorReceiver. get() pulls
 * one of each from the two stored providers and hands them to newInstance, which calls the task
 * constructor. create wraps the same providers in a new factory. newInstance can also be called
 * directly when both dependencies are already at hand.
 */
package org.gallarel.android.sdk.internal.session.user.model;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.user.SearchUserAPI;

import javax.inject.Provider;

public final class DefaultSearchUserTask_Factory implements Factory<DefaultSearchUserTask> {
    private final Provider<SearchUserAPI> searchUserAPIProvider;

    private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

    public DefaultSearchUserTask_Factory(Provider<SearchUserAPI> searchUserAPIProvider, Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
        this.searchUserAPIProvider = searchUserAPIProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    }

    @Override
    public DefaultSearchUserTask get() {
        // Both providers are queried on every call, and each call builds a separate task. Whether
        // the API and the error receiver are shared between tasks depends on how those providers
        // are scoped.
        return newInstance(searchUserAPIProvider.get(), globalErrorReceiverProvider.get());
    }

    public static DefaultSearchUserTask_Factory create(Provider<SearchUserAPI> searchUserAPIProvider, Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
        return new DefaultSearchUserTask_Factory(searchUserAPIProvider, globalErrorReceiverProvider);
    }

    public static DefaultSearchUserTask newInstance(SearchUserAPI searchUserAPI, GlobalErrorReceiver globalErrorReceiver) {
        return new DefaultSearchUserTask(searchUserAPI, globalErrorReceiver);
    }
}
