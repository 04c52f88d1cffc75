/*
 * Creates DefaultFilterAndStoreEventsTask objects, each needing an e_2 value, a Clock and an
 * EventDecryptor. get reads the three a_2 fields in that order and passes the results to
 * newInstance, which calls the task constructor. create builds the factory from the same three
 * fields as the public constructor.
 */
package org.gallarel.android.sdk.internal.session.room.event;

import app.inject.c_2;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.crypto.EventDecryptor;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class DefaultFilterAndStoreEventsTask_Factory implements c_2<DefaultFilterAndStoreEventsTask> {
  private final a_2<e_2> monarchyProvider;

  private final a_2<Clock> clockProvider;

  private final a_2<EventDecryptor> eventDecryptorProvider;

  public DefaultFilterAndStoreEventsTask_Factory(a_2<e_2> monarchyProvider,
      a_2<Clock> clockProvider, a_2<EventDecryptor> eventDecryptorProvider) {
    this.monarchyProvider = monarchyProvider;
    this.clockProvider = clockProvider;
    this.eventDecryptorProvider = eventDecryptorProvider;
  }

  @Override
  public DefaultFilterAndStoreEventsTask get() {
    return newInstance(monarchyProvider.get(), clockProvider.get(), eventDecryptorProvider.get());
  }

  public static DefaultFilterAndStoreEventsTask_Factory create(
      a_2<e_2> monarchyProvider, a_2<Clock> clockProvider,
      a_2<EventDecryptor> eventDecryptorProvider) {
    return new DefaultFilterAndStoreEventsTask_Factory(monarchyProvider, clockProvider, eventDecryptorProvider);
  }

  /**
   * The parameter order must match the constructor: monarchy, clock, then eventDecryptor. Callers
   * that already hold all three can use this instead of get.
   */
  public static DefaultFilterAndStoreEventsTask newInstance(e_2 monarchy,
      Clock clock, EventDecryptor eventDecryptor) {
    return new DefaultFilterAndStoreEventsTask(monarchy, clock, eventDecryptor);
  }
}
