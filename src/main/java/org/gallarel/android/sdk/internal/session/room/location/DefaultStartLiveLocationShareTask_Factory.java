/*
 * Builds DefaultStartLiveLocationShareTask objects from three providers: a user id string, a Clock
 * and a SendStateTask. The constructor and create() only store them; get() resolves all three in
 * that order and passes them to newInstance, which calls the task constructor.
 */
package org.gallarel.android.sdk.internal.session.room.location;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.state.SendStateTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class DefaultStartLiveLocationShareTask_Factory implements Factory<DefaultStartLiveLocationShareTask> {
    /**
     * Supplies the user id as a plain String, so whichever binding provides this String decides
     * the id the task receives.
     */
    private final Provider2<String> userIdProvider;

    /**
     * Supplies the Clock the task is built with.
     */
    private final Provider2<Clock> clockProvider;

    private final Provider2<SendStateTask> sendStateTaskProvider;

    public DefaultStartLiveLocationShareTask_Factory(Provider2<String> userIdProvider, Provider2<Clock> clockProvider, Provider2<SendStateTask> sendStateTaskProvider) {
        this.userIdProvider = userIdProvider;
        this.clockProvider = clockProvider;
        this.sendStateTaskProvider = sendStateTaskProvider;
    }

    public static DefaultStartLiveLocationShareTask_Factory create(Provider2<String> userIdProvider, Provider2<Clock> clockProvider, Provider2<SendStateTask> sendStateTaskProvider) {
        return new DefaultStartLiveLocationShareTask_Factory(userIdProvider, clockProvider, sendStateTaskProvider);
    }

    public static DefaultStartLiveLocationShareTask newInstance(String userId, Clock clock,
            SendStateTask sendStateTask) {
        return new DefaultStartLiveLocationShareTask(userId, clock, sendStateTask);
    }

    @Override
    public DefaultStartLiveLocationShareTask get() {
        // Resolves userId, then clock, then sendStateTask, and builds a separate task on each
        // call.
        return newInstance(userIdProvider.get(), clockProvider.get(), sendStateTaskProvider.get());
    }
}
