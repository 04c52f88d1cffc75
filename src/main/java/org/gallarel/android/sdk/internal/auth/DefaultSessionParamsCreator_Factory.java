/*
 * Creates DefaultSessionParamsCreator objects from one held a_2 field of
 * IsValidClientServerApiTask. get() reads it anew on each call and passes it to newInstance(),
 * which runs the constructor. The parameter is typed as IsValidClientServerApiTask, so any object
 * of that type that the field returns is accepted.
 */
package org.gallarel.android.sdk.internal.auth;

import app.inject.c_2;

import tg.a_2;

public final class DefaultSessionParamsCreator_Factory implements c_2<DefaultSessionParamsCreator> {
  private final a_2<IsValidClientServerApiTask> isValidClientServerApiTaskProvider;

  public DefaultSessionParamsCreator_Factory(
      a_2<IsValidClientServerApiTask> isValidClientServerApiTaskProvider) {
    this.isValidClientServerApiTaskProvider = isValidClientServerApiTaskProvider;
  }

  @Override
  public DefaultSessionParamsCreator get() {
    return newInstance(isValidClientServerApiTaskProvider.get());
  }

  public static DefaultSessionParamsCreator_Factory create(
      a_2<IsValidClientServerApiTask> isValidClientServerApiTaskProvider) {
    return new DefaultSessionParamsCreator_Factory(isValidClientServerApiTaskProvider);
  }

  public static DefaultSessionParamsCreator newInstance(
      IsValidClientServerApiTask isValidClientServerApiTask) {
    return new DefaultSessionParamsCreator(isValidClientServerApiTask);
  }
}
