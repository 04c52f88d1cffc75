/*
 * Builds a DefaultStateService bound to one room. get takes the room id and combines it with a
 * StateEventDataSource, a SendStateTask and a FileUploader read from the three stored sources.
 * Because get needs that argument, this class implements no interface itself and is reached
 * through DefaultStateService_Factory_Impl.
 */
package org.gallarel.android.sdk.internal.session.room.state;

import org.gallarel.android.sdk.internal.session.content.FileUploader;

public final class DefaultStateService_Factory {
  private final tg.a_2<StateEventDataSource> stateEventDataSourceProvider;

  private final tg.a_2<SendStateTask> sendStateTaskProvider;

  private final tg.a_2<FileUploader> fileUploaderProvider;

  public DefaultStateService_Factory(tg.a_2<StateEventDataSource> stateEventDataSourceProvider,
                                     tg.a_2<SendStateTask> sendStateTaskProvider, tg.a_2<FileUploader> fileUploaderProvider) {
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.sendStateTaskProvider = sendStateTaskProvider;
    this.fileUploaderProvider = fileUploaderProvider;
  }

  /**
   * The room id is passed on as given, with no check for null or empty. The other three
   * dependencies are read from their sources on every call.
   */
  public DefaultStateService get(String roomId) {
    return newInstance(roomId, stateEventDataSourceProvider.get(), sendStateTaskProvider.get(), fileUploaderProvider.get());
  }

  public static DefaultStateService_Factory create(tg.a_2<StateEventDataSource> stateEventDataSourceProvider,
      tg.a_2<SendStateTask> sendStateTaskProvider, tg.a_2<FileUploader> fileUploaderProvider) {
    return new DefaultStateService_Factory(stateEventDataSourceProvider, sendStateTaskProvider, fileUploaderProvider);
  }

  public static DefaultStateService newInstance(String roomId, StateEventDataSource stateEventDataSource, SendStateTask sendStateTask,
      FileUploader fileUploader) {
    return new DefaultStateService(roomId, stateEventDataSource, sendStateTask, fileUploader);
  }
}
