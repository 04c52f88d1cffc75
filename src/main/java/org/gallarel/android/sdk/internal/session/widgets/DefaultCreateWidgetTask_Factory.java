/*
 * Builds DefaultCreateWidgetTask objects from four injected providers: a Monarchy, a RoomAPI, a
 * user id string and a GlobalErrorReceiver. get() resolves each provider and passes the values to
 * newInstance, which calls the task constructor in the same argument order. create is a static
 * shortcut to this factory's constructor.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import app.inject.Factory;

import com.zhuinden.monarchy.Monarchy;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import javax.inject.Provider;

public final class DefaultCreateWidgetTask_Factory implements Factory<DefaultCreateWidgetTask> {
    private final Provider<Monarchy> monarchyProvider;

    private final Provider<RoomAPI> roomAPIProvider;

    /**
     * This is a plain String provider, so the user id that reaches the task is whatever string
     * value the graph binds.
     */
    private final Provider<String> userIdProvider;

    private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

    public DefaultCreateWidgetTask_Factory(Provider<Monarchy> monarchyProvider,
            Provider<RoomAPI> roomAPIProvider, Provider<String> userIdProvider,
            Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
        this.monarchyProvider = monarchyProvider;
        this.roomAPIProvider = roomAPIProvider;
        this.userIdProvider = userIdProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    }

    @Override
    public DefaultCreateWidgetTask get() {
        // The providers are resolved in constructor order, and each call constructs a separate
        // task.
        return newInstance(monarchyProvider.get(), roomAPIProvider.get(), userIdProvider.get(), globalErrorReceiverProvider.get());
    }

    public static DefaultCreateWidgetTask_Factory create(Provider<Monarchy> monarchyProvider,
            Provider<RoomAPI> roomAPIProvider, Provider<String> userIdProvider,
            Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
        return new DefaultCreateWidgetTask_Factory(monarchyProvider, roomAPIProvider, userIdProvider, globalErrorReceiverProvider);
    }

    public static DefaultCreateWidgetTask newInstance(Monarchy monarchy, RoomAPI roomAPI, String userId,
            GlobalErrorReceiver globalErrorReceiver) {
        return new DefaultCreateWidgetTask(monarchy, roomAPI, userId, globalErrorReceiver);
    }
}
