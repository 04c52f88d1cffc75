/*
 * Builds DefaultGetActiveBeaconInfoForUserTask objects from two providers, a user id string and a
 * StateEventDataSource. The constructor and create() only store the providers; get() resolves both
 * and passes them, user id first, through newInstance to the task constructor.
 */
package org.gallarel.android.sdk.internal.session.room.location;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;

import provider.Provider2;

public final class DefaultGetActiveBeaconInfoForUserTask_Factory implements Factory<DefaultGetActiveBeaconInfoForUserTask> {
    /**
     * The user id comes in as a plain Provider2<String>, so whichever binding supplies this String
     * decides the id the task is given.
     */
    private final Provider2<String> userIdProvider;

    private final Provider2<StateEventDataSource> stateEventDataSourceProvider;

    public DefaultGetActiveBeaconInfoForUserTask_Factory(Provider2<String> userIdProvider, Provider2<StateEventDataSource> stateEventDataSourceProvider) {
        this.userIdProvider = userIdProvider;
        this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    }

    public static DefaultGetActiveBeaconInfoForUserTask_Factory create(Provider2<String> userIdProvider, Provider2<StateEventDataSource> stateEventDataSourceProvider) {
        return new DefaultGetActiveBeaconInfoForUserTask_Factory(userIdProvider, stateEventDataSourceProvider);
    }

    public static DefaultGetActiveBeaconInfoForUserTask newInstance(String userId,
            StateEventDataSource stateEventDataSource) {
        return new DefaultGetActiveBeaconInfoForUserTask(userId, stateEventDataSource);
    }

    @Override
    public DefaultGetActiveBeaconInfoForUserTask get() {
        // Resolves the providers in argument order, userId before stateEventDataSource, and builds
        // a separate task on each call.
        return newInstance(userIdProvider.get(), stateEventDataSourceProvider.get());
    }
}
