/*
 * Fills the addPusherTask field of an AddPusherWorker that has already been constructed elsewhere,
 * taking the value from the stored provider.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import injector.MembersInjector;

import provider.Provider2;

public final class AddPusherWorker_MembersInjector implements MembersInjector<AddPusherWorker> {
  private final Provider2<AddPusherTask> addPusherTaskProvider;

  public AddPusherWorker_MembersInjector(Provider2<AddPusherTask> addPusherTaskProvider) {
    this.addPusherTaskProvider = addPusherTaskProvider;
  }

  public static MembersInjector<AddPusherWorker> create(
      Provider2<AddPusherTask> addPusherTaskProvider) {
    return new AddPusherWorker_MembersInjector(addPusherTaskProvider);
  }

  @Override
  public void injectMembers(AddPusherWorker instance) {
    injectAddPusherTask(instance, addPusherTaskProvider.get());
  }

  /**
   * Writes the field directly, so AddPusherWorker must keep addPusherTask non-private and visible
   * to this package. Renaming that field breaks this line.
   */
  public static void injectAddPusherTask(AddPusherWorker instance, AddPusherTask addPusherTask) {
    instance.addPusherTask = addPusherTask;
  }
}
