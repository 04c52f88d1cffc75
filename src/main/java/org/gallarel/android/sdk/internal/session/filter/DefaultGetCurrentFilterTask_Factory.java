/*
 * Produces DefaultGetCurrentFilterTask objects from four providers: a filter repository, a source
 * of home server capabilities, a save-filter task and the configuration. create only keeps the
 * providers. get resolves all four on each call, and newInstance passes them to the task
 * constructor in the same order, giving a new task every time.
 */
package org.gallarel.android.sdk.internal.session.filter;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.session.homeserver.HomeServerCapabilitiesDataSource;

import provider.Provider2;

public final class DefaultGetCurrentFilterTask_Factory implements Factory<DefaultGetCurrentFilterTask> {
  /**
   * Typed by FilterRepository and, further down, SaveFilterTask, rather than by the Default
   * classes built by the neighbouring factories. Whatever the caller binds to those types is what
   * gets used here.
   */
  private final Provider2<FilterRepository> filterRepositoryProvider;

  private final Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider;

  private final Provider2<SaveFilterTask> saveFilterTaskProvider;

  private final Provider2<MatrixConfiguration> matrixConfigurationProvider;

  public DefaultGetCurrentFilterTask_Factory(Provider2<FilterRepository> filterRepositoryProvider,
      Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider,
      Provider2<SaveFilterTask> saveFilterTaskProvider,
      Provider2<MatrixConfiguration> matrixConfigurationProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.homeServerCapabilitiesDataSourceProvider = homeServerCapabilitiesDataSourceProvider;
    this.saveFilterTaskProvider = saveFilterTaskProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public DefaultGetCurrentFilterTask get() {
    // All four providers are read here, at request time, in constructor order. None is read when
    // the factory is created, so a dependency that is not ready yet only matters once get runs.
    return newInstance(filterRepositoryProvider.get(), homeServerCapabilitiesDataSourceProvider.get(), saveFilterTaskProvider.get(), matrixConfigurationProvider.get());
  }

  public static DefaultGetCurrentFilterTask_Factory create(
      Provider2<FilterRepository> filterRepositoryProvider,
      Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider,
      Provider2<SaveFilterTask> saveFilterTaskProvider,
      Provider2<MatrixConfiguration> matrixConfigurationProvider) {
    return new DefaultGetCurrentFilterTask_Factory(filterRepositoryProvider, homeServerCapabilitiesDataSourceProvider, saveFilterTaskProvider, matrixConfigurationProvider);
  }

  public static DefaultGetCurrentFilterTask newInstance(FilterRepository filterRepository,
      HomeServerCapabilitiesDataSource homeServerCapabilitiesDataSource,
      SaveFilterTask saveFilterTask, MatrixConfiguration matrixConfiguration) {
    return new DefaultGetCurrentFilterTask(filterRepository, homeServerCapabilitiesDataSource, saveFilterTask, matrixConfiguration);
  }
}
