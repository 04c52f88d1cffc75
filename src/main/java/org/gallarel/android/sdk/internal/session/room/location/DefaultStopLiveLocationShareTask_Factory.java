/*
 * Builds DefaultStopLiveLocationShareTask objects from two providers, a SendStateTask and a
 * GetActiveBeaconInfoForUserTask. The constructor and create() only store them; get() resolves
 * both and passes them through newInstance to the task constructor in the same order.
 */
package org.gallarel.android.sdk.internal.session.room.location;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.state.SendStateTask;

import provider.Provider2;

public final class DefaultStopLiveLocationShareTask_Factory implements Factory<DefaultStopLiveLocationShareTask> {
    private final Provider2<SendStateTask> sendStateTaskProvider;

    /**
     * Uses the same dependency type as DefaultCheckIfExistingActiveLiveTask_Factory, so both tasks
     * are given whatever that binding provides.
     */
    private final Provider2<GetActiveBeaconInfoForUserTask> getActiveBeaconInfoForUserTaskProvider;

    public DefaultStopLiveLocationShareTask_Factory(Provider2<SendStateTask> sendStateTaskProvider, Provider2<GetActiveBeaconInfoForUserTask> getActiveBeaconInfoForUserTaskProvider) {
        this.sendStateTaskProvider = sendStateTaskProvider;
        this.getActiveBeaconInfoForUserTaskProvider = getActiveBeaconInfoForUserTaskProvider;
    }

    public static DefaultStopLiveLocationShareTask_Factory create(Provider2<SendStateTask> sendStateTaskProvider, Provider2<GetActiveBeaconInfoForUserTask> getActiveBeaconInfoForUserTaskProvider) {
        return new DefaultStopLiveLocationShareTask_Factory(sendStateTaskProvider, getActiveBeaconInfoForUserTaskProvider);
    }

    /**
     * Static so callers that already hold both dependencies can build the task without providers.
     */
    public static DefaultStopLiveLocationShareTask newInstance(SendStateTask sendStateTask,
            GetActiveBeaconInfoForUserTask getActiveBeaconInfoForUserTask) {
        return new DefaultStopLiveLocationShareTask(sendStateTask, getActiveBeaconInfoForUserTask);
    }

    @Override
    public DefaultStopLiveLocationShareTask get() {
        // Resolves sendStateTask before the beacon-info task and returns a new task on each call.
        return newInstance(sendStateTaskProvider.get(), getActiveBeaconInfoForUserTaskProvider.get());
    }
}
