/*
 * Builds DefaultLocationSharingService objects that need one value known only at call time, a room
 * id, plus eight dependencies held as providers. Unlike the other factories in this package it
 * does not implement Factory, because its get() takes the roomId argument.
 * DefaultLocationSharingService_Factory_Impl wraps it so callers can request a service per room.
 * The constructor and create() only store the providers, and get() resolves all eight on each call
 * before passing them through newInstance.
 */
package org.gallarel.android.sdk.internal.session.room.location;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.database.mapper.LiveLocationShareAggregatedSummaryMapper;

import provider.Provider2;

/**
 * Holds no room id itself; each get(roomId) call supplies one, so one factory serves any number of
 * rooms.
 */
public final class DefaultLocationSharingService_Factory {
    /**
     * Supplies the DatabaseWriteScheduler that the service receives as its monarchy argument.
     */
    private final Provider2<DatabaseWriteScheduler> monarchyProvider;

    private final Provider2<SendStaticLocationTask> sendStaticLocationTaskProvider;

    private final Provider2<SendLiveLocationTask> sendLiveLocationTaskProvider;

    private final Provider2<StartLiveLocationShareTask> startLiveLocationShareTaskProvider;

    private final Provider2<StopLiveLocationShareTask> stopLiveLocationShareTaskProvider;

    private final Provider2<CheckIfExistingActiveLiveTask> checkIfExistingActiveLiveTaskProvider;

    private final Provider2<RedactLiveLocationShareTask> redactLiveLocationShareTaskProvider;

    /**
     * Supplies the mapper handed to the service as its last constructor argument.
     */
    private final Provider2<LiveLocationShareAggregatedSummaryMapper> liveLocationShareAggregatedSummaryMapperProvider;

    /**
     * Stores the eight providers without calling them, so building this factory does not build any
     * dependency.
     */
    public DefaultLocationSharingService_Factory(Provider2<DatabaseWriteScheduler> monarchyProvider, Provider2<SendStaticLocationTask> sendStaticLocationTaskProvider, Provider2<SendLiveLocationTask> sendLiveLocationTaskProvider, Provider2<StartLiveLocationShareTask> startLiveLocationShareTaskProvider, Provider2<StopLiveLocationShareTask> stopLiveLocationShareTaskProvider, Provider2<CheckIfExistingActiveLiveTask> checkIfExistingActiveLiveTaskProvider, Provider2<RedactLiveLocationShareTask> redactLiveLocationShareTaskProvider, Provider2<LiveLocationShareAggregatedSummaryMapper> liveLocationShareAggregatedSummaryMapperProvider) {
        this.monarchyProvider = monarchyProvider;
        this.sendStaticLocationTaskProvider = sendStaticLocationTaskProvider;
        this.sendLiveLocationTaskProvider = sendLiveLocationTaskProvider;
        this.startLiveLocationShareTaskProvider = startLiveLocationShareTaskProvider;
        this.stopLiveLocationShareTaskProvider = stopLiveLocationShareTaskProvider;
        this.checkIfExistingActiveLiveTaskProvider = checkIfExistingActiveLiveTaskProvider;
        this.redactLiveLocationShareTaskProvider = redactLiveLocationShareTaskProvider;
        this.liveLocationShareAggregatedSummaryMapperProvider = liveLocationShareAggregatedSummaryMapperProvider;
    }

    /**
     * Takes the providers in the same order as the constructor; it adds nothing beyond calling it.
     */
    public static DefaultLocationSharingService_Factory create(Provider2<DatabaseWriteScheduler> monarchyProvider, Provider2<SendStaticLocationTask> sendStaticLocationTaskProvider, Provider2<SendLiveLocationTask> sendLiveLocationTaskProvider, Provider2<StartLiveLocationShareTask> startLiveLocationShareTaskProvider, Provider2<StopLiveLocationShareTask> stopLiveLocationShareTaskProvider, Provider2<CheckIfExistingActiveLiveTask> checkIfExistingActiveLiveTaskProvider, Provider2<RedactLiveLocationShareTask> redactLiveLocationShareTaskProvider, Provider2<LiveLocationShareAggregatedSummaryMapper> liveLocationShareAggregatedSummaryMapperProvider) {
        return new DefaultLocationSharingService_Factory(monarchyProvider, sendStaticLocationTaskProvider, sendLiveLocationTaskProvider, startLiveLocationShareTaskProvider, stopLiveLocationShareTaskProvider, checkIfExistingActiveLiveTaskProvider, redactLiveLocationShareTaskProvider, liveLocationShareAggregatedSummaryMapperProvider);
    }

    /**
     * Arguments are positional, roomId first and then the eight dependencies in the constructor's
     * order; since every parameter type differs, a swapped argument fails to compile.
     */
    public static DefaultLocationSharingService newInstance(String roomId, DatabaseWriteScheduler monarchy, SendStaticLocationTask sendStaticLocationTask, SendLiveLocationTask sendLiveLocationTask, StartLiveLocationShareTask startLiveLocationShareTask, StopLiveLocationShareTask stopLiveLocationShareTask, CheckIfExistingActiveLiveTask checkIfExistingActiveLiveTask, RedactLiveLocationShareTask redactLiveLocationShareTask, LiveLocationShareAggregatedSummaryMapper liveLocationShareAggregatedSummaryMapper) {
        return new DefaultLocationSharingService(roomId, monarchy, sendStaticLocationTask, sendLiveLocationTask, startLiveLocationShareTask, stopLiveLocationShareTask, checkIfExistingActiveLiveTask, redactLiveLocationShareTask, liveLocationShareAggregatedSummaryMapper);
    }

    /**
     * roomId is passed straight through while the other eight come from their providers at call
     * time. For example, get("roomA") resolves monarchyProvider, then each task provider and the
     * mapper provider in field order, and returns a new service for "roomA"; a second get("roomA")
     * builds another, separate service.
     */
    public DefaultLocationSharingService get(String roomId) {
        return newInstance(roomId, monarchyProvider.get(), sendStaticLocationTaskProvider.get(), sendLiveLocationTaskProvider.get(), startLiveLocationShareTaskProvider.get(), stopLiveLocationShareTaskProvider.get(), checkIfExistingActiveLiveTaskProvider.get(), redactLiveLocationShareTaskProvider.get(), liveLocationShareAggregatedSummaryMapperProvider.get());
    }
}
