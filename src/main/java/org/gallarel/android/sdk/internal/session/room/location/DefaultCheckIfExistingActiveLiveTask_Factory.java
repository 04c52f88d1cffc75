/*
 * Builds DefaultCheckIfExistingActiveLiveTask objects on demand: get() pulls a
 * GetActiveBeaconInfoForUserTask from the stored provider and hands it to newInstance, which calls
 * the task's constructor. The constructor and create() only store the provider, so nothing is
 * resolved until get() runs.
 */
package org.gallarel.android.sdk.internal.session.room.location;

import app.inject.Factory;

import provider.Provider2;

public final class DefaultCheckIfExistingActiveLiveTask_Factory implements Factory<DefaultCheckIfExistingActiveLiveTask> {
    /**
     * Asked for its value on each get() call, not once when this factory is built.
     */
    private final Provider2<GetActiveBeaconInfoForUserTask> getActiveBeaconInfoForUserTaskProvider;

    public DefaultCheckIfExistingActiveLiveTask_Factory(
            Provider2<GetActiveBeaconInfoForUserTask> getActiveBeaconInfoForUserTaskProvider) {
        this.getActiveBeaconInfoForUserTaskProvider = getActiveBeaconInfoForUserTaskProvider;
    }

    public static DefaultCheckIfExistingActiveLiveTask_Factory create(
            Provider2<GetActiveBeaconInfoForUserTask> getActiveBeaconInfoForUserTaskProvider) {
        return new DefaultCheckIfExistingActiveLiveTask_Factory(getActiveBeaconInfoForUserTaskProvider);
    }

    public static DefaultCheckIfExistingActiveLiveTask newInstance(
            GetActiveBeaconInfoForUserTask getActiveBeaconInfoForUserTask) {
        return new DefaultCheckIfExistingActiveLiveTask(getActiveBeaconInfoForUserTask);
    }

    @Override
    public DefaultCheckIfExistingActiveLiveTask get() {
        // Each call builds a separate task object, whatever the provider returns for its
        // dependency.
        return newInstance(getActiveBeaconInfoForUserTaskProvider.get());
    }
}
