/*
 * Sets the three dependency fields of a MultipleEventSendingDispatcherWorker after the worker
 * already exists, instead of passing them to its constructor. The constructor or create() keeps
 * three a_2 sources. injectMembers calls get() on each of them once per call and passes each
 * result to the matching static inject method, which assigns the field directly. A caller can also
 * use the static setters alone to set a single field without any stored source.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import org.gallarel.android.sdk.internal.di.WorkManagerProvider;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineSendEventWorkCommon;

import pf.b_2;

import tg.a_2;

public final class MultipleEventSendingDispatcherWorker_MembersInjector implements b_2<MultipleEventSendingDispatcherWorker> {
  private final a_2<WorkManagerProvider> workManagerProvider;

  private final a_2<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider;

  private final a_2<LocalEchoRepository> localEchoRepositoryProvider;

  public MultipleEventSendingDispatcherWorker_MembersInjector(
      a_2<WorkManagerProvider> workManagerProvider,
      a_2<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider) {
    this.workManagerProvider = workManagerProvider;
    this.timelineSendEventWorkCommonProvider = timelineSendEventWorkCommonProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
  }

  public static b_2<MultipleEventSendingDispatcherWorker> create(
      a_2<WorkManagerProvider> workManagerProvider,
      a_2<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider) {
    return new MultipleEventSendingDispatcherWorker_MembersInjector(workManagerProvider, timelineSendEventWorkCommonProvider, localEchoRepositoryProvider);
  }

  /**
   * Writes straight into the worker's field, so that field cannot be private and must be visible
   * from this package.
   */
  public static void injectLocalEchoRepository(MultipleEventSendingDispatcherWorker instance,
      LocalEchoRepository localEchoRepository) {
    instance.localEchoRepository = localEchoRepository;
  }

  public static void injectTimelineSendEventWorkCommon(MultipleEventSendingDispatcherWorker instance,
      TimelineSendEventWorkCommon timelineSendEventWorkCommon) {
    instance.timelineSendEventWorkCommon = timelineSendEventWorkCommon;
  }

  public static void injectWorkManagerProvider(MultipleEventSendingDispatcherWorker instance,
      WorkManagerProvider workManagerProvider) {
    instance.workManagerProvider = workManagerProvider;
  }

  /**
   * Each call asks all three sources again, so whether two workers share one object depends only
   * on what each get() returns.
   */
  @Override
  public void injectMembers(MultipleEventSendingDispatcherWorker instance) {
    // The order is work manager, then timeline helper, then local echo repository. If a later
    // get() throws, the fields set before it stay set and the rest are left as they were.
    injectWorkManagerProvider(instance, workManagerProvider.get());
    injectTimelineSendEventWorkCommon(instance, timelineSendEventWorkCommonProvider.get());
    injectLocalEchoRepository(instance, localEchoRepositoryProvider.get());
  }
}
