/*
 * Builds a DefaultTagsService for one room from a_2 holders for the add-tag and delete-tag tasks.
 * Unlike the task factories, it takes the room id as an argument to get(), because that id is not
 * held here, and it does not implement c_2.
 */
package org.gallarel.android.sdk.internal.session.room.tags;

import tg.a_2;

public final class DefaultTagsService_Factory {
  private final a_2<AddTagToRoomTask> addTagToRoomTaskProvider;

  private final a_2<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider;

  public DefaultTagsService_Factory(a_2<AddTagToRoomTask> addTagToRoomTaskProvider,
      a_2<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    this.addTagToRoomTaskProvider = addTagToRoomTaskProvider;
    this.deleteTagFromRoomTaskProvider = deleteTagFromRoomTaskProvider;
  }

  public DefaultTagsService get(String roomId) {
    // The room id passes through unchanged, and both task holders are read on every call.
    return newInstance(roomId, addTagToRoomTaskProvider.get(), deleteTagFromRoomTaskProvider.get());
  }

  public static DefaultTagsService_Factory create(a_2<AddTagToRoomTask> addTagToRoomTaskProvider,
      a_2<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    return new DefaultTagsService_Factory(addTagToRoomTaskProvider, deleteTagFromRoomTaskProvider);
  }

  public static DefaultTagsService newInstance(String roomId, AddTagToRoomTask addTagToRoomTask,
      DeleteTagFromRoomTask deleteTagFromRoomTask) {
    return new DefaultTagsService(roomId, addTagToRoomTask, deleteTagFromRoomTask);
  }
}
