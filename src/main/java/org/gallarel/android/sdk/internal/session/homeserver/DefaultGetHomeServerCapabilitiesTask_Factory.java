/*
 * Builds DefaultGetHomeServerCapabilitiesTask objects, which need eight inputs: the capabilities
 * and media APIs, a database write scheduler, a global error receiver, a well-known lookup task,
 * an integration manager config extractor, the home server connection config and the user ID. Each
 * input has its own provider field, and create only stores them. get reads all eight on each call
 * and hands them to newInstance, which calls the task constructor in the same order, so every call
 * yields a new task.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.integrationmanager.IntegrationManagerConfigExtractor;
import org.gallarel.android.sdk.internal.session.media.MediaAPI;
import org.gallarel.android.sdk.internal.wellknown.GetWellknownTask;

import provider.Provider2;

public final class DefaultGetHomeServerCapabilitiesTask_Factory implements Factory<DefaultGetHomeServerCapabilitiesTask> {
  private final Provider2<CapabilitiesAPI> capabilitiesAPIProvider;

  private final Provider2<MediaAPI> mediaAPIProvider;

  /**
   * Named monarchyProvider but typed as a DatabaseWriteScheduler provider; newInstance gets its
   * value as databaseWriteScheduler.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final Provider2<GetWellknownTask> getWellknownTaskProvider;

  private final Provider2<IntegrationManagerConfigExtractor> configExtractorProvider;

  private final Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider;

  /**
   * Supplies the user ID as a plain String, read anew on every get call. It is the one input whose
   * type says nothing about its meaning, so the wiring must bind the right String.
   */
  private final Provider2<String> userIdProvider;

  public DefaultGetHomeServerCapabilitiesTask_Factory(
      Provider2<CapabilitiesAPI> capabilitiesAPIProvider, Provider2<MediaAPI> mediaAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<GetWellknownTask> getWellknownTaskProvider,
      Provider2<IntegrationManagerConfigExtractor> configExtractorProvider,
      Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider,
      Provider2<String> userIdProvider) {
    this.capabilitiesAPIProvider = capabilitiesAPIProvider;
    this.mediaAPIProvider = mediaAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.getWellknownTaskProvider = getWellknownTaskProvider;
    this.configExtractorProvider = configExtractorProvider;
    this.homeServerConnectionConfigProvider = homeServerConnectionConfigProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultGetHomeServerCapabilitiesTask get() {
    // The eight provider reads happen in this order on each request and are not cached here.
    // Whether repeated calls share dependencies therefore depends on what each provider returns.
    return newInstance(capabilitiesAPIProvider.get(), mediaAPIProvider.get(), monarchyProvider.get(), globalErrorReceiverProvider.get(), getWellknownTaskProvider.get(), configExtractorProvider.get(), homeServerConnectionConfigProvider.get(), userIdProvider.get());
  }

  public static DefaultGetHomeServerCapabilitiesTask_Factory create(
      Provider2<CapabilitiesAPI> capabilitiesAPIProvider, Provider2<MediaAPI> mediaAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<GetWellknownTask> getWellknownTaskProvider,
      Provider2<IntegrationManagerConfigExtractor> configExtractorProvider,
      Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider,
      Provider2<String> userIdProvider) {
    return new DefaultGetHomeServerCapabilitiesTask_Factory(capabilitiesAPIProvider, mediaAPIProvider, monarchyProvider, globalErrorReceiverProvider, getWellknownTaskProvider, configExtractorProvider, homeServerConnectionConfigProvider, userIdProvider);
  }

  /**
   * Static path for callers that already hold all eight values. It adds nothing beyond forwarding
   * them to the constructor in the same order.
   */
  public static DefaultGetHomeServerCapabilitiesTask newInstance(CapabilitiesAPI capabilitiesAPI,
      MediaAPI mediaAPI, DatabaseWriteScheduler databaseWriteScheduler,
      GlobalErrorReceiver globalErrorReceiver, GetWellknownTask getWellknownTask,
      IntegrationManagerConfigExtractor configExtractor,
      HomeServerConnectionConfig homeServerConnectionConfig, String userId) {
    return new DefaultGetHomeServerCapabilitiesTask(capabilitiesAPI, mediaAPI, databaseWriteScheduler, globalErrorReceiver, getWellknownTask, configExtractor, homeServerConnectionConfig, userId);
  }
}
