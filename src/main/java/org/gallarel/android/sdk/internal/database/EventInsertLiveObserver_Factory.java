/*
 * Builds EventInsertLiveObserver objects from two held a_2 objects: one yields a
 * RealmConfiguration and the other the set of EventInsertLiveProcessor instances. get reads both
 * at call time and hands them to newInstance, which calls the constructor, so each get returns a
 * new observer. create is a static alternative to the constructor. newInstance lets callers that
 * already hold both values skip the a_2 lookups.
 */
package org.gallarel.android.sdk.internal.database;

import app.inject.c_2;

import io.realm.RealmConfiguration;

import java.util.Set;

import org.gallarel.android.sdk.internal.session.EventInsertLiveProcessor;

import tg.a_2;

public final class EventInsertLiveObserver_Factory implements c_2<EventInsertLiveObserver> {
  private final a_2<RealmConfiguration> realmConfigurationProvider;

  private final a_2<Set<EventInsertLiveProcessor>> processorsProvider;

  public EventInsertLiveObserver_Factory(
      a_2<RealmConfiguration> realmConfigurationProvider,
      a_2<Set<EventInsertLiveProcessor>> processorsProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.processorsProvider = processorsProvider;
  }

  @Override
  public EventInsertLiveObserver get() {
    // Both values are fetched on every call, not in the constructor: the configuration first, then
    // the processors.
    return newInstance(realmConfigurationProvider.get(), processorsProvider.get());
  }

  public static EventInsertLiveObserver_Factory create(
      a_2<RealmConfiguration> realmConfigurationProvider,
      a_2<Set<EventInsertLiveProcessor>> processorsProvider) {
    return new EventInsertLiveObserver_Factory(realmConfigurationProvider, processorsProvider);
  }

  public static EventInsertLiveObserver newInstance(RealmConfiguration realmConfiguration,
      Set<EventInsertLiveProcessor> processors) {
    return new EventInsertLiveObserver(realmConfiguration, processors);
  }
}
